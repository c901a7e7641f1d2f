/*
 * Opens the join-room bottom sheet: on click it plays the click sound, inflates layout_join_room,
 * wires its join_game button to a submit listener, shows the sheet and requests an interstitial
 * ad.
 */
package app.listeners;

import android.view.View;

import app.game.JoinRoomViewModel;

import com.evvivan.tictactoeonlinemultiplayer.R;
import com.evvivan.tictactoeonlinemultiplayer.ui.PlayOnlineOptionsActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class JoinRoomDialogClickListener
  implements View.OnClickListener {
    public final PlayOnlineOptionsActivity activity;
    public final JoinRoomViewModel joinRoom;

    public JoinRoomDialogClickListener(PlayOnlineOptionsActivity activity, JoinRoomViewModel joinRoomViewModel) {
        this.activity = activity;
        this.joinRoom = joinRoomViewModel;
    }

    @Override
    public final void onClick(View view) {
        activity.playClickSound();
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        // A null parent is passed because BottomSheetDialog provides its own container once
        // setContentView is called.
        View dialogView = activity.getLayoutInflater().inflate(R.layout.layout_join_room, null);
        // The submit listener receives this same view, dialog and view model, so it can read the
        // typed id and dismiss this sheet.
        dialogView.findViewById(R.id.join_game).setOnClickListener(new JoinRoomSubmitClickListener(dialogView, activity, dialog, joinRoom));

        dialog.setContentView(dialogView);
        dialog.show();
        activity.showInterstitialAd(true);
    }
}
