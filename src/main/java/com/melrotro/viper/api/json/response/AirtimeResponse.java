/*
 * Holds one airtime record as Moshi reads it from the API, mapping PascalCase JSON keys onto
 * string fields, and orders records by activation date. Every value, including dates and action
 * counts, stays a raw string, so callers parse what they need. Only the activation date has a
 * setter, which lets callers change the value that compareTo sorts on.
 */
package com.melrotro.viper.api.json.response;

import android.support.annotation.NonNull;

import com.melrotro.viper.utils.Dates;
import com.squareup.moshi.Json;

public class AirtimeResponse implements Comparable<AirtimeResponse> {
    @Json(name = "Id")
    private String id;

    @Json(name = "AirtimePlanId")
    private String airtimePlanId;

    @Json(name = "DeviceId")
    private String deviceId;

    @Json(name = "ActivationDate")
    private String activationDate;

    /**
     * The JSON key TerminationDate lands in expirationDate, so getExpirationDate returns the
     * termination value.
     */
    @Json(name = "TerminationDate")
    private String expirationDate;

    @Json(name = "PurchaseDate")
    private String purchaseDate;

    @Json(name = "RemainingActions")
    private String remainingActions;

    @Json(name = "AcceptedAirtimeTsCsUser")
    private String acceptedAirtimeTsCsUser;

    @Json(name = "ActionsAddedTo")
    private String actionsAddedTo;

    @Json(name = "TotalActions")
    private String totalActions;

    @Json(name = "PlanType")
    private String planType;

    @Json(name = "PlanName")
    private String planName;

    @Json(name = "Description")
    private String description;

    @Json(name = "Sku")
    private String sku;

    @Json(name = "PlanTerm")
    private String planTerm;

    public String getId() {
        return this.id;
    }

    public String getAirtimePlanId() {
        return this.airtimePlanId;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getActivationDate() {
        return this.activationDate;
    }

    public void setActivationDate(String activationDate) {
        this.activationDate = activationDate;
    }

    public String getExpirationDate() {
        return this.expirationDate;
    }

    public String getPurchaseDate() {
        return this.purchaseDate;
    }

    public String getRemainingActions() {
        return this.remainingActions;
    }

    public String getAcceptedAirtimeTsCsUser() {
        return this.acceptedAirtimeTsCsUser;
    }

    public String getActionsAddedTo() {
        return this.actionsAddedTo;
    }

    public String getTotalActions() {
        return this.totalActions;
    }

    public String getPlanType() {
        return this.planType;
    }

    public String getPlanName() {
        return this.planName;
    }

    public String getDescription() {
        return this.description;
    }

    public String getSku() {
        return this.sku;
    }

    public String getPlanTerm() {
        return this.planTerm;
    }

    /**
     * Orders records by activation date. Dates.compareStringDates parses and compares the two
     * strings, using a pattern that treats the trailing Z as a literal letter.
     */
    @Override
    public int compareTo(@NonNull AirtimeResponse airtimeResponse) {
        Integer result = Dates.compareStringDates(
                this.activationDate,
                airtimeResponse.getActivationDate(),
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        );
        // A null result from the helper counts as a tie (0). Sorting therefore carries on instead
        // of failing with a NullPointerException from unboxing a null Integer.
        return result != null ? result : 0;
    }
}
