/*
 * Base for decoded D2D messages: a non-null type plus a payload whose form each subclass chooses.
 */
package co.renrorio.directardware.protocol.d2d;

import com.google.common.base.Preconditions;

public abstract class D2DMessage<T> {
    private D2DMessageType mType;

    protected D2DMessage(final D2DMessageType type) {
        // Preconditions.checkNotNull throws NullPointerException for a null type.
        mType = Preconditions.checkNotNull(type, "Type must be set.");
    }

    public D2DMessageType getType() {
        return mType;
    }

    public abstract T getPayload();
}
