package app.listeners;

import android.view.View;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.FirebaseDatabase;
import com.evvivan.tictactoeonlinemultiplayer.ui.CreateGameActivity;


import kotlin.jvm.internal.Intrinsics;

public final class CreateGameDeleteRoomClickListener
  implements View.OnClickListener {
    public final CreateGameActivity activity;
    public final FirebaseUser user;

    public CreateGameDeleteRoomClickListener(CreateGameActivity activity, FirebaseUser user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public final void onClick(View view) {
        CreateGameActivity activity = this.activity;
        int i = CreateGameActivity.DEFAULT_VALUE;

        Intrinsics.checkNotNullParameter(activity, "this$0");
        FirebaseUser user = this.user;

        // The user must be non-null; its uid picks the room node removed below.
        Intrinsics.checkNotNullParameter(user, "$user");
        activity.playClickSound();

        // The private room is stored under the creating user's uid
        FirebaseDatabase.getInstance().getReference().child("rooms")
                .child("private")
                .child(user.getUid())
                .removeValue();
        // The removal is not awaited; the screen finishes right after issuing it.
        activity.finish();

    }
}
