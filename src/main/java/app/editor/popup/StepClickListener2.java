/*
 * Handles the step buttons of a TempoRhythmPopup, and actionId picks the action. Ids 0 to 3 move
 * the tempo held in mode down by 1 or 10 or up by 1 or 10, kept within 40 to 240, then call
 * updateTempo. Id 4 and any other id move rhythmIndex back or forward one place in rhythmIds,
 * build a new Rhythm from that entry and pass it to updateRhythm.
 */
package app.editor.popup;

import android.view.View;

import ir.calmenix.app.base.Rhythm;

public final class StepClickListener2 implements View.OnClickListener {
    public final TempoRhythmPopup controller;
    public final int actionId;

    public StepClickListener2(TempoRhythmPopup controller, int actionId) {
        this.actionId = actionId;
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        switch (this.actionId) {
            case 0: {
                TempoRhythmPopup controller = this.controller;
                if (controller.mode > 40) {
                    controller.mode--;
                    controller.updateTempo(controller.mode);
                    return;
                }

                return;
            }
            case 1: {
                TempoRhythmPopup controller = this.controller;
                // From 45 the step gives 35, which is raised to 40. At 40 or below nothing happens
                // and updateTempo is not called.
                if (controller.mode > 40) {
                    controller.mode -= 10;
                    if (controller.mode < 40) {
                        controller.mode = 40;
                    }

                    controller.updateTempo(controller.mode);
                    return;
                }

                return;
            }
            case 2: {
                TempoRhythmPopup controller = this.controller;
                if (controller.mode < 240) {
                    controller.mode++;
                    controller.updateTempo(controller.mode);
                    return;
                }

                return;
            }
            case 3: {
                TempoRhythmPopup controller = this.controller;
                if (controller.mode < 240) {
                    // From 235 the step gives 245, which is lowered to 240.
                    controller.mode += 10;
                    if (controller.mode > 240) {
                        controller.mode = 240;
                    }

                    controller.updateTempo(controller.mode);
                    return;
                }

                return;
            }
            case 4: {
                TempoRhythmPopup controller = this.controller;
                controller.rhythmIndex--;
                // At index 0 the clamp keeps 0, but a new Rhythm is still built and updateRhythm
                // still runs.
                if (controller.rhythmIndex < 0) {
                    controller.rhythmIndex = 0;
                }

                controller.selectedRhythm = new Rhythm(controller.rhythmIds[controller.rhythmIndex]);
                controller.updateRhythm(controller.selectedRhythm);
                return;
            }
            default: {
                TempoRhythmPopup controller = this.controller;
                controller.rhythmIndex++;
                // Clamps to the last entry. An empty rhythmIds would give -1, and the array read
                // below would then throw.
                if (controller.rhythmIndex >= controller.rhythmIds.length) {
                    controller.rhythmIndex = controller.rhythmIds.length - 1;
                }

                controller.selectedRhythm = new Rhythm(controller.rhythmIds[controller.rhythmIndex]);
                controller.updateRhythm(controller.selectedRhythm);
            }
        }
    }
}
