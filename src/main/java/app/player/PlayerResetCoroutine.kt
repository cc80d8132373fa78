package app.player

import app.music.SongHelper
import app.ui2.PlayerFragment
import kotlinx.coroutines.delay

class PlayerResetCoroutine(
    private val track : ScopedAudioTrack
) {

        /**
         * Waits briefly and, unless the sink's kind is 3, resets the player screen to its stopped state.
         */
    suspend fun run() {
        delay(300L)
        if(track.sink == null){
            return
        }

        // Kind 3 leaves the screen as it is.
        when(track.sink!!.kind){
            3 ->{
            }
            else ->{
                // Throws if the target is not a PlayerFragment.
                val fragment = track.sink!!.target as PlayerFragment
                fragment.playing =false
                fragment.binding.playButton.setImageResource(2131558432)
                fragment.binding.progressBar.setProgress(0)
                // Throws if songPlayer is null, before playback is stopped.
                fragment.songPlayer!!
                SongHelper.stopPlayback()
                fragment.setPosition(1)
                fragment.player!!.drawCursor(-1f)
            }
        }
    }



}
