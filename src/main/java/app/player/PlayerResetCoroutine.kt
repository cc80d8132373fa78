/*
 * A suspending task that waits 300 ms, then returns the PlayerFragment behind a ScopedAudioTrack's
 * sink to a stopped, rewound state and stops playback through SongHelper.
 */
package app.player

import app.music.SongHelper
import app.ui2.PlayerFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PlayerResetCoroutine(
    private val track : ScopedAudioTrack, continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

        /**
         * Waits briefly and, unless the sink's kind is 3, resets the player screen to its stopped state.
         */
    override suspend fun invoke(scope: CoroutineScope) {
        delay(300L)
        if(track.sink == null){
            return
        }

        when(track.sink!!.type){
            3 ->{
            }
            else ->{
                // The cast throws if _root is not a PlayerFragment.
                val fragment = track.sink!!._root as PlayerFragment
                fragment.playing =false
                fragment.b.playButton.setImageResource(2131558432)
                fragment.b.seekBar.setProgress(0)
                // This only throws when songPlayer is null, before playback is stopped.
                fragment.songPlayer!!
                SongHelper.stopPlayback()
                fragment.position = 1
                fragment.player!!.drawCursor(-1f)
            }
        }
    }



}
