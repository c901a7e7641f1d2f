/*
 * Records one move: which player clicked and the clicked value.
 */
package com.evvivan.tictactoeonlinemultiplayer.models

data class Move(
    var playerId: String = "",
    var clicked: Int = 0
)
