/*
 * Android Parcelable wrapper that lets Parceler move a TemperatureRange through a Parcel. write
 * and read must agree on field order: an identity int, then the unit enum name, the magnitude,
 * then the operator enum name. A shared IdentityCollection maps objects to ids, so an instance met
 * twice in one parcel is written once and later appearances carry only its id. writeToParcel and
 * CREATOR each start a fresh collection per top-level parcel.
 */
package com.melrotro.viper.utils;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TemperatureRange$$Parcelable
    implements Parcelable, ParcelWrapper<com.melrotro.viper.utils.TemperatureRange>
{

  private com.melrotro.viper.utils.TemperatureRange temperatureRange$$0;

  public TemperatureRange$$Parcelable(com.melrotro.viper.utils.TemperatureRange temperatureRange$$2) {
    temperatureRange$$0 = temperatureRange$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A new IdentityCollection per call means identity sharing covers only the objects written in
    // this one call.
    write(temperatureRange$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.melrotro.viper.utils.TemperatureRange temperatureRange$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0 .getKey(temperatureRange$$1);
    // getKey gives -1 for an object not yet in the collection. An already seen instance is written
    // as its id alone, with no fields after it.
    if (identity$$0  != -1) {
      parcel$$1 .writeInt(identity$$0 );
    } else {
      identity$$0  = identityMap$$0 .put(temperatureRange$$1);
      parcel$$1 .writeInt(identity$$0 );
      com.melrotro.viper.utils.TemperatureUnit temperatureUnit$$0 = temperatureRange$$1 .unit;
      // Enums travel as their name() strings, with null written for a null field, and read()
      // rebuilds them with Enum.valueOf.
      parcel$$1 .writeString(temperatureUnit$$0 == null?null:temperatureUnit$$0 .name());
      parcel$$1 .writeInt(temperatureRange$$1 .magnitude);
      com.melrotro.viper.utils.TemperatureOperator temperatureOperator$$0 = temperatureRange$$1 .operator;
      parcel$$1 .writeString(temperatureOperator$$0 != null?temperatureOperator$$0 .name():null);
    }
  }

  @Override
  public com.melrotro.viper.utils.TemperatureRange getParcel() {
    return temperatureRange$$0;
  }

  public static com.melrotro.viper.utils.TemperatureRange read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    // An id already in the map means the object was read earlier in this parcel and only the id
    // follows, so the cached instance is returned.
    if (identityMap$$1.containsKey(identity$$1)) {
      // A reserved id belongs to an object still being built higher up the call stack, so
      // returning it would hand out a partly filled instance.
      if (identityMap$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.melrotro.viper.utils.TemperatureRange) identityMap$$1 .get(identity$$1));
    } else {
      // The new instance is registered under a reserved key before its fields are read, which
      // marks it as under construction during those reads.
      int key$$0 = identityMap$$1 .reserve();
      com.melrotro.viper.utils.TemperatureRange temperatureRange$$0 = new com.melrotro.viper.utils.TemperatureRange();
      identityMap$$1 .put(key$$0, temperatureRange$$0);
      java.lang.String temperatureUnit$$1 = parcel$$2.readString();
      com.melrotro.viper.utils.TemperatureUnit temperatureUnit$$2;
      if (temperatureUnit$$1 == null) {
        temperatureUnit$$2 = null;
      } else {
        // valueOf throws IllegalArgumentException if the name has no matching constant, for
        // example when writer and reader have different enum constants.
        temperatureUnit$$2 = Enum.valueOf(com.melrotro.viper.utils.TemperatureUnit.class, temperatureUnit$$1);
      }
      temperatureRange$$0 .unit = temperatureUnit$$2;
      temperatureRange$$0 .magnitude = parcel$$2.readInt();
      java.lang.String temperatureOperator$$1 = parcel$$2.readString();
      com.melrotro.viper.utils.TemperatureOperator temperatureOperator$$2;
      if (temperatureOperator$$1 != null) {
        temperatureOperator$$2 = Enum.valueOf(com.melrotro.viper.utils.TemperatureOperator.class, temperatureOperator$$1);
      } else {
        temperatureOperator$$2 = null;
      }
      temperatureRange$$0 .operator = temperatureOperator$$2;
      // Once all fields are set, the instance is stored under the id read from the parcel, so
      // later references to that id resolve to it.
      identityMap$$1 .put(identity$$1, temperatureRange$$0);
      return temperatureRange$$0;
    }
  }

  @Override
  public int describeContents() {
    // Zero states that the parcel holds no file descriptors.
    return  0;
  }

  public final static Parcelable.Creator<TemperatureRange$$Parcelable> CREATOR = new Parcelable.Creator<TemperatureRange$$Parcelable>(){


    @Override
    public TemperatureRange$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new TemperatureRange$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public TemperatureRange$$Parcelable[] newArray(int size) {
      return new TemperatureRange$$Parcelable[size];
    }

  }
  ;
}
