// Stand-in for Fabric (crash reporting SDK, not served by any registry): keeps the kits the app
// registers so that they can be looked up by type; nothing is sent anywhere.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class Fabric {

    private static final List<Kit> kits = new ArrayList<>();

    private Fabric() {
    }

    public static synchronized void with(Context context, Kit... newKits) {
        for (Kit kit : newKits) {
            kits.removeIf(registered -> registered.getClass() == kit.getClass());
            kits.add(kit);
        }
    }

    /**
     * The registered kit of that type, or null before Fabric.with registered one.
     */
    public static synchronized <T extends Kit> T getKit(Class<T> type) {
        for (Kit kit : kits) {
            if (type.isInstance(kit)) {
                return type.cast(kit);
            }
        }
        return null;
    }
}
