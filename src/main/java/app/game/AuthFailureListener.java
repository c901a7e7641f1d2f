package app.game;

import com.google.android.gms.tasks.OnFailureListener;

import app.resource.Resource;
import app.resource.Status;

import kotlin.jvm.internal.Intrinsics;

public final class AuthFailureListener implements OnFailureListener {
    public final AuthViewModel viewModel;

    public AuthFailureListener(AuthViewModel authViewModel) {
        this.viewModel = authViewModel;
    }

    @Override
    public final void onFailure(Exception it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // As for login: authResult gets ERROR with no user and the exception's message, or its own
        // text when it has none.
        String message = it.getMessage() != null ? it.getMessage() : it.toString();
        Intrinsics.checkNotNull(message);
        viewModel.authResult.setValue(new Resource<>(Status.ERROR, null, message));
    }
}
