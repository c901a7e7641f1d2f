/*
 * Validates and submits the room id typed into the join-room sheet. An empty id only shows a
 * prompt and leaves the sheet open. Otherwise the sheet closes and the view model's roomResult is
 * set to LOADING. A one-shot read of rooms/private/<id> then starts, handled by JoinRoomListener.
 * That listener receives the user's uid and display name, the room reference and the view model.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import app.game.JoinRoomListener;
import app.game.JoinRoomViewModel;
import app.resource.Resource;
import app.resource.Status;

import com.evvivan.tictactoeonlinemultiplayer.R;
import com.evvivan.tictactoeonlinemultiplayer.ui.PlayOnlineOptionsActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class JoinRoomSubmitClickListener
  implements View.OnClickListener {
    public final View view;
    public final PlayOnlineOptionsActivity activity;
    public final BottomSheetDialog dialog;
    public final JoinRoomViewModel joinRoom;

    public JoinRoomSubmitClickListener(View view, PlayOnlineOptionsActivity activity, BottomSheetDialog dialog, JoinRoomViewModel joinRoom) {
        this.view = view;
        this.activity = activity;
        this.dialog = dialog;
        this.joinRoom = joinRoom;
    }

    @Override
    public final void onClick(View view) {
        // Reads from the sheet view captured at construction, not from the clicked button that
        // onClick receives.
        View dialogView = this.view;

        String roomId = ((EditText) dialogView.findViewById(R.id.room_id)).getText().toString();

        // Only the empty string is rejected; an id of spaces passes and is used as the child key.
        boolean isEmpty = roomId.length() == 0;

        if (isEmpty) activity.showSnackbarResource(R.string.enter_room_id);
        else {
            dialog.dismiss();
            String userId = activity.user.getUid();
            Intrinsics.checkNotNullExpressionValue(userId, "user.uid");

            String username = activity.user.getDisplayName();
            // A user without a display name throws NullPointerException here, after the sheet has
            // already been dismissed.
            Intrinsics.checkNotNull(username);
            Intrinsics.checkNotNullExpressionValue(username, "user.displayName!!");

            // LOADING is published before the read starts, so observers can show progress while
            // the database call is pending.
            joinRoom.roomResult.setValue(new Resource<>(Status.LOADING, null, null));

            DatabaseReference ref = FirebaseDatabase.getInstance().getReference().child("rooms")
                    .child("private");

            DatabaseReference roomRef = ref.child(roomId);

            // addListenerForSingleValueEvent reads the room once and then detaches, so later
            // changes to the room never reach this listener.
            roomRef.addListenerForSingleValueEvent(new JoinRoomListener(userId, username, roomRef, joinRoom));
        }
    }
}
