package app.game;

import com.google.android.gms.tasks.OnFailureListener;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.auth.FirebaseUser;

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
        AuthViewModel viewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        MutableLiveData<Resource<FirebaseUser>> authResult = viewModel.authResult;
        // As for login: authResult gets ERROR with no user and the exception's message, or its own
        // text when it has none.
        String message = it.getMessage() != null ? it.getMessage() : it.toString();
        Intrinsics.checkNotNull(message);
        Intrinsics.checkNotNullParameter(message, "msg");
        authResult.setValue(new Resource<>(Status.ERROR, null, message));
    }
}
