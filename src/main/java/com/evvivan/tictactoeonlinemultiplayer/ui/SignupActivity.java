/*
 * One AuthViewModel is shared between the sign-up button's listener and the observer of its
 * authResult. Work the listener starts is therefore reported to SignupStateObserver, so both must
 * get this same instance.
 */
package com.evvivan.tictactoeonlinemultiplayer.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.game.AuthViewModel;
import app.listeners.SignupClickListener;
import app.listeners.SignupStateObserver;

import com.evvivan.tictactoeonlinemultiplayer.R;

/**
 * Sign-up form: SignupClickListener checks the fields and creates the user, SignupStateObserver
 * follows the result.
 */
public final class SignupActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);

        AuthViewModel authViewModel = new ViewModelProvider(this).get(AuthViewModel.class);
        // With this activity as the lifecycle owner, delivery stops once the activity is
        // destroyed.
        authViewModel.authResult.observe(this, new SignupStateObserver(this));

        findViewById(R.id.sign_up).setOnClickListener(new SignupClickListener(this, authViewModel));
    }
}
