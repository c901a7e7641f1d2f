package com.evvivan.tictactoeonlinemultiplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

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

/** Jobs 1-5: start, email and Google sign-in, skip, sign-up. */
public class AccountTest extends AppTest {

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static LoginActivity logIn(String email, String password) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_email, email);
        type(login, R.id.et_password, password);
        click(login, R.id.login);
        return login;
    }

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
        assertTrue(texts(login.getWindow().getDecorView()).contains("[Log in]"));
        shot(login, "login");

        user("alice");
        assertTrue(start(LoginActivity.class).isFinishing());
        next(MainActivity.class);
    }

    @Test
    public void registeredEmailAndPasswordOpenTheMainMenu() {
        user("alice");
        FirebaseAuth.getInstance().d();
        LoginActivity login = logIn("alice@mail.com", "secret1");
        assertEquals(login.getString(R.string.loggedin_successfully), snackbar(login));
        assertTrue(login.isFinishing());
        assertEquals("alice", FirebaseAuth.getInstance().getCurrentUser().getDisplayName());
        next(MainActivity.class);
    }

    @Test
    public void emailSignInRefusesBadInputWithItsOwnMessage() {
        user("alice");
        FirebaseAuth.getInstance().d();
        LoginActivity login = logIn("", "secret1");
        assertEquals(login.getString(R.string.enter_valid_email), snackbar(login));
        assertEquals(login.getString(R.string.enter_valid_email), snackbar(logIn("alice@mail", "secret1")));
        assertEquals(login.getString(R.string.password_error_msg), snackbar(logIn("alice@mail.com", "abcde")));
        assertEquals("The password is wrong.", snackbar(logIn("alice@mail.com", "secret2")));
        assertEquals("There is no user with this email address.", snackbar(logIn("nobody@mail.com", "secret1")));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void googleAccountSignsInThroughAGoogleCredential() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.login_with_google);
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(225, request.requestCode);

        GoogleSignInAccount account = new GoogleSignInAccount("g-7", "bob@gmail.com", "bob");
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
        assertTrue(snackbar(login), snackbar(login).startsWith("Google sign in failed, "));

        login.firebaseAuthWithGoogle("a token Google never issued");
        idle();
        assertEquals("signInWithCredential:failureThe Google ID token is not valid.", snackbar(login));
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
        assertEquals(signup.getString(R.string.user_signed_successfully), snackbar(signup));
        next(MainActivity.class);
        Leaderboard leaderboard = read("leaderboard/" + carol.getUid()).getValue(Leaderboard.class);
        assertEquals(0, leaderboard.getPoints());
        assertEquals("carol", leaderboard.getUsername());

        FirebaseAuth.getInstance().d();
        signUp(signup, "carol2", "carol@mail.com", "secret1", "secret1");
        assertEquals("The email address is already in use by another account.", snackbar(signup));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void signUpReportsTheFirstFieldThatFails() {
        SignupActivity signup = start(SignupActivity.class);
        signUp(signup, "   abcd   ", "bad", "abc", "x");
        assertEquals(signup.getString(R.string.username_error), snackbar(signup));
        signUp(signup, "abcdefghi", "dave@mail.com", "secret1", "secret1");
        assertEquals(signup.getString(R.string.username_error), snackbar(signup));
        signUp(signup, "dave      ", "dave@mail.com", "secret1", "secret1");
        assertEquals(signup.getString(R.string.username_error), snackbar(signup));
        signUp(signup, "dave1     ", "dave@", "abc", "x");
        assertEquals(signup.getString(R.string.enter_valid_email), snackbar(signup));
        signUp(signup, "dave1", "dave@mail.com", "abcde", "abcde");
        assertEquals(signup.getString(R.string.password_error_msg), snackbar(signup));
        signUp(signup, "dave1", "dave@mail.com", "secret1", "secret2");
        assertEquals(signup.getString(R.string.passwords_dont_match), snackbar(signup));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }
}
