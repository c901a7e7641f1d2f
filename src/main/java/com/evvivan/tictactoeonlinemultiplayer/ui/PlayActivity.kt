/*
 * Offers the ways to start a game: solo, offline with a friend, online against public rooms, or
 * online with a friend. Solo, offline-friend and back are handled by separate listener objects
 * that receive this activity. The two online buttons go through onClick behind the same network
 * and sign-in gates as the home screen. Public-room loading runs in CreateRoomViewModel, and its
 * results reach PlayStateObserver through roomLiveData, after the call has returned. Leaving with
 * the system back removes this user's entry under rooms/public.
 */
package com.evvivan.tictactoeonlinemultiplayer.ui

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.evvivan.tictactoeonlinemultiplayer.R
import app.game.CreateRoomViewModel
import app.listeners.PlayAdListener
import app.listeners.PlayExitClickListener
import app.listeners.PlayFriendClickListener
import app.listeners.PlaySoloClickListener
import app.listeners.PlayStateObserver

class PlayActivity : BaseActivity(), View.OnClickListener {
    /**
     * Assigned in onCreate and read on each online click; null counts as signed out.
     */
    var auth: FirebaseAuth? = null
    /**
     * ViewModelProvider returns the same instance across configuration changes, so a pending room
     * load survives a rotation.
     */
    lateinit var createRoom: CreateRoomViewModel
    //flag variable
    @JvmField var showRatingOnResume = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_play)

        //initialize firebase auth
        auth = FirebaseAuth.getInstance()

        //show google mobile ads
        MobileAds.initialize(this, PlayAdListener.INSTANCE)
        val adRequest = AdRequest.Builder().build()
        val mAdView = findViewById<View>(R.id.adView) as AdView
        mAdView.loadAd(adRequest)

        //initialize views
        findViewById<ImageView>(R.id.back).setOnClickListener(this)
        // This back listener is replaced further down by PlayExitClickListener, so back clicks do
        // not reach onClick.
        findViewById<ImageView>(R.id.play_with_global_users).setOnClickListener(this)
        findViewById<ImageView>(R.id.online_with_friend).setOnClickListener(this)
        createRoom = ViewModelProvider(this).get(CreateRoomViewModel::class.java)
        // Observation is bound to this activity's lifecycle: updates are delivered only while it
        // is started, and the observer is dropped on destroy.
        createRoom.roomLiveData.observe(this, PlayStateObserver(this))

        //solo button
        findViewById<ImageView>(R.id.solo).setOnClickListener(PlaySoloClickListener(this))

        //offline with friend button
        findViewById<ImageView>(R.id.offline_with_friend).setOnClickListener(PlayFriendClickListener(this))

        //exit button
        findViewById<ImageView>(R.id.back).setOnClickListener(PlayExitClickListener(this))
    }

    override fun onBackPressed() {
        playClickSound()
        //exit from the room
        val online = FirebaseDatabase.getInstance().reference.child("rooms")
            .child("public")
        // Deletes the node keyed by the user's uid under rooms/public; when no one is signed in,
        // let skips the delete and the activity still finishes. The delete is not awaited.
        FirebaseAuth.getInstance().currentUser?.let { online.child(it.uid).removeValue() }
        //back from the current activity
        finish()
    }

    override fun onClick(v: View?) {
        //handle the media player and sound button
        playClickSound()

        //check button clicked
        when (v?.id) {
            // Reached only if back clicks still route to this listener.
            R.id.back -> finish()
            R.id.play_with_global_users -> {

                //check that the device is connected to a net or not
                val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val netInfo = cm.activeNetworkInfo
                if (netInfo?.isConnected == true) {
                    if (auth?.currentUser != null) {
                        //load the public rooms
                        createRoom.loadPublicRooms()
                    } else {
                        startActivity(Intent(this, LoginActivity::class.java))
                    }
                } else {
                    //no internet
                    showSnackbarResource(R.string.no_internet)
                }
            }
            R.id.online_with_friend -> {
                //check if device is connected to net or not
                val c = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val info = c.activeNetworkInfo
                if (info?.isConnected == true) {

                    if (auth?.currentUser != null) {
                        //start create or join with a friend activity
                        val intent2 = Intent(this, PlayOnlineOptionsActivity::class.java)
                        startActivity(intent2)
                    } else {
                        startActivity(Intent(this, LoginActivity::class.java))
                    }
                } else {
                    //no internet
                    showSnackbarResource(R.string.no_internet)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Shows the rating dialog once, then clears the flag so later resumes skip it.
        if (showRatingOnResume) {
            showRatingDialog()
            showRatingOnResume = false
        }
    }

}
