package app.game;

import com.google.android.gms.tasks.OnFailureListener;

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
        Intrinsics.checkNotNullParameter(it, "it");
        // getMessage can be null for some exceptions, and then the exception's own text is used.
        // The text itself, not a string id, is the ERROR message.
        String message = it.getMessage() != null ? it.getMessage() : it.toString();
        Intrinsics.checkNotNull(message);
        viewModel.loginResult.setValue(new Resource<>(Status.ERROR, null, message));
    }
}
