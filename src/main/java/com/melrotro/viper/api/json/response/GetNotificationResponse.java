/*
 * Models a paged list of alert notification settings. Each Alert carries contact details (email,
 * phone, text message and carrier), locale settings (time zone, language and measurement), an
 * enabled flag, account and config ids, its assets and its type names. Page reports offset, count
 * and total. All alert values, including Enabled, are kept as strings, so callers compare the text
 * themselves.
 */
package com.melrotro.viper.api.json.response;

import com.squareup.moshi.Json;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the Json for an alert list response.
 */
public class GetNotificationResponse extends ApiResponse<GetNotificationResponse.Data> {

    public static class Data {

        @Json(name = "Page")
        private Page page;

        /**
         * Starts empty, so a reply without Alerts yields an empty list. page has no default and is
         * null when Page is absent.
         */
        @Json(name = "Alerts")
        private List<Alert> alerts = new ArrayList<>();

        public Page getPage() {
            return this.page;
        }

        public List<Alert> getAlerts() {
            return this.alerts;
        }

        public static class Alert {

            @Json(name = "Id")
            private String id;

            @Json(name = "Email")
            private String email;

            @Json(name = "Phone")
            private String phone;

            @Json(name = "TextMessage")
            private String textMessage;

            @Json(name = "Carrier")
            private String carrier;

            @Json(name = "Timezone")
            private String timezone;

            @Json(name = "Language")
            private String language;

            @Json(name = "Measurement")
            private String measurement;

            @Json(name = "Enabled")
            private String enabled;

            @Json(name = "AccountId")
            private String accountId;

            @Json(name = "ConfigId")
            private String configId;

            @Json(name = "Assets")
            private List<Asset> assets = new ArrayList<>();

            /**
             * Unlike assets, types has no default, so it is null when Types is missing.
             */
            @Json(name = "Types")
            private List<String> types;

            public String getId() {
                return this.id;
            }

            public String getEmail() {
                return this.email;
            }

            public String getPhone() {
                return this.phone;
            }

            public String getTextMessage() {
                return this.textMessage;
            }

            public String getCarrier() {
                return this.carrier;
            }

            public String getTimezone() {
                return this.timezone;
            }

            public String getLanguage() {
                return this.language;
            }

            public String getMeasurement() {
                return this.measurement;
            }

            public String getEnabled() {
                return this.enabled;
            }

            public String getAccountId() {
                return this.accountId;
            }

            public String getConfigId() {
                return this.configId;
            }

            public List<Asset> getAssets() {
                return this.assets;
            }

            public List<String> getTypes() {
                return this.types;
            }

            /**
             * This Asset reads the snake_case keys asset_id and short_name, unlike the PascalCase
             * keys used elsewhere in these responses.
             */
            public static class Asset {
                @Json(name = "asset_id")
                public String assetId;

                @Json(name = "short_name")
                public String shortName;

                public String getAssetId() {
                    return this.assetId;
                }

                public String getShortName() {
                    return this.shortName;
                }
            }
        }

        private static class Page {
            /**
             * offset and count are primitives, so a missing key leaves 0. total is declared as a
             * String and stays null when absent.
             */
            @Json(name = "Offset")
            private int offset;

            @Json(name = "Count")
            private int count;

            @Json(name = "Total")
            private String total;

            public int getOffset() {
                return this.offset;
            }

            public int getCount() {
                return this.count;
            }

            public String getTotal() {
                return this.total;
            }
        }
    }
}
