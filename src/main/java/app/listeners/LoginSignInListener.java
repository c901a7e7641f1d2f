package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.evvivan.tictactoeonlinemultiplayer.R;
import com.evvivan.tictactoeonlinemultiplayer.ui.LoginActivity;
import com.evvivan.tictactoeonlinemultiplayer.ui.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LoginSignInListener implements e.c.b.b.l.c_2 {
    public final LoginActivity activity;

    public LoginSignInListener(LoginActivity activity) {
        this.activity = activity;
    }

    /**
     * Sign-in completion. The dialog is dismissed after either outcome.
     */
    @Override
    public final void a(e.c.b.b.l.h_2 task) {
        LoginActivity activity = this.activity;
        int i = LoginActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");

        if (task.o()) {
            activity.showSnackbarResource(R.string.loggedin_successfully);
            Context context = activity;
            Intrinsics.checkNotNullParameter(context, "context");
            // CLEAR_TOP and NEW_TASK drop activities above an existing MainActivity, and finish()
            // keeps login off the back stack.
            context.startActivity(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            activity.finish();
        } else {
            Log.w("LoginActivity", "signInWithCredential:failure", task.j());
            Exception exception = task.j();
            // When task.j() holds no exception, null is passed as the detail.
            activity.showSnackbar(Intrinsics.stringPlus("signInWithCredential:failure", exception == null ? null : exception.getMessage()));
        }
        activity.dismissDialog();
    }
}
