/*
 * Validates the signup form when the button is tapped. If every check passes, it posts LOADING and
 * starts Firebase account creation; the success listener receives the username and the failure
 * listener reports through the view model. Otherwise it shows a snackbar for the first check that
 * failed.
 */
package app.listeners

import android.util.Patterns
import android.view.View
import android.widget.EditText
import app.game.AuthFailureListener
import app.game.AuthViewModel
import app.game.UsernameUpdateListener
import app.resource.Resource
import app.resource.Status
import com.google.firebase.auth.FirebaseAuth
import com.evvivan.tictactoeonlinemultiplayer.R
import com.evvivan.tictactoeonlinemultiplayer.ui.SignupActivity

class SignupClickListener(private val activity: SignupActivity, private val signUpViewModel: AuthViewModel) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.playClickSound()
        val username = activity.findViewById<EditText>(R.id.et_username).text.toString()
        val email = activity.findViewById<EditText>(R.id.et_email).text.toString()
        val password = activity.findViewById<EditText>(R.id.et_password).text.toString()
        val confirmPassword = activity.findViewById<EditText>(R.id.et_password_confirm).text.toString()
        val messageResId: Int
        // Checks run in order and the first failure picks the message; for example "  abcd " trims
        // to 4 characters and gets username_error even when the other fields are also invalid.
        if (username.trim().length in 5..8) {
            if (email.isNotBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                // The password length is counted untrimmed, so six spaces pass this check.
                if (password.length >= 6) {
                    if (password == confirmPassword) {
                        signUpViewModel.authResult.value = Resource(Status.LOADING, null, null)
                        FirebaseAuth.getInstance()
                                .createUserWithEmailAndPassword(email, password)
                                .addOnSuccessListener(UsernameUpdateListener(username, signUpViewModel))
                                .addOnFailureListener(AuthFailureListener(signUpViewModel))
                        // Returning here keeps the validation snackbar from also showing.
                        return
                    } else
                        messageResId = R.string.passwords_dont_match
                } else
                    messageResId = R.string.password_error_msg
            } else
                messageResId = R.string.enter_valid_email
        } else
            messageResId = R.string.username_error
        activity.showSnackbarResource(messageResId)
    }
}
