package app.game;

import com.google.android.gms.tasks.OnSuccessListener;

import androidx.lifecycle.MutableLiveData;

import com.evvivan.tictactoeonlinemultiplayer.R;

import e.c.d.p.f0.e0;
import e.c.d.p.f0.j0;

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
        LoginViewModel viewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        MutableLiveData<Resource<e.c.d.p.q>> loginResult = viewModel.loginResult;
        // authData must be an e0, or the cast throws ClassCastException; its p field is the user
        // passed on with loggedin_successfully.
        j0 user = ((e0) authData).p;
        Intrinsics.checkNotNull(user);
        loginResult.setValue(new Resource<>(Status.SUCCEEDED, user, Integer.valueOf(R.string.loggedin_successfully)));
    }
}
