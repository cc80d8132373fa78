/*
 * Runs one of three EditSongFragment actions by mode: 0 opens tag setting, 1 validates and uploads
 * the song, and any other mode opens instrument setting. The upload checks run in order and stop
 * at the first failure, shown through showError: the English name, then the Persian name, then at
 * least one tag, then the accepted terms box. When all pass, it collects the song's instruments as
 * matching config entries and marks the button loading. It then sends an uploadSong request with
 * the token and both song objects as Gson JSON. UploadSuccessTask receives the reply, and
 * exceptions escape through rethrow unchanged.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;

import app.core.SettingsStore;
import app.databinding.EditSongBinding;
import app.network.ApiRequest;
import app.payload.JsonRequestBuilder;
import app.resources.AppStrings;
import app.resources.TextKey;

import ir.calmenix.app.base.InsInfo;
import ir.calmenix.app.base.Song;
import ir.calmenix.app.models.Configs;
import ir.calmenix.app.models.Instrument;
import ir.calmenix.app.models.MSong;
import ir.calmenix.app.models.Tag;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class SongUploadTask implements O1.a_2 {
    public final int mode;
    public final EditSongFragment owner;

    public SongUploadTask(EditSongFragment editSongFragment, int i) {
        this.mode = i;
        this.owner = editSongFragment;
    }

    @Override
    public final Object a() {
        try {
            Unit unit = Unit.INSTANCE;
            EditSongFragment editSongFragment = this.owner;
            switch (mode) {
                case 0:
                    // Delegates to the fragment; nothing is validated on this path.
                    editSongFragment.setTags();
                    return unit;
                case 1:
                    EditSongBinding editSongBinding = editSongFragment.binding;
                    if (editSongBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    String englishName = W1.l_2.H0(String.valueOf(editSongBinding.englishNameInput.getText()), " ", "");
                    // The name must be 2 to 20 ASCII letters, digits, underscores or dots, matched
                    // against the whole string: "my_song.1" passes, while "a" and "song-1" fail.
                    Pattern compile = Pattern.compile("[a-zA-Z_0-9.]{2,20}");
                    Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
                    // str holds the error text; null means the name passed.
                    String str = null;
                    if (!compile.matcher(englishName).matches()) {
                        str = AppStrings.getString(TextKey.InvalidSongEnglishName);
                    }
                    if (str != null) {
                        editSongFragment.showError(str);
                    } else {
                        EditSongBinding editSongBinding2 = editSongFragment.binding;
                        if (editSongBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("b");
                            throw null;
                        }
                        String persianName = W1.l_2.H0(String.valueOf(editSongBinding2.persianNameInput.getText()), " ", "");
                        // Length is checked first: 2 to 20 characters pass, so a 1- or
                        // 21-character name fails without the character scan.
                        int length = persianName.length();
                        TextKey textKey = TextKey.InvalidSongPersianName;
                        String str2 = null;
                        if (2 <= length && length < 21) {
                            // A negative result from W1.l_2.C0 for any character sets the error
                            // and ends the loop, so only the first offending character matters.
                            for (int i = 0; i < persianName.length(); i++) {
                                // Only Persian letters and Persian digits are allowed.
                                if (!(W1.l_2.C0("\u0686\u062c\u062d\u062e\u0647\u0639\u063a\u0641\u0642\u062b\u0635\u0636\u06af\u06a9\u0645\u0646\u062a\u0627\u0644\u0628\u06cc\u0633\u0634\u0648\u067e\u062f\u0630\u0631\u0632\u0698\u0637\u0638\u0622\u064a\u0621\u06f1\u06f2\u06f3\u06f4\u06f5\u06f6\u06f7\u06f8\u06f9\u06f0",
                                        persianName.charAt(i), 0, 2) >= 0)) {
                                    str2 = AppStrings.getString(textKey);
                                    break;
                                }
                            }
                        } else {
                            str2 = AppStrings.getString(textKey);
                        }
                        if (str2 != null) {
                            editSongFragment.showError(str2);
                        } else {
                            // mSong must be set by this point; checkNotNull throws otherwise, as
                            // it does for a null tag list.
                            MSong mSong = editSongFragment.mSong;
                            Intrinsics.checkNotNull(mSong);
                            List<Tag> tags = mSong.getTags();
                            Intrinsics.checkNotNull(tags);
                            boolean isEmpty = tags.isEmpty();
                            // An empty tag list blocks the upload before the terms box is looked
                            // at.
                            if (isEmpty) {
                                editSongFragment.showError(AppStrings.getString(TextKey.NoTagError));
                            } else {
                                EditSongBinding editSongBinding3 = editSongFragment.binding;
                                if (editSongBinding3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("b");
                                    throw null;
                                }
                                // The terms box is checked last, after every field check has
                                // passed.
                                if (editSongBinding3.termsCheckBox.isChecked()) {
                                    // Collects the distinct config Instrument entries that the
                                    // song uses.
                                    ArrayList<Instrument> arrayList = new ArrayList<>();
                                    Song song = editSongFragment.song;
                                    Intrinsics.checkNotNull(song);
                                    SettingsStore settingsStore = editSongFragment.appHost;
                                    // For each instrument in the song, the first config instrument
                                    // whose name equals its base name is taken, and base names
                                    // with no match are skipped. contains() keeps each entry once,
                                    // so two tracks sharing a base name add it a single time.
                                    Iterator<InsInfo> it = song.getInstruments().iterator();
                                    while (it.hasNext()) {
                                        String baseName = it.next().getBaseName();
                                        Intrinsics.checkNotNull(baseName);
                                        Configs configs = settingsStore.configs;
                                        Intrinsics.checkNotNull(configs);
                                        Iterator<Instrument> it2 = configs.getInstruments().iterator();
                                        Instrument instrument;
                                        // Linear search that leaves instrument as the first match,
                                        // or null when the config list runs out.
                                        while (true) {
                                            if (it2.hasNext()) {
                                                instrument = it2.next();
                                                if (Intrinsics.areEqual(instrument.getName(), baseName)) {
                                                    break;
                                                }
                                            } else {
                                                instrument = null;
                                                break;
                                            }
                                        }
                                        if (instrument != null && !arrayList.contains(instrument)) {
                                            Intrinsics.checkNotNull(instrument);
                                            arrayList.add(instrument);
                                        }
                                    }
                                    MSong mSong2 = editSongFragment.mSong;
                                    Intrinsics.checkNotNull(mSong2);
                                    // Replaces mSong's instruments with the collected list before
                                    // it is serialized below.
                                    mSong2.setInstruments(arrayList);
                                    EditSongBinding editSongBinding4 = editSongFragment.binding;
                                    if (editSongBinding4 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("b");
                                        throw null;
                                    }
                                    // UploadSuccessTask switches loading off again when the reply
                                    // succeeds.
                                    editSongBinding4.uploadButton.setLoading(true);
                                    Gson gson = new Gson();
                                    String token = settingsStore.token;
                                    Intrinsics.checkNotNull(token);
                                    // mSong goes under "song" and the Song object under "raw",
                                    // each as a JSON string nested inside the request object.
                                    String json = gson.toJson(editSongFragment.mSong);
                                    Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
                                    String json2 = gson.toJson(editSongFragment.song);
                                    Intrinsics.checkNotNullExpressionValue(json2, "toJson(...)");
                                    JsonRequestBuilder jsonRequestBuilder = new JsonRequestBuilder(2);
                                    ((JSONObject) jsonRequestBuilder.json).put("function", "uploadSong");
                                    ((JSONObject) jsonRequestBuilder.json).put("token", token);
                                    ((JSONObject) jsonRequestBuilder.json).put("song", json);
                                    ((JSONObject) jsonRequestBuilder.json).put("raw", json2);
                                    ApiRequest apiRequest = new ApiRequest();
                                    apiRequest.payload = jsonRequestBuilder;
                                    // The same Gson and request are handed over so the callback
                                    // can parse request.response.
                                    apiRequest.successCallback = new UploadSuccessTask(editSongFragment, gson, apiRequest);
                                    apiRequest.sendPayload();
                                    // Returns here; every failed check falls through to the shared
                                    // return below.
                                    return unit;
                                } else {
                                    editSongFragment.showError(AppStrings.getString(TextKey.ShouldAcceptTerms));
                                }
                            }
                        }
                    }
                    return unit;
                default:
                    // Any mode other than 0 and 1 lands here.
                    editSongFragment.setInstruments();
                    return unit;
            }
        } catch (Throwable th) {
            // Propagates the original throwable without wrapping it.
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
