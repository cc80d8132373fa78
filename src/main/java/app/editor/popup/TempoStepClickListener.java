/*
 * Click handler that changes the popup's tempo index within 40 to 240. Action 0 lowers it by 1,
 * action 1 by 10, action 2 raises it by 1, and any other action by 10. Each change calls
 * showTempo.
 */
package app.editor.popup;

import android.view.View;

public final class TempoStepClickListener implements View.OnClickListener{

  public final MusicRefPopup metronome;
  public final int action;

  public TempoStepClickListener(MusicRefPopup metronome,int action){
    this.action=action;
    this.metronome=metronome;
  }

  @Override
  public void onClick(View view){
    switch(action){
      case 0:
        int v=metronome.index;
        if(v>40){
          metronome.index=--v;
          metronome.showTempo(v);
        }
        break;
      case 1:
        v=metronome.index;
        if(v>40){
          // A ten-step can overshoot. For example, 45 becomes 35 and is then clamped to 40.
          metronome.index=(v-=10);
          if(v<40) metronome.index=40;
          metronome.showTempo(metronome.index);
        }
        break;
      case 2:
        v=metronome.index;
        if(v<240){
          metronome.index=++v;
          metronome.showTempo(v);
        }
        break;
      default:
        v=metronome.index;
        if(v<240){
          metronome.index=(v+=10);
          // Likewise, 235 becomes 245 and is clamped to 240.
          if(v>240) metronome.index=240;
          metronome.showTempo(metronome.index);
        }
        break;
    }
  }
}
