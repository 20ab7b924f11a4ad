// Stand-in for the Icepick library (not served by Maven Central): writes and reads one value of a
// type the Bundle cannot hold by itself.
package icepick;

import android.os.Bundle;

public interface Bundler<T> {
    void put(String key, T value, Bundle bundle);

    T get(String key, Bundle bundle);
}
