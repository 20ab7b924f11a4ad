/*
 * Parses a DTC alerts JSON reply into a Response. The required Status object fills both status and
 * errorResponse. Each entry of an optional DtcAlerts array becomes a DtcAlert with its nested
 * DtcCodes. Missing optional keys leave their fields unset rather than failing.
 */
package com.melrotro.viper.model;

import com.melrotro.viper.utils.AppUtils;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParseDTCResponse {

    public Response ParseFrDtc(String jsonstring) throws JSONException
    {
        Response jsonresponse=new Response();
        JSONObject jso = new JSONObject(jsonstring);
        // A missing Status key makes getJSONObject throw JSONException, so the whole parse fails.
        JSONObject statusobject = jso.getJSONObject("Status");
        jsonresponse.status.Code = statusobject.getString("Code");
        jsonresponse.status.Description = statusobject.getString("Description");
        // Integer.parseInt throws NumberFormatException, not JSONException, when Code is not
        // numeric, for example "OK".
        jsonresponse.errorResponse.code = Integer.parseInt(statusobject.getString("Code"));
        jsonresponse.errorResponse.description = statusobject.getString("Description");
        if (jso.has("DtcAlerts"))
        {
            JSONArray dtcalertsobject = jso.getJSONArray("DtcAlerts");
            for (int j = 0; j < dtcalertsobject.length(); j++)
            {
                DtcAlert dtcalert = new DtcAlert();
                JSONObject dtcal = dtcalertsobject.getJSONObject(j);
                if (dtcal.has("alert_time"))
                {
                    // alert_time is given in seconds
                    long adjusted = TimeUnit.SECONDS.toMillis(dtcal.getLong("alert_time"));
                    Date date = new Date(adjusted);

                    dtcalert.alert_time = AppUtils.formatTimeForCalamp(date);
                }
                if (dtcal.has("asset_id"))
                    dtcalert.asset_id = dtcal.getString("asset_id");
                if (dtcal.has("dtc_count"))
                    dtcalert.dtc_count = dtcal.getString("dtc_count");
                if (dtcal.has("id"))
                    dtcalert.id = dtcal.getString("id");
                if (dtcal.has("status"))
                    dtcalert.status = dtcal.getString("status");
                if (dtcal.has("type"))
                    dtcalert.type = dtcal.getString("type");
                if (dtcal.has("update_time"))
                    dtcalert.update_time = dtcal.getString("update_time");

                if (dtcal.has("DtcCodes"))
                {
                    JSONArray dtccodes = dtcal.getJSONArray("DtcCodes");
                    for (int c = 0; c < dtccodes.length(); c++)
                    {
                        DtcCode dtcCode = new DtcCode();
                        JSONObject dtcodes = dtccodes.getJSONObject(c);
                        if (dtcodes.has("code"))
                            dtcCode.setCode(dtcodes.getString("code"));
                        if (dtcodes.has("uri"))
                            dtcCode.setUri(dtcodes.getString("uri"));
                        if (dtcodes.has("receive_time"))
                            dtcCode.setReceiveTime(dtcodes.getLong("receive_time"));

                        // Each code object is added even when it has none of the three keys.
                        dtcalert.dtccodes.add(dtcCode);

                    }
                }
                // Alerts are added in array order, including ones with no recognised fields.
                jsonresponse.dtcalerts.dtcalerts.add(dtcalert);
            }
        }
        return jsonresponse;
    }
}
