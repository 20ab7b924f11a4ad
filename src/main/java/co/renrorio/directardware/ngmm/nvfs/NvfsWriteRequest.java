/*
 * Encodes a request that writes one NVFS variable, as a FLASH_NVFS_WR packet that carries the name
 * followed by the value as data. Every constructor funnels into the byte[] form, which encodes the
 * packet once.
 */
package co.renrorio.directardware.ngmm.nvfs;

import co.renrorio.directardware.packet.XklPacket;
import co.renrorio.directardware.packet.XklPacketType;

import com.google.common.base.Charsets;

public class NvfsWriteRequest {

    ////// VARIABLES //////
    private XklPacket mPacket;

    ////// CONSTRUCTORS //////
    public NvfsWriteRequest(NvfsVariable nvfsVariable, String value) {
        this(nvfsVariable.getInternalName(), value);
    }

    public NvfsWriteRequest(NvfsVariable nvfsVariable, byte value) {
        this(nvfsVariable.getInternalName(), value);
    }

    public NvfsWriteRequest(NvfsVariable nvfsVariable, byte[] value) {
        this(nvfsVariable.getInternalName(), value);
    }

    /**
     * The string is encoded as US-ASCII, so characters outside that range are sent as '?'. A null
     * value throws NullPointerException.
     */
    public NvfsWriteRequest(String nvfsVariable, String value) {
        this(nvfsVariable, value.getBytes(Charsets.US_ASCII));
    }

    /**
     * A single byte is sent as a one-element array.
     */
    public NvfsWriteRequest(String nvfsVariable, byte value) {
        this(nvfsVariable, new byte[] { value });
    }

    public NvfsWriteRequest(String nvfsVariable, byte[] value) {
        mPacket = XklPacket.encoder()
                .writeType(XklPacketType.FLASH_NVFS_WR)
                .writeString(nvfsVariable)
                .writeData(value)
                .encode();
    }

    ////// METHODS //////
    public XklPacket getPacket() {
        return mPacket;
    }
}
