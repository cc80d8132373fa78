/*
 * Models a user profile read from JSON: identity, phone, about text, referral code, credit and
 * income amounts, follower, following and song counts, and a status code. Every field starts at 0
 * or null, and each getter and setter reads or writes a single field with no checks, so values
 * such as negative counts are stored as given.
 */
package ir.calmenix.app.models;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public final class User {

    /**
     * ACTIVE and INACTIVE reuse the values 0 and 1 that STATUS_PRIVATE and STATUS_PENDING also
     * take, so a raw status int cannot show by itself which set it was written against.
     */
    public static final int INACTIVE = 0;
    public static final int ACTIVE = 1;

    public static final int STATUS_PRIVATE = 0;
    public static final int STATUS_PENDING = 1;
    public static final int STATUS_APPROVED = 2;
    public static final int STATUS_REJECTED_BAD_CONTENT = 3;

    /**
     * Companion has a private constructor and no members, so this field is its only instance.
     */
    public static final Companion Companion = new Companion();

    @SerializedName("about")
    private String about;
    @SerializedName("credit")
    private int credit;
    @SerializedName("followersCount")
    private int followersCount;
    @SerializedName("followingCount")
    private int followingCount;
    @SerializedName("id")
    private int id;
    @SerializedName("income")
    private int income;
    @SerializedName("name")
    private String name;
    @SerializedName("phone")
    private String phone;
    @SerializedName("refCode")
    private String refCode;
    @SerializedName("songsCount")
    private int songsCount;
    /**
     * Holds a plain int; nothing in this class restricts it to the declared constants, so an
     * unknown code from the server is kept as is.
     */
    @SerializedName("status")
    private int status;

    public String getAbout() {
        return about;
    }

    public int getCredit() {
        return credit;
    }

    public int getFollowersCount() {
        return followersCount;
    }

    public int getFollowingCount() {
        return followingCount;
    }

    public int getId() {
        return id;
    }

    public int getIncome() {
        return income;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getRefCode() {
        return refCode;
    }

    public int getSongsCount() {
        return songsCount;
    }

    public int getStatus() {
        return status;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public void setFollowersCount(int followersCount) {
        this.followersCount = followersCount;
    }

    public void setFollowingCount(int followingCount) {
        this.followingCount = followingCount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIncome(int income) {
        this.income = income;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRefCode(String refCode) {
        this.refCode = refCode;
    }

    public void setSongsCount(int songsCount) {
        this.songsCount = songsCount;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static final class Companion {
        private Companion() {

        }
    }
}
