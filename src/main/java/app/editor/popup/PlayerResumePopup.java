/*
 * Popup that refreshes the UI of the activity's current fragment when it is hidden, but only if
 * wasPlaying was set before closing.
 */
package app.editor.popup;

import android.widget.TextView;

import ir.calmenix.app.views.ActionButton;

import app.core.PopupController;
import app.core.SettingsStore;
import app.ui2.BaseFragment;
import ui.PopupBase;

public final class PlayerResumePopup extends PopupBase{

  public ActionButton abAction;
  public boolean wasPlaying;
  public TextView tvMessage;

  public PlayerResumePopup(PopupController popupManager){
    super(popupManager);
  }

  @Override
  public void onVisibilityChanged(boolean shown){
    // Showing the popup does nothing here, and neither does hiding it while wasPlaying is false.
    if(!shown&&wasPlaying){
      BaseFragment f=SettingsStore.instance.getActivity().currentFragment;
      if(f!=null) f.refreshUi();
    }
  }
}
