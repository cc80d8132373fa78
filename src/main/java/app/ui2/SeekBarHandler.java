/*
 * Reacts to seek bar changes on three screens picked by type: 0 refreshes the deposit amount, 1
 * seeks song playback, and any other value sets a song's price. For type 1 the three callbacks
 * form one gesture: touch start pauses playback, each user move stores a sample position in
 * seekProgress, and touch stop moves the audio track there and restarts playback only if the
 * player was playing. Changes not made by the user are ignored in every case.
 */
package app.ui2;

import android.widget.SeekBar;

import app.music.SongHelper;
import app.checks.Checks;
import app.player.SampleBuffer;
import app.player.ScopedAudioTrack;

import ir.calmenix.app.models.MSong;

public final class SeekBarHandler implements SeekBar.OnSeekBarChangeListener {
   public final int type;
   public final BaseFragment fragment;

   public SeekBarHandler(BaseFragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }

   private final void ignoreSeek(SeekBar seekBar) {
   }

   private final void ignoreTouch(SeekBar seekBar) {
   }

   private final void ignoreStart(SeekBar seekBar) {
   }

   private final void ignoreStop(SeekBar seekBar) {
   }

   @Override
   public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      switch (this.type) {
      case 0:
         if (fromUser) {
            ((CreditFragment) this.fragment).showDepositAmount();
         }
         return;
      case 1:
         Checks.checkParameterNotNull("seekBar", seekBar);
         if (fromUser) {
            PlayerFragment player = (PlayerFragment) this.fragment;
            // Seeking applies only while rendered is true. Otherwise the drag changes nothing.
            if (player.rendered) {
               Checks.checkNotNull(player.songPlayer);
               // progress is read as thousandths of the song: with 200000 samples, progress 250
               // gives 250 * 200000 / 1000 = 50000, truncated to int for seekProgress.
               double position = (double) progress * SongHelper.getSampleCount() / 1000;
               player.seekProgress = (int) position;
               PlayerFragment.updateProgress(player, position);
            }
         }
         return;
      default:
         if (fromUser) {
            EditSongFragment editor = (EditSongFragment) this.fragment;
            MSong song = editor.mSong;
            Checks.checkNotNull(song);
            int[] priceSteps = editor.priceSteps;
            Checks.checkNotNull(seekBar);
            // The bar position indexes priceSteps, so progress must stay below the array length;
            // the step is written to the song, then read back for setPrice.
            song.setPrice(priceSteps[seekBar.getProgress()]);
            MSong updated = editor.mSong;
            Checks.checkNotNull(updated);
            editor.setPrice(updated.getPrice());
         }
         return;
      }
   }

   @Override
   public final void onStartTrackingTouch(SeekBar seekBar) {
      switch (this.type) {
      // The deposit and price bars need nothing at touch start or stop.
      case 0:
         break;
      case 1:
         Checks.checkParameterNotNull("seekBar", seekBar);
         Checks.checkNotNull(((PlayerFragment) this.fragment).songPlayer);
         // Playback is paused for the whole drag; onStopTrackingTouch decides whether it restarts.
         SongHelper.pausePlayback();
         break;
      default:
         return;
      }
   }

   @Override
   public final void onStopTrackingTouch(SeekBar seekBar) {
      switch (this.type) {
      case 0:
         break;
      case 1: {
         Checks.checkParameterNotNull("seekBar", seekBar);
         PlayerFragment player = (PlayerFragment) this.fragment;
         Checks.checkNotNull(player.songPlayer);
         SampleBuffer synth = SongHelper.synth;
         Checks.checkNotNull(synth);
         ScopedAudioTrack track = synth.track;
         Checks.checkNotNull(track);
         // While rendered is true the track is stopped and moved to pendingSeek. It is restarted
         // only if the player was playing, so a paused player stays paused. pendingSeek keeps its
         // earlier value if no drag changed it.
         if (player.rendered) {
            track.stop();
            track.setPlaybackHeadPosition(player.seekProgress);
         }
         if (player.playing) {
            Checks.checkNotNull(player.songPlayer);
            SongHelper.startPlayback();
         }
         break;
      }
      default:
         return;
      }
   }
}
