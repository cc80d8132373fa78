/*
 * Splash screen that, on each refresh, hides navigation, shows a loader and sends a token request.
 * The request describes the device, the app build, the install source and the last recorded crash,
 * and its response goes to a ResponseCallback built with action 7. createView inflates the layout
 * once, builds MainBinding from the required child views and forces Persian as the starting
 * language. It wires the language labels to LanguageClickListener and the two buttons to
 * StoreActionListener. switchLanguage, reached from those labels, saves the chosen language and
 * opens the sign-up screen, and back presses close the activity.
 */
package app.ui2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import ir.calmenix.app.R;
import ir.calmenix.app.views.ActionButton;
import ir.calmenix.app.views.CTextView;
import ir.calmenix.app.views.Loader;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.AppUtils;
import app.core.SettingsStore;
import app.db.JsonRequest;
import network.ApiRequest;
import app.resources.AppLanguage;
import app.resources.AppStrings;

import compat.VersionCompat;
import lang.NoBranchException;
import binding.MainBinding;

public final class SplashFragment extends BaseFragment {
    /**
     * Set only in createView; refreshUi and the click handlers read it, so it is only usable after
     * the view has been created.
     */
    public MainBinding binding;

    @Override
    public final void handleBack() {
        // Back from this screen ends the host activity instead of navigating elsewhere.
        this.appHost.getActivity().finish();
    }

