package app.game;

import com.google.android.gms.tasks.OnFailureListener;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.auth.FirebaseUser;

import app.resource.Resource;
import app.resource.Status;

import kotlin.jvm.internal.Intrinsics;

public final class LoginFailureListener implements OnFailureListener {
    public final LoginViewModel viewModel;

    public LoginFailureListener(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    @Override
    public final void onFailure(Exception it) {
        LoginViewModel viewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        MutableLiveData<Resource<FirebaseUser>> loginResult = viewModel.loginResult;
        // getMessage can be null for some exceptions, and then the exception's own text is used.
        // The text itself, not a string id, is the ERROR message.
        String message = it.getMessage() != null ? it.getMessage() : it.toString();
        Intrinsics.checkNotNull(message);
        Intrinsics.checkNotNullParameter(message, "msg");
        loginResult.setValue(new Resource<>(Status.ERROR, null, message));
    }
}
