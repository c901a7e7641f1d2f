/*
 * Holds one player's leaderboard entry, where only points is mutable.
 */
package com.evvivan.tictactoeonlinemultiplayer.models

data class Leaderboard(
    val id: String = "",
    val username: String = "",
    var points: Int = 0
)
