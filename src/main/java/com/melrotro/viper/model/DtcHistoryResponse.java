/*
 * Moshi maps a history reply's "Status" object and "DtcAlerts" array onto these fields, which are
 * also public.
 */
package com.melrotro.viper.model;

import android.text.TextUtils;

import com.squareup.moshi.Json;

import java.util.List;

public class DtcHistoryResponse {
    @Json(name = "Status")
    public Status status;
    @Json(name = "DtcAlerts")
    public List<DtcAlert> dtcAlerts;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public List<DtcAlert> getDtcAlerts() {
        return dtcAlerts;
    }

    public void setDtcAlerts(List<DtcAlert> dtcAlerts) {
        this.dtcAlerts = dtcAlerts;
    }

    @Override
    public String toString() {
        // Calls status.toString() and joins dtcAlerts directly, so both fields must be set before
        // this is used.
        return status.toString() + "[ " + TextUtils.join(",", dtcAlerts) + " ]";
    }
}
