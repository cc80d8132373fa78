/*
 * Holds the app's user-facing text and fonts for two languages as shared static state: a
 * key-to-text table, the current language, and four typefaces loaded once from assets. setLanguage
 * records the chosen language, rebuilds the table through one of two branches (loadEnglish for
 * ordinal 0, an inline fill for ordinal 1), and then sets the main layout to right-to-left or
 * left-to-right. getString and getRegularTypeface read that state on every call, so text and font
 * follow whatever setLanguage last chose. The table starts null, so setLanguage or loadEnglish
 * must run before any getString. The first use of the class also needs SettingsStore's main
 * activity to exist, because the fonts load in the static initializer.
 */
package app.resources;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import app.core.SettingsStore;


import android.graphics.Typeface;
import android.view.View;

import java.util.HashMap;

/**
 * All members are static and the class is abstract, so it is never instantiated and its state is
 * one copy shared by every caller in the process.
 */
public abstract class AppStrings {

    /**
     * Current key-to-text table. It has no initializer, so it stays null until setLanguage or
     * loadEnglish assigns a new HashMap. Each switch replaces the whole object rather than
     * clearing it, so a reference taken before a switch keeps the old language's text.
     */
    public static HashMap<TextKey, String> map;

    /**
     * Drives the ordinal switch in getRegularTypeface and the direction check in setLanguage. The
     * field is public, so assigning it directly changes the font getRegularTypeface returns
     * without rebuilding map or flipping the layout direction. Only setLanguage keeps all three in
     * step.
     */
    public static AppLanguage language = AppLanguage.English;

    /**
     * Set once in the static block. getRegularTypeface returns it while language has ordinal 0,
     * and the typeface and font fields point at this same object.
     */
    public static final Typeface poppinsRegular;

    /**
     * Bold counterpart of poppinsRegular, set in the static block. No method here picks it by
     * language, so callers read it directly.
     */
    public static final Typeface poppinsBold;

    /**
     * getRegularTypeface returns this while language has ordinal 1, the same ordinal for which
     * setLanguage builds the Persian table.
     */
    public static final Typeface yekanRegular;

    /**
     * Bold counterpart of yekanRegular. Like poppinsBold, callers read it directly rather than
     * through a language switch.
     */
    public static final Typeface yekanBold;

    /** Other names the callers read poppinsRegular by. */
    public static final Typeface typeface, font;

    /**
     * Returns the text for key from the current table, and never returns null. There are three
     * failure cases. A null key fails Kotlin's parameter check with a NullPointerException naming
     * key. A null map, meaning neither setLanguage nor loadEnglish has run yet, throws
     * UninitializedPropertyAccessException. A key missing from the table makes checkNotNull throw
     * NullPointerException. Both fill routines put the same 154 keys, so each of those keys
     * succeeds once either routine has run.
     */
    public static final String getString(TextKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // The static field is read once into a local, so the null check and the get below use the
        // same table even if map is reassigned between them.
        HashMap<TextKey, String> hashMap = map;
        if (hashMap == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            // The call above always throws, so this line never runs. It marks the end of the
            // branch for the Java compiler, which cannot see that the Kotlin helper does not
            // return.
            throw null;
        }
        // HashMap.get returns null for an absent key. Neither table stores a null value, so a null
        // here always means the key was never put.
        String str = hashMap.get(key);
        Intrinsics.checkNotNull(str);
        return str;
    }

    /**
     * Gives the same result as getRegularTypeface, so it follows the current language. The static
     * typeface and font fields behave differently: they stay poppinsRegular whatever language is
     * set.
     */
    public static final Typeface getTypeface() {
        return getRegularTypeface();
    }

    public static final Typeface getRegularTypeface() {
        // The font is chosen by the enum's ordinal, so the mapping depends on AppLanguage's
        // declaration order: 0 gives poppinsRegular and 1 gives yekanRegular. Reordering the enum
        // constants would swap the fonts here and the tables in setLanguage, but not the direction
        // check there, which compares against AppLanguage.Persian by name.
        int iOrdinal = language.ordinal();
        if (iOrdinal == 0) {
            return poppinsRegular;
        }
        // Any ordinal other than 0 or 1 throws NoWhenBranchMatchedException. A third language
        // therefore needs a branch here as well as in setLanguage.
        if (iOrdinal != 1) {
            throw new NoWhenBranchMatchedException();
        }
        return yekanRegular;
    }

