/*
 * Click handler that steps the popup's option index. Action 0 steps down, stopping at 0, and any
 * other action steps up, stopping at the last option. Each accepted step calls showFraction with
 * the new index.
 */
package app.editor.popup;

import android.view.View;

public final class RhythmStepClickListener implements View.OnClickListener{

  public final MusicRefPopup metronome;
  public final int action;

  public RhythmStepClickListener(MusicRefPopup metronome,int action){
    this.action=action;
    this.metronome=metronome;
  }

  @Override
  public void onClick(View view){
    switch(action){
      case 0:
        int v=metronome.index;
        if(v>0){
          metronome.index=--v;
          metronome.showFraction(v);
        }
        break;
      default:
        v=metronome.index;
        // Options are cast to String[]. With 4 options, index 3 is the last and stays put.
        if(v<((String[])metronome.options).length-1){
          metronome.index=++v;
          metronome.showFraction(v);
        }
        break;
    }
  }
}
