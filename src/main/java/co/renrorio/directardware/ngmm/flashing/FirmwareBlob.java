/*
 * Holds firmware text, deserialized from JSON with Gson or built directly, and splits it into
 * lines for the flashing operation.
 */
package co.renrorio.directardware.ngmm.flashing;

import com.google.common.base.Splitter;
import com.google.common.collect.Iterables;
import com.google.gson.annotations.SerializedName;

public class FirmwareBlob {

    /**
     * Gson fills this field from the JSON key "ENC".
     */
    @SerializedName("ENC")
    private String mData;

    public FirmwareBlob(String data) {
        mData = data;
    }

    public String getData() {
        return mData;
    }

    public Iterable<String> getLines() {
        // The data is split on CRLF, each piece is trimmed and empty pieces are dropped. A new
        // lazy Iterable is built on every call.
        return Splitter.on("\r\n")
                .trimResults()
                .omitEmptyStrings()
                .split(mData);
    }

    public int getLineCount() {
        // Walks the whole split each time it is called.
        return Iterables.size(getLines());
    }

}
