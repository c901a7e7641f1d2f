/*
 * Handles the result of a Firebase sign-in task for LoginActivity. On success it shows a
 * confirmation snackbar, opens MainActivity and finishes the login screen. On failure it logs the
 * task's exception and shows its message in a snackbar. In both cases the progress dialog is
 * dismissed after the branch has run.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.evvivan.tictactoeonlinemultiplayer.R;
import com.evvivan.tictactoeonlinemultiplayer.ui.LoginActivity;
import com.evvivan.tictactoeonlinemultiplayer.ui.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LoginSignInListener implements OnCompleteListener<AuthResult> {
    public final LoginActivity activity;

    public LoginSignInListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<AuthResult> task) {
        Intrinsics.checkNotNullParameter(task, "task");

        if (task.isSuccessful()) {
            activity.showSnackbarResource(R.string.loggedin_successfully);
            // CLEAR_TOP removes any activities above an existing MainActivity, and the finish()
            // that follows removes the login screen, so Back does not return to it.
            activity.startActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            activity.finish();
        } else {
            Log.w("LoginActivity", "signInWithCredential:failure", task.getException());
            Exception exception = task.getException();
            // When task.getException() holds no exception, null is passed as the detail.
            activity.showSnackbar("signInWithCredential:failure" + (exception == null ? null : exception.getMessage()));
        }
        activity.dismissDialog();
    }
}
