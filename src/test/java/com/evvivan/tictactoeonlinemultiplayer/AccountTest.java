/*
 * Drives LoginActivity and SignupActivity under Robolectric against FirebaseAuth and
 * FirebaseDatabase, typing into fields and clicking buttons through the AppTest helpers. It then
 * checks the snackbar text, whether the activity finished, the signed-in user and the MainActivity
 * that follows. Failure listeners are also called directly with a bare IOException to check which
 * text reaches the screen.
 */
package com.evvivan.tictactoeonlinemultiplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.evvivan.tictactoeonlinemultiplayer.models.Leaderboard;
import com.evvivan.tictactoeonlinemultiplayer.ui.LoginActivity;
import com.evvivan.tictactoeonlinemultiplayer.ui.MainActivity;
import com.evvivan.tictactoeonlinemultiplayer.ui.SignupActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import app.game.AuthFailureListener;
import app.game.AuthViewModel;
import app.game.LoginFailureListener;

/** Start, email and Google sign-in, skip, sign-up. */
public class AccountTest extends AppTest {

    /**
     * setText is called on the EditText directly with no key events, so a listener that reads the
     * field when clicked sees the new text.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Each call starts a fresh LoginActivity, so every attempt begins with empty fields and its
     * own snackbar; assertions must use the returned activity.
     */
    private static LoginActivity logIn(String email, String password) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_email, email);
        type(login, R.id.et_password, password);
        click(login, R.id.login);
        return login;
    }

    /**
     * Reuses one SignupActivity and overwrites all four fields before each click, so no text from
     * an earlier call carries over.
     */
    private static void signUp(SignupActivity signup, String username, String email, String password, String confirm) {
        type(signup, R.id.et_username, username);
        type(signup, R.id.et_email, email);
        type(signup, R.id.et_password, password);
        type(signup, R.id.et_password_confirm, confirm);
        click(signup, R.id.sign_up);
    }

    @Test
    public void signedOutUserSeesLoginAndSignedInUserIsForwarded() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        assertFalse(login.isFinishing());
        // The brackets come from texts(), so this label is an image view's content description,
        // not a TextView.
        assertTrue(texts(login.getWindow().getDecorView()).contains("[Log in]"));
        shot(login, "login");

        // Once a user exists, a new LoginActivity finishes during setup and starts MainActivity,
        // which next() then builds.
        user("alice");
        assertTrue(start(LoginActivity.class).isFinishing());
        next(MainActivity.class);
    }

    @Test
    public void registeredEmailAndPasswordOpenTheMainMenu() {
        user("alice");
        FirebaseAuth.getInstance().signOut();
        LoginActivity login = logIn("alice@mail.com", "secret1");
        assertSnackbar(login, login.getString(R.string.loggedin_successfully));
        assertTrue(login.isFinishing());
        assertEquals("alice", FirebaseAuth.getInstance().getCurrentUser().getDisplayName());
        next(MainActivity.class);
    }

    @Test
    public void emailSignInRefusesBadInputWithItsOwnMessage() {
        user("alice");
        FirebaseAuth.getInstance().signOut();
        LoginActivity login = logIn("", "secret1");
        assertSnackbar(login, login.getString(R.string.enter_valid_email));
        // Each logIn opens a new activity, so its snackbar is read from the activity it returns
        // rather than from login.
        assertSnackbar(logIn("alice@mail", "secret1"), login.getString(R.string.enter_valid_email));
        assertSnackbar(logIn("alice@mail.com", "abcde"), login.getString(R.string.password_error_msg));
        assertSnackbar(logIn("alice@mail.com", "secret2"), "The password is wrong.");
        assertSnackbar(logIn("nobody@mail.com", "secret1"), "There is no user with this email address.");
        // The listener gets the login activity's view model, feeding in a failure no form input
        // produces. An IOException with no message is expected to appear as its class name.
        new LoginFailureListener(login.loginViewModel).onFailure(new java.io.IOException());
        idle();
        assertSnackbar(login, "java.io.IOException");
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void googleAccountSignsInThroughAGoogleCredential() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.login_with_google);
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        // receiveResult below answers this recorded request, delivering the result to login with
        // the same request code.
        assertEquals(225, request.requestCode);

        GoogleSignInAccount account = new GoogleSignInAccount("g-7", "bob");
        // The account is placed under GoogleSignIn.EXTRA_ACCOUNT in the result intent. The display
        // name bob afterwards shows that the account reached FirebaseAuth.
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT, account));
        idle();
        assertEquals("bob", FirebaseAuth.getInstance().getCurrentUser().getDisplayName());
        assertTrue(login.isFinishing());
        next(MainActivity.class);
    }

    @Test
    public void googleSignInFailuresShowTheirMessages() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.login_with_google);
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_CANCELED, new Intent());
        idle();
        // The snackbar text doubles as the assertion message, so a failure reports what was
        // actually shown.
        assertTrue(snackbar(login), snackbar(login).startsWith("Google sign in failed, "));

        // Calling firebaseAuthWithGoogle directly with a token that sign-in refuses covers the
        // credential failure without going through a Google result.
        login.firebaseAuthWithGoogle("a token Google never issued");
        idle();
        assertSnackbar(login, "signInWithCredential:failureThe Google ID token is not valid.");
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertFalse(login.isFinishing());
    }

    @Test
    public void skipOpensTheMainMenuSignedOut() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.skip);
        assertTrue(login.isFinishing());
        next(MainActivity.class);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void signUpCreatesTheNamedUserWithALeaderboardEntryAtZero() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.sign_up);
        SignupActivity signup = next(SignupActivity.class);
        shot(signup, "signup");
        signUp(signup, "carol", "carol@mail.com", "secret1", "secret1");

        FirebaseUser carol = FirebaseAuth.getInstance().getCurrentUser();
        assertEquals("carol", carol.getDisplayName());
        assertSnackbar(signup, signup.getString(R.string.user_signed_successfully));
        next(MainActivity.class);
        // Sign-up is expected to have written leaderboard/<uid>, which read() fetches once the get
        // completes.
        Leaderboard leaderboard = read("leaderboard/" + carol.getUid()).getValue(Leaderboard.class);
        assertEquals(0, leaderboard.getPoints());
        assertEquals("carol", leaderboard.getUsername());

        // With carol signed out, reusing her email must fail with the auth layer's own message,
        // and the current user stays null.
        FirebaseAuth.getInstance().signOut();
        signUp(signup, "carol2", "carol@mail.com", "secret1", "secret1");
        assertSnackbar(signup, "The email address is already in use by another account.");
        // A new ViewModelProvider on the same activity returns its existing AuthViewModel, the one
        // SignupStateObserver watches, so this failure reaches the screen.
        new AuthFailureListener(new ViewModelProvider(signup).get(AuthViewModel.class)).onFailure(new java.io.IOException());
        idle();
        assertSnackbar(signup, "java.io.IOException");
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void signUpReportsTheFirstFieldThatFails() {
        SignupActivity signup = start(SignupActivity.class);
        // Every call fills all fields, and the expected message names the earliest invalid one in
        // the order username, email, password, confirmation.
        signUp(signup, "   abcd   ", "bad", "abc", "x");
        assertSnackbar(signup, signup.getString(R.string.username_error));
        // The three refused names differ in length and padding; dave1, padded or not, passes on to
        // the next check.
        signUp(signup, "abcdefghi", "dave@mail.com", "secret1", "secret1");
        assertSnackbar(signup, signup.getString(R.string.username_error));
        signUp(signup, "dave      ", "dave@mail.com", "secret1", "secret1");
        assertSnackbar(signup, signup.getString(R.string.username_error));
        // The email dave@ is refused before the short password or the mismatch is looked at.
        signUp(signup, "dave1     ", "dave@", "abc", "x");
        assertSnackbar(signup, signup.getString(R.string.enter_valid_email));
        signUp(signup, "dave1", "dave@mail.com", "abcde", "abcde");
        assertSnackbar(signup, signup.getString(R.string.password_error_msg));
        signUp(signup, "dave1", "dave@mail.com", "secret1", "secret2");
        assertSnackbar(signup, signup.getString(R.string.passwords_dont_match));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }
}
