/*
 * Login reply whose Results hold a session id and a user. Success requires more than a successful
 * summary.
 */
package com.melrotro.viper.api.json.response;

import com.melrotro.viper.api.json.model.UserJson;
import com.squareup.moshi.Json;

import org.apache.commons.lang3.StringUtils;

public class LoginResponse extends ApiResponse<LoginResponse.Data> {

    public LoginResponse(final Content<Data> content) {
        super(content);
    }

    /**
     * Succeeds only when the envelope succeeds, the session id is not blank and the user differs
     * from UserJson.BLANK. The Data defaults are an empty string and BLANK, so a reply missing
     * either key fails. A session id made only of spaces also fails, because isNotBlank rejects
     * null, empty and whitespace-only text.
     */
    @Override
    public boolean isSuccessful() {
        return super.isSuccessful()
                && StringUtils.isNotBlank(getData().getSessionId())
                && !UserJson.BLANK.equals(getData().getUser());
    }

    public static class Data {
        @Json(name = "SessionID")
        private String sessionId = "";

        @Json(name = "User")
        private UserJson user = UserJson.BLANK;

        public String getSessionId() {
            return sessionId;
        }

        public UserJson getUser() {
            return user;
        }
    }
}