    /**
     * Switches the text and layout state to lng in a fixed order: record language, rebuild map,
     * then set the direction of flMain. language is written before the table is built. So if lng's
     * ordinal has no branch, the exception leaves language changed while map still holds the
     * previous table. A null lng throws NullPointerException at lng.ordinal() after language has
     * already been set to null.
     */
    public static final void setLanguage(AppLanguage lng) {
        // Written first so that getRegularTypeface, which reads this field, agrees with the table
        // built below as soon as the method finishes.
        language = lng;
        int iOrdinal = lng.ordinal();
        // Ordinal 0 calls loadEnglish instead of filling inline, so the English table has one
        // definition used both here and by direct callers of loadEnglish.
        if (iOrdinal == 0) {
            loadEnglish();
        } else if (iOrdinal == 1) {
            // A fresh map replaces the old one rather than clearing it, so no entry from the
            // previous language survives. The first put needs no null check because the field was
            // assigned on the line before.
            map = new HashMap<>();
            // The language names are themselves translated, so the entries for both languages read
            // in whichever language is active.
            map.put(TextKey.English, "انگلیسی");
            // From here on, each entry re-reads the static field and checks it for null before its
            // put. The check could only throw if map were set to null between two puts, and
            // nothing in this class does that.
            HashMap<TextKey, String> hashMap2 = map;
            if (hashMap2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap2.put(TextKey.Persian, "فارسی");
            HashMap<TextKey, String> hashMap3 = map;
            if (hashMap3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap3.put(TextKey.Phone, "شماره موبایل");
            HashMap<TextKey, String> hashMap4 = map;
            if (hashMap4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap4.put(TextKey.Username, "نام کاربری");
            HashMap<TextKey, String> hashMap5 = map;
            if (hashMap5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap5.put(TextKey.Password, "کلمه عبور");
            HashMap<TextKey, String> hashMap6 = map;
            if (hashMap6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap6.put(TextKey.SignUp, "ثبت نام");
            HashMap<TextKey, String> hashMap7 = map;
            if (hashMap7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            // Of the two phone entries, this one reports a malformed number. PhoneAlreadyExists, a
            // few entries below, reports a number already registered; the English table keeps the
            // same split.
            hashMap7.put(TextKey.InvalidPhone, "شماره موبایل نامعتبر است");
            HashMap<TextKey, String> hashMap8 = map;
            if (hashMap8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            // The 3 to 30 character range is written in Persian digits here and in Latin digits in
            // the English table. If the range changes, both texts must be edited together.
            hashMap8.put(TextKey.InvalidUsername, "نام کاربری باید تنها شامل حروف و اعداد انگلیسی باشد. (۳ تا ۳۰ حرف)");
            HashMap<TextKey, String> hashMap9 = map;
            if (hashMap9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            // States a minimum of 6 characters, the same figure as the English InvalidPassword
            // text, again written in Persian digits.
            hashMap9.put(TextKey.InvalidPassword, "کلمه عبور باید حداقل شامل ۶ حرف باشد");
            HashMap<TextKey, String> hashMap10 = map;
            if (hashMap10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap10.put(TextKey.PhoneAlreadyExists, "این شماره موبایل قبلا ثبت شده است");
            HashMap<TextKey, String> hashMap11 = map;
            if (hashMap11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap11.put(TextKey.Resend, "ارسال دوباره");
            HashMap<TextKey, String> hashMap12 = map;
            if (hashMap12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap12.put(TextKey.VerificationCode, "کد فعال سازی");
            HashMap<TextKey, String> hashMap13 = map;
            if (hashMap13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap13.put(TextKey.InvalidCode, "کد نامعتبر است");
            HashMap<TextKey, String> hashMap14 = map;
            if (hashMap14 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap14.put(TextKey.Login, "ورود");
            HashMap<TextKey, String> hashMap15 = map;
            if (hashMap15 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap15.put(TextKey.UserNotExists, "این کاربر قبلا ثبت نشده است");
            HashMap<TextKey, String> hashMap16 = map;
            if (hashMap16 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            // UserNotExists and WrongPassword are separate keys, so a failed login can report an
            // unknown user differently from a bad password. Both tables keep that distinction.
            hashMap16.put(TextKey.WrongPassword, "کلمه عبور نادرست است");
            HashMap<TextKey, String> hashMap17 = map;
            if (hashMap17 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap17.put(TextKey.ForgotPassword, "کلمه عبور را فراموش کردید؟");
            HashMap<TextKey, String> hashMap18 = map;
            if (hashMap18 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap18.put(TextKey.ResetPassword, "تغییر کلمه عبور");
            HashMap<TextKey, String> hashMap19 = map;
            if (hashMap19 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap19.put(TextKey.NewPassword, "کلمه عبور جدید");
            HashMap<TextKey, String> hashMap20 = map;
            if (hashMap20 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap20.put(TextKey.Activate, "فعال سازی");
            HashMap<TextKey, String> hashMap21 = map;
            if (hashMap21 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap21.put(TextKey.AlreadyHaveAccount, "قبلا ثبت نام کرده اید؟");
            HashMap<TextKey, String> hashMap22 = map;
            if (hashMap22 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap22.put(TextKey.NotRegisteredYet, "هنوز ثبت نام نکرده اید؟");
            HashMap<TextKey, String> hashMap23 = map;
            if (hashMap23 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap23.put(TextKey.PasswordChanged, "کلمه عبور با موفقیت تغییر کرد");
            HashMap<TextKey, String> hashMap24 = map;
            if (hashMap24 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap24.put(TextKey.Songs, "ترانه ها");
            HashMap<TextKey, String> hashMap25 = map;
            if (hashMap25 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap25.put(TextKey.Followers, "دنبال کنندگان");
            HashMap<TextKey, String> hashMap26 = map;
            if (hashMap26 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap26.put(TextKey.Following, "دنبال شوندگان");
            HashMap<TextKey, String> hashMap27 = map;
            if (hashMap27 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap27.put(TextKey.AboutMe, "درباره من");
            HashMap<TextKey, String> hashMap28 = map;
            if (hashMap28 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            // The 300 character limit appears here in Persian digits and as 300 in the English
            // table, so the two must change together.
            hashMap28.put(TextKey.InvalidAbout, "متن درباره من باید کمتر از ۳۰۰ کاراکتر باشد");
            HashMap<TextKey, String> hashMap29 = map;
            if (hashMap29 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            // In this table InReview and Pending hold identical text, so the two states read the
            // same in Persian. In English they read as In review and Pending.
            hashMap29.put(TextKey.InReview, "در حال بررسی");
            HashMap<TextKey, String> hashMap30 = map;
            if (hashMap30 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            // The plain Rejected text is also the prefix of the three RejectedPoorContent,
            // RejectedDuplicated and RejectedBadName values further down, which add the reason in
            // parentheses.
            hashMap30.put(TextKey.Rejected, "رد شده");
            HashMap<TextKey, String> hashMap31 = map;
            if (hashMap31 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap31.put(TextKey.Increase, "افزایش");
            HashMap<TextKey, String> hashMap32 = map;
            if (hashMap32 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap32.put(TextKey.Withdraw, "تصفیه حساب");
            HashMap<TextKey, String> hashMap33 = map;
            if (hashMap33 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap33.put(TextKey.Credit, "اعتبار");
            HashMap<TextKey, String> hashMap34 = map;
            if (hashMap34 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap34.put(TextKey.Income, "درآمد");
            HashMap<TextKey, String> hashMap35 = map;
            if (hashMap35 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap35.put(TextKey.Free, "رایگان");
            HashMap<TextKey, String> hashMap36 = map;
            if (hashMap36 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            // Toman is a single letter here, as it is (T) in the English table, so it can follow
            // an amount as a short unit mark.
            hashMap36.put(TextKey.Toman, "ت");
            HashMap<TextKey, String> hashMap37 = map;
            if (hashMap37 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap37.put(TextKey.More, "بیشتر");
            HashMap<TextKey, String> hashMap38 = map;
            if (hashMap38 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap38.put(TextKey.Language, "زبان");
            HashMap<TextKey, String> hashMap39 = map;
            if (hashMap39 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap39.put(TextKey.PrivacyPolicy, "حریم خصوصی");
            HashMap<TextKey, String> hashMap40 = map;
            if (hashMap40 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap40.put(TextKey.Terms, "قوانین");
            HashMap<TextKey, String> hashMap41 = map;
            if (hashMap41 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap41.put(TextKey.About, "درباره");
            HashMap<TextKey, String> hashMap42 = map;
            if (hashMap42 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap42.put(TextKey.Logout, "خروج");
            HashMap<TextKey, String> hashMap43 = map;
            if (hashMap43 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap43.put(TextKey.Easy, "آسان");
            HashMap<TextKey, String> hashMap44 = map;
            if (hashMap44 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            // The Persian value is the full word, while the English table stores the shortened
            // Inter for the same key. Space given to this label should allow for both lengths.
            hashMap44.put(TextKey.Intermediate, "متوسط");
            HashMap<TextKey, String> hashMap45 = map;
            if (hashMap45 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap45.put(TextKey.Hard, "سخت");
            HashMap<TextKey, String> hashMap46 = map;
            if (hashMap46 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap46.put(TextKey.LogoutQuestion, "آیا می خواهید از حساب خود خارج شوید؟");
            HashMap<TextKey, String> hashMap47 = map;
            if (hashMap47 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap47.put(TextKey.OK, "باشه");
            HashMap<TextKey, String> hashMap48 = map;
            if (hashMap48 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap48.put(TextKey.Cancel, "لغو");
            HashMap<TextKey, String> hashMap49 = map;
            if (hashMap49 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap49.put(TextKey.Yes, "بله");
            HashMap<TextKey, String> hashMap50 = map;
            if (hashMap50 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap50.put(TextKey.No, "خیر");
            HashMap<TextKey, String> hashMap51 = map;
            if (hashMap51 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap51.put(TextKey.NewSong, "ترانه جدید");
            HashMap<TextKey, String> hashMap52 = map;
            if (hashMap52 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap52.put(TextKey.Send, "ارسال");
            HashMap<TextKey, String> hashMap53 = map;
            if (hashMap53 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap53.put(TextKey.YourRating, "امتیاز شما");
            HashMap<TextKey, String> hashMap54 = map;
            if (hashMap54 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap54.put(TextKey.Tags, "تگ ها");
            HashMap<TextKey, String> hashMap55 = map;
            if (hashMap55 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap55.put(TextKey.Instruments, "ساز ها");
            HashMap<TextKey, String> hashMap56 = map;
            if (hashMap56 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap56.put(TextKey.RatingSent, "امتیاز شما با موفقیت ثبت شد");
            HashMap<TextKey, String> hashMap57 = map;
            if (hashMap57 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            // EnglishSongName and the next entry, PersianSongName, each state in parentheses which
            // alphabet the name uses. The InvalidSongEnglishName and InvalidSongPersianName
            // messages below repeat that rule for each field.
            hashMap57.put(TextKey.EnglishSongName, "نام ترانه (با حروف لاتین)");
            HashMap<TextKey, String> hashMap58 = map;
            if (hashMap58 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap58.put(TextKey.PersianSongName, "نام ترانه (با حروف فارسی)");
            HashMap<TextKey, String> hashMap59 = map;
            if (hashMap59 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap59.put(TextKey.Difficulty, "سطح دشواری");
            HashMap<TextKey, String> hashMap60 = map;
            if (hashMap60 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap60.put(TextKey.Price, "قیمت");
            HashMap<TextKey, String> hashMap61 = map;
            if (hashMap61 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap61.put(TextKey.Publish, "انتشار");
            HashMap<TextKey, String> hashMap62 = map;
            if (hashMap62 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap62.put(TextKey.PublishInfo, "(با انتشار ترانه خود\u066c کسب درآمد کنید.)");
            HashMap<TextKey, String> hashMap63 = map;
            if (hashMap63 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap63.put(TextKey.Status, "وضعیت");
            HashMap<TextKey, String> hashMap64 = map;
            if (hashMap64 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap64.put(TextKey.Private, "خصوصی");
            HashMap<TextKey, String> hashMap65 = map;
            if (hashMap65 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            // Same text as InReview above. getString cannot tell the two keys apart by their value
            // in this language.
            hashMap65.put(TextKey.Pending, "در حال بررسی");
            HashMap<TextKey, String> hashMap66 = map;
            if (hashMap66 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap66.put(TextKey.Approved, "تایید شده");
            HashMap<TextKey, String> hashMap67 = map;
            if (hashMap67 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            // Each rejection reason repeats the Rejected text and adds the cause in parentheses,
            // matching the English pattern Rejected (Poor Content) and so on.
            hashMap67.put(TextKey.RejectedPoorContent, "رد شده (محتوای ضعیف)");
            HashMap<TextKey, String> hashMap68 = map;
            if (hashMap68 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap68.put(TextKey.RejectedDuplicated, "رد شده (وجود ترانه مشابه)");
            HashMap<TextKey, String> hashMap69 = map;
            if (hashMap69 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap69.put(TextKey.RejectedBadName, "رد شده (نام نامناسب)");
            HashMap<TextKey, String> hashMap70 = map;
            if (hashMap70 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            // Gives a 2 to 20 character range in Persian digits. The English table states 2 to 20
            // for the same key, and the two instrument and Persian-name messages that follow use
            // the same range.
            hashMap70.put(TextKey.InvalidSongEnglishName, "نام لاتین ترانه باید تنها شامل حروف و اعداد لاتین باشد. (۲ تا ۲۰ حرف)");
            HashMap<TextKey, String> hashMap71 = map;
            if (hashMap71 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            // Same character rule and 2 to 20 range as the English song name, applied to
            // instrument names.
            hashMap71.put(TextKey.InvalidInstrumentName, "نام ساز باید تنها شامل حروف و اعداد لاتین باشد. (۲ تا ۲۰ حرف)");
            HashMap<TextKey, String> hashMap72 = map;
            if (hashMap72 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap72.put(TextKey.InvalidSongPersianName, "نام فارسی ترانه باید تنها شامل حروف و اعداد فارسی باشد. (۲ تا ۲۰ حرف)");
            HashMap<TextKey, String> hashMap73 = map;
            if (hashMap73 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            // Points the reader to the settings page for the terms text, which appears there under
            // the Terms key. The English value carries the same pointer.
            hashMap73.put(TextKey.AcceptTerms, "قوانین را خوانده ام و می پذیرم. (برای مشاهده قوانین به صفحه تنظیمات بروید.)");
            HashMap<TextKey, String> hashMap74 = map;
            if (hashMap74 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap74.put(TextKey.Retry, "تلاش مجدد");
            HashMap<TextKey, String> hashMap75 = map;
            if (hashMap75 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap75.put(TextKey.NetworkError, "خطا در برقراری ارتباط!");
            HashMap<TextKey, String> hashMap76 = map;
            if (hashMap76 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            // The Persian value joins two terms with " | " while the English value is the single
            // word Scale. The label is therefore longer here than in English.
            hashMap76.put(TextKey.Scale, "گام | دستگاه");
            HashMap<TextKey, String> hashMap77 = map;
            if (hashMap77 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap77.put(TextKey.TimeSignature, "کسر میزان");
            HashMap<TextKey, String> hashMap78 = map;
            if (hashMap78 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap78.put(TextKey.Save, "ذخیره");
            HashMap<TextKey, String> hashMap79 = map;
            if (hashMap79 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap79.put(TextKey.Tempo, "ضرب");
            HashMap<TextKey, String> hashMap80 = map;
            if (hashMap80 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap80.put(TextKey.InstrumentName, "نام ساز");
            HashMap<TextKey, String> hashMap81 = map;
            if (hashMap81 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap81.put(TextKey.Clef, "کلید");
            HashMap<TextKey, String> hashMap82 = map;
            if (hashMap82 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            // The three clef labels are short syllables in this table and the single letters G, F
            // and C in the English one. Either way each clef gets its own key.
            hashMap82.put(TextKey.GClef, "سل");
            HashMap<TextKey, String> hashMap83 = map;
            if (hashMap83 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap83.put(TextKey.FClef, "فا");
            HashMap<TextKey, String> hashMap84 = map;
            if (hashMap84 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap84.put(TextKey.CClef, "دو");
            HashMap<TextKey, String> hashMap85 = map;
            if (hashMap85 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap85.put(TextKey.Remove, "حذف");
            HashMap<TextKey, String> hashMap86 = map;
            if (hashMap86 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap86.put(TextKey.Clear, "پاک کردن");
            HashMap<TextKey, String> hashMap87 = map;
            if (hashMap87 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap87.put(TextKey.QuitApp, "آیا می خواهید از برنامه خارج شوید؟");
            HashMap<TextKey, String> hashMap88 = map;
            if (hashMap88 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap88.put(TextKey.Search, "جستجو");
            HashMap<TextKey, String> hashMap89 = map;
            if (hashMap89 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap89.put(TextKey.NoResultFound, "نتیجه ای پیدا نشد");
            HashMap<TextKey, String> hashMap90 = map;
            if (hashMap90 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap90.put(TextKey.NoTagError, "حداقل یک تگ به ترانه اضافه کنید");
            HashMap<TextKey, String> hashMap91 = map;
            if (hashMap91 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap91.put(TextKey.Buy, "خرید");
            HashMap<TextKey, String> hashMap92 = map;
            if (hashMap92 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap92.put(TextKey.Deposit, "افزایش اعتبار");
            HashMap<TextKey, String> hashMap93 = map;
            if (hashMap93 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap93.put(TextKey.CurrentCredit, "میزان اعتبار فعلی");
            HashMap<TextKey, String> hashMap94 = map;
            if (hashMap94 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap94.put(TextKey.SelectDeposit, "مبلغ افزایش اعتبار");
            HashMap<TextKey, String> hashMap95 = map;
            if (hashMap95 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap95.put(TextKey.Paid, "پرداخت شده");
            HashMap<TextKey, String> hashMap96 = map;
            if (hashMap96 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap96.put(TextKey.FullName, "نام و نام خانوادگی");
            HashMap<TextKey, String> hashMap97 = map;
            if (hashMap97 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap97.put(TextKey.CardNumber, "شماره کارت");
            HashMap<TextKey, String> hashMap98 = map;
            if (hashMap98 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap98.put(TextKey.IBAN, "شماره شبا");
            HashMap<TextKey, String> hashMap99 = map;
            if (hashMap99 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap99.put(TextKey.Token, "کد پیگیری");
            HashMap<TextKey, String> hashMap100 = map;
            if (hashMap100 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap100.put(TextKey.NewRequest, "درخواست جدید");
            HashMap<TextKey, String> hashMap101 = map;
            if (hashMap101 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap101.put(TextKey.Withdraws, "تصفیه حساب ها");
            HashMap<TextKey, String> hashMap102 = map;
            if (hashMap102 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap102.put(TextKey.Amount, "مبلغ");
            HashMap<TextKey, String> hashMap103 = map;
            if (hashMap103 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            // Gives the full-name length range as 3 to 40 in Persian digits. The English entry
            // states the same bounds.
            hashMap103.put(TextKey.InvalidFullName, "تعداد حروف نام و نام خانوادگی باید بین ۳ و ۴۰ باشد");
            HashMap<TextKey, String> hashMap104 = map;
            if (hashMap104 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap104.put(TextKey.InvalidCardNumber, "شماره کارت معتبر نیست");
            HashMap<TextKey, String> hashMap105 = map;
            if (hashMap105 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap105.put(TextKey.InvalidIBAN, "شماره شبا معتبر نیست");
            HashMap<TextKey, String> hashMap106 = map;
            if (hashMap106 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap106.put(TextKey.WithdrawInfo, "نام و نام خانوادگی باید مطابق با اطلاعات حساب بانکی باشد.");
            HashMap<TextKey, String> hashMap107 = map;
            if (hashMap107 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap107.put(TextKey.RequestCreated, "درخواست شما با موفقیت ایجاد شد.");
            HashMap<TextKey, String> hashMap108 = map;
            if (hashMap108 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            // The text ends with a space, so an amount appended straight after it is set off from
            // the words. Appending 50000 would read as the message, a space, then 50000. The
            // English value also ends with a space.
            hashMap108.put(TextKey.MinWithdrawError, "حداقل مبلغ برای تصفیه حساب برابرست با ");
            HashMap<TextKey, String> hashMap109 = map;
            if (hashMap109 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            // This withdraw error and MinWithdrawError above are separate keys. One covers an
            // amount below the minimum, the other a request made while an earlier one is still
            // pending.
            hashMap109.put(TextKey.PendingWithdrawError, "شما هنوز یک درخواست درحال بررسی دارید");
            HashMap<TextKey, String> hashMap110 = map;
            if (hashMap110 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap110.put(TextKey.Follow, "دنبال کردن");
            HashMap<TextKey, String> hashMap111 = map;
            if (hashMap111 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap111.put(TextKey.Unfollow, "لغو دنبال کردن");
            HashMap<TextKey, String> hashMap112 = map;
            if (hashMap112 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            // OptionalUpdateInfo asks a question, while MandatoryUpdateInfo a few lines below only
            // asks the user to update. Later and Update, which follow, hold the two button labels.
            hashMap112.put(TextKey.OptionalUpdateInfo, "نسخه جدیدی از اپ موجود است. آیا مایل به بروزرسانی هستید؟");
            HashMap<TextKey, String> hashMap113 = map;
            if (hashMap113 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap113.put(TextKey.MandatoryUpdateInfo, "لطفاً اپلیکیشن را بروزرسانی کنید.");
            HashMap<TextKey, String> hashMap114 = map;
            if (hashMap114 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap114.put(TextKey.Later, "بعداً");
            HashMap<TextKey, String> hashMap115 = map;
            if (hashMap115 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap115.put(TextKey.Update, "بروزرسانی");
            HashMap<TextKey, String> hashMap116 = map;
            if (hashMap116 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            // The two install messages each name a different app store, so each store's case gets
            // its own key. AppNotFound follows for the case where the target app cannot be opened.
            hashMap116.put(TextKey.InstallCafeBazaar, "لطفاً اپلیکیشن بازار را نصب کنید");
            HashMap<TextKey, String> hashMap117 = map;
            if (hashMap117 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap117.put(TextKey.InstallPlayStore, "لطفاً اپلیکیشن گوگل پلی را نصب کنید");
            HashMap<TextKey, String> hashMap118 = map;
            if (hashMap118 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap118.put(TextKey.AppNotFound, "اپلیکیشن مورد نظر پیدا نشد.");
            HashMap<TextKey, String> hashMap119 = map;
            if (hashMap119 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap119.put(TextKey.DeleteSongQuestion, "آیا از حذف این ترانه اطمینان دارید؟");
            HashMap<TextKey, String> hashMap120 = map;
            if (hashMap120 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap120.put(TextKey.CorrectSongInfo, "لطفا بعد از تصحیح ایرادهای ترانه دوباره آن را برای بررسی آپلود کنید.");
            HashMap<TextKey, String> hashMap121 = map;
            if (hashMap121 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap121.put(TextKey.SongUploadedSuccessfully, "ترانه با موفقیت آپلود شد و پس از بررسی و تایید منتشر خواهد شد.");
            HashMap<TextKey, String> hashMap122 = map;
            if (hashMap122 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap122.put(TextKey.ShouldAcceptTerms, "برای انتشار ترانه باید قوانین را بپذیرید.");
            HashMap<TextKey, String> hashMap123 = map;
            if (hashMap123 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            // This value holds a lone % as its marker rather than a %s placeholder, unlike the
            // ShareRefCodeInfo and ShareRefCodeMsg templates below. It ends with a colon and a
            // space so text appended after it is set off. The English value has the same shape.
            hashMap123.put(TextKey.ShareSong, "ترانه % را در اپلیکیشن Calmenix ببین: ");
            HashMap<TextKey, String> hashMap124 = map;
            if (hashMap124 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap124.put(TextKey.Offline, "آفلاین");
            HashMap<TextKey, String> hashMap125 = map;
            if (hashMap125 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap125.put(TextKey.Next, "بعدی");
            HashMap<TextKey, String> hashMap126 = map;
            if (hashMap126 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap126.put(TextKey.Previous, "قبلی");
            HashMap<TextKey, String> hashMap127 = map;
            if (hashMap127 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap127.put(TextKey.Stop, "توقف");
            HashMap<TextKey, String> hashMap128 = map;
            if (hashMap128 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            // EditTutorial1 through EditTutorial11 are numbered steps. Their wording refers to
            // "this tab" and "the next tab", so each text assumes it is shown next to the matching
            // part of the editor.
            hashMap128.put(TextKey.EditTutorial1, "برای افزودن نت جدید دیرند دلخواه را انتخاب و سپس آن را روی سکوتی که می خواهید نت جایگزین آن شود بکشید.");
            HashMap<TextKey, String> hashMap129 = map;
            if (hashMap129 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap129.put(TextKey.EditTutorial2, "برای افزودن سکوت از این تب استفاده کنید.");
            HashMap<TextKey, String> hashMap130 = map;
            if (hashMap130 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap130.put(TextKey.EditTutorial3, "برای افزودن علامت های دیز\u066c بمل و ... آن را روی نت دلخواه بکشید.");
            HashMap<TextKey, String> hashMap131 = map;
            if (hashMap131 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap131.put(TextKey.EditTutorial4, "برای افزودن علامت های گزش\u066c تریل\u066c قلاب و ... از این تب و تب بعدی استفاده کنید. پس از انتخاب نوع علامت آن را روی نت دلخواه بکشید.");
            HashMap<TextKey, String> hashMap132 = map;
            if (hashMap132 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap132.put(TextKey.EditTutorial5, "برای افزودن خطوط اتصال و اتحاد پس از انتخاب آن در این تب ابتدا روی نت آغازین و سپس روی نت پایانی کلیک کنید.");
            HashMap<TextKey, String> hashMap133 = map;
            if (hashMap133 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            // This step says the repetition sign must already have been entered before the volta
            // marks can be added, so it belongs after EditTutorial7, which explains adding repeat
            // marks.
            hashMap133.put(TextKey.EditTutorial6, "برای افزودن علامت ولت یک و دو که در همین تب قرار دارد باید میزانی بین دو علامت تکرار را انتخاب کنید. علامت تکرار را باید از قبل وارد کرده باشید.");
            HashMap<TextKey, String> hashMap134 = map;
            if (hashMap134 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap134.put(TextKey.EditTutorial7, "برای حذف یا افزودن میزان از این تب استفاده کنید. همچنین برای افزودن علامت تکرار ابتدا میزان آغازین و سپس میزان پایانی را انتخاب کنید.");
            HashMap<TextKey, String> hashMap135 = map;
            if (hashMap135 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap135.put(TextKey.EditTutorial8, "برای رفتن به صفحه بعد و قبل این را انتخاب کنید و سپس انگشت خود را به سمت راست و یا چپ روی صفحه بکشید.");
            HashMap<TextKey, String> hashMap136 = map;
            if (hashMap136 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap136.put(TextKey.EditTutorial9, "برای پاک کردن نت ها و سکوت ها از این استفاده کنید.");
            HashMap<TextKey, String> hashMap137 = map;
            if (hashMap137 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap137.put(TextKey.EditTutorial10, "برای رفتن به ساز بالایی در ترانه از این استفاده کنید.");
            HashMap<TextKey, String> hashMap138 = map;
            if (hashMap138 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap138.put(TextKey.EditTutorial11, "برای رفتن به ساز پایینی در ترانه از این استفاده کنید.");
            HashMap<TextKey, String> hashMap139 = map;
            if (hashMap139 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap139.put(TextKey.BuyQuestion, "آیا از خرید این ترانه مطمئن هستید؟");
            HashMap<TextKey, String> hashMap140 = map;
            if (hashMap140 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            // States that a song must keep at least one instrument. The same rule appears in the
            // English RemoveAllInsInfo value.
            hashMap140.put(TextKey.RemoveAllInsInfo, "ترانه باید حداقل یک ساز داشته باشد.");
            HashMap<TextKey, String> hashMap141 = map;
            if (hashMap141 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap141.put(TextKey.ReviewApp, "نظرات و پیشنهادات");
            HashMap<TextKey, String> hashMap142 = map;
            if (hashMap142 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap142.put(TextKey.OptionNotActive, "این گزینه برای ترانه فعلی فعال نیست.");
            HashMap<TextKey, String> hashMap143 = map;
            if (hashMap143 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            // Paired with PhoneAlreadyExists earlier. The two keys let a registration failure say
            // whether the phone number or the username was already taken.
            hashMap143.put(TextKey.UsernameAlreadyExists, "این نام کاربری قبلا ثبت شده است");
            HashMap<TextKey, String> hashMap144 = map;
            if (hashMap144 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap144.put(TextKey.Rhythm, "ریتم");
            HashMap<TextKey, String> hashMap145 = map;
            if (hashMap145 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap145.put(TextKey.Votes, "\u0631\u0627\u0654\u06cc");
            HashMap<TextKey, String> hashMap146 = map;
            if (hashMap146 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap146.put(TextKey.TutorialVideo, "ویدیو آموزشی");
            HashMap<TextKey, String> hashMap147 = map;
            if (hashMap147 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap147.put(TextKey.Metronome, "مترونوم");
            HashMap<TextKey, String> hashMap148 = map;
            if (hashMap148 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            // The label marks the reference code as optional. WrongRefCode, right after, holds the
            // error for a code that is given but not valid.
            hashMap148.put(TextKey.ReferenceCode, "کد معرف (اختیاری)");
            HashMap<TextKey, String> hashMap149 = map;
            if (hashMap149 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap149.put(TextKey.WrongRefCode, "کد معرف نامعتبر است");
            HashMap<TextKey, String> hashMap150 = map;
            if (hashMap150 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap150.put(TextKey.Share, "اشتراک گذاری");
            HashMap<TextKey, String> hashMap151 = map;
            if (hashMap151 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            // A positional template with three %s slots. Filled left to right with String.format,
            // arguments "ABC", "5000" and "2000" give the reference code in the parentheses, then
            // 5000 as the sender's credit, then 2000 as the new user's credit. The English
            // template has the same three slots in the same order.
            hashMap151.put(TextKey.ShareRefCodeInfo, "با معرفی اپلیکیشن دوسیلا به دوستانتان با هر ثبت نام با کد معرف شما (%s) اعتبارتان %s تومان افزایش می یابد. همچنین کسی که با کد شما ثبت نام کند %s تومان اعتبار دریافت می کند.");
            HashMap<TextKey, String> hashMap152 = map;
            if (hashMap152 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            // Three %s slots: the reference code, the credit amount and, after a blank line made
            // by \n\n, a final value on its own paragraph. The English template places its slots
            // in that same order.
            hashMap152.put(TextKey.ShareRefCodeMsg, "اپلیکیشن دوسیلا رو نصب کن و با کد معرف %s زمان ثبت نام %s تومان اعتبار دریافت کن. \n\n%s");
            HashMap<TextKey, String> hashMap153 = map;
            if (hashMap153 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            hashMap153.put(TextKey.GetForFree, "دریافت رایگان ترانه");
            HashMap<TextKey, String> hashMap154 = map;
            if (hashMap154 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            // Last entry, GetFreeCredit, which completes the same 154 keys that loadEnglish puts.
            // Control then falls through to the layout direction code below.
            hashMap154.put(TextKey.GetFreeCredit, "دریافت اعتبار رایگان");
        } else {
            // Reached for any ordinal above 1. At this point language has already been set to lng,
            // but map still holds the previous table.
            throw new NoWhenBranchMatchedException();
        }
        // Persian is laid out right-to-left, English left-to-right
        if (language == AppLanguage.Persian) {
            // Reached only when lng's ordinal was 0 or 1, since any other value threw above. The
            // check is made against the AppLanguage.Persian constant rather than an ordinal.
            SettingsStore settingsStore = SettingsStore.instance;
            // flMain is read at call time, so setLanguage must run after the main activity has
            // assigned it. If it has not, the text table has already been replaced by the time
            // this throws.
            View view = settingsStore.getMainActivity().flMain;
            if (view != null) {
                // Only flMain is set, and its children follow it
                // unless they set their own direction.
                view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                // Returns early so the left-to-right code below, which would undo this setting,
                // does not run.
                return;
            } else {
                // Thrown when flMain is still null. language and map have already changed, so only
                // the direction update is lost.
                Intrinsics.throwUninitializedPropertyAccessException("flMain");
                throw null;
            }
        }
        // Reached whenever language is not AppLanguage.Persian, which includes every call that
        // went through loadEnglish.
        SettingsStore settingsStore2 = SettingsStore.instance;
        View view2 = settingsStore2.getMainActivity().flMain;
        if (view2 != null) {
            // This also resets a layout that an earlier Persian
            // switch left right-to-left.
            view2.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        } else {
            // As in the Persian branch, this throw leaves the new language and table in place and
            // skips only the direction change.
            Intrinsics.throwUninitializedPropertyAccessException("flMain");
            throw null;
        }
    }

    /**
     * Builds the English table in a fresh HashMap and assigns it to map, with the same 154 keys as
     * the Persian branch of setLanguage. It sets neither language nor layout direction. Calling it
     * directly while language is Persian therefore gives English text with the Persian font from
     * getRegularTypeface and a right-to-left layout.
     */
    public static final void loadEnglish() {
        // A new map rather than clear(), so any previous table is replaced whole. A reference to
        // the old table keeps its old entries.
        map = new HashMap<>();
        // The put goes straight onto the field assigned on the line before. Later entries go
        // through null-checked local copies that act the same way, because nothing in this class
        // sets map back to null.
        map.put(TextKey.English, "English");
        // The local names hashMap2 through hashMap154 number the entries the same way in both fill
        // routines. hashMapN here and hashMapN in setLanguage set the same key, which makes the
        // two tables easy to compare line by line.
        HashMap<TextKey, String> hashMap2 = map;
        if (hashMap2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap2.put(TextKey.Persian, "Persian");
        HashMap<TextKey, String> hashMap3 = map;
        if (hashMap3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap3.put(TextKey.Phone, "Phone number");
        HashMap<TextKey, String> hashMap4 = map;
        if (hashMap4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap4.put(TextKey.Username, "Username");
        HashMap<TextKey, String> hashMap5 = map;
        if (hashMap5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap5.put(TextKey.Password, "Password");
        HashMap<TextKey, String> hashMap6 = map;
        if (hashMap6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap6.put(TextKey.SignUp, "Sign Up");
        HashMap<TextKey, String> hashMap7 = map;
        if (hashMap7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap7.put(TextKey.InvalidPhone, "Invalid phone number");
        HashMap<TextKey, String> hashMap8 = map;
        if (hashMap8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        // The 3 to 30 range matches the Persian InvalidUsername text. The two must be edited
        // together if the limit changes.
        hashMap8.put(TextKey.InvalidUsername, "Valid characters for username are A-Z, a-z and numbers. (3 to 30 characters)");
        HashMap<TextKey, String> hashMap9 = map;
        if (hashMap9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        // States the same six-character minimum as the Persian entry for this key.
        hashMap9.put(TextKey.InvalidPassword, "Password must contains 6 characters at least");
        HashMap<TextKey, String> hashMap10 = map;
        if (hashMap10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap10.put(TextKey.PhoneAlreadyExists, "This phone number is already registered");
        HashMap<TextKey, String> hashMap11 = map;
        if (hashMap11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap11.put(TextKey.Resend, "Resend");
        HashMap<TextKey, String> hashMap12 = map;
        if (hashMap12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap12.put(TextKey.VerificationCode, "VerificationCode");
        HashMap<TextKey, String> hashMap13 = map;
        if (hashMap13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap13.put(TextKey.InvalidCode, "The code is not valid");
        HashMap<TextKey, String> hashMap14 = map;
        if (hashMap14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap14.put(TextKey.Login, "Login");
        HashMap<TextKey, String> hashMap15 = map;
        if (hashMap15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap15.put(TextKey.UserNotExists, "The user is not registered");
        HashMap<TextKey, String> hashMap16 = map;
        if (hashMap16 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap16.put(TextKey.WrongPassword, "The password is wrong");
        HashMap<TextKey, String> hashMap17 = map;
        if (hashMap17 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap17.put(TextKey.ForgotPassword, "Forgot password?");
        HashMap<TextKey, String> hashMap18 = map;
        if (hashMap18 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap18.put(TextKey.ResetPassword, "Reset password");
        HashMap<TextKey, String> hashMap19 = map;
        if (hashMap19 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap19.put(TextKey.NewPassword, "New password");
        HashMap<TextKey, String> hashMap20 = map;
        if (hashMap20 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap20.put(TextKey.Activate, "Activate");
        HashMap<TextKey, String> hashMap21 = map;
        if (hashMap21 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap21.put(TextKey.AlreadyHaveAccount, "Already have account?");
        HashMap<TextKey, String> hashMap22 = map;
        if (hashMap22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap22.put(TextKey.NotRegisteredYet, "Not registered yet?");
        HashMap<TextKey, String> hashMap23 = map;
        if (hashMap23 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap23.put(TextKey.PasswordChanged, "The Password changed successfully");
        HashMap<TextKey, String> hashMap24 = map;
        if (hashMap24 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap24.put(TextKey.Songs, "Songs");
        HashMap<TextKey, String> hashMap25 = map;
        if (hashMap25 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap25.put(TextKey.Followers, "Followers");
        HashMap<TextKey, String> hashMap26 = map;
        if (hashMap26 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap26.put(TextKey.Following, "Following");
        HashMap<TextKey, String> hashMap27 = map;
        if (hashMap27 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap27.put(TextKey.AboutMe, "About me");
        HashMap<TextKey, String> hashMap28 = map;
        if (hashMap28 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        // The 300 character limit here must stay in step with the Persian InvalidAbout value,
        // which states it in Persian digits.
        hashMap28.put(TextKey.InvalidAbout, "About me text should be less than 300 characters");
        HashMap<TextKey, String> hashMap29 = map;
        if (hashMap29 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        // Unlike the Persian table, English gives InReview and Pending different text (In review
        // and Pending), so the two states are distinguishable only in this language.
        hashMap29.put(TextKey.InReview, "In review");
        HashMap<TextKey, String> hashMap30 = map;
        if (hashMap30 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap30.put(TextKey.Rejected, "Rejected");
        HashMap<TextKey, String> hashMap31 = map;
        if (hashMap31 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap31.put(TextKey.Increase, "Increase");
        HashMap<TextKey, String> hashMap32 = map;
        if (hashMap32 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap32.put(TextKey.Withdraw, "Withdraw");
        HashMap<TextKey, String> hashMap33 = map;
        if (hashMap33 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap33.put(TextKey.Credit, "Credit");
        HashMap<TextKey, String> hashMap34 = map;
        if (hashMap34 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap34.put(TextKey.Income, "Income");
        HashMap<TextKey, String> hashMap35 = map;
        if (hashMap35 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap35.put(TextKey.Free, "Free");
        HashMap<TextKey, String> hashMap36 = map;
        if (hashMap36 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        // A single letter, like its Persian counterpart, so it fits directly after a number as a
        // currency mark.
        hashMap36.put(TextKey.Toman, "T");
        HashMap<TextKey, String> hashMap37 = map;
        if (hashMap37 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap37.put(TextKey.More, "More");
        HashMap<TextKey, String> hashMap38 = map;
        if (hashMap38 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap38.put(TextKey.Language, "Language");
        HashMap<TextKey, String> hashMap39 = map;
        if (hashMap39 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap39.put(TextKey.PrivacyPolicy, "Privacy policy");
        HashMap<TextKey, String> hashMap40 = map;
        if (hashMap40 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap40.put(TextKey.Terms, "Terms");
        HashMap<TextKey, String> hashMap41 = map;
        if (hashMap41 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap41.put(TextKey.About, "About");
        HashMap<TextKey, String> hashMap42 = map;
        if (hashMap42 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap42.put(TextKey.Logout, "Logout");
        HashMap<TextKey, String> hashMap43 = map;
        if (hashMap43 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap43.put(TextKey.Easy, "Easy");
        HashMap<TextKey, String> hashMap44 = map;
        if (hashMap44 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        // Shortened to Inter, while the Persian table holds the full word. The label is shorter
        // than Easy's and Hard's neighbours would suggest.
        hashMap44.put(TextKey.Intermediate, "Inter");
        HashMap<TextKey, String> hashMap45 = map;
        if (hashMap45 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap45.put(TextKey.Hard, "Hard");
        HashMap<TextKey, String> hashMap46 = map;
        if (hashMap46 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap46.put(TextKey.LogoutQuestion, "Are you sure to logout?");
        HashMap<TextKey, String> hashMap47 = map;
        if (hashMap47 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap47.put(TextKey.OK, "OK");
        HashMap<TextKey, String> hashMap48 = map;
        if (hashMap48 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap48.put(TextKey.Cancel, "Cancel");
        HashMap<TextKey, String> hashMap49 = map;
        if (hashMap49 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap49.put(TextKey.Yes, "Yes");
        HashMap<TextKey, String> hashMap50 = map;
        if (hashMap50 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap50.put(TextKey.No, "No");
        HashMap<TextKey, String> hashMap51 = map;
        if (hashMap51 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap51.put(TextKey.NewSong, "New Song");
        HashMap<TextKey, String> hashMap52 = map;
        if (hashMap52 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap52.put(TextKey.Send, "Send");
        HashMap<TextKey, String> hashMap53 = map;
        if (hashMap53 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap53.put(TextKey.YourRating, "Your rating");
        HashMap<TextKey, String> hashMap54 = map;
        if (hashMap54 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap54.put(TextKey.Tags, "Tags");
        HashMap<TextKey, String> hashMap55 = map;
        if (hashMap55 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap55.put(TextKey.Instruments, "Instruments");
        HashMap<TextKey, String> hashMap56 = map;
        if (hashMap56 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap56.put(TextKey.RatingSent, "Your rating is sent successfully");
        HashMap<TextKey, String> hashMap57 = map;
        if (hashMap57 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap57.put(TextKey.EnglishSongName, "Song name (in English)");
        HashMap<TextKey, String> hashMap58 = map;
        if (hashMap58 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap58.put(TextKey.PersianSongName, "Song name (in Persian)");
        HashMap<TextKey, String> hashMap59 = map;
        if (hashMap59 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap59.put(TextKey.Difficulty, "Difficulty");
        HashMap<TextKey, String> hashMap60 = map;
        if (hashMap60 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap60.put(TextKey.Price, "Price");
        HashMap<TextKey, String> hashMap61 = map;
        if (hashMap61 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap61.put(TextKey.Publish, "Publish");
        HashMap<TextKey, String> hashMap62 = map;
        if (hashMap62 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap62.put(TextKey.PublishInfo, "(Publish your song and earn money.)");
        HashMap<TextKey, String> hashMap63 = map;
        if (hashMap63 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap63.put(TextKey.Status, "Status");
        HashMap<TextKey, String> hashMap64 = map;
        if (hashMap64 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap64.put(TextKey.Private, "Private");
        HashMap<TextKey, String> hashMap65 = map;
        if (hashMap65 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        // Differs from the InReview text above, whereas the Persian table uses one string for both
        // keys.
        hashMap65.put(TextKey.Pending, "Pending");
        HashMap<TextKey, String> hashMap66 = map;
        if (hashMap66 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap66.put(TextKey.Approved, "Approved");
        HashMap<TextKey, String> hashMap67 = map;
        if (hashMap67 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        // The three rejection reasons all start with the Rejected text and add the cause in
        // parentheses, the same pattern as the Persian entries.
        hashMap67.put(TextKey.RejectedPoorContent, "Rejected (Poor Content)");
        HashMap<TextKey, String> hashMap68 = map;
        if (hashMap68 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap68.put(TextKey.RejectedDuplicated, "Rejected (Duplicated)");
        HashMap<TextKey, String> hashMap69 = map;
        if (hashMap69 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap69.put(TextKey.RejectedBadName, "Rejected (Inappropriate Name)");
        HashMap<TextKey, String> hashMap70 = map;
        if (hashMap70 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        // The 2 to 20 range matches the Persian entry for this key. InvalidInstrumentName and
        // InvalidSongPersianName, just below, quote the same range.
        hashMap70.put(TextKey.InvalidSongEnglishName, "Valid characters for song English name are A-Z, a-z and numbers. (2 to 20 characters)");
        HashMap<TextKey, String> hashMap71 = map;
        if (hashMap71 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap71.put(TextKey.InvalidInstrumentName, "Valid characters for instrument name are A-Z, a-z and numbers. (2 to 20 characters)");
        HashMap<TextKey, String> hashMap72 = map;
        if (hashMap72 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        // Asks for Persian characters and keeps the 2 to 20 range shared with the English-name and
        // instrument-name messages above.
        hashMap72.put(TextKey.InvalidSongPersianName, "Use Persian characters for song Persian name. (2 to 20 characters)");
        HashMap<TextKey, String> hashMap73 = map;
        if (hashMap73 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        // Points to the settings page for the terms, the same pointer the Persian AcceptTerms
        // value gives.
        hashMap73.put(TextKey.AcceptTerms, "I have read and accept the terms. (To see the terms refer to the settings page.)");
        HashMap<TextKey, String> hashMap74 = map;
        if (hashMap74 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap74.put(TextKey.Retry, "Retry");
        HashMap<TextKey, String> hashMap75 = map;
        if (hashMap75 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap75.put(TextKey.NetworkError, "Network connection error!");
        HashMap<TextKey, String> hashMap76 = map;
        if (hashMap76 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        // A single word here, while the Persian value joins two terms with " | ". Labels showing
        // this key must fit the longer of the two.
        hashMap76.put(TextKey.Scale, "Scale");
        HashMap<TextKey, String> hashMap77 = map;
        if (hashMap77 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap77.put(TextKey.TimeSignature, "Time signature");
        HashMap<TextKey, String> hashMap78 = map;
        if (hashMap78 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap78.put(TextKey.Save, "Save");
        HashMap<TextKey, String> hashMap79 = map;
        if (hashMap79 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap79.put(TextKey.Tempo, "Tempo");
        HashMap<TextKey, String> hashMap80 = map;
        if (hashMap80 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap80.put(TextKey.InstrumentName, "Instrument name");
        HashMap<TextKey, String> hashMap81 = map;
        if (hashMap81 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap81.put(TextKey.Clef, "Clef");
        HashMap<TextKey, String> hashMap82 = map;
        if (hashMap82 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        // The clef labels are single letters in English and short syllables in Persian. Each clef
        // keeps its own key in both tables.
        hashMap82.put(TextKey.GClef, "G");
        HashMap<TextKey, String> hashMap83 = map;
        if (hashMap83 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap83.put(TextKey.FClef, "F");
        HashMap<TextKey, String> hashMap84 = map;
        if (hashMap84 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap84.put(TextKey.CClef, "C");
        HashMap<TextKey, String> hashMap85 = map;
        if (hashMap85 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap85.put(TextKey.Remove, "Remove");
        HashMap<TextKey, String> hashMap86 = map;
        if (hashMap86 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap86.put(TextKey.Clear, "Clear");
        HashMap<TextKey, String> hashMap87 = map;
        if (hashMap87 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap87.put(TextKey.QuitApp, "Are you sure to quit the app?");
        HashMap<TextKey, String> hashMap88 = map;
        if (hashMap88 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap88.put(TextKey.Search, "Search");
        HashMap<TextKey, String> hashMap89 = map;
        if (hashMap89 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap89.put(TextKey.NoResultFound, "No result found");
        HashMap<TextKey, String> hashMap90 = map;
        if (hashMap90 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap90.put(TextKey.NoTagError, "Add at least one tag to the song");
        HashMap<TextKey, String> hashMap91 = map;
        if (hashMap91 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap91.put(TextKey.Buy, "Buy");
        HashMap<TextKey, String> hashMap92 = map;
        if (hashMap92 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap92.put(TextKey.Deposit, "Deposit");
        HashMap<TextKey, String> hashMap93 = map;
        if (hashMap93 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap93.put(TextKey.CurrentCredit, "Current credit");
        HashMap<TextKey, String> hashMap94 = map;
        if (hashMap94 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap94.put(TextKey.SelectDeposit, "Select deposit amount");
        HashMap<TextKey, String> hashMap95 = map;
        if (hashMap95 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap95.put(TextKey.Paid, "Paid");
        HashMap<TextKey, String> hashMap96 = map;
        if (hashMap96 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap96.put(TextKey.FullName, "Full name");
        HashMap<TextKey, String> hashMap97 = map;
        if (hashMap97 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap97.put(TextKey.CardNumber, "Card number");
        HashMap<TextKey, String> hashMap98 = map;
        if (hashMap98 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap98.put(TextKey.IBAN, "IBAN");
        HashMap<TextKey, String> hashMap99 = map;
        if (hashMap99 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap99.put(TextKey.Token, "Token");
        HashMap<TextKey, String> hashMap100 = map;
        if (hashMap100 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap100.put(TextKey.NewRequest, "New request");
        HashMap<TextKey, String> hashMap101 = map;
        if (hashMap101 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap101.put(TextKey.Withdraws, "Withdraws");
        HashMap<TextKey, String> hashMap102 = map;
        if (hashMap102 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap102.put(TextKey.Amount, "Amount");
        HashMap<TextKey, String> hashMap103 = map;
        if (hashMap103 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        // Gives the 3 to 40 bounds in Latin digits, matching the Persian InvalidFullName text.
        hashMap103.put(TextKey.InvalidFullName, "Full name characters should be in 3 to 40.");
        HashMap<TextKey, String> hashMap104 = map;
        if (hashMap104 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap104.put(TextKey.InvalidCardNumber, "The card number is not valid.");
        HashMap<TextKey, String> hashMap105 = map;
        if (hashMap105 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap105.put(TextKey.InvalidIBAN, "The IBAN is not valid.");
        HashMap<TextKey, String> hashMap106 = map;
        if (hashMap106 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap106.put(TextKey.WithdrawInfo, "The full name must match the bank account information.");
        HashMap<TextKey, String> hashMap107 = map;
        if (hashMap107 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap107.put(TextKey.RequestCreated, "Your request has been successfully created.");
        HashMap<TextKey, String> hashMap108 = map;
        if (hashMap108 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        // Ends with a space so that appending an amount reads naturally. Appending 50000 gives
        // "Minimum amount for withdraw is 50000". The Persian value also ends with a space.
        hashMap108.put(TextKey.MinWithdrawError, "Minimum amount for withdraw is ");
        HashMap<TextKey, String> hashMap109 = map;
        if (hashMap109 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        // This key and MinWithdrawError are separate errors: one for an amount below the minimum,
        // one for a new request made while another is still pending.
        hashMap109.put(TextKey.PendingWithdrawError, "You have already a pending withdraw request.");
        HashMap<TextKey, String> hashMap110 = map;
        if (hashMap110 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap110.put(TextKey.Follow, "Follow");
        HashMap<TextKey, String> hashMap111 = map;
        if (hashMap111 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap111.put(TextKey.Unfollow, "Unfollow");
        HashMap<TextKey, String> hashMap112 = map;
        if (hashMap112 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap112.put(TextKey.OptionalUpdateInfo, "A new version of the app is available. Do you want to update?");
        HashMap<TextKey, String> hashMap113 = map;
        if (hashMap113 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        // The mandatory update text offers no choice, while OptionalUpdateInfo above asks one.
        // Later and Update below are the two button labels.
        hashMap113.put(TextKey.MandatoryUpdateInfo, "App update required to continue.");
        HashMap<TextKey, String> hashMap114 = map;
        if (hashMap114 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap114.put(TextKey.Later, "Later");
        HashMap<TextKey, String> hashMap115 = map;
        if (hashMap115 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap115.put(TextKey.Update, "Update");
        HashMap<TextKey, String> hashMap116 = map;
        if (hashMap116 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap116.put(TextKey.InstallCafeBazaar, "Please install Bazaar app.");
        HashMap<TextKey, String> hashMap117 = map;
        if (hashMap117 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap117.put(TextKey.InstallPlayStore, "Please install Google play store.");
        HashMap<TextKey, String> hashMap118 = map;
        if (hashMap118 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap118.put(TextKey.AppNotFound, "The requested application not found.");
        HashMap<TextKey, String> hashMap119 = map;
        if (hashMap119 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap119.put(TextKey.DeleteSongQuestion, "Are you sure to remove the song?");
        HashMap<TextKey, String> hashMap120 = map;
        if (hashMap120 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap120.put(TextKey.CorrectSongInfo, "Please re-upload the song for review after correcting the errors.");
        HashMap<TextKey, String> hashMap121 = map;
        if (hashMap121 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap121.put(TextKey.SongUploadedSuccessfully, "The song has been successfully uploaded and will be published after review and approval.");
        HashMap<TextKey, String> hashMap122 = map;
        if (hashMap122 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap122.put(TextKey.ShouldAcceptTerms, "You should accept the terms to publish your song.");
        HashMap<TextKey, String> hashMap123 = map;
        if (hashMap123 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        // Like the Persian value, this holds a lone % marker rather than %s, and ends with a colon
        // and a space so appended text is set off.
        hashMap123.put(TextKey.ShareSong, "Check out % on Calmenix: ");
        HashMap<TextKey, String> hashMap124 = map;
        if (hashMap124 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap124.put(TextKey.Offline, "Offline");
        HashMap<TextKey, String> hashMap125 = map;
        if (hashMap125 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap125.put(TextKey.Next, "Next");
        HashMap<TextKey, String> hashMap126 = map;
        if (hashMap126 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap126.put(TextKey.Previous, "Previous");
        HashMap<TextKey, String> hashMap127 = map;
        if (hashMap127 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap127.put(TextKey.Stop, "Stop");
        HashMap<TextKey, String> hashMap128 = map;
        if (hashMap128 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        // The eleven EditTutorial texts are numbered steps that refer to "this tab" and "the next
        // tab", so each assumes it is shown beside the matching editor control. The Persian table
        // carries the same eleven keys.
        hashMap128.put(TextKey.EditTutorial1, "To add a new note, select the desired duration and then drag it over the Silence you want the note to replace.");
        HashMap<TextKey, String> hashMap129 = map;
        if (hashMap129 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap129.put(TextKey.EditTutorial2, "Use this tab to add Silence.");
        HashMap<TextKey, String> hashMap130 = map;
        if (hashMap130 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap130.put(TextKey.EditTutorial3, "To add Sharp sign, Flat sign, etc, drag it over the desired note.");
        HashMap<TextKey, String> hashMap131 = map;
        if (hashMap131 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap131.put(TextKey.EditTutorial4, "Use this and the next tab to add Mordent, Trill, Turn, etc. After choosing the type of mark, drag it on the desired note.");
        HashMap<TextKey, String> hashMap132 = map;
        if (hashMap132 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap132.put(TextKey.EditTutorial5, "To add Tie and Slur, after selecting it in this tab, first click on the starting note and then on the ending note.");
        HashMap<TextKey, String> hashMap133 = map;
        if (hashMap133 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        // Requires the repetition sign to exist already, so it relies on the repeat-mark step in
        // EditTutorial7 having been followed first.
        hashMap133.put(TextKey.EditTutorial6, "In order to add Volta 1 & 2 sign, which is located in the same tab, you need to select a measure between the two repetition marks. You must have already entered the repetition sign.");
        HashMap<TextKey, String> hashMap134 = map;
        if (hashMap134 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        // Explains both measure add/remove and repeat marks. For repeat marks the starting measure
        // is chosen first and then the ending one.
        hashMap134.put(TextKey.EditTutorial7, "Use this tab to remove or add a measure. Also, to add a repeat mark, first select the starting measure and then the ending one.");
        HashMap<TextKey, String> hashMap135 = map;
        if (hashMap135 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap135.put(TextKey.EditTutorial8, "To go to the next or previous page, select this and then swipe to the right or left.");
        HashMap<TextKey, String> hashMap136 = map;
        if (hashMap136 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap136.put(TextKey.EditTutorial9, "Use this to erase Notes and Silences.");
        HashMap<TextKey, String> hashMap137 = map;
        if (hashMap137 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap137.put(TextKey.EditTutorial10, "Use this to go to the upper instrument in the song.");
        HashMap<TextKey, String> hashMap138 = map;
        if (hashMap138 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap138.put(TextKey.EditTutorial11, "Use this to go to the below instrument in the song.");
        HashMap<TextKey, String> hashMap139 = map;
        if (hashMap139 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap139.put(TextKey.BuyQuestion, "Are you sure to buy the song?");
        HashMap<TextKey, String> hashMap140 = map;
        if (hashMap140 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        // States the rule that a song keeps at least one instrument, matching the Persian
        // RemoveAllInsInfo value.
        hashMap140.put(TextKey.RemoveAllInsInfo, "The song should have at least one instrument.");
        HashMap<TextKey, String> hashMap141 = map;
        if (hashMap141 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap141.put(TextKey.ReviewApp, "Opinions and suggestions");
        HashMap<TextKey, String> hashMap142 = map;
        if (hashMap142 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap142.put(TextKey.OptionNotActive, "This option is not active for the current song.");
        HashMap<TextKey, String> hashMap143 = map;
        if (hashMap143 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap143.put(TextKey.UsernameAlreadyExists, "This username is already registered");
        HashMap<TextKey, String> hashMap144 = map;
        if (hashMap144 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap144.put(TextKey.Rhythm, "Rhythm");
        HashMap<TextKey, String> hashMap145 = map;
        if (hashMap145 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap145.put(TextKey.Votes, "Votes");
        HashMap<TextKey, String> hashMap146 = map;
        if (hashMap146 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap146.put(TextKey.TutorialVideo, "Tutorial");
        HashMap<TextKey, String> hashMap147 = map;
        if (hashMap147 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap147.put(TextKey.Metronome, "Metronome");
        HashMap<TextKey, String> hashMap148 = map;
        if (hashMap148 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        // The label marks the code as optional. WrongRefCode holds the error for a code that is
        // given but invalid.
        hashMap148.put(TextKey.ReferenceCode, "Reference Code (Optional)");
        HashMap<TextKey, String> hashMap149 = map;
        if (hashMap149 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap149.put(TextKey.WrongRefCode, "Reference code is not valid");
        HashMap<TextKey, String> hashMap150 = map;
        if (hashMap150 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap150.put(TextKey.Share, "Share");
        HashMap<TextKey, String> hashMap151 = map;
        if (hashMap151 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        // Three positional %s slots. Filled left to right with String.format, arguments "ABC",
        // "5000" and "2000" give the code in parentheses, 5000 Tomans for the sharer and 2000
        // Tomans for the new user. The Persian template has its three slots in the same order.
        hashMap151.put(TextKey.ShareRefCodeInfo, "By sharing Calmenix app with your friends, for each register with your reference code (%s) your credit would be increased by %s Tomans and they would get %s Tomans credit.");
        HashMap<TextKey, String> hashMap152 = map;
        if (hashMap152 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        // Three %s slots: the reference code, the credit amount and, after the blank line made by
        // \n\n, a final value on its own paragraph. The Persian template matches that order.
        hashMap152.put(TextKey.ShareRefCodeMsg, "Install Calmenix app with reference code %s and get %s Tomans credit after registration.\n\n%s");
        HashMap<TextKey, String> hashMap153 = map;
        if (hashMap153 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        hashMap153.put(TextKey.GetForFree, "Get for free");
        HashMap<TextKey, String> hashMap154 = map;
        if (hashMap154 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        // Last of the 154 entries, so both tables now hold the same key set. The method ends
        // without touching language or layout direction.
        hashMap154.put(TextKey.GetFreeCredit, "Get free credit");
    }

    static {
        // Runs once, on the class's first active use, after the field initializers above, so
        // language is already English and map is still null. Each font load goes through
        // SettingsStore.instance.getMainActivity(), so the class must not be used before the main
        // activity exists. If this block throws, the runtime marks the class as failed, and later
        // uses throw NoClassDefFoundError instead of retrying.
        Typeface typefaceCreateFromAsset = Typeface.createFromAsset(SettingsStore.instance.getMainActivity().getAssets(), "fonts/Poppins-Regular.ttf");
        // checkNotNullExpressionValue turns a null result into a NullPointerException here, during
        // class initialization, so poppinsRegular can never be null for later callers. The same
        // check guards each of the other three fonts.
        Intrinsics.checkNotNullExpressionValue(typefaceCreateFromAsset, "createFromAsset(...)");
        poppinsRegular = typefaceCreateFromAsset;
        // typeface and font are bound to poppinsRegular once and never change. After switching to
        // Persian they still hold poppinsRegular, while getTypeface() checks language on every
        // call.
        typeface = font = typefaceCreateFromAsset;
        // Each asset path must match the file under assets exactly, including case and any spaces
        // in the name.
        Typeface typefaceCreateFromAsset2 = Typeface.createFromAsset(SettingsStore.instance.getMainActivity().getAssets(), "fonts/Poppins-Bold.ttf");
        Intrinsics.checkNotNullExpressionValue(typefaceCreateFromAsset2, "createFromAsset(...)");
        poppinsBold = typefaceCreateFromAsset2;
        // This path contains a space in the file name, and the path must spell it the same way to
        // find the file.
        Typeface typefaceCreateFromAsset3 = Typeface.createFromAsset(SettingsStore.instance.getMainActivity().getAssets(), "fonts/Yekan Bakh-Regular.ttf");
        Intrinsics.checkNotNullExpressionValue(typefaceCreateFromAsset3, "createFromAsset(...)");
        yekanRegular = typefaceCreateFromAsset3;
        // Last of the four loads. Once it completes, all four final Typeface fields are set and
        // the class is ready for use.
        Typeface typefaceCreateFromAsset4 = Typeface.createFromAsset(SettingsStore.instance.getMainActivity().getAssets(), "fonts/Yekan Bakh-Bold.ttf");
        Intrinsics.checkNotNullExpressionValue(typefaceCreateFromAsset4, "createFromAsset(...)");
        yekanBold = typefaceCreateFromAsset4;
    }
}
