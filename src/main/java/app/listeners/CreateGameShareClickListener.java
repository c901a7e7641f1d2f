/*
 * Shares the current room id through the system share sheet: on click it plays the click sound,
 * reads the room_id field and sends it as a plain-text message.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.evvivan.tictactoeonlinemultiplayer.R;
import com.evvivan.tictactoeonlinemultiplayer.ui.CreateGameActivity;

public final class CreateGameShareClickListener
  implements View.OnClickListener {

    public final CreateGameActivity activity;

    public CreateGameShareClickListener(
            CreateGameActivity activity
    ){

        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.playClickSound();
        Intent intent =new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The text is read from the room_id field at click time, so whatever it holds then is
        // shared, and it fills both the body and the subject.
        intent.putExtra(Intent.EXTRA_TEXT, String.valueOf(((EditText) activity.findViewById(R.id.room_id)).getText()));
        intent.putExtra(Intent.EXTRA_SUBJECT,  String.valueOf(((EditText) activity.findViewById(R.id.room_id)).getText()));
        // createChooser always shows a picker titled with the play_with string instead of going
        // straight to a default app.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.play_with)));
    }
}
