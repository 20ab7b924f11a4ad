// Stand-in for ActiveAndroid's entry class (the ORM is served by no registry): opens the database
// of a configuration and runs transactions on it.
package com.activeandroid;

public final class ActiveAndroid {
    private ActiveAndroid() {
    }

    public static void initialize(Configuration configuration) {
        Cache.initialize(configuration);
    }

    public static void beginTransaction() {
        Cache.openDatabase().beginTransaction();
    }

    public static void setTransactionSuccessful() {
        Cache.openDatabase().setTransactionSuccessful();
    }

    public static void endTransaction() {
        Cache.openDatabase().endTransaction();
    }
}
