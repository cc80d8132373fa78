/*
 * Task run by the splash screen's two buttons. With action 0 it fires a VIEW intent for the app's
 * page in whichever store AppUtils.source names, building the link from the host activity's
 * package name. If no installed app can handle that intent, it falls back to an info popup
 * instead. Any other action shows navigation and moves to the shop screen.
 */
package app.ui2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;

import app.core.AppUtils;
import app.core.PopupController;
import app.core.SettingsStore;
import app.core.Store;
import app.editor.popup.InfoPopup;
import app.resources.AppStrings;
import app.resources.TextKey;

import kotlin.Unit;
import callbacks.Task;

public final class StoreActionListener implements Task {
    // 0 opens the app page in the current store, any other value continues into the app
    public final int action;
    public final SplashFragment fragment;

    public StoreActionListener(SplashFragment splashFragment, int i) {
        this.action = i;
        this.fragment = splashFragment;
    }

    @Override
    public final Object run() {
        Unit unit = Unit.INSTANCE;
        SplashFragment splashFragment = this.fragment;
        switch (this.action) {
            case 0:
                Store store = Store.CafeBazaar;
                Store store2 = AppUtils.source;
                SettingsStore settingsStore = splashFragment.appHost;
                PopupController popupController = splashFragment.busyGuard;
                // Each source gets its own link form and its own popup message; a source that
                // matches none of the three branches does nothing and still returns Unit.
                if (store2 == store) {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://cafebazaar.ir/app/" + settingsStore.getActivity().getPackageName()));
                    try {
                        // startActivity throws ActivityNotFoundException when nothing on the
                        // device handles the link, and that is the only path to the popup.
                        splashFragment.startActivity(intent);
                    } catch (ActivityNotFoundException unused) {
                        Typeface typeface = AppStrings.poppinsRegular;
                        String string = AppStrings.getString(TextKey.InstallCafeBazaar);
                        // The popup is built for the fragment's busyGuard controller, and that
                        // same controller is then made visible.
                        new InfoPopup(string, popupController);
                        popupController.setVisible(true);
                    }
                } else if (store2 == Store.Website) {
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setData(Uri.parse("https://website.example"));
                    try {
                        splashFragment.startActivity(intent2);
                    } catch (ActivityNotFoundException unused2) {
                        Typeface typeface2 = AppStrings.poppinsRegular;
                        String string2 = AppStrings.getString(TextKey.AppNotFound);
                        new InfoPopup(string2, popupController);
                        popupController.setVisible(true);
                    }
                } else if (store2 == Store.GooglePlay) {
                    Intent intent3 = new Intent("android.intent.action.VIEW");
                    // The market: scheme link addresses an installed store app by package id
                    // rather than a web page.
                    intent3.setData(Uri.parse("market://details?id=" + settingsStore.getActivity().getPackageName()));
                    try {
                        splashFragment.startActivity(intent3);
                    } catch (ActivityNotFoundException unused3) {
                        Typeface typeface3 = AppStrings.poppinsRegular;
                        String string3 = AppStrings.getString(TextKey.InstallPlayStore);
                        new InfoPopup(string3, popupController);
                        popupController.setVisible(true);
                    }
                }
                return unit;
            default:
                // Navigation is shown before the shop screen opens, in the same order as after a
                // successful login.
                splashFragment.appHost.getActivity().showNavigation();
                SettingsStore settingsStore2 = splashFragment.appHost;
                settingsStore2.getActivity().navigate((ShopFragment) settingsStore2.getActivity().getScreens().shopFragment);
                return unit;
        }
    }
}
