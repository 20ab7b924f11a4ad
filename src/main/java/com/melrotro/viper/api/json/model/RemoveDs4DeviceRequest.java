/*
 * Carries the username, device id and timestamp for removing a device, and can be passed between
 * Android components as a Parcelable.
 */
package com.melrotro.viper.api.json.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RemoveDs4DeviceRequest implements Parcelable {
  private String username;

  private String deviceId;

  private long timestamp;

  public RemoveDs4DeviceRequest(String username, String deviceId, long timestamp) {
    this.username = username;
    this.deviceId = deviceId;
    this.timestamp = timestamp;
  }

  /**
   * Must read in the same order that writeToParcel writes: username, deviceId, then timestamp.
   * Reordering one side without the other misreads the data.
   */
  protected RemoveDs4DeviceRequest(Parcel in) {
    username = in.readString();
    deviceId = in.readString();
    timestamp = in.readLong();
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

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(username);
    dest.writeString(deviceId);
    dest.writeLong(timestamp);
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  /**
   * Android uses this CREATOR to rebuild instances from a Parcel and to allocate typed arrays.
   */
  public static final Creator<RemoveDs4DeviceRequest> CREATOR = new Creator<RemoveDs4DeviceRequest>() {
    @Override
    public RemoveDs4DeviceRequest createFromParcel(Parcel in) {
      return new RemoveDs4DeviceRequest(in);
    }

    @Override
    public RemoveDs4DeviceRequest[] newArray(int size) {
      return new RemoveDs4DeviceRequest[size];
    }
  };
}
