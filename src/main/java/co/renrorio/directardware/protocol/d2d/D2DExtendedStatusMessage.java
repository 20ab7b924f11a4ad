/*
 * Holds a SET_EXTENDED_STATUS message whose data bytes are parsed once, at construction, into the
 * ExtendedStatus returned as its payload.
 */
package co.renrorio.directardware.protocol.d2d;

import co.renrorio.directardware.status.ExtendedStatus;

public class D2DExtendedStatusMessage extends D2DMessage<ExtendedStatus> {
    private ExtendedStatus mExtendedStatus;

    protected D2DExtendedStatusMessage(final byte[] bytes) {
        super(D2DResponseMessageType.SET_EXTENDED_STATUS);

        mExtendedStatus = ExtendedStatus.from(bytes);
    }

    @Override
    public ExtendedStatus getPayload() {
        return mExtendedStatus;
    }
}
