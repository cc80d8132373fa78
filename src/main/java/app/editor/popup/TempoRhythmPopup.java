/*
 * Popup state for choosing a tempo and a rhythm. Its views, rhythmIds and rhythmIndex are public
 * fields assigned from outside. The update methods show the current value and dim arrows that
 * cannot step further.
 */
package app.editor.popup;

import android.widget.ImageView;
import android.widget.TextView;

import ir.calmenix.app.base.Rhythm;
import ir.calmenix.app.views.ActionButton;

import app.core.PopupController;
import ui.PopupBase;
import metronome.Controller;

public final class TempoRhythmPopup extends PopupBase{

  public TempoRhythmPopup(PopupController popupManager){
    super(popupManager);
  }

  public Controller controller;
  public ActionButton abSave;
  public ActionButton abCancel;
  public ImageView ivTempoNext;
  public ImageView ivTempoDNext;
  public ImageView ivRhythmNext;
  public ImageView ivRhythmPrev;
  public ImageView ivTempoDPrev;
  public ImageView ivTempoPrev;
  public int mode;
  public TextView tvNote;
  public TextView tvRhythm;
  public TextView tvTempo;
  public TextView tvTitle;
  public int rhythmIndex;
  public int[] rhythmIds;
  public Rhythm selectedRhythm;

  /**
   * The previous arrow is half transparent at index 0 and the next arrow at the last index of
   * rhythmIds. rhythmIds must be set before this is called.
   */
  public final void updateRhythm(Rhythm r){
    tvRhythm.setText(r.getName());
    if(rhythmIndex==0) ivRhythmPrev.setAlpha(0.5f);
    else ivRhythmPrev.setAlpha(1f);
    if(rhythmIndex==rhythmIds.length-1) ivRhythmNext.setAlpha(0.5f);
    else ivRhythmNext.setAlpha(1f);
  }

  /**
   * Tempo runs from 40 to 240. For example, v=40 dims both the single and double previous arrows,
   * and v=240 dims both next arrows.
   */
  public final void updateTempo(int v){
    tvTempo.setText(String.valueOf(v));
    if(v==40){
      ivTempoPrev.setAlpha(0.5f);
      ivTempoDPrev.setAlpha(0.5f);
    }
    else{
      ivTempoPrev.setAlpha(1f);
      ivTempoDPrev.setAlpha(1f);
    }
    if(v==240){
      ivTempoNext.setAlpha(0.5f);
      ivTempoDNext.setAlpha(0.5f);
    }
    else{
      ivTempoNext.setAlpha(1f);
      ivTempoDNext.setAlpha(1f);
    }
  }
}
