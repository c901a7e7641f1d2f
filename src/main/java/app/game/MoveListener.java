package app.game;

import android.util.Log;

import com.evvivan.tictactoeonlinemultiplayer.models.Move;

import kotlin.jvm.internal.Intrinsics;

/**
 * Only added children are acted on; the other callbacks, including the error one, ignore their
 * input.
 */
public final class MoveListener implements e.c.d.s.b_2 {
    public final GameViewModel viewModel;

    public MoveListener(GameViewModel gameViewModel) {
        this.viewModel = gameViewModel;
    }

    @Override
    public void a(e.c.d.s.e_2 error) {
        Intrinsics.checkNotNullParameter(error, "error");
    }

    @Override
    public void b(e.c.d.s.d_2 snapshot, String previousChildName) {
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
    }

    @Override
    public void c(e.c.d.s.d_2 snapshot, String previousChildName) {
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
    }

    @Override
    public void d(e.c.d.s.d_2 snapshot, String previousChildName) {
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        Log.d("StartPlaying", "onChildAdded: ");
        // Each added child becomes a Move passed to moveLiveData.
        this.viewModel.moveLiveData.setValue(e.c.d.s.u.e1.p.a.b(snapshot.a_4.q.getValue(), Move.class));
    }

    @Override
    public void e(e.c.d.s.d_2 snapshot) {
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
    }
}
