/*
 * Moves a TutorialView between its steps or closes it. Action 0 steps forward, action 1 steps
 * back, and every other action hides the view. The step counter is updated before showStep, so the
 * view always draws the new index.
 */
package app.animation;

import android.view.View;

import ir.calmenix.app.views.TutorialView;

public final class TutorialClickListener implements View.OnClickListener {
    public final int action;
    public final TutorialView tutorial;

    public TutorialClickListener(TutorialView tutorial, int action) {
        this.action = action;
        this.tutorial = tutorial;
    }

    @Override
    public final void onClick(View view) {
        TutorialView this_ = tutorial;
        switch (action) {
            case 0:
                TutorialView tutorialView = this_;
                // Forward movement stops at 11. From step 10 a click shows 11, and at 11 the click
                // does nothing.
                if (tutorialView.step != 11) {
                    TutorialView tutorialView2 = this_;
                    int i = tutorialView2.step + 1;
                    tutorialView2.step = i;
                    tutorialView2.showStep(i);
                    break;
                }
                break;

            case 1:
                TutorialView tutorialView3 = this_;
                // Backward movement stops at 1. From step 2 a click shows 1, and at 1 the click is
                // ignored.
                if (tutorialView3.step != 1) {
                    TutorialView tutorialView4 = this_;
                    int i2 = tutorialView4.step - 1;
                    tutorialView4.step = i2;
                    tutorialView4.showStep(i2);
                    break;
                }
                break;

            case 2:
                int i3 = TutorialView.NONE;
                // Action 2 and the default both hide the view.
                this_.setVisibility(View.GONE);
                break;

            default:
                int i4 = TutorialView.NONE;
                this_.setVisibility(View.GONE);
                break;
        }
    }
}
