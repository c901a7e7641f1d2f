package app.game;

import kotlin.jvm.internal.Intrinsics;

public final class RoomWaitListener implements e.c.d.s.q {

    public final GameViewModel viewModel;

    public RoomWaitListener(GameViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(e.c.d.s.e_2 error) {
        Intrinsics.checkNotNullParameter(error, "error");
    }

    @Override
    public void b(e.c.d.s.d_2 snapshot) {
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        // When snapshot.a() is false, moveLiveData gets null instead of a Move; errors are
        // ignored.
        if (!snapshot.a()) {
            this.viewModel.moveLiveData.setValue(null);
        }
    }
}
