/*
 * Packet-level failure, always tagged XKL_PACKET_ERROR, built from a printf-style message.
 */
package co.renrorio.directardware.exception;

public class XklPacketException extends DirectedException {

    private static final DirectedErrorCodes ERROR_CODE = DirectedErrorCodes.XKL_PACKET_ERROR;

    public XklPacketException(Throwable pCause, String pMessage, Object... pParams) {
        // Formats with the default locale rather than the fixed Locale.US that DeviceException
        // uses.
        super(ERROR_CODE, String.format(pMessage, pParams), pCause);
    }

    public XklPacketException(String pMessage, Object... pParams) {
        super(ERROR_CODE, String.format(pMessage, pParams));
    }
}
