/*
 * Handles the referral share popup's buttons. Action 0 builds a share message and opens the system
 * chooser. Every action then hides the popup. The store page link is chosen from the store the app
 * came from. The message combines the user's referral code, a gift amount in Persian digits and
 * that link.
 */
package app.editor.popup;

import kotlin.Unit;
import android.content.Intent;

import app.core.AppUtils;
import app.core.PopupController;
import app.core.SettingsStore;
import app.core.Store;
import app.resources.AppStrings;
import app.resources.TextKey;
import ui.PopupBase;

public final class ShareRefCodeAction implements O1.a_2{

  public final ShareRefCodePopup popup;
  public final int action;

  public ShareRefCodeAction(ShareRefCodePopup popup,int action){
    this.action=action;
    this.popup=popup;
  }

  @Override
  public Object a(){
    PopupBase popup=this.popup;
    Unit rVal = Unit.INSTANCE;
    switch(action){
      case 0:
        String url;
        // The link is picked by comparing AppUtils.source with each known store. An unknown source
        // leaves the link as an empty string in the message.
        Store source=Store.CafeBazaar;
        SettingsStore st=SettingsStore.instance;
        Store source2=AppUtils.source;
        if(source2==source) url="https://" + "cafebazaar.ir/app/" + st.getActivity().getPackageName();
        else if(source2==Store.GooglePlay) url="https://" + "play.google.com/store/apps/details?id=" + st.getActivity().getPackageName();
        else if(source2==Store.Website) url="http://" + "musicapp.example";
        else url="";
        // The format arguments are the referral code, the REF_GIFT2 constant converted to Persian
        // digits, and the link, in that order.
        String str=String.format(AppStrings.getString(TextKey.ShareRefCodeMsg), st.user.getRefCode(), AppUtils.toPersianDigits(String.valueOf(st.configs.getConstants().getREF_GIFT2())), url);
        // A SEND intent with plain text lets any app that accepts shared text receive the message.
        Intent intent=new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", str);
        st.getActivity().startActivity(Intent.createChooser(intent, AppStrings.getString(TextKey.Share)));
      // Case 0 falls through here, so sharing also hides the popup. Action 1 only hides it.
      default:
        ((PopupController) popup.controller).setVisible(false);
        return rVal;
    }
  }
}
