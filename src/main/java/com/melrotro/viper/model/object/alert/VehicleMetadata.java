/*
 * Records, for each account and asset pair, when that vehicle's alerts were last updated.
 * getLastUpdateForVehicle returns the stored row or null, and deleteLastUpdateForVehicle removes
 * it so the next lookup finds none. The setters carry @NonNull, which only guides lint and does
 * not check values at runtime.
 */
package com.melrotro.viper.model.object.alert;

import android.support.annotation.NonNull;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import java.util.Date;

/**
 * Stores when the alert's from an specific assetId were updated
 *
 */

public class VehicleMetadata extends Model {

    @Column(name = "AccountId")
    private String accountId = "";

    @Column(name = "AssetId")
    private String assetId = "";

    @Column(name = "DateLastUpdated")
    private Date dateLastUpdated;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(@NonNull String accountId) {
        this.accountId = accountId;
    }

    public String getAssetId() {
        return assetId;
    }

    public void setAssetId(@NonNull String assetId) {
        this.assetId = assetId;
    }

    public Date getDateLastUpdated() {
        return dateLastUpdated;
    }

    public void setDateLastUpdated(@NonNull Date dateLastUpdated) {
        this.dateLastUpdated = dateLastUpdated;
    }

    /**
     * With no ordering, executeSingle returns an arbitrary one of several matching rows, or null
     * when there is none.
     */
    public static VehicleMetadata getLastUpdateForVehicle(String accountId, String assetId) {

        return new Select()
                .from(VehicleMetadata.class)
                .where("AccountId = ? AND AssetId = ?", accountId, assetId)
                .executeSingle();

    }

    /**
     * Removes every row for the pair, including any duplicates.
     */
    public static void deleteLastUpdateForVehicle(String accountId, String assetId) {
        new Delete()
                .from(VehicleMetadata.class)
                .where("AccountId = ? AND AssetId = ?", accountId, assetId)
                .execute();
    }
}
