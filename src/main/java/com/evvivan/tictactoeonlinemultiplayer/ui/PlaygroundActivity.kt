/*
 * Runs one tic-tac-toe board in three modes chosen by the launching intent: offline solo against a
 * computer that picks random empty cells, offline with two players on one device, and online,
 * where each local move is also sent through GameViewModel and incoming moves reach the board
 * through PlaygroundMoveObserver. A click passes the turn, connectivity and seat checks, is
 * recorded in xCells or oCells, and is tested against the eight winning lines; then showResult
 * ends the round or currentPlayer switches sides. Two timer animations follow the turn: cancelling
 * one starts the other, and one that runs to its end awards the round to the opposite side. Online
 * rounds that end by a move reset the board and swap the opening side instead of showing the
 * result dialog.
 */
package com.evvivan.tictactoeonlinemultiplayer.ui

import android.animation.Animator
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.game.GameViewModel
import app.game.LeaderboardUpdateListener
import app.game.LeaderboardViewModel
import app.listeners.PlaygroundExitClickListener
import app.listeners.PlaygroundFinishClickListener
import app.listeners.PlaygroundInterstitialRunnable
import app.listeners.PlaygroundMoveObserver
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.evvivan.tictactoeonlinemultiplayer.R
import com.evvivan.tictactoeonlinemultiplayer.models.Move
import com.evvivan.tictactoeonlinemultiplayer.models.Room
import kotlinx.android.synthetic.main.activity_playground.*
import kotlin.random.Random

/**
 * Registers itself as the click listener of all nine cells, and onClick casts every view it gets
 * to ImageView, so it must not be attached to other views.
 */
class PlaygroundActivity : BaseActivity(), View.OnClickListener {

    /**
     * Read once from the "isOnline" intent extra, which defaults to false.
     */
    var isOnline : Boolean = false
    /**
     * True for offline friend games and for online games; false only in solo, where every X move
     * is answered at once by makeComputerMove.
     */
    var isFriend : Boolean = false

    /**
     * Assigned only in online mode; offline paths must not read it. A user whose uid equals
     * room.id plays X (currentPlayer 1), and any other user plays O.
     */
    lateinit var room: Room
    lateinit var gameViewModel: GameViewModel

    /**
     * Checked by both timer listeners, so once it is cleared neither a cancelled nor a finished
     * timer starts another timer or shows a result.
     */
    var isActive = true

    /**
     * Holds "solo" or "friend" and is read with a non-null assertion, so a launch without the
     * "type" extra throws in onCreate.
     */
    var gameType  = ""
    /**
     * 1 means X is to move and 2 means O.
     */
    @JvmField var currentPlayer = 1

    /**
     * A cell in neither xCells nor oCells is empty, and xCells.size + oCells.size reaching 9 means
     * the board is full.
     */
    val xCells: ArrayList<ImageView> = ArrayList()
    val oCells: ArrayList<ImageView> = ArrayList()
    /**
     * The nine cells in row-major order, from which the computer draws a random index.
     */
    val allButtons: ArrayList<ImageView> = ArrayList()

    /**
     * The signed-in user, read when first used: an online board reads it as it is built, offline
     * games never need it.
     */
    val currentUser by lazy { FirebaseAuth.getInstance().currentUser!! }

    /**
     * Tracks which side opened the current online round; each reset flips it between "player_one"
     * and "player_two" so the rounds alternate.
     */
    lateinit var starterPlayer : String

    /**
     * While true, an online click is checked against seat ownership and sent as a Move. While
     * false, the next recorded click skips both, and the flag is set back to true, so clearing it
     * lets exactly one click through without sending it.
     */
    @JvmField var submitEnabled = true
    /**
     * Gates every click. An online joiner starts with it false, it is cleared after each sent
     * move, and the online reset recomputes it.
     */
    @JvmField var isMyTurn = true
    /**
     * Set by the online reset. The next sent move leaves isMyTurn as the reset set it and clears
     * this flag, so sending the move that ended a round does not lock the player out of the new
     * one.
     */
    var resetPending = false

    var playerOneScore : Int = 0
    var playerTwoScore : Int = 0

