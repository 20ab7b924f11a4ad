/*
 * Builds the packet that sends a 40-byte authentication signature to the device, which
 * NvfsAuthenticationSignatureStateMachine writes when it starts. The packet is encoded once in the
 * constructor, and getPacket returns that same packet each time.
 */
package co.renrorio.directardware.ngmm.nvfs;

import android.support.annotation.NonNull;

import co.renrorio.directardware.packet.XklPacket;
import co.renrorio.directardware.packet.XklPacketEncoder;
import co.renrorio.directardware.packet.XklPacketType;

import com.google.common.base.Preconditions;

public class NvfsAuthenticationSignatureRequest {
    ////// CONSTANTS //////
    private static final int AUTHENTICATION_SIGNATURE_EXPECTED_BYTE_COUNT = 40;

    ////// VARIABLES //////
    private XklPacket mPacket;

    ////// CONSTRUCTORS //////
    public NvfsAuthenticationSignatureRequest(@NonNull byte[] signature) {
        // A signature of any other length fails here with IllegalArgumentException before any
        // packet exists. A null array fails on the length read.
        Preconditions.checkArgument(signature.length == AUTHENTICATION_SIGNATURE_EXPECTED_BYTE_COUNT, "Authentication signature must be %s bytes long, got [%s].", AUTHENTICATION_SIGNATURE_EXPECTED_BYTE_COUNT, signature.length);

        mPacket = XklPacket.encoder()
                .writeType(XklPacketType.FLASH_NVFS_AUTHSIG)
                .writeData(signature, XklPacketEncoder.DataLengthSize.ONE_BYTE)
                .encode();
    }

    ////// METHODS //////
    public XklPacket getPacket() {
        return mPacket;
    }
}
