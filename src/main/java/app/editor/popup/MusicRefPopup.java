/*
 * Lets the user step through a fixed list of letter-pair options and confirm one. The constructor
 * inflates the layout, binds the arrow images, value label and two action buttons, and wires the
 * arrows to StepClickListener and the buttons to ReferenceSaveCancelAction. Stepping changes index
 * and calls showReference, which updates the label, stores a MusicRef in selected and dims the
 * arrow at either end. Save hands selected to onSelect, and Cancel just closes.
 */
package app.editor.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.PopupController;
import app.resources.AppStrings;
import app.resources.TextKey;
import app.task.Callback1;
import app.ui.base.PopupBase;
import app.util.Intrinsics;

import ir.calmenix.app.base.MusicRef;
import ir.calmenix.app.base.TimeSig;
import ir.calmenix.app.views.ActionButton;

/**
 * Popup that steps through a list of options and passes the selected
 * {@link MusicRef} to {@link #onSelect}.
 */
public final class MusicRefPopup extends PopupBase {

    /**
     * Typed as Object, but showReference, showFraction and StepClickListener read it as a String
     * array.
     */
    public Object options;
    /**
     * Current position in options. It starts at 0, and StepClickListener keeps it between 0 and
     * options.length - 1.
     */
    public int index;

    public ImageView ivNext;
    public ImageView ivPrev;


    public ActionButton abCancel;
    public ActionButton abSave;
    /**
     * Value built from the current option by the last show call; ReferenceSaveCancelAction reads
     * it as a MusicRef on Save.
     */
    public Object selected;
    public O1.l_2 onSelect;
    public TextView tvValue;

    public MusicRefPopup(PopupController popupManager) {
        super(popupManager);
        // Seven entries, so valid indexes run from 0 to 6.
        String[] letterPairs = {"AB", "CD", "EF", "GH", "IJ", "KL", "MN"};
        this.options = letterPairs;

        Intrinsics.checkParamNotNull("popupManager", popupManager);

        // All the lookups below search the view returned here.
        View popupView = popupManager.show(2131427459, this);
        View rootView = popupView;

        View viewById = rootView.findViewById(2131231052);
        Intrinsics.checkExprNotNull("findViewById(...)", viewById);
        this.ivPrev = (ImageView) (viewById);

        // Kind 0 steps back and kind 1 steps forward.
        StepClickListener prevClickListener = new StepClickListener(this, 0);
        this.ivPrev.setOnClickListener(prevClickListener);


        viewById = rootView.findViewById(2131231046);
        Intrinsics.checkExprNotNull("findViewById(...)", viewById);
        this.ivNext = (ImageView) (viewById);

        StepClickListener nextClickListener = new StepClickListener(this, 1);
        this.ivNext.setOnClickListener(nextClickListener);


        viewById = rootView.findViewById(2131231431);
        Intrinsics.checkExprNotNull("findViewById(...)", viewById);
        // tvValue is the label that all three show methods write to.
        tvValue = (TextView) (viewById);


        viewById = rootView.findViewById(2131230752);
        Intrinsics.checkExprNotNull("findViewById(...)", viewById);
        abSave = (ActionButton) (viewById);
        ActionButton abSave = this.abSave;
        // Kind 0 saves through onSelect; kind 1 only closes.
        ReferenceSaveCancelAction saveListener = new ReferenceSaveCancelAction(this, 0);
        abSave.onClick = (saveListener);

        viewById = rootView.findViewById(2131230735);
        Intrinsics.checkExprNotNull("findViewById(...)", viewById);
        abCancel = (ActionButton) (viewById);
        ActionButton abCancel = this.abCancel;
        ReferenceSaveCancelAction cancelListener = new ReferenceSaveCancelAction(this, 1);
        abCancel.onClick = (cancelListener);

        // Runs only after tvValue, ivPrev and ivNext are assigned; called earlier, it would reach
        // the uninitialised-view branches and fail. With index still 0, it shows AB, dims ivPrev
        // and leaves ivNext at full alpha.
        showReference(this.index);

        // The locals abSave and abCancel hold the same buttons as the fields, so the labels land
        // on the wired buttons.
        abSave.setText(AppStrings.getString(TextKey.Save));
        abCancel.setText(AppStrings.getString(TextKey.Cancel));
    }

