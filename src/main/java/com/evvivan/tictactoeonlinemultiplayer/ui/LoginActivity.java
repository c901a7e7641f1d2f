/*
 * Sign-in screen offering email and password, Google sign-in, sign-up and a skip into
 * MainActivity. Email login validates the fields, sets loginResult to LOADING and lets
 * LoginSuccessListener and LoginFailureListener report the Firebase result into the view model,
 * which LoginStateObserver follows. Google login runs in steps: onClick launches the sign-in
 * intent with RC_SIGN_IN, onActivityResult extracts the account's id token, and
 * firebaseAuthWithGoogle shows the loading dialog and passes the credential to Firebase, with
 * LoginSignInListener handling completion. onStart sends an already signed-in user straight to
 * MainActivity.
 */
package com.evvivan.tictactoeonlinemultiplayer.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import app.game.LoginFailureListener;
import app.game.LoginSuccessListener;
import app.game.LoginViewModel;
import app.listeners.LoginSignInListener;
import app.listeners.LoginStateObserver;
import app.resource.Resource;
import app.resource.Status;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.evvivan.tictactoeonlinemultiplayer.R;

public final class LoginActivity extends BaseActivity implements View.OnClickListener {

    public FirebaseAuth firebaseAuth;
    public LoginViewModel loginViewModel;
    public GoogleSignInClient googleSignInClient;
    /**
     * Request code that ties the Google sign-in intent to its result in onActivityResult; results
     * with any other request code are ignored there.
     */
    public final int RC_SIGN_IN = 225;

    /**
     * Static entry point that lets other screens open this one from any Context.
     */
    public static final void start(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        firebaseAuth = FirebaseAuth.getInstance();

        findViewById(R.id.skip).setOnClickListener(this);
        findViewById(R.id.login).setOnClickListener(this);
        findViewById(R.id.sign_up).setOnClickListener(this);
        findViewById(R.id.forgot_password).setOnClickListener(this);
        findViewById(R.id.login_with_google).setOnClickListener(this);
        findViewById(R.id.login_with_facebook).setOnClickListener(this);

        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);

        loginViewModel.loginResult.observe(this, new LoginStateObserver(this));

        // requestIdToken with the web client id makes the returned account carry the id token that
        // firebaseAuthWithGoogle turns into a Firebase credential.
        GoogleSignInOptions google = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        googleSignInClient = GoogleSignIn.getClient(this, google);

    }

    @Override
    public void onStart() {
        super.onStart();

        FirebaseAuth auth = firebaseAuth;
        // Runs on every start, so returning to this screen after signing in also redirects;
        // CLEAR_TOP with NEW_TASK plus finish keeps the user from navigating back to login.
        if ((auth == null ? null : auth.getCurrentUser()) != null) {
            startActivity(new Intent(this, MainActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            finish();
        }
    }

    public final void firebaseAuthWithGoogle(String idToken) {

        showDialog();
        // The second argument is the access token; only the id token is passed.
        AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);

        FirebaseAuth auth = firebaseAuth;
        if (auth != null) {
            Task<AuthResult> task = auth.signInWithCredential(credential);
            if (task != null) {
                // Registered with this activity, so the listener is dropped when the activity
                // stops.
                task.addOnCompleteListener(this, new LoginSignInListener(this));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException when sign-in failed or was cancelled, and the
                // catch turns that into a log entry and a snackbar.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                Log.d("LoginActivity", "firebaseAuthWithGoogle:" + account.getId());
                firebaseAuthWithGoogle(account.getIdToken());

            } catch (ApiException e) {
                Log.w("LoginActivity", "Google sign in failed", e);
                showSnackbar("Google sign in failed, " + e.getMessage());
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Played before the null check, so every click makes a sound unless muted.
        playClickSound();
        if (v == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.skip) {
            startActivity(new Intent(this, MainActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            finish();
        } else if (id == R.id.login) {
            String email = ((EditText) findViewById(R.id.et_email)).getText().toString();
            String password = ((EditText) findViewById(R.id.et_password)).getText().toString();

            // Empty text is rejected first, then anything that does not match
            // Patterns.EMAIL_ADDRESS; for example "user@" fails the pattern.
            if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                showSnackbarResource(R.string.enter_valid_email);
                return;
            }

            // Six characters minimum: "abc12" has length 5 and is rejected before any network
            // call.
            if (password.length() < 6) {
                showSnackbarResource(R.string.password_error_msg);
                return;
            }

            // Posted before the request so LoginStateObserver sees it start before either listener
            // reports back.
            loginViewModel.loginResult.setValue(new Resource<>(Status.LOADING, null, null));
            Task<AuthResult> task = firebaseAuth.signInWithEmailAndPassword(email, password);
            task.addOnSuccessListener(new LoginSuccessListener(loginViewModel));
            task.addOnFailureListener(new LoginFailureListener(loginViewModel));

        } else if (id == R.id.sign_up) {
            // Started without finish, so pressing back returns here.
            startActivity(new Intent(this, SignupActivity.class));
        } else if (id == R.id.login_with_google) {
            Intent signInIntent = googleSignInClient.getSignInIntent();
            startActivityForResult(signInIntent, RC_SIGN_IN);
        }
    }
}
