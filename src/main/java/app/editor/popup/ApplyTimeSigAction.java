/*
 * Handles an action from the time signature popup: action 0 applies the selected signature to
 * every measure of the current song and notifies the listener, and every action hides the popup.
 * The first measure of the first group is the reference for the current signature. If the measure
 * duration changes, all content is cleared.
 */
package app.editor.popup;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import ir.calmenix.app.base.Measure;
import ir.calmenix.app.base.MeasureGroup;
import ir.calmenix.app.base.Silent;
import ir.calmenix.app.base.Song;
import ir.calmenix.app.base.TimeSig;

import java.util.ArrayList;

import app.core.AppUtils;
import app.core.PopupController;
import app.ui2.SongEditListener;
import score.render.SongHistory;

public final class ApplyTimeSigAction implements O1.a_2{

  public final MusicRefPopup metronome;
  public final int action;

  public ApplyTimeSigAction(MusicRefPopup metronome,int action){
    this.action=action;
    this.metronome=metronome;
  }

  @Override
  public Object a(){
    MusicRefPopup popup=this.metronome;
    Unit rVal = Unit.INSTANCE;
    switch(action){
      case 0:
        TimeSig ts=(TimeSig)popup.selected;
        Song s=AppUtils.currentSong;
        Intrinsics.checkNotNull(s);
        // Only the first measure of the first group is compared, so the song must have at least
        // one group and one measure. If the value already matches, the song and history are left
        // unchanged.
        if(!Intrinsics.areEqual(ts.getValue(), s.getMeasureGroups().get(0).getMeasures().get(0).getTimeSig().getValue())){
          SongHistory.push(s.getCopy());
          double f=ts.getDuration();
          double oldDu=s.getMeasureGroups().get(0).getMeasures().get(0).getTimeSig().getDuration();
          // With equal durations the notes still fit, so only the signature of each measure is
          // replaced.
          if(f==oldDu){
            for(MeasureGroup mg : s.getMeasureGroups()){
              for(Measure m : mg.getMeasures()) m.setTimeSig(ts);
            }
          }
          else{
            // a different measure length clears every measure to a single rest
            for(MeasureGroup mg : s.getMeasureGroups()){
              // Hyper objects of each group are dropped as well, since they may span content that
              // is removed.
              mg.setHyperObjects(new ArrayList<>());
              for(Measure m : mg.getMeasures()){
                m.setTimeSig(ts);
                m.setMusicObjects(new ArrayList<>());
                // The rest's length is the duration cast to int, so any fractional part is
                // truncated.
                m.getMusicObjects().add(new Silent((int) ts.getDuration()));
              }
            }
          }
        }
        // The listener runs even when the signature was unchanged and nothing was pushed.
        SongEditListener listener=(SongEditListener)popup.onSelect;
        if(listener!=null) listener.invoke((TimeSig)popup.selected);
      // Reached by fall-through from case 0 too.
      default:
        ((PopupController) popup.controller).setVisible(false);
        return rVal;
    }
  }
}
