/*
 * Plays the click sound, then puts the current text of CreateGameActivity's room id field on the
 * clipboard as a plain-text clip. It then confirms with a snackbar built from the game_id_copied
 * string resource.
 */
package app.listeners

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.EditText
import com.evvivan.tictactoeonlinemultiplayer.R
import com.evvivan.tictactoeonlinemultiplayer.ui.CreateGameActivity

/**
 * Handles a tap by copying the room id shown on screen to the clipboard so it can be shared.
 */
class CreateGameCopyClickListener(private val activity: CreateGameActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.playClickSound()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The text of the room id field is copied as plain text, under the clip description
        // "label".
        val clip = ClipData.newPlainText("label", activity.findViewById<EditText>(R.id.room_id).text.toString())
        // The new clip replaces whatever the clipboard held before.
        clipboard.setPrimaryClip(clip)
        activity.showSnackbarResource(R.string.game_id_copied)
    }
}
