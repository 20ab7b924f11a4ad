/*
 * Parceler wrapper that writes a WeekDays and its day-to-boolean map into an Android Parcel and
 * rebuilds it from one. For each object it writes an identity int, then the map size, or -1 for a
 * null map. Each entry then carries the day's enum name, or null, and a Boolean written as -1 for
 * null or as 1 followed by 1 or 0. An IdentityCollection shared within one write or read lets a
 * repeated instance appear as its id only, and read detects an instance that is still being built.
 */
package com.melrotro.viper.utils;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class WeekDays$$Parcelable
    implements Parcelable, ParcelWrapper<com.melrotro.viper.utils.WeekDays>
{

  private com.melrotro.viper.utils.WeekDays weekDays$$0;

  public WeekDays$$Parcelable(com.melrotro.viper.utils.WeekDays weekDays$$2) {
    weekDays$$0 = weekDays$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(weekDays$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.melrotro.viper.utils.WeekDays weekDays$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0 .getKey(weekDays$$1);
    // For a known instance only its id is written, and read() returns the cached object.
    if (identity$$0  != -1) {
      parcel$$1 .writeInt(identity$$0 );
    } else {
      identity$$0  = identityMap$$0 .put(weekDays$$1);
      parcel$$1 .writeInt(identity$$0 );
      if (weekDays$$1 .selectedWeekDays == null) {
        parcel$$1 .writeInt(-1);
      } else {
        // Entries follow the HashMap's iteration order, and read() puts them back by key, so order
        // does not matter. Example: a one-entry map holding false writes the id, then 1, the day
        // name, 1, 0.
        parcel$$1 .writeInt(weekDays$$1 .selectedWeekDays.size());
        for (java.util.Map.Entry<com.melrotro.viper.utils.Day, java.lang.Boolean> entry$$0 : weekDays$$1 .selectedWeekDays.entrySet()) {
          com.melrotro.viper.utils.Day day$$0 = entry$$0 .getKey();
          parcel$$1 .writeString(day$$0 == null?null:day$$0 .name());
          if (entry$$0 .getValue() == null) {
            parcel$$1 .writeInt(-1);
          } else {
            // The 1 is a presence marker that tells a real Boolean apart from null, and read()
            // checks it before reading the value.
            parcel$$1 .writeInt(1);
            parcel$$1 .writeInt(((entry$$0 .getValue() == true)?1 :0));
          }
        }
      }
    }
  }

  @Override
  public com.melrotro.viper.utils.WeekDays getParcel() {
    return weekDays$$0;
  }

  public static com.melrotro.viper.utils.WeekDays read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // A reserved id is an instance still under construction, so the read stops rather than
      // return it half filled.
      if (identityMap$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.melrotro.viper.utils.WeekDays) identityMap$$1 .get(identity$$1));
    } else {
      int key$$0 = identityMap$$1 .reserve();
      // The constructor prefills the map, but that map is replaced below by the one read from the
      // parcel.
      com.melrotro.viper.utils.WeekDays weekDays$$0 = new com.melrotro.viper.utils.WeekDays();
      identityMap$$1 .put(key$$0, weekDays$$0);
      java.util.HashMap<com.melrotro.viper.utils.Day, java.lang.Boolean> selectedWeekDays$$1;
      int size$$0 = parcel$$2 .readInt();
      // Size -1 was written for a null map, so any negative size restores null.
      if (size$$0 < 0) {
        selectedWeekDays$$1 = null;
      } else {
        java.util.HashMap<com.melrotro.viper.utils.Day, java.lang.Boolean> selectedWeekDays$$0  = new java.util.HashMap<com.melrotro.viper.utils.Day, java.lang.Boolean>(size$$0);
        for (int i$$0 = 0; i$$0 < size$$0; i$$0++) {
          java.lang.String day$$1 = parcel$$2.readString();
          com.melrotro.viper.utils.Day day$$2;
          if (day$$1 == null) {
            day$$2 = null;
          } else {
            // valueOf throws IllegalArgumentException for a name with no matching Day constant.
            day$$2 = Enum.valueOf(com.melrotro.viper.utils.Day.class, day$$1);
          }
          java.lang.Boolean hashMap$Entry$$0;
          if (parcel$$2 .readInt() < 0) {
            hashMap$Entry$$0 = null;
          } else {
            // Any int other than 1 reads as false.
            hashMap$Entry$$0 = ((parcel$$2 .readInt() == 1)?true :false);
          }
          selectedWeekDays$$0 .put(day$$2, hashMap$Entry$$0);
        }
        selectedWeekDays$$1  = selectedWeekDays$$0;
      }
      weekDays$$0 .selectedWeekDays = selectedWeekDays$$1;
      // The instance is registered under the parcel's id only after its fields are set.
      identityMap$$1 .put(identity$$1, weekDays$$0);
      return weekDays$$0;
    }
  }

  @Override
  public int describeContents() {
    return  0;
  }

  public final static Parcelable.Creator<WeekDays$$Parcelable> CREATOR = new Parcelable.Creator<WeekDays$$Parcelable>(){


    @Override
    public WeekDays$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new WeekDays$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public WeekDays$$Parcelable[] newArray(int size) {
      return new WeekDays$$Parcelable[size];
    }

  }
  ;
}
