package app.game;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.auth.FirebaseAuth;
import com.google.android.gms.tasks.OnSuccessListener;
import com.evvivan.tictactoeonlinemultiplayer.R;
import com.evvivan.tictactoeonlinemultiplayer.models.Leaderboard;

import e.c.b.b.h.i.jg;
import e.c.b.b.h.i.rh;
import e.c.b.b.h.i.xi;
import e.c.d.p.d0;
import e.c.d.p.f0.e0;
import e.c.d.p.f0.j0;
import e.c.d.p.w0;

import java.util.Objects;

import app.resource.Resource;
import app.resource.Status;

import kotlin.jvm.internal.Intrinsics;

public final class UsernameUpdateListener implements OnSuccessListener<Object> {
    public final String username;
    public final AuthViewModel viewModel;

    public UsernameUpdateListener(String username, AuthViewModel authViewModel) {
        this.username = username;
        this.viewModel = authViewModel;
    }

    /**
     * Sets the display name, prepares a zero-point leaderboard entry, then reports SUCCEEDED
     * without waiting for either step.
     */
    @Override
    public final void onSuccess(Object authData) {
        String username = this.username;
        AuthViewModel viewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(username, "$username");
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        d0 profileUpdate = new d0(username, null, false, false);
        Intrinsics.checkNotNullExpressionValue(profileUpdate, "Builder()\n                    .setDisplayName(username).build()");
        e0 result = (e0) authData;
        j0 user = result.p;
        // With no user, the profile update is skipped and uid below stays null.
        if (user != null) {
            // Applies the display name to the new user's profile.
            FirebaseAuth auth = FirebaseAuth.getInstance(user.c0());
            Objects.requireNonNull(auth);
            jg api = auth.e_3;
            e.c.d.h_2 firebaseApp = auth.a_4;
            w0 callback = new w0(auth);
            Objects.requireNonNull(api);
            xi operation = new rh(profileUpdate);
            operation.e(firebaseApp);
            operation.f(user);
            operation.c(callback);
            operation.d(callback);
            api.a(operation);
        }
        j0 createdUser = result.p;
        String uid = null;
        if (createdUser != null) {
            uid = createdUser.q.p;
        }
        Intrinsics.checkNotNull(uid);
        Intrinsics.checkNotNullExpressionValue(uid, "it.user?.uid!!");
        // The entry sits under leaderboard at the uid child and starts at 0 points with the chosen
        // username.
        e.c.d.s.j.b().d("leaderboard").f(uid).i(new Leaderboard(uid, username, 0));
        MutableLiveData<Resource<e.c.d.p.q>> authResult = viewModel.authResult;
        j0 signedUser = result.p;
        Intrinsics.checkNotNull(signedUser);
        // The message is the user_signed_successfully string id, not text.
        authResult.setValue(new Resource<>(Status.SUCCEEDED, signedUser, Integer.valueOf(R.string.user_signed_successfully)));
    }
}
