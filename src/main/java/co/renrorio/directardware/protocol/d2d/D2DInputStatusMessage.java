/*
 * Holds a SET_STATUS message whose data bytes are parsed once, at construction, by
 * InputStatus.from and returned as its payload.
 */
package co.renrorio.directardware.protocol.d2d;

import co.renrorio.directardware.status.InputStatus;

public class D2DInputStatusMessage extends D2DMessage<InputStatus> {
    private InputStatus mInputStatus;

    protected D2DInputStatusMessage(final byte[] bytes) {
        super(D2DResponseMessageType.SET_STATUS);

        mInputStatus = InputStatus.from(bytes);
    }

    @Override
    public InputStatus getPayload() {
        return mInputStatus;
    }
}
