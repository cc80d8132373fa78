/*
 * Handles an action from the tempo popup: action 0 applies the popup's index as the current song's
 * tempo and notifies the listener, and every action then hides the popup.
 */
package app.editor.popup;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import ir.calmenix.app.base.Song;

import app.core.AppUtils;
import app.core.PopupController;
import app.ui2.SongEditListener;
import score.render.SongHistory;

public final class ApplyTempoAction implements O1.a_2{

  public final MusicRefPopup metronome;
  public final int action;

  public ApplyTempoAction(MusicRefPopup metronome,int action){
    this.action=action;
    this.metronome=metronome;
  }

  @Override
  public Object a(){
    MusicRefPopup popup=this.metronome;
    Unit rVal = Unit.INSTANCE;
    // Case 0 has no break, so it falls through and also hides the popup.
    switch(action){
      case 0:
        int i=popup.index;
        Song s=AppUtils.currentSong;
        Intrinsics.checkNotNull(s);
        // A copy of the song from before setTempo goes onto the history.
        SongHistory.push(s.getCopy());
        s.setTempo(i);
        SongEditListener listener=(SongEditListener)popup.onSelect;
        if(listener!=null) listener.invoke(popup.index);
      default:
        ((PopupController) popup.controller).setVisible(false);
        return rVal;
    }
  }
}
