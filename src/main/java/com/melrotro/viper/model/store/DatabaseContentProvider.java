/*
 * Gives the ActiveAndroid content provider its database configuration: the model classes it
 * registers and a custom type serializer.
 */
package com.melrotro.viper.model.store;

import com.activeandroid.Configuration;
import com.activeandroid.content.ContentProvider;
import com.melrotro.viper.model.object.AddDs4DeviceRequestModel;
import com.melrotro.viper.model.object.Ds4Device;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.model.object.alert.Alert;
import com.melrotro.viper.model.object.alert.AlertSchedule;
import com.melrotro.viper.model.object.alert.AlertSetting;
import com.melrotro.viper.model.object.alert.SmartfenceAlert;
import com.melrotro.viper.model.object.alert.SpeedAlert;
import com.melrotro.viper.model.object.alert.VehicleMetadata;
import com.melrotro.viper.model.object.smartschedule.SmartScheduleSetting;

public class DatabaseContentProvider extends ContentProvider {

    @Override
    protected Configuration getConfiguration() {
        Configuration.Builder builder = new Configuration.Builder(getContext());

        // Each model class must be listed here to be part of the configuration, so a new model
        // with no entry here is not registered.
        builder.addModelClass(Ds4Device.class);
        builder.addModelClass(Vehicle.class);
        builder.addModelClass(Alert.class);
        builder.addModelClass(AlertSetting.class);
        builder.addModelClass(AlertSchedule.class);
        builder.addModelClass(SpeedAlert.class);
        builder.addModelClass(SmartfenceAlert.class);
        builder.addModelClass(SmartScheduleSetting.class);
        builder.addModelClass(AddDs4DeviceRequestModel.class);
        builder.addModelClass(VehicleMetadata.class);
        // Registers LocalTimeTypeSerializer so that fields of the type it handles can be stored in
        // columns.
        builder.addTypeSerializer(LocalTimeTypeSerializer.class);

        return builder.create();
    }
}
