/*
 * Popup that invites the user to share a referral code. The constructor inflates the layout
 * through the popup controller, binds the text and two buttons, and fills the text from a
 * localized template. The share and later buttons each get a ShareRefCodeAction with actions 0 and
 * 1.
 */
package app.editor.popup;

import android.view.View;
import android.widget.TextView;

import ir.calmenix.app.R;
import ir.calmenix.app.views.ActionButton;

import app.core.AppUtils;
import app.core.PopupController;
import app.core.SettingsStore;
import app.resources.AppStrings;
import app.resources.TextKey;
import ui.PopupBase;

public final class ShareRefCodePopup extends PopupBase{

  public final TextView tvContent;
  public final ActionButton abShare;
  public final ActionButton abLater;

  public ShareRefCodePopup(PopupController popupManager){
    super(popupManager);
    Object[] objectArray;
    View child;
    // The controller inflates and shows the layout with this popup as owner, so the views exist as
    // soon as the constructor runs.
    View view=popupManager.show(R.layout.popup_share_ref_code,this);
    child=view.findViewById(R.id.tvContent);
    this.tvContent=(TextView)child;
    child=view.findViewById(R.id.abShare);
    this.abShare=(ActionButton)child;
    // Action 0 shares and then hides, and action 1 only hides.
    this.abShare.onClick=new ShareRefCodeAction(this,0);
    child=view.findViewById(R.id.abLater);
    this.abLater=(ActionButton)child;
    this.abLater.onClick=new ShareRefCodeAction(this,1);
    // The template gets three arguments: the referral code, then REF_GIFT1 and REF_GIFT2 converted
    // to Persian digits.
    objectArray=new Object[3];
    String template=AppStrings.getString(TextKey.ShareRefCodeInfo);
    SettingsStore st=SettingsStore.instance;
    objectArray[0]=st.user.getRefCode();
    objectArray[1]=AppUtils.toPersianDigits(String.valueOf(st.configs.getConstants().getREF_GIFT1()));
    objectArray[2]=AppUtils.toPersianDigits(String.valueOf(st.configs.getConstants().getREF_GIFT2()));
    this.tvContent.setText(String.format(template,objectArray));
    this.abShare.setText(AppStrings.getString(TextKey.Share));
    this.abLater.setText(AppStrings.getString(TextKey.Later));
  }
}
