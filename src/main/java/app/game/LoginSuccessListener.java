/*
 * On a successful sign-in, takes the user from the result and posts it to loginResult as
 * SUCCEEDED, with the loggedin_successfully string id as the message.
 */
package app.game;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;
import com.evvivan.tictactoeonlinemultiplayer.R;

import app.resource.Resource;
import app.resource.Status;

import kotlin.jvm.internal.Intrinsics;

public final class LoginSuccessListener implements OnSuccessListener<Object> {
    public final LoginViewModel viewModel;

    public LoginSuccessListener(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    @Override
    public final void onSuccess(Object authData) {
        // authData must be an AuthResult, or the cast throws ClassCastException; its user is passed
        // on with loggedin_successfully.
        FirebaseUser user = ((AuthResult) authData).getUser();
        // A result without a user throws here, so SUCCEEDED is never posted with null data.
        Intrinsics.checkNotNull(user);
        viewModel.loginResult.setValue(new Resource<>(Status.SUCCEEDED, user, Integer.valueOf(R.string.loggedin_successfully)));
    }
}
