/*
 * Serves as the home screen: it loads a banner ad, shows the saved sound setting and the sign-in
 * state through button images, and sends every button click through the single onClick. Online
 * play and the leaderboard are gated twice: first on a connected active network, then on a
 * signed-in Firebase user, with LoginActivity as the fallback when there is no user. The auth
 * field is filled in onCreate and read on each later click, so click handling depends on onCreate
 * having run first.
 */
package com.evvivan.tictactoeonlinemultiplayer.ui

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.firebase.auth.FirebaseAuth
import com.evvivan.tictactoeonlinemultiplayer.R
import app.listeners.MainAdListener

class MainActivity : BaseActivity(), View.OnClickListener {
    /**
     * Nullable only because it is declared before onCreate assigns it, so later reads use safe
     * calls; a null auth is treated the same as no signed-in user.
     */
    var auth: FirebaseAuth? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        //initialize ads and load the banner
        MobileAds.initialize(this, MainAdListener.INSTANCE)
        val adRequest = AdRequest.Builder().build()
        // The cast assumes the layout's adView element is an AdView; the request is built with no
        // extra options.
        val mAdView = findViewById<View>(R.id.adView) as AdView
        mAdView.loadAd(adRequest)

        //declare sound button
        val sound = findViewById<ImageView>(R.id.sound)
        // The icon mirrors the stored flag (muted shows the off icon); the sound branch of onClick
        // flips the flag and the icon together so they stay in step.
        if (isSoundMuted)
            sound.setImageResource(R.drawable.ic_sound_off)
        else
            sound.setImageResource(R.drawable.ic_sound_on)

        // Initialize Firebase Auth
        auth = FirebaseAuth.getInstance()
        // With no signed-in user, the sign-out button is reused as a login button by swapping its
        // image; the sign_out branch in onClick makes the same user check, so the image and the
        // action agree.
        if (auth?.currentUser == null) {
            //set image resource
            findViewById<ImageView>(R.id.sign_out).setImageResource(R.drawable.btn_login_main)
        }

        //declare on click listener for sign out button
        val signOut = findViewById<ImageView>(R.id.sign_out)
        // Every button shares this activity as its listener, and onClick tells them apart by view
        // id.
        signOut.setOnClickListener(this)

        //declare on click listener for play button
        val play = findViewById<ImageView>(R.id.play)
        play.setOnClickListener(this)

        //declare on click listener for offline button
        val playOffline = findViewById<ImageView>(R.id.play_offline)
        playOffline.setOnClickListener(this)

        //declare on click listener for online game button
        val playOnline = findViewById<ImageView>(R.id.play_online)
        playOnline.setOnClickListener(this)

        //declare on click listener for leaderboard button
        val leaderboard = findViewById<ImageView>(R.id.leaderboard)
        leaderboard.setOnClickListener(this)

        //declare on click listener for sound button
        sound.setOnClickListener(this)

        //declare on click listener for rate us button
        val rateUs = findViewById<ImageView>(R.id.rate_us)
        rateUs.setOnClickListener(this)

        //declare on click listener for share button
        val shareButton = findViewById<ImageView>(R.id.share)
        shareButton.setOnClickListener(this)
    }

    /**
     * The click sound plays before dispatch, so a click on any view routed here makes a sound; a
     * null view matches no branch and does nothing else.
     */
    override fun onClick(v: View?) {
        //play the click sound
        playClickSound()

        //check button
        when (v?.id) {
            // Signed in: signs out, opens login and finishes, so pressing back cannot return to a
            // home screen still showing the signed-in state. Signed out: opens login but keeps
            // this screen on the stack.
            R.id.sign_out -> if (auth?.currentUser != null) {
                auth?.signOut()
                startActivity(Intent(this, LoginActivity::class.java))
                finish()
            } else {
                startActivity(Intent(this, LoginActivity::class.java))
            }

            R.id.play -> {
                val intent = Intent(this, PlayActivity::class.java)
                startActivity(intent)
            }

            R.id.play_offline -> {
                val intent = Intent(this, PlayOfflineActivity::class.java)
                startActivity(intent)
            }

            // The network is checked before sign-in, so with no connection even a signed-out user
            // gets the no-internet message rather than the login screen.
            R.id.play_online -> {

                //check if the device is connected to the internet or not
                val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val netInfo = cm.activeNetworkInfo
                // activeNetworkInfo is null when there is no active network; comparing with true
                // treats that null the same as not connected.
                if (netInfo?.isConnected == true) {
                    if (auth?.currentUser != null) {
                        val intent = Intent(this, PlayOnlineActivity::class.java)
                        startActivity(intent)
                    } else {
                        startActivity(Intent(this, LoginActivity::class.java))
                    }
                } else {
                    showSnackbarResource(R.string.no_internet)
                }
            }

            // Same two gates as online play: network first, then signed-in user, else login.
            R.id.leaderboard -> {
                val cMgr = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val nInfo = cMgr.activeNetworkInfo
                if (nInfo?.isConnected == true) {
                    if (auth?.currentUser != null) {
                        //start leaderboard activity
                        val intent2 = Intent(this, LeaderboardActivity::class.java)
                        startActivity(intent2)
                    } else {
                        startActivity(Intent(this, LoginActivity::class.java))
                    }
                } else {
                    showSnackbarResource(R.string.no_internet)
                }
            }

            R.id.sound -> {

                //check if sound is muted
                val sound = findViewById<ImageView>(R.id.sound)
                // Writes the opposite of the stored flag and then swaps the icon; the view is
                // looked up again because the onCreate local is out of scope here.
                if (isSoundMuted) {
                    //sound is muted
                    setSoundMuted(false) // save data
                    sound.setImageResource(R.drawable.ic_sound_on)
                } else {
                    //sound is not muted
                    setSoundMuted(true) //save data
                    sound.setImageResource(R.drawable.ic_sound_off)
                }
            }

            R.id.rate_us -> {
                //open this apps google play store
                val browseIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.evvivan.tictactoeonlinemultiplayer"))
                // Opens the app's store page through ACTION_VIEW, so any app that handles the link
                // can answer.
                startActivity(browseIntent)
            }

            R.id.share -> {
                //share app using android built in share intent
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                val shareBody =
                    "Download the awesome game Tic Tac Toe online and play with me now\n" +
                            "  https://play.google.com/store/apps/details?id=com.evvivan.tictactoeonlinemultiplayer"
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
                // createChooser shows the picker on every share, titled with the play_with string;
                // the shared text is the message followed by the store link.
                startActivity(Intent.createChooser(shareIntent, getString(R.string.play_with)))
            }
        }
    }

}
