/*
 * Maps signup Resource updates onto the signup screen the same way as login: LOADING shows the
 * dialog, SUCCEEDED opens MainActivity, and ERROR shows the error text.
 */
package app.listeners

import android.content.Intent
import androidx.lifecycle.Observer
import app.resource.Resource
import app.resource.Status
import com.evvivan.tictactoeonlinemultiplayer.ui.MainActivity
import com.evvivan.tictactoeonlinemultiplayer.ui.SignupActivity

class SignupStateObserver(private val activity: SignupActivity) : Observer<Any> {
    override fun onChanged(data: Any) {
        when ((data as Resource<*>).status) {
            Status.LOADING -> activity.showDialog()
            Status.SUCCEEDED -> {
                activity.dismissDialog()
                activity.startActivity(Intent(activity, MainActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                // The snackbar comes after the activity is started, and the signup activity is not
                // finished; message must be an Int resource id.
                activity.showSnackbarResource(data.message as Int)
            }
            Status.ERROR -> {
                activity.dismissDialog()
                activity.showSnackbar(data.message as String)
            }
        }
    }
}
