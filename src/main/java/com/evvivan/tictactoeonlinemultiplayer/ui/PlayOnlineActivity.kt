/*
 * Lets the player choose how to play online: join public rooms at random, or go to the friend
 * options screen. Unlike PlayActivity, it never checks sign-in itself, and both exit paths read
 * currentUser with !!, so it expects a signed-in user. MainActivity ensures that before opening
 * it. Public-room results flow from CreateRoomViewModel through roomLiveData to
 * PlayOnlineStateObserver. Both the system back and the back button delete this user's entry under
 * rooms/public before finishing.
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
import app.listeners.PlayOnlineEventListener
import app.listeners.PlayOnlineStateObserver

class PlayOnlineActivity : BaseActivity(), View.OnClickListener {
    /**
     * Must be assigned before any click; onCreate does this right after wiring the buttons.
     */
    lateinit var createRoom: CreateRoomViewModel
    //flag variable
    @JvmField var showRatingOnResume = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_play_online)

        //show google mobile ads
        MobileAds.initialize(this, PlayOnlineEventListener.INSTANCE)
        val adRequest = AdRequest.Builder().build()
        val mAdView = findViewById<View>(R.id.adView) as AdView
        mAdView.loadAd(adRequest)

        //initialize event
        findViewById<ImageView>(R.id.back).setOnClickListener(this)
        findViewById<ImageView>(R.id.randomly).setOnClickListener(this)
        findViewById<ImageView>(R.id.with_friend).setOnClickListener(this)
        createRoom = ViewModelProvider(this).get(CreateRoomViewModel::class.java)
        // The observer takes this activity, so it stays bound to this screen's lifecycle.
        createRoom.roomLiveData.observe(this, PlayOnlineStateObserver(this))
    }

    override fun onBackPressed() {
        playClickSound()
        //exit from the room
        val online = FirebaseDatabase.getInstance().reference.child("rooms")
            .child("public")
        // The !! assumes a signed-in user. The uid-keyed entry is removed without waiting for the
        // result.
        online.child(FirebaseAuth.getInstance().currentUser!!.uid).removeValue()
        //back from the current activity
        finish()
    }

    override fun onClick(v: View?) {
        //handle the media player and sound button
        playClickSound()

        //check button clicked
        when (v?.id) {
            R.id.back -> {
                //exit from the room, as onBackPressed does
                FirebaseDatabase.getInstance().reference.child("rooms").child("public").child(FirebaseAuth.getInstance().currentUser!!.uid).removeValue()
                finish()
            }
            // Only the network is checked here; sign-in is assumed by this screen.
            R.id.randomly -> {

                //check that the device is connected to a net or not
                val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val netInfo = cm.activeNetworkInfo
                if (netInfo?.isConnected == true) {
                    //load the public rooms
                    createRoom.loadPublicRooms()
                } else {
                    //no internet
                    showSnackbarResource(R.string.no_internet)
                }
            }
            // Needs a network but no sign-in check, matching the screen's assumption of a
            // signed-in user.
            R.id.with_friend -> {
                //check if device is connected to net or not
                val c = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val info = c.activeNetworkInfo
                if (info?.isConnected == true) {
                    //start create or join with a friend activity
                    val intent2 = Intent(this, PlayOnlineOptionsActivity::class.java)
                    startActivity(intent2)
                } else {
                    //no internet
                    showSnackbarResource(R.string.no_internet)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // One-shot: the flag is cleared right after the dialog is shown, so a later resume does
        // not repeat it.
        if (showRatingOnResume) {
            showRatingDialog()
            showRatingOnResume = false
        }
    }

}
