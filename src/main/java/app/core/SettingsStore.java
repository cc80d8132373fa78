/*
 * Process-wide singleton holding the session's activity, user, token, configs and preferences.
 * saveSetting persists one field at a time to the private Settings SharedPreferences file. The
 * activity must be assigned before any getter that goes through getActivity, or before saving, or
 * an uninitialized-property exception is thrown. Screens and handlers read and write the public
 * fields directly.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import ir.calmenix.app.activities.MainActivity;
import ir.calmenix.app.models.Configs;
import ir.calmenix.app.models.Crash;
import ir.calmenix.app.models.User;

import java.util.ArrayList;

public final class SettingsStore {
    public static final SettingsStore instance = new SettingsStore();
    /**
     * Both names refer to the same object.
     */
    public static final SettingsStore INSTANCE = instance;

    public MainActivity activity;
    public ArrayList libraryItems;
    public Crash crash;
    public boolean acceptTerms;
    public boolean tutorialShown;
    public String token;
    public Float scale;
    public Configs configs;
    public Integer language;
    public User user;

    public final MainActivity getActivity() {
        MainActivity mainActivity = this.activity;
        if (mainActivity != null) {
            return mainActivity;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activity");
        throw null;
    }

    public static SettingsStore getInstance() {
        return instance;
    }

    public final MainActivity getMainActivity() {
        return getActivity();
    }

    public final MainActivity app() {
        return getActivity();
    }

    public final boolean isTutorialShown() {
        return tutorialShown;
    }

    public final android.content.res.Resources getResources() {
        return getActivity().getResources();
    }

    public final android.content.Context getAppContext() {
        return getActivity().getApplicationContext();
    }

    public final void setSetting(String str) {
        saveSetting(str);
    }

    public final void saveSetting(String str) {
        // A fresh editor is opened on each call, so each call writes only the field named by str.
        SharedPreferences.Editor editorEdit = getActivity().getSharedPreferences("Settings", Context.MODE_PRIVATE).edit();
        switch (str) {
            case "libraryItems":
                // Object fields are stored as Gson JSON strings under a key equal to the field
                // name.
                editorEdit.putString("libraryItems", new Gson().toJson(this.libraryItems));
                break;
            case "language":
                Integer num = this.language;
                // language and scale must be non-null when saved; a null throws before anything is
                // committed.
                Intrinsics.checkNotNull(num);
                editorEdit.putInt("language", num);
                break;
            case "user":
                editorEdit.putString("user", new Gson().toJson(this.user));
                break;
            case "crash":
                editorEdit.putString("crash", new Gson().toJson(this.crash));
                break;
            case "scale":
                Float scaleValue = this.scale;
                Intrinsics.checkNotNull(scaleValue);
                editorEdit.putFloat("scale", scaleValue);
                break;
            case "token":
                editorEdit.putString("token", this.token);
                break;
            case "acceptTerms":
                editorEdit.putBoolean("acceptTerms", this.acceptTerms);
                break;
            case "configs":
                editorEdit.putString("configs", new Gson().toJson(this.configs));
                break;
            case "tutorialShown":
                editorEdit.putBoolean("tutorialShown", this.tutorialShown);
                break;
            // Unknown keys write nothing, but the empty edit is still committed.
            default:
                break;
        }
        // commit writes synchronously and blocks the caller until the file is written, unlike
        // apply.
        editorEdit.commit();
    }
}
