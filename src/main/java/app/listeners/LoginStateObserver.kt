/*
 * Maps authentication Resource updates onto the login screen: LOADING shows the progress dialog,
 * SUCCEEDED dismisses it, shows a snackbar and opens MainActivity, and ERROR dismisses it and
 * shows the error text.
 */
package app.listeners

import android.content.Intent
import androidx.lifecycle.Observer
import app.resource.Resource
import app.resource.Status
import com.evvivan.tictactoeonlinemultiplayer.ui.LoginActivity
import com.evvivan.tictactoeonlinemultiplayer.ui.MainActivity

class LoginStateObserver(private val activity: LoginActivity) : Observer<Any> {
    override fun onChanged(data: Any) {
        when ((data as Resource<*>).status) {
            Status.LOADING -> activity.showDialog()
            Status.SUCCEEDED -> {
                activity.dismissDialog()
                // Success messages are string resource ids and error messages are plain text, so
                // each cast depends on the status.
                activity.showSnackbarResource(data.message as Int)
                activity.startActivity(Intent(activity, MainActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                activity.finish()
            }
            Status.ERROR -> {
                activity.dismissDialog()
                activity.showSnackbar(data.message as String)
            }
        }
    }
}
