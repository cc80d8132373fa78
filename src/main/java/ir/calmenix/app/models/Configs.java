/*
 * Models the app configuration as a Gson-mapped tree: the top-level object groups constants,
 * per-platform version codes, three bilingual text sections and lists of instruments and tags,
 * each under the JSON key given by @SerializedName. The nested classes carry no annotations, so
 * their JSON keys are the Java field names verbatim, such as MIN_WITHDRAW_AMOUNT, iOS or persian.
 * Every object or list field starts non-null, so a freshly constructed Configs gives empty lists,
 * zero ints and an empty tutorial URL rather than null. Getters return the stored objects
 * themselves, so changes made through them alter this configuration.
 */
package ir.calmenix.app.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@SuppressWarnings("unused")
public final class Configs {

    /**
     * Numeric settings default to 0 and the tutorial URL to an empty string; any field absent from
     * parsed JSON keeps that value when the object is built through its no-argument constructor.
     */
    public static final class Constants {
        private String TUTORIAL_VIDEO_URL = "";
        private int MIN_WITHDRAW_AMOUNT;
        private int REF_GIFT1;
        private int REF_GIFT2;

        public int getMIN_WITHDRAW_AMOUNT() {
            return MIN_WITHDRAW_AMOUNT;
        }

        public int getREF_GIFT1() {
            return REF_GIFT1;
        }

        public int getREF_GIFT2() {
            return REF_GIFT2;
        }

        public String getTUTORIAL_VIDEO_URL() {
            return TUTORIAL_VIDEO_URL;
        }

        public void setMIN_WITHDRAW_AMOUNT(int MIN_WITHDRAW_AMOUNT) {
            this.MIN_WITHDRAW_AMOUNT = MIN_WITHDRAW_AMOUNT;
        }

        public void setREF_GIFT1(int REF_GIFT1) {
            this.REF_GIFT1 = REF_GIFT1;
        }

        public void setREF_GIFT2(int REF_GIFT2) {
            this.REF_GIFT2 = REF_GIFT2;
        }

        public void setTUTORIAL_VIDEO_URL(String TUTORIAL_VIDEO_URL) {
            this.TUTORIAL_VIDEO_URL = TUTORIAL_VIDEO_URL;
        }
    }

    /**
     * Both platform entries start as fresh OS objects with code and minCode of 0; the setters
     * accept null, which replaces that default.
     */
    public static final class Version {
        private OS android = new OS();
        private OS iOS = new OS();

        public OS getAndroid() {
            return android;
        }

        public OS getIOS() {
            return iOS;
        }

        public void setAndroid(OS android) {
            this.android = android;
        }

        public void setIOS(OS iOS) {
            this.iOS = iOS;
        }
    }

    /**
     * Terms, PrivacyPolicy and About share one shape: lines of text kept separately for English
     * and Persian, each list starting empty and returned by reference.
     */
    public static final class Terms {
        private ArrayList<String> english = new ArrayList<>();
        private ArrayList<String> persian = new ArrayList<>();

        public ArrayList<String> getEnglish() {
            return english;
        }

        public ArrayList<String> getPersian() {
            return persian;
        }

        public void setEnglish(ArrayList<String> english) {
            this.english = english;
        }

        public void setPersian(ArrayList<String> persian) {
            this.persian = persian;
        }
    }

    public static final class PrivacyPolicy {
        private ArrayList<String> english = new ArrayList<>();
        private ArrayList<String> persian = new ArrayList<>();

        public ArrayList<String> getEnglish() {
            return english;
        }

        public ArrayList<String> getPersian() {
            return persian;
        }

        public void setEnglish(ArrayList<String> english) {
            this.english = english;
        }

        public void setPersian(ArrayList<String> persian) {
            this.persian = persian;
        }
    }

    public static final class About {
        private ArrayList<String> english = new ArrayList<>();
        private ArrayList<String> persian = new ArrayList<>();

        public ArrayList<String> getEnglish() {
            return english;
        }

        public ArrayList<String> getPersian() {
            return persian;
        }

        public void setEnglish(ArrayList<String> english) {
            this.english = english;
        }

        public void setPersian(ArrayList<String> persian) {
            this.persian = persian;
        }
    }

    /**
     * Two ints read from the JSON keys code and minCode, both 0 until set.
     */
    public static final class OS {
        private int code;
        private int minCode;

        public int getCode() {
            return code;
        }

        public int getMinCode() {
            return minCode;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setMinCode(int minCode) {
            this.minCode = minCode;
        }
    }

    /**
     * Top-level fields are initialized so a missing section still yields an empty object or list;
     * setting one to null removes that guarantee for later callers of its getter.
     */
    @SerializedName("constants")
    private Constants constants = new Constants();
    @SerializedName("version")
    private Version version = new Version();
    @SerializedName("terms")
    private Terms terms = new Terms();
    @SerializedName("privacyPolicy")
    private PrivacyPolicy privacyPolicy = new PrivacyPolicy();
    @SerializedName("about")
    private About about = new About();
    @SerializedName("instruments")
    private ArrayList<Instrument> instruments = new ArrayList<>();
    @SerializedName("tags")
    private ArrayList<Tag> tags = new ArrayList<>();

    public About getAbout() {
        return about;
    }

    public Constants getConstants() {
        return constants;
    }

    /**
     * Returns the live list, not a copy, so adding or removing here changes what every other
     * holder of this Configs sees.
     */
    public ArrayList<Instrument> getInstruments() {
        return instruments;
    }

    public PrivacyPolicy getPrivacyPolicy() {
        return privacyPolicy;
    }

    public ArrayList<Tag> getTags() {
        return tags;
    }

    public Terms getTerms() {
        return terms;
    }

    public Version getVersion() {
        return version;
    }

    public void setAbout(About about) {
        this.about = about;
    }

    public void setConstants(Constants constants) {
        this.constants = constants;
    }

    public void setInstruments(ArrayList<Instrument> instruments) {
        this.instruments = instruments;
    }

    public void setPrivacyPolicy(PrivacyPolicy privacyPolicy) {
        this.privacyPolicy = privacyPolicy;
    }

    public void setTags(ArrayList<Tag> tags) {
        this.tags = tags;
    }

    public void setTerms(Terms terms) {
        this.terms = terms;
    }

    public void setVersion(Version version) {
        this.version = version;
    }
}
