/*
 * Records one withdrawal request read from JSON: the amount, payout details (card number, IBAN,
 * full name), ids of the request and its user, a token, a timestamp and a status code. Fields
 * start at 0 or null and are read and written one by one without validation.
 */
package ir.calmenix.app.models;

import com.google.gson.annotations.SerializedName;

public final class Withdraw {

    /**
     * Only these three status codes are declared: 0 pending, 1 paid, 2 rejected for wrong
     * information; any other int is stored without complaint.
     */
    public static final int STATUS_PENDING = 0;
    public static final int STATUS_PAID = 1;
    public static final int STATUS_REJECTED_WRONG_INFO = 2;

    @SerializedName("amount")
    private int amount;
    @SerializedName("cardNumber")
    private String cardNumber;
    @SerializedName("fullName")
    private String fullName;
    @SerializedName("iban")
    private String iban;
    @SerializedName("id")
    private int id;
    @SerializedName("status")
    private int status;
    /**
     * Held as a long, so it can take values beyond the int range used by the other numeric fields;
     * its unit is not fixed by this class.
     */
    @SerializedName("timestamp")
    private long timestamp;
    @SerializedName("token")
    private String token;
    @SerializedName("userId")
    private int userId;

    public int getAmount() {
        return amount;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getFullName() {
        return fullName;
    }

    public String getIban() {
        return iban;
    }

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getToken() {
        return token;
    }

    public int getUserId() {
        return userId;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public static final class Companion {
        private Companion() {
        }
    }

    public static final Companion Companion = new Companion();
}
