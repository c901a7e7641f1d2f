package app.game

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.resource.Resource
import app.resource.Status
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.evvivan.tictactoeonlinemultiplayer.models.Room
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

class CreateRoomViewModel : ViewModel() {
    @JvmField val roomLiveData = MutableLiveData<Resource<Room>>()
    @JvmField val privateRoomsRef: DatabaseReference =
        FirebaseDatabase.getInstance().reference.child("rooms").child("private")

    // Joins another user's public room, or opens a new public room when none exist
    fun loadPublicRooms() {
        roomLiveData.value = Resource(Status.LOADING, null, null)
        val publicRef = FirebaseDatabase.getInstance().reference.child("rooms").child("public")
        // Read once: a listener that stayed attached would run again when the joined room leaves
        // rooms/public and open a new room for a user who is already playing.
        publicRef.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onCancelled(databaseError: DatabaseError) = roomLiveData.setValue(Resource(Status.ERROR, null, databaseError.getMessage()))

            override fun onDataChange(dataSnapshot: DataSnapshot) {
                val myUser = FirebaseAuth.getInstance().currentUser
                if (dataSnapshot.exists()) {
                    for (snapshot in dataSnapshot.children) {
                        val publicR = snapshot.getValue(Room::class.java)
                        // A room's id is its starter's uid, so this check skips the user's own
                        // room.
                        if (publicR!!.id != myUser!!.uid) {
                            publicR.joinerId = myUser.uid
                            publicR.joiner = myUser.displayName!!
                            publicR.joinedByFriend = true
                            // The room leaves the public list and is stored as private, so no
                            // other user joins it too.
                            publicRef.child(publicR.id).removeValue()

                            privateRoomsRef.child(publicR.id).setValue(publicR)
                            // The message is 0 on this path.
                            roomLiveData.setValue(Resource(Status.SUCCEEDED, publicR, 0))
                            Log.d("CreateRoom", "onDataChange: " + publicR.starter)
                            break
                        }
                    }
                } else
                    createRoom(myUser?.uid!!, myUser.displayName!!, false)
            }
        })
    }

    /**
     * The id becomes the room's key under both rooms/private and its visibility branch.
     */
    fun createRoom(id: String, name: String, isPrivate: Boolean) {
        roomLiveData.setValue(Resource(Status.LOADING, null, null))
        val myRoom = Room(id, name, joinedByFriend = false, isPrivate = isPrivate)
        val roomRef = FirebaseDatabase.getInstance().getReference("rooms")
            .child(if (myRoom.isPrivate) "private" else "public")
            .child(id)
        // This runs on the IO dispatcher so that awaiting the first write does not block the main
        // thread.
        GlobalScope.launch(Dispatchers.IO) {
            // The private entry is written and awaited before the visibility-branch write; for a
            // private room both writes target the same path.
            // A failed first write goes to the failure listener, and the room is not published.
            val privateWrite = privateRoomsRef.child(id).setValue(myRoom).addOnFailureListener(CreateRoomFailureListener(this@CreateRoomViewModel))
            try { privateWrite.await() } catch (e: Exception) { return@launch }
            roomRef.setValue(myRoom).addOnSuccessListener(CreateRoomSuccessListener(this@CreateRoomViewModel, myRoom, id, roomRef)).addOnFailureListener(CreateRoomFailureListener(this@CreateRoomViewModel))
        }
    }
}