    /**
     * Precondition: index lies within options, or the array access throws. Example with seven
     * options: index 0 shows AB with ivPrev at 0.5 and ivNext at 1.0. Index 6 shows MN with ivPrev
     * at 1.0 and ivNext at 0.5. With a single option, both arrows would be dimmed.
     */
    public void showReference(int index) {
        TextView tvValue = this.tvValue;
        if (tvValue != null) {
            String[] options = (String[]) this.options;
            tvValue.setText(options[index]);
            // selected is replaced on every call, so Save delivers the option this method showed
            // last.
            this.selected = new MusicRef(2, options[index]);
            if (index == 0) {
                View ivPrev = this.ivPrev;
                if (ivPrev != null) {
                    ivPrev.setAlpha(0.5f);
                } else {
                    Intrinsics.throwUninit("ivPrev");
                    throw null;
                }
            } else {
                View ivPrev2 = this.ivPrev;
                if (ivPrev2 != null) {
                    ivPrev2.setAlpha(1.0f);
                } else {
                    Intrinsics.throwUninit("ivPrev");
                    throw null;
                }
            }
            if (index == options.length - 1) {
                View ivNext = this.ivNext;
                if (ivNext != null) {
                    ivNext.setAlpha(0.5f);
                } else {
                    Intrinsics.throwUninit("ivNext");
                    throw null;
                }
            } else {
                View ivNext2 = this.ivNext;
                if (ivNext2 != null) {
                    ivNext2.setAlpha(1.0f);
                } else {
                    Intrinsics.throwUninit("ivNext");
                    throw null;
                }
            }
        } else {
            Intrinsics.throwUninit("tvRef");
            throw null;
        }
    }

    /**
     * Uses the same display and arrow logic as showReference, but selected becomes a TimeSig built
     * from the option text instead of a MusicRef.
     */
    public void showFraction(int index) {
        TextView tvValue = this.tvValue;
        if (tvValue != null) {
            String[] options = (String[]) this.options;
            tvValue.setText(options[index]);
            this.selected = new TimeSig(options[index]);
            if (index == 0) {
                View ivPrev = this.ivPrev;
                if (ivPrev != null) {
                    ivPrev.setAlpha(0.5f);
                } else {
                    Intrinsics.throwUninit("ivPrev");
                    throw null;
                }
            } else {
                View ivPrev2 = this.ivPrev;
                if (ivPrev2 != null) {
                    ivPrev2.setAlpha(1.0f);
                } else {
                    Intrinsics.throwUninit("ivPrev");
                    throw null;
                }
            }
            if (index == options.length - 1) {
                View ivNext = this.ivNext;
                if (ivNext != null) {
                    ivNext.setAlpha(0.5f);
                } else {
                    Intrinsics.throwUninit("ivNext");
                    throw null;
                }
            } else {
                View ivNext2 = this.ivNext;
                if (ivNext2 != null) {
                    ivNext2.setAlpha(1.0f);
                } else {
                    Intrinsics.throwUninit("ivNext");
                    throw null;
                }
            }
        } else {
            Intrinsics.throwUninit("tvFraction");
            throw null;
        }
    }

    public void showTempo(int tempo) {
        TextView tvValue = this.tvValue;
        if (tvValue != null) {
            // The tempo is shown as plain decimal text.
            tvValue.setText(String.valueOf(tempo));
            if (tempo == 40) {
                ImageView ivPrev = this.ivPrev;
                if (ivPrev != null) {
                    ivPrev.setAlpha(0.5f);
                    ImageView dPrev = this.ivNext;
                    if (dPrev != null) {
                        dPrev.setAlpha(0.5f);
                    } else {
                        Intrinsics.throwUninit("ivDPrev");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninit("ivPrev");
                    throw null;
                }
            } else {
                View ivPrev = this.ivPrev;
                if (ivPrev != null) {
                    ivPrev.setAlpha(1.0f);
                    ImageView dPrev = this.ivNext;
                    if (dPrev != null) {
                        dPrev.setAlpha(1.0f);
                    } else {
                        Intrinsics.throwUninit("ivDPrev");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninit("ivPrev");
                    throw null;
                }
            }
            if (tempo == 240) {
                ImageView ivNext = (ImageView) this.options;
                if (ivNext != null) {
                    ivNext.setAlpha(0.5f);
                    ImageView dNext = (ImageView) this.selected;
                    if (dNext != null) {
                        dNext.setAlpha(0.5f);
                    } else {
                        Intrinsics.throwUninit("ivDNext");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninit("ivNext");
                    throw null;
                }
            } else {
                View ivNext2 = (ImageView) this.options;
                if (ivNext2 != null) {
                    ivNext2.setAlpha(1.0f);
                    ImageView dNext = (ImageView) this.selected;
                    if (dNext != null) {
                        dNext.setAlpha(1.0f);
                    } else {
                        Intrinsics.throwUninit("ivDNext");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninit("ivNext");
                    throw null;
                }
            }
        } else {
            Intrinsics.throwUninit("tvTempo");
            throw null;
        }
    }

    /**
     * Only passes the controller to the base class: no layout is shown, and options and all view
     * fields stay null.
     */
    public MusicRefPopup(PopupController popupManager, int kind) {
        super(popupManager);
    }
}
