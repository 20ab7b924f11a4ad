package com.norlera.android.viper;

/**
 * This class was automatically generated. DO NOT MODIFY.
 */
@SuppressWarnings("all")
public final class Manifest {
    public static final class permission {
        /**
         * Push-message permission name prefixed with this package; regenerated from the manifest.
         */
        public static final java.lang.String C2D_MESSAGE="com.norlera.android.viper.permission.C2D_MESSAGE";
    }
}