    @Override
    public final void refreshUi() {
        // Before createView has set root there is no binding, so the whole refresh is skipped.
        if (this.root != null) {
            SettingsStore settingsStore = this.appHost;
            settingsStore.getActivity().hideNavigation();
            MainBinding mainBinding = this.binding;
            ((LinearLayout) mainBinding.loadingLayout).setVisibility(View.VISIBLE);
            MainBinding mainBinding2 = this.binding;
            ((LinearLayout) mainBinding2.updateLayout).setVisibility(View.GONE);
            MainBinding mainBinding3 = this.binding;
            ((TextView) mainBinding3.englishText).setVisibility(View.INVISIBLE);
            MainBinding mainBinding4 = this.binding;
            ((TextView) mainBinding4.persianText).setVisibility(View.INVISIBLE);
            MainBinding mainBinding5 = this.binding;
            ((Loader) mainBinding5.loader).setVisibility(View.VISIBLE);
            String str = Build.MANUFACTURER;
            String str2 = Build.MODEL;
            // The per-device Android ID from Settings.Secure and the SDK level both go into the
            // request as strings.
            String string = Settings.Secure.getString(requireContext().getContentResolver(), "android_id");
            int i = Build.VERSION.SDK_INT;
            String valueOf = String.valueOf(i);
            Context context = requireContext();
            String appVersion;
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                // From API 28 the long version code is read through VersionCompat, while older
                // releases use the int versionCode; either way the value is cast to int before it
                // becomes text.
                appVersion = String.valueOf((int) (i >= 28 ? VersionCompat.getLongVersionCode(packageInfo) : packageInfo.versionCode));
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("AppTag", "Device error: " + e.getMessage());
                // If the package lookup fails, the request still goes out with N/A as the version.
                appVersion = "N/A";
            }
            int ordinal = AppUtils.source.ordinal();
            String storeName;
            // Maps the install source ordinal to the storeName sent to the server: 0 gives
            // Website, and 1 and 2 give the two store names; any other ordinal throws
            // NoBranchException and no request is sent.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw new NoBranchException();
                    }
                    storeName = "GooglePlay";
                } else {
                    storeName = "CafeBazaar";
                }
            } else {
                storeName = "Website";
            }
            // The crash record kept in settings is serialized to a JSON string and sent as a
            // single string field, not as a nested object.
            String json = new Gson().toJson(settingsStore.crash);
            JsonRequest jsonRequest = new JsonRequest(2);
            JSONObject body = (JSONObject) jsonRequest.body;
            try {
                body.put("function", "token");
                body.put("manufacturer", str);
                body.put("model", str2);
                body.put("uniqueId", string);
                body.put("osVersion", valueOf);
                body.put("appVersion", appVersion);
                body.put("storeName", storeName);
                body.put("crash", json);
            } catch (JSONException e) {
                // sneakyThrow lets the checked JSONException leave refreshUi unchanged without a
                // throws clause.
                throw sneakyThrow(e);
            }
            ApiRequest apiRequest = new ApiRequest();
            apiRequest.payload = jsonRequest;
            // The callback is attached before sendPayload, so it is already in place when the
            // response comes back.
            apiRequest.firstCallback = new ResponseCallback(this, apiRequest, 7);
            apiRequest.sendPayload();
        }
    }

    public final void switchLanguage() {
        Typeface typeface = AppStrings.poppinsRegular;
        // The language is saved as the ordinal of AppStrings.language, which the click handler has
        // already set; saveSetting then persists that field by name.
        this.appHost.language = Integer.valueOf(AppStrings.language.ordinal());
        this.appHost.saveSetting("language");
        this.appHost.getActivity().navigate((SignUpFragment) this.appHost.getActivity().getScreens().signUpFragment);
    }

    @Override
    public final View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // root caches the inflated view, so inflation, binding and listener wiring happen only on
        // the first call, and later calls only refresh.
        if (this.root == null) {
            View inflate = getLayoutInflater().inflate(R.layout.fragment_login, (ViewGroup) null, false);
            // i always holds the id currently being looked up, so when a lookup returns null the
            // nested checks fall through to the exception below, which names that id.
            int i = R.id.btnCafeBazaar;
            ActionButton actionButton = (ActionButton) androidx.fragment.app.u_2.t(inflate, R.id.btnCafeBazaar);
            if (actionButton != null) {
                i = R.id.btnPlayStore;
                ActionButton actionButton2 = (ActionButton) androidx.fragment.app.u_2.t(inflate, R.id.btnPlayStore);
                if (actionButton2 != null) {
                    i = R.id.llAvailable;
                    LinearLayout linearLayout = (LinearLayout) androidx.fragment.app.u_2.t(inflate, R.id.llAvailable);
                    if (linearLayout != null) {
                        i = R.id.llNotAvailable;
                        LinearLayout linearLayout2 = (LinearLayout) androidx.fragment.app.u_2.t(inflate, R.id.llNotAvailable);
                        if (linearLayout2 != null) {
                            i = R.id.loader;
                            Loader loader = (Loader) androidx.fragment.app.u_2.t(inflate, R.id.loader);
                            if (loader != null) {
                                i = R.id.txtAR;
                                TextView arView = (TextView) androidx.fragment.app.u_2.t(inflate, R.id.txtAR);
                                if (arView != null) {
                                    i = R.id.txtEN;
                                    TextView enView = (TextView) androidx.fragment.app.u_2.t(inflate, R.id.txtEN);
                                    if (enView != null) {
                                        i = R.id.txtMessage;
                                        CTextView cTextView3 = (CTextView) androidx.fragment.app.u_2.t(inflate, R.id.txtMessage);
                                        if (cTextView3 != null) {
                                            this.binding = new MainBinding((FrameLayout) inflate, actionButton, actionButton2, linearLayout, linearLayout2, loader, arView, enView, cTextView3);
                                            this.root = (FrameLayout) inflate;
                                            Typeface typeface = AppStrings.poppinsRegular;
                                            // Persian is set as the app language whenever the view
                                            // is built, before any label or refresh reads it.
                                            AppStrings.setLanguage(AppLanguage.Persian);
                                            MainBinding mainBinding = this.binding;
                                            TextView textView = (TextView) mainBinding.englishText;
                                            textView.setText("English");
                                            MainBinding mainBinding2 = this.binding;
                                            TextView textView2 = (TextView) mainBinding2.englishText;
                                            Typeface typeface2 = AppStrings.poppinsRegular;
                                            textView2.setTypeface(typeface2);
                                            // Each label is drawn in its own language's typeface
                                            // and keeps its name whatever language is active;
                                            // action 0 picks English and 1 picks Persian.
                                            textView.setOnClickListener(new LanguageClickListener(this, 0));
                                            MainBinding mainBinding4 = this.binding;
                                            ((TextView) mainBinding4.persianText).setText("فارسی");
                                            MainBinding mainBinding5 = this.binding;
                                            TextView textView3 = (TextView) mainBinding5.persianText;
                                            Typeface yekanRegular = AppStrings.yekanRegular;
                                            textView3.setTypeface(yekanRegular);
                                            textView3.setOnClickListener(new LanguageClickListener(this, 1));
                                            MainBinding mainBinding7 = this.binding;
                                            ActionButton actionButton3 = (ActionButton) mainBinding7.storeButton;
                                            // Action 0 makes this button open the app's store
                                            // page, and action 1 makes the other button continue
                                            // to the shop.
                                            actionButton3.onClick = new StoreActionListener(this, 0);
                                            MainBinding mainBinding8 = this.binding;
                                            ((ActionButton) mainBinding8.continueButton).onClick = new StoreActionListener(this, 1);
                                            // refreshUi runs after root is set, so its root check
                                            // passes and the token request is sent right away.
                                            refreshUi();
                                            return this.root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            String resourceName = inflate.getResources().getResourceName(i);
            // Reached only when a required child view is missing from fragment_login.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        refreshUi();
        return this.root;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so no throws clause is required;
        // the RuntimeException return type lets callers write throw to satisfy flow analysis.
        throw (T) thrown;
    }
}
