/*
 * Holds one "add DS4 device" request as an ActiveAndroid row that can also be passed between
 * Android components as a Parcelable. Instances come from the API request body through
 * fromRequestBody, from the ORM through the no-arg constructor, or from a Parcel through CREATOR.
 * The four fields are written to and read from a Parcel in the same fixed order, and nothing
 * changes them after construction.
 */
package com.melrotro.viper.model.object;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.melrotro.viper.api.json.model.AddDs4DeviceRequestBody;

@Table(name = "AddDs4DeviceRequestModel")
public final class AddDs4DeviceRequestModel extends Model implements Parcelable {

    @Column(name = "Username")
    private String username;

    @Column(name = "DeviceId")
    private String deviceId;

    @Column(name = "Timestamp")
    private long timestamp;

    @Column(name = "HandsetId")
    private String handsetId;

    /**
     * ActiveAndroid needs this no-arg constructor to build instances when it loads rows; the
     * fields stay null and zero until the ORM fills them.
     */
    public AddDs4DeviceRequestModel() {
    }

    public AddDs4DeviceRequestModel(final String username,
                                    final String deviceId,
                                    final long timestamp,
                                    final String handsetId) {
        this.username = username;
        this.deviceId = deviceId;
        this.timestamp = timestamp;
        this.handsetId = handsetId;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them (username, deviceId,
     * timestamp, handsetId). Reordering either side silently swaps values.
     */
    protected AddDs4DeviceRequestModel(final Parcel in) {
        this.username = in.readString();
        this.deviceId = in.readString();
        this.timestamp = in.readLong();
        this.handsetId = in.readString();
    }

    /**
     * Copies the four request-body values as they are, with no checks, so a null in the body
     * becomes a null column.
     */
    public static AddDs4DeviceRequestModel fromRequestBody(final AddDs4DeviceRequestBody requestBody) {
        final AddDs4DeviceRequestModel addDs4DeviceRequestModel = new AddDs4DeviceRequestModel();
        addDs4DeviceRequestModel.username = requestBody.getUsername();
        addDs4DeviceRequestModel.deviceId = requestBody.getDeviceId();
        addDs4DeviceRequestModel.timestamp = requestBody.getTimestamp();
        addDs4DeviceRequestModel.handsetId = requestBody.getHandsetId();

        return addDs4DeviceRequestModel;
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

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.username);
        dest.writeString(this.deviceId);
        dest.writeLong(this.timestamp);
        dest.writeString(this.handsetId);
    }

    /**
     * Lets Android rebuild instances and arrays of them from a Parcel through the Parcel
     * constructor.
     */
    public static final Creator<AddDs4DeviceRequestModel> CREATOR = new Creator<AddDs4DeviceRequestModel>() {
        @Override
        public AddDs4DeviceRequestModel createFromParcel(final Parcel source) {
            return new AddDs4DeviceRequestModel(source);
        }

        @Override
        public AddDs4DeviceRequestModel[] newArray(final int size) {
            return new AddDs4DeviceRequestModel[size];
        }
    };
}
