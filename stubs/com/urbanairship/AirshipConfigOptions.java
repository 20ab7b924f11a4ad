/*
 * Stand-in for the Urban Airship SDK's AirshipConfigOptions: the keys and modes the app sets. The
 * stand-in talks to no Airship server, so none of them is used.
 */
package com.urbanairship;

public class AirshipConfigOptions {

    public static class Builder {

        public Builder setDevelopmentAppKey(String key) {
            return this;
        }

        public Builder setDevelopmentAppSecret(String secret) {
            return this;
        }

        public Builder setProductionAppKey(String key) {
            return this;
        }

        public Builder setProductionAppSecret(String secret) {
            return this;
        }

        public Builder setGcmSender(String sender) {
            return this;
        }

        public Builder setInProduction(boolean inProduction) {
            return this;
        }

        public Builder setDevelopmentLogLevel(int level) {
            return this;
        }

        public Builder setProductionLogLevel(int level) {
            return this;
        }

        public AirshipConfigOptions build() {
            return new AirshipConfigOptions();
        }
    }
}
