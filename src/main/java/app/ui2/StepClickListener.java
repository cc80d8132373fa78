/*
 * A single click handler for the metronome's step buttons, where action picks the effect. 0
 * toggles playback, 1–2 step the time-signature index, and 3–6 nudge tempo by 1 or 10. 7 and every
 * other value step the rhythm index. Each change is written into MetronomeFragment's public fields
 * and then shown through its matching select or show method.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import ir.calmenix.app.base.Rhythm;

public final class StepClickListener implements View.OnClickListener {
   public final int action;
   public final MetronomeFragment host;

   public StepClickListener(MetronomeFragment host, int action) {
      this.action = action;
      this.host = host;
   }

   @Override
   public final void onClick(View view) {
      switch (this.action) {
         case 0:
            this.host.togglePlayback();
            break;
         case 1:
            // The index stays within 0..timeSignatures.length-1; at either end the click does
            // nothing and nothing is redrawn.
            if (this.host.beats > 0) {
               this.host.beats = this.host.beats - 1;
               this.host.selectTimeSig(this.host.beats);
            }
            break;
         case 2:
            if (this.host.beats < this.host.timeSignatures.length - 1) {
               this.host.beats = this.host.beats + 1;
               this.host.selectTimeSig(this.host.beats);
            }
            break;
         case 3:
            // Tempo is kept in 40..240; single steps act only strictly inside the range, so at 40
            // this button is ignored.
            if (this.host.tempo > 40) {
               this.host.tempo = this.host.tempo - 1;
               this.host.showTempo(this.host.tempo);
            }
            break;
         case 4:
            if (this.host.tempo > 40) {
               // A ten-step clamps instead of stopping: 45 goes to 35, then to 40.
               this.host.tempo = this.host.tempo - 10;
               if (this.host.tempo < 40) {
                  this.host.tempo = 40;
               }

               this.host.showTempo(this.host.tempo);
            }
            break;
         case 5:
            if (this.host.tempo < 240) {
               this.host.tempo = this.host.tempo + 1;
               this.host.showTempo(this.host.tempo);
            }
            break;
         case 6:
            if (this.host.tempo < 240) {
               // e.g. 235 + 10 = 245, clamped to 240.
               this.host.tempo = this.host.tempo + 10;
               if (this.host.tempo > 240) {
                  this.host.tempo = 240;
               }

               this.host.showTempo(this.host.tempo);
            }
            break;
         case 7: {
            // The rhythm index is clamped at 0 rather than guarded, so at 0 the rhythm is still
            // rebuilt and redisplayed.
            this.host.rhythmIndex = this.host.rhythmIndex - 1;
            if (this.host.rhythmIndex < 0) {
               this.host.rhythmIndex = 0;
            }

            int[] rhythms = this.host.availableRhythms;
            if (rhythms == null) {
               Intrinsics.throwUninitializedPropertyAccessException("availableRhythms");
               throw null;
            }

            // availableRhythms must be set before any rhythm click, or
            // UninitializedPropertyAccessException is thrown.
            this.host.rhythm = new Rhythm(rhythms[this.host.rhythmIndex]);
            this.host.showRhythm(this.host.rhythm);
            break;
         }
         default: {
            this.host.rhythmIndex = this.host.rhythmIndex + 1;
            int[] available = this.host.availableRhythms;
            if (available == null) {
               Intrinsics.throwUninitializedPropertyAccessException("availableRhythms");
               throw null;
            }

            // Clamped to the last entry, e.g. with length 5 an index of 5 returns to 4; an empty
            // array leaves -1 and the lookup throws.
            if (this.host.rhythmIndex >= available.length) {
               this.host.rhythmIndex = available.length - 1;
            }

            int[] rhythms = this.host.availableRhythms;
            if (rhythms == null) {
               Intrinsics.throwUninitializedPropertyAccessException("availableRhythms");
               throw null;
            }

            this.host.rhythm = new Rhythm(rhythms[this.host.rhythmIndex]);
            this.host.showRhythm(this.host.rhythm);
         }
      }
   }
}
