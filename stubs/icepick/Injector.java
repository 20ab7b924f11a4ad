// Stand-in for the Icepick library (not served by Maven Central): the bases that the checked-in
// *$$Icepick classes extend and call.
package icepick;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Map;

public class Injector {

    /**
     * Root of a class's generated helper; each generated subclass saves and restores its own
     * fields and hands on to its superclass's helper.
     */
    public static class Object<T> extends Injector {
        public void restore(T target, Bundle state) {
        }

        public void save(T target, Bundle state) {
        }
    }

    /**
     * Reads and writes values under keys prefixed with the generated class's name.
     */
    public static class Helper {
        private final String baseKey;
        private final Map<String, Bundler<?>> bundlers;

        public Helper(String baseKey, Map<String, Bundler<?>> bundlers) {
            this.baseKey = baseKey;
            this.bundlers = bundlers;
        }

        public boolean getBoolean(Bundle state, String key) {
            return state.getBoolean(baseKey + key);
        }

        public void putBoolean(Bundle state, String key, boolean value) {
            state.putBoolean(baseKey + key, value);
        }

        public Boolean getBoxedBoolean(Bundle state, String key) {
            return state.containsKey(baseKey + key) ? (Boolean) state.getBoolean(baseKey + key) : null;
        }

        public void putBoxedBoolean(Bundle state, String key, Boolean value) {
            if (value != null) {
                state.putBoolean(baseKey + key, value);
            }
        }

        public Integer getBoxedInt(Bundle state, String key) {
            return state.containsKey(baseKey + key) ? (Integer) state.getInt(baseKey + key) : null;
        }

        public void putBoxedInt(Bundle state, String key, Integer value) {
            if (value != null) {
                state.putInt(baseKey + key, value);
            }
        }

        public String getString(Bundle state, String key) {
            return state.getString(baseKey + key);
        }

        public void putString(Bundle state, String key, String value) {
            state.putString(baseKey + key, value);
        }

        public Parcelable getParcelable(Bundle state, String key) {
            return state.getParcelable(baseKey + key);
        }

        public void putParcelable(Bundle state, String key, Parcelable value) {
            state.putParcelable(baseKey + key, value);
        }

        public Serializable getSerializable(Bundle state, String key) {
            return state.getSerializable(baseKey + key);
        }

        public void putSerializable(Bundle state, String key, Serializable value) {
            state.putSerializable(baseKey + key, value);
        }
    }
}
