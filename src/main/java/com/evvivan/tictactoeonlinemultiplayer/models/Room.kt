package com.evvivan.tictactoeonlinemultiplayer.models

import java.io.Serializable

/*
starter - the player that created the room
joiner - the player that joined the room
isPrivate - if the room is public or private
joinedByFriend - if a player joined by invitation
 */
data class Room(
    var id: String = "",
    var starter: String = "",
    var joinerId: String = "",
    var joiner: String = "",
    var joinedByFriend: Boolean = false,
    var isPrivate: Boolean = true
) : Serializable
