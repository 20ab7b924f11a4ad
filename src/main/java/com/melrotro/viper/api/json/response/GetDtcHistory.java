/*
 * Holds diagnostic trouble code history: a list of alerts, each with its own list of codes plus
 * integer fields for alert time, asset, count, id, status and type. No field carries a @Json
 * annotation, so Moshi matches JSON keys to the Java field names exactly, such as dtcAlerts and
 * alertTime. Codes hold their text, a receive time and a uri.
 */
package com.melrotro.viper.api.json.response;

import java.util.List;

public class GetDtcHistory extends ApiResponse<GetDtcHistory.Data> {
    public static class Data {
        /**
         * No default, so dtcAlerts is null when the key is missing. setDtcAlerts lets callers
         * assign a list directly.
         */
        public List<DtcAlert> dtcAlerts;

        public List<DtcAlert> getDtcAlerts() {
            return dtcAlerts;
        }

        public void setDtcAlerts(List<DtcAlert> dtcAlerts) {
            this.dtcAlerts = dtcAlerts;
        }

        private static class DtcAlert {

            /**
             * Null when dtcCodes is absent, since the field has no default.
             */
            public List<DtcCode> dtcCodes;
            /**
             * These fields are plain ints, so a missing key leaves 0. A JSON number outside the
             * int range raises a Moshi data error instead of being truncated.
             */
            public int alertTime;
            public int assetId;
            public int dtcCount;
            public int id;
            public int status;
            public int type;

            private List<DtcCode> getDtcCodes() {
                return dtcCodes;
            }

            private void setDtcCodes(List<DtcCode> dtcCodes) {
                this.dtcCodes = dtcCodes;
            }

            private int getAlertTime() {
                return alertTime;
            }

            private void setAlertTime(int alertTime) {
                this.alertTime = alertTime;
            }

            private int getAssetId() {
                return assetId;
            }

            private void setAssetId(int assetId) {
                this.assetId = assetId;
            }

            private int getDtcCount() {
                return dtcCount;
            }

            private void setDtcCount(int dtcCount) {
                this.dtcCount = dtcCount;
            }

            private int getId() {
                return id;
            }

            private void setId(int id) {
                this.id = id;
            }

            private int getStatus() {
                return status;
            }

            private void setStatus(int status) {
                this.status = status;
            }

            private int getType() {
                return type;
            }

            private void setType(int type) {
                this.type = type;
            }

            /**
             * One code entry, holding the code text, an int receive time and a uri string.
             */
            private static class DtcCode {
                public String code;
                public int receiveTime;
                public String uri;

                private String getCode() {
                    return code;
                }

                private void setCode(String code) {
                    this.code = code;
                }

                private int getReceiveTime() {
                    return receiveTime;
                }

                private void setReceiveTime(int receiveTime) {
                    this.receiveTime = receiveTime;
                }

                private String getUri() {
                    return uri;
                }

                private void setUri(String uri) {
                    this.uri = uri;
                }
            }
        }
    }
}
