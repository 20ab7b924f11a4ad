/*
 * A message type that never carries a payload: getPayload always returns null.
 */
package co.renrorio.directardware.protocol.d2d;

public class D2DStatusMessage extends D2DMessage<Void> {

    protected D2DStatusMessage(D2DMessageType type) {
        super(type);
    }

    @Override
    public Void getPayload() {
        return null;
    }
}
