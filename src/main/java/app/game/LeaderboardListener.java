package app.game;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.database.DataSnapshot;
import com.evvivan.tictactoeonlinemultiplayer.models.Leaderboard;

import e.c.d.s.c_2$a;
import e.c.d.s.u.z;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.resource.Resource;
import app.resource.Status;

import kotlin.jvm.internal.Intrinsics;

public final class LeaderboardListener implements e.c.d.s.q {
    public final LeaderboardViewModel viewModel;

    public LeaderboardListener(LeaderboardViewModel leaderboardViewModel) {
        this.viewModel = leaderboardViewModel;
    }

    @Override
    public void a(e.c.d.s.e_2 error) {
        Intrinsics.checkNotNullParameter(error, "error");
        MutableLiveData<Resource<List<Leaderboard>>> leaderboards = this.viewModel.leaderboards;
        String message = error.d;
        Intrinsics.checkNotNullExpressionValue(message, "error.message");
        Intrinsics.checkNotNullParameter(message, "msg");
        leaderboards.setValue(new Resource<>(Status.ERROR, null, message));
    }

    /**
     * Collects every child as a Leaderboard, reverses the list and passes it to leaderboards; when
     * no entry id equals the user's uid, it also requests the user's own entry.
     */
    @Override
    public void b(e.c.d.s.d_2 snapshot) {
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        ArrayList arrayList = new ArrayList<>();
        Iterator<e.c.d.s.w.m> it = snapshot.a_4.iterator();
        e.c.d.s.c_2 wrapper = new e.c.d.s.c_2(snapshot, it);
        c_2$a leaderboardIterator = new c_2$a(wrapper);
        boolean contains = false;
        while (leaderboardIterator.hasNext()) {
            Leaderboard leaderboard = e.c.d.s.u.e1.p.a.b(((e.c.d.s.d_2) leaderboardIterator.next()).a_4.q.getValue(), Leaderboard.class);
            // A child that yields no Leaderboard is not skipped; every child is expected to hold
            // one.
            Intrinsics.checkNotNull(leaderboard);
            arrayList.add(leaderboard);
            if (Intrinsics.areEqual(leaderboard.getId(), this.viewModel.user.getUid())) {
                contains = true;
            }
        }
        if (!contains) {
            // The current user is not in the list: load the user's own entry.
            LeaderboardViewModel viewModel = this.viewModel;
            Objects.requireNonNull(viewModel);
            e.c.d.s.n userRef = e.c.d.s.j.b().d("leaderboard").f(viewModel.user.getUid());
            Intrinsics.checkNotNullExpressionValue(userRef, "getInstance().getReference(\"leaderboard\")\n            .child(user.uid)");
            e.c.d.s.u.o repo = userRef.a_4;
            Objects.requireNonNull(repo);
            TaskCompletionSource<DataSnapshot> taskSource = new TaskCompletionSource<>();
            repo.p(new z(repo, userRef, taskSource));
            Task<DataSnapshot> task = taskSource.getTask();
            final LeaderboardLoadListener leaderboardLoadListener = new LeaderboardLoadListener(viewModel);
            Objects.requireNonNull(task);
            // The user's points arrive later through LeaderboardLoadListener; the list below is
            // passed on without waiting for them.
            task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, leaderboardLoadListener);
        }
        Intrinsics.checkNotNullParameter(arrayList, "$this$reverse");
        // E.g. children read as A, B, C are passed on as C, B, A.
        Collections.reverse(arrayList);
        this.viewModel.leaderboards.setValue(new Resource<>(Status.SUCCEEDED, arrayList, 0));
        String tag = this.viewModel.tag;
        StringBuilder message = new StringBuilder("onDataChange: ");
        message.append((Object) snapshot.b.g());
        message.append(", ");
        message.append((long) snapshot.a_4.q.w());
        Log.d(tag, message.toString());
    }
}