    /**
     * Created only online, where showResult reads its user for the leaderboard path.
     */
    lateinit var leaderboardViewModel : LeaderboardViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_playground)

        // The back button is wired before the mode is known, so it works in every mode.
        back.setOnClickListener(PlaygroundFinishClickListener(this))

        isOnline = intent.getBooleanExtra("isOnline", false)
        gameType = intent.getStringExtra("type")!!

        // Added in row-major order, so a random index maps to a fixed board position.
        allButtons.add(findViewById(R.id.btn_1_1))
        allButtons.add(findViewById(R.id.btn_1_2))
        allButtons.add(findViewById(R.id.btn_1_3))
        allButtons.add(findViewById(R.id.btn_2_1))
        allButtons.add(findViewById(R.id.btn_2_2))
        allButtons.add(findViewById(R.id.btn_2_3))
        allButtons.add(findViewById(R.id.btn_3_1))
        allButtons.add(findViewById(R.id.btn_3_2))
        allButtons.add(findViewById(R.id.btn_3_3))

        btn_1_1.setOnClickListener(this)
        btn_1_2.setOnClickListener(this)
        btn_1_3.setOnClickListener(this)

        btn_2_1.setOnClickListener(this)
        btn_2_2.setOnClickListener(this)
        btn_2_3.setOnClickListener(this)

        btn_3_1.setOnClickListener(this)
        btn_3_2.setOnClickListener(this)
        btn_3_3.setOnClickListener(this)

        if (!isOnline) {
            user_one.text = "Player One"
            user_two.text = "Player Two"

            score_one.text = "0"
            score_two.text = "0"

            // Solo keeps both timers off (they are hidden at the end of onCreate), so a slow human
            // never forfeits.
            if(gameType == "solo"){
                user_two.text = "TicTacToe"

                user_one.setTextColor(ContextCompat.getColor(this, android.R.color.holo_red_light))

                currentPlayer = 1
                isFriend = false

            }else if(gameType == "friend"){
                user_two.text = "Player Two"

                user_one.setTextColor(ContextCompat.getColor(this, android.R.color.holo_red_light))

                currentPlayer = 1
                isFriend = true

                // Starts X's clock. Its listener then alternates the two clocks as each move
                // cancels the running one.
                player_one_timer.playAnimation()
            }

        } else {
            // The cast fails if the intent has no Room under "room".
            room = intent.getSerializableExtra("room") as Room
            user_one.text = room?.starter
            user_two.text = room?.joiner

            starterPlayer = "player_one"

            leaderboardViewModel = ViewModelProvider(this).get(LeaderboardViewModel::class.java)
            gameViewModel = ViewModelProvider(this).get(GameViewModel::class.java)
            gameViewModel.moveLiveData.observe(this, PlaygroundMoveObserver(this))

            // The joiner waits, so the other device makes the first move.
            if(room?.joinerId.equals(currentUser.uid)){
                isMyTurn = false
            }

            isFriend = true

            // Hands the room to the view model before any move can be sent.
            gameViewModel.setDatabase(room)

            user_one.setTextColor(ContextCompat.getColor(this, android.R.color.holo_red_light))

            player_one_timer.playAnimation()
        }

        player_one_timer.visibility = View.VISIBLE

        // X's clock. Reaching its end means X ran out of time, so O is declared the winner with
        // compulsory set, which makes even online games show the dialog instead of resetting.
        player_one_timer.addAnimatorListener(object : Animator.AnimatorListener{

            override fun onAnimationStart(animation: Animator?) {

                player_two_timer.visibility = View.GONE
            }

            override fun onAnimationEnd(animation: Animator?) {

                Log.d(TAG, "onAnimationEnd: ")

                if(isActive){
                    showResult("O", true)
                }
            }

            // A cancel means X moved and the turn passed, so O's clock starts.
            override fun onAnimationCancel(animation: Animator?) {

                Log.d(TAG, "onAnimationCancel: ")

                if(isActive){
                    player_two_timer.visibility = View.VISIBLE
                    player_two_timer.playAnimation()
                }
            }

            override fun onAnimationRepeat(animation: Animator?) {}

        })

        // O's clock, the mirror of X's: timing out gives the round to X, and a cancel restarts X's
        // clock.
        player_two_timer.addAnimatorListener(object : Animator.AnimatorListener{

            override fun onAnimationStart(animation: Animator?) {

                player_one_timer.visibility = View.GONE
            }

            override fun onAnimationEnd(animation: Animator?) {

                Log.d(TAG, "onAnimationEnd: ")

                if(isActive){
                    showResult("X", true)
                }
            }

            override fun onAnimationCancel(animation: Animator?) {

                Log.d(TAG, "onAnimationCancel: ")

                if(isActive){
                    player_one_timer.visibility = View.VISIBLE
                    player_one_timer.playAnimation()
                }
            }

            override fun onAnimationRepeat(animation: Animator?) {}

        })

        // The timer was made visible for every mode above, so solo hides both clocks again here.
        if(!isOnline){
            if (!isFriend){
                player_one_timer.visibility = View.GONE
                player_two_timer.visibility = View.GONE
            }
        }
    }

    override fun onClick(view: View) {

        Log.d(TAG, "onClick: ")

        // Checked before the connectivity and cell tests, so a waiting player gets no feedback.
        if(!isMyTurn){
            Log.d(TAG, "onClick: Can't Move")
            return
        }

        if(isOnline){

            // Uses the older activeNetworkInfo API; a null network counts as offline, and the
            // click is dropped with a snackbar.
            val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
            val isConnected: Boolean = activeNetwork?.isConnected == true

            if(!isConnected){
                showSnackbarResource(R.string.no_internet)
                return
            }
        }


        val selectedBtn = view as ImageView

        // A click on a cell that either side already holds is ignored.
        if(!oCells.contains(selectedBtn) && !xCells.contains(selectedBtn)){

            if(isOnline){

                // Seat check for live online clicks. When currentPlayer is 1, only the user whose
                // uid equals room.id may move; when it is 2, only the other user.
                if (submitEnabled){
                    if(currentPlayer == 1){

                        if(!currentUser.uid.equals(room.id)) {
                            Log.d(TAG, "onClick: Not Player Turn")
                            return
                        }
                    }

                    if(currentPlayer == 2){

                        if(currentUser.uid.equals(room.id)) {
                            Log.d(TAG, "onClick: Not Player Turn")
                            return
                        }
                    }
                }
            }

            playClickSound()

            when (currentPlayer) {
                1 -> {
                    xCells.add(selectedBtn)
                    selectedBtn.setImageResource(R.drawable.ic_play_x)


                    // Tests the three rows, the three columns and the two diagonals against X's
                    // cells.
                    if ((xCells.contains(btn_1_1) && xCells.contains(btn_1_2) && xCells.contains(btn_1_3)) ||
                        (xCells.contains(btn_2_1) && xCells.contains(btn_2_2) && xCells.contains(btn_2_3)) ||
                        (xCells.contains(btn_3_1) && xCells.contains(btn_3_2) && xCells.contains(btn_3_3)) ||

                        (xCells.contains(btn_1_1) && xCells.contains(btn_2_1) && xCells.contains(btn_3_1)) ||
                        (xCells.contains(btn_1_2) && xCells.contains(btn_2_2) && xCells.contains(btn_3_2)) ||
                        (xCells.contains(btn_1_3) && xCells.contains(btn_2_3) && xCells.contains(btn_3_3)) ||

                        (xCells.contains(btn_1_1) && xCells.contains(btn_2_2) && xCells.contains(btn_3_3)) ||
                        (xCells.contains(btn_1_3) && xCells.contains(btn_2_2) && xCells.contains(btn_3_1))
                    ) {

                        showResult("X")

                    } else if (xCells.size + oCells.size == 9) {

                        showResult()
                    } else {
                        user_one.setTextColor(Color.WHITE)
                        user_two.setTextColor(ContextCompat.getColor(this, android.R.color.holo_red_light))
                        currentPlayer = 2

                        // Solo: the computer answers on the same click, and the board cannot be
                        // full here because the draw branch above caught that case.
                        if (!isFriend){

                            makeComputerMove()
                        }else if (isFriend || isOnline){
                            // Cancelling X's clock makes its listener start O's.
                            player_one_timer.cancelAnimation()
                        }
                    }

                    // Runs after showResult, which online may already have reset. For example,
                    // when X wins with starterPlayer "player_one", the reset sets currentPlayer 2,
                    // isMyTurn false for X and resetPending true; here resetPending is cleared,
                    // isMyTurn stays false, and the winning move is still sent.
                    if (submitEnabled){
                        if(isOnline){

                            if (!resetPending)
                                isMyTurn = false
                            else
                                resetPending = false

                            Log.d(TAG, "onSubmitMove: 1 $isMyTurn")

                            gameViewModel.makeMove(
                                Move(
                                    playerId = currentUser.uid,
                                    clicked = selectedBtn.id
                                )
                            )

                        }
                    }else{
                        submitEnabled = true
                    }

                }
                2 -> {
                    oCells.add(selectedBtn)
                    selectedBtn.setImageResource(R.drawable.ic_play_o)

                    // For O, result handling and turn passing are delegated to checkWinnerO, which
                    // the computer's move also uses.
                    checkWinnerO()

                    if (submitEnabled){
                        if(isOnline){

                            if (!resetPending)
                                isMyTurn = false
                            else
                                resetPending = false

                            Log.d(TAG, "onSubmitMove: 2 $isMyTurn")

                            gameViewModel.makeMove(
                                Move(
                                    playerId = currentUser.uid,
                                    clicked = selectedBtn.id
                                )
                            )

                        }
                    }else{
                        submitEnabled = true
                    }

                }
            }

        }else{
            Log.d(TAG, "onClick: already clicked")
        }
    }

    /**
     * Shared by human and computer O moves: declares an O win or a draw, or otherwise gives the
     * turn back to X and, when clocks are in use, cancels O's clock so X's starts.
     */
    fun checkWinnerO() {
        if ((oCells.contains(btn_1_1) && oCells.contains(btn_1_2) && oCells.contains(btn_1_3)) ||
            (oCells.contains(btn_2_1) && oCells.contains(btn_2_2) && oCells.contains(btn_2_3)) ||
            (oCells.contains(btn_3_1) && oCells.contains(btn_3_2) && oCells.contains(btn_3_3)) ||

            (oCells.contains(btn_1_1) && oCells.contains(btn_2_1) && oCells.contains(btn_3_1)) ||
            (oCells.contains(btn_1_2) && oCells.contains(btn_2_2) && oCells.contains(btn_3_2)) ||
            (oCells.contains(btn_1_3) && oCells.contains(btn_2_3) && oCells.contains(btn_3_3)) ||

            (oCells.contains(btn_1_1) && oCells.contains(btn_2_2) && oCells.contains(btn_3_3)) ||
            (oCells.contains(btn_1_3) && oCells.contains(btn_2_2) && oCells.contains(btn_3_1))
        ) {

            showResult("O")

        } else if (xCells.size + oCells.size == 9) {
            showResult()

        } else {

            user_two.setTextColor(Color.WHITE)
            user_one.setTextColor(ContextCompat.getColor(this, android.R.color.holo_red_light))
            currentPlayer = 1

            if (isFriend || isOnline){
                player_two_timer.cancelAnimation()
            }
        }
    }

    /**
     * Retries random cells until it hits an empty one. It terminates only because callers ensure
     * at least one empty cell; with 7 of 9 taken, each try succeeds with probability 2/9.
     */
    fun makeComputerMove() {
        val rnd = Random.nextInt(allButtons.size)

        val selectedBtn = allButtons[rnd]

        if ((!xCells.contains(selectedBtn) && !oCells.contains(selectedBtn))) {

            // Disables only the computer's cell; the online reset re-enables all nine.
            selectedBtn.isEnabled = false

            oCells.add(selectedBtn)

            selectedBtn.setImageResource(R.drawable.ic_play_o)

            checkWinnerO()

        } else {
            makeComputerMove()
        }
    }

    /**
     * An empty side means a draw, and "X" or "O" names the winner. Compulsory is true only for
     * timeouts and forces the dialog even online.
     */
    fun showResult(side: String = "", compulsory: Boolean = false) {
        val resultDialog = Dialog(this)

        resultDialog.window?.setBackgroundDrawable(ContextCompat.getDrawable(this, android.R.color.transparent))

        val dialogView: View

        when {

            side != "" -> {

                // True when the current user is the winner: X belongs to the user whose uid equals
                // room.id, and O to any other user.
                if (isOnline && ((side == "X" && currentUser.uid.equals(room.id))
                            || (side == "O" && !currentUser.uid.equals(room.id)))) {

                    // Count the win on the current user's leaderboard entry
                    val leaderboardRef: DatabaseReference = FirebaseDatabase.getInstance().getReference("leaderboard")
                        .child(leaderboardViewModel.user.uid)

                    // Reads the user's node under "leaderboard" and leaves the update to
                    // LeaderboardUpdateListener when the read completes.
                    leaderboardRef.get()
                        .addOnCompleteListener(LeaderboardUpdateListener(leaderboardRef, leaderboardViewModel))

                    playWinSound()

                    // Scores track seats, not devices. An X win raises score_one on both devices,
                    // because the loser's branch below adds to the same side.
                    if(currentUser.uid.equals(room.id)){
                        playerOneScore++

                        score_one.text = playerOneScore.toString()
                    }else{
                        playerTwoScore++

                        score_two.text = playerTwoScore.toString()
                    }

                    dialogView =
                        layoutInflater.inflate(R.layout.layout_winner, null)
                }
                else if (!isOnline && ((gameType == "solo" && side == "X") || gameType == "friend")) {

                    playWinSound()

                    dialogView =
                        layoutInflater.inflate(R.layout.layout_winner, null)
                }
                else {

                    // The player is released once playback completes.
                    if (!isSoundMuted()) {

                        val mp = MediaPlayer.create(this, R.raw.lose)
                        mp.setOnCompletionListener { it.release() }
                        mp.start()
                    }

                    // Online loss: credits the opponent's seat, so X's score rises when the
                    // current user is not X.
                    if(isOnline){
                        if(!currentUser.uid.equals(room.id)){
                            playerOneScore++

                            score_one.text = playerOneScore.toString()
                        }else{
                            playerTwoScore++

                            score_two.text = playerTwoScore.toString()
                        }
                    }

                    dialogView =
                        layoutInflater.inflate(
                            R.layout.layout_loser,
                            null
                        )

                }
            }

            else -> {

                if (!isSoundMuted()) {

                    val mp = MediaPlayer.create(this, R.raw.equal)
                    mp.setOnCompletionListener { it.release() }
                    mp.start()
                }

                dialogView =
                    layoutInflater.inflate(
                        R.layout.layout_equal,
                        null
                    )
            }

        }

        val close: ImageView = dialogView.findViewById(R.id.close)

        // The dialog cannot be cancelled, so this button is the only way to dismiss it.
        close.setOnClickListener(PlaygroundExitClickListener(resultDialog, this))

        resultDialog.setContentView(dialogView)

        resultDialog.setCancelable(false)

        // Online rounds that end by a move restart the board instead of showing the dialog
        if (isOnline && !compulsory){

            resetPending = true

            xCells.clear()
            oCells.clear()

            // A resource id of 0 clears the image.
            btn_1_1.setImageResource(0)
            btn_1_2.setImageResource(0)
            btn_1_3.setImageResource(0)

            btn_2_1.setImageResource(0)
            btn_2_2.setImageResource(0)
            btn_2_3.setImageResource(0)

            btn_3_1.setImageResource(0)
            btn_3_2.setImageResource(0)
            btn_3_3.setImageResource(0)

            btn_1_1.isEnabled = true
            btn_1_2.isEnabled = true
            btn_1_3.isEnabled = true

            btn_2_1.isEnabled = true
            btn_2_2.isEnabled = true
            btn_2_3.isEnabled = true

            btn_3_1.isEnabled = true
            btn_3_2.isEnabled = true
            btn_3_3.isEnabled = true

            // Alternates the opening side. After a round X opened, O opens next, and isMyTurn
            // becomes true only on the device whose uid differs from room.id.
            if(starterPlayer == "player_one"){

                user_one.setTextColor(Color.WHITE)
                user_two.setTextColor(ContextCompat.getColor(this, android.R.color.holo_red_light))
                currentPlayer = 2
                isMyTurn = !currentUser.uid.equals(room.id)

                starterPlayer = "player_two"

                // Cancelling X's clock makes its listener start O's clock for the new round.
                player_one_timer.cancelAnimation()
            }else{
                user_one.setTextColor(ContextCompat.getColor(this, android.R.color.holo_red_light))
                user_two.setTextColor(Color.WHITE)
                currentPlayer = 1
                isMyTurn = currentUser.uid.equals(room.id)

                starterPlayer = "player_one"

                player_two_timer.cancelAnimation()
            }

            Log.d(
                TAG,
                "resetGame: ${xCells.size}, ${oCells.size}, $currentPlayer, $isMyTurn, ${currentUser.displayName}, ${room.starter}"
            )

            return
        }

        // Any exception from show is printed and swallowed, and the delayed runnable below is
        // still scheduled.
        try {
            resultDialog.show()
        }catch (e: Exception){
            e.printStackTrace()
        }

        // Runs PlaygroundInterstitialRunnable on the main thread half a second after the dialog.
        Handler(Looper.getMainLooper()).postDelayed(PlaygroundInterstitialRunnable(this), 500)

    }

    override fun onDestroy() {

        // Online: deletes the room's node under both the private and the public room lists,
        // whichever holds it.
        if (isOnline){
            Log.d(TAG, "onDestroy: ")

            val db = FirebaseDatabase.getInstance()
            val roomsDb: DatabaseReference = db.reference.child("rooms").child("private")

            roomsDb.child(room.id).removeValue()

            val roomsDb2: DatabaseReference = db.reference.child("rooms").child("public")

            roomsDb2.child(room.id).removeValue()

        }

        // Cleared before the timers are cancelled below, so neither timer's cancel callback starts
        // the other and no end callback shows a dialog.
        isActive = false

        player_one_timer.cancelAnimation()
        player_two_timer.cancelAnimation()

        super.onDestroy()
    }

    companion object{
        private const val TAG = "PlaygroundActivity"
    }
}
