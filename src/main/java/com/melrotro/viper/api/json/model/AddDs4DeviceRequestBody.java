/*
 * Builds the request body for adding a device. It copies fields from an AddDs4DeviceRequestModel
 * and adds the push channel token plus fixed brand and platform values.
 */
package com.melrotro.viper.api.json.model;

import com.melrotro.viper.model.object.AddDs4DeviceRequestModel;
import com.urbanairship.UAirship;

public final class AddDs4DeviceRequestBody {

  private String username;

  private String deviceId;

  private long timestamp;

  private String handsetId;

  private String token;

  private String appBrand;

  private String platform;

  /**
   * Private, so fromModel is the only way to create an instance.
   */
  private AddDs4DeviceRequestBody() {}

  public static AddDs4DeviceRequestBody fromModel(AddDs4DeviceRequestModel model) {
    AddDs4DeviceRequestBody requestBody = new AddDs4DeviceRequestBody();
    requestBody.username = model.getUsername();
    requestBody.deviceId = model.getDeviceId();
    requestBody.timestamp = model.getTimestamp();
    requestBody.handsetId = model.getHandsetId();
    // Read from the Urban Airship push manager when the body is built, not taken from the model.
    requestBody.token = UAirship.shared().getPushManager().getChannelId();
    requestBody.appBrand = "viper";
    requestBody.platform = "Android";
    return requestBody;
  }

  public String getUsername() {
    return username;
  }

  public String getDeviceId() {
    return deviceId;
  }

  public long getTimestamp() {
    return timestamp;
  }

  public String getHandsetId() {
    return handsetId;
  }
}
