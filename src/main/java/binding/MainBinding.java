/*
 * Groups the splash-screen views that SplashFragment.createView finds by id and passes in one
 * call. refreshUi and the click wiring then read them from these final fields.
 */
package binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import ir.calmenix.app.views.ActionButton;
import ir.calmenix.app.views.CTextView;
import ir.calmenix.app.views.Loader;

/**
 * View binding of layout/fragment_login, written by hand.
 */
public final class MainBinding {

    public final FrameLayout rootView;
    public final ActionButton storeButton;
    public final ActionButton continueButton;
    public final LinearLayout loadingLayout;
    public final LinearLayout updateLayout;
    public final Loader loader;
    public final TextView persianText;
    public final TextView englishText;
    public final CTextView messageText;

    /**
     * Arguments bind by position and several share a type, so swapping two ActionButtons,
     * LinearLayouts or TextViews compiles but crosses the views. SplashFragment passes
     * btnCafeBazaar, btnPlayStore, llAvailable, llNotAvailable, loader, txtAR, txtEN and
     * txtMessage in this order.
     */
    public MainBinding(FrameLayout rootView, ActionButton storeButton, ActionButton continueButton, LinearLayout loadingLayout, LinearLayout updateLayout, Loader loader, TextView persianText, TextView englishText, CTextView messageText) {
        this.rootView = rootView;
        this.storeButton = storeButton;
        this.continueButton = continueButton;
        this.loadingLayout = loadingLayout;
        this.updateLayout = updateLayout;
        this.loader = loader;
        this.persianText = persianText;
        this.englishText = englishText;
        this.messageText = messageText;
    }
}
