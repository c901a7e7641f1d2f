package app.game;

import app.resource.Resource;
import app.resource.Status;

import g.j.b.Intrinsics;

public final class AuthFailureListener implements e.c.b.b.l.d_2 {
    public final AuthViewModel viewModel;

    public AuthFailureListener(AuthViewModel authViewModel) {
        this.viewModel = authViewModel;
    }

    @Override
    public final void d(Exception it) {
        AuthViewModel viewModel = this.viewModel;
        Intrinsics.d(viewModel, "this$0");
        Intrinsics.d(it, "it");
        d.o.o<Resource<e.c.d.p.q>> authResult = viewModel.authResult;
        // As for login: authResult gets ERROR with no user and the exception's message, or its own
        // text when it has none.
        String message = it.getMessage() != null ? it.getMessage() : it.toString();
        Intrinsics.b(message);
        Intrinsics.d(message, "msg");
        authResult.i(new Resource<>(Status.ERROR, null, message));
    }
}
