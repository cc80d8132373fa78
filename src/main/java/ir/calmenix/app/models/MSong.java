/*
 * Models a song as parsed from JSON: identity, names, raw content, owner, tags and instruments,
 * purchase and bookmark flags, rating data, price, difficulty and review status. Most methods
 * simply read or write one field, but three derive values: getDifficultyStr turns the difficulty
 * code into localized text through AppStrings, getRoundScore cuts the score to one decimal, and
 * isRejected classifies the status code. Price and difficulty carry non-zero defaults, while every
 * other field starts at its type's zero value or null.
 */
package ir.calmenix.app.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.resources.TextKey;
import app.resources.AppStrings;

@SuppressWarnings("unused")
public final class MSong {

    public static final int DIFFICULTY_EASY = 1;
    public static final int DIFFICULTY_INTERMEDIATE = 2;
    public static final int DIFFICULTY_HARD = 3;

    /**
     * Status codes are ordered so every rejection reason lies above STATUS_APPROVED; isRejected
     * depends on that, so a new rejection code must be numbered above 2 and a non-rejection code
     * at 2 or below.
     */
    public static final int STATUS_OFFLINE = 0;
    public static final int STATUS_PENDING = 1;
    public static final int STATUS_APPROVED = 2;
    public static final int STATUS_REJECTED_POOR_CONTENT = 3;
    public static final int STATUS_REJECTED_DUPLICATED = 4;
    public static final int STATUS_REJECTED_BAD_NAME = 5;

    public static final Companion Companion = new Companion();

    @SerializedName("hasValidId")
    private boolean hasValidId;
    @SerializedName("id")
    private int id;
    @SerializedName("instruments")
    private List<Instrument> instruments;
    @SerializedName("isBought")
    private boolean isBought;
    @SerializedName("isBookmarked")
    private boolean isBookmarked;
    @SerializedName("name")
    private String name;
    @SerializedName("owner")
    private User owner;
    @SerializedName("persianName")
    private String persianName;
    @SerializedName("raw")
    private String raw;
    @SerializedName("status")
    private int status;
    @SerializedName("tags")
    private List<Tag> tags;
    @SerializedName("userRating")
    private int userRating;
    @SerializedName("score")
    private float score;
    @SerializedName("scoreCount")
    private int scoreCount;
    /**
     * Defaults of 10000 and DIFFICULTY_EASY stay in place when the JSON omits these keys, provided
     * the instance comes from the no-argument constructor.
     */
    @SerializedName("price")
    private int price = 10000;
    @SerializedName("difficulty")
    private int difficulty = DIFFICULTY_EASY;

    public int getDifficulty(){
        return this.difficulty;
    }

    public String getDifficultyStr(){
        // Codes 1 to 3 map to localized labels fetched by TextKey; any other value, including a
        // difficulty explicitly set to 0, returns the literal "None", which is not localized.
        switch (difficulty){
            case DIFFICULTY_EASY: return AppStrings.getString(TextKey.Easy);
            case DIFFICULTY_INTERMEDIATE:return AppStrings.getString(TextKey.Intermediate);
            case DIFFICULTY_HARD:return AppStrings.getString(TextKey.Hard);
            default:return "None";
        }
    }

    public boolean getHasValidId() {
        return hasValidId;
    }

    public int getId() {
        return id;
    }

    public List<Instrument> getInstruments() {
        return instruments;
    }

    public String getName() {
        return name;
    }

    public User getOwner() {
        return owner;
    }

    public String getPersianName() {
        return persianName;
    }

    public int getPrice(){
        return this.price;
    }

    public String getRaw() {
        return raw;
    }

    // Score truncated to one decimal place
    public float getRoundScore() {
        // Casting to int cuts toward zero: a score of 4.37 becomes 43.7, then 43, then 4.3; a
        // score of -4.37 becomes -4.3, not -4.4.
        return ((int) (score * 10)) / 10.0f;
    }

    public float getScore() {
        return score;
    }

    public int getScoreCount() {
        return scoreCount;
    }

    public int getStatus() {
        return status;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public int getUserRating() {
        return userRating;
    }

    public boolean isBookmarked() {
        return isBookmarked;
    }

    public boolean isBought() {
        return isBought;
    }

    public boolean isRejected() {
        // Codes 3, 4 and 5 count as rejected, as does any larger value; 0, 1, 2 and negatives do
        // not.
        return status > STATUS_APPROVED;
    }

    public void setBookmarked(boolean bookmarked) {
        isBookmarked = bookmarked;
    }

    public void setBought(boolean bought) {
        isBought = bought;
    }

    public void setDifficulty(int difficulty){
        this.difficulty = difficulty;
    }

    public void setHasValidId(boolean hasValidId) {
        this.hasValidId = hasValidId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInstruments(List<Instrument> instruments) {
        this.instruments = instruments;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOwner(User owner) {
        this.owner = owner;
    }

    public void setPersianName(String persianName) {
        this.persianName = persianName;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setRaw(String raw) {
        this.raw = raw;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setScoreCount(int scoreCount) {
        this.scoreCount = scoreCount;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    public void setUserRating(int userRating) {
        this.userRating = userRating;
    }

    public static final class Companion {
        private Companion() {

        }
    }
}
