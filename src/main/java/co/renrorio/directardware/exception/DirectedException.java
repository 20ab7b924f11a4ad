/*
 * Unchecked base exception that carries a DirectedErrorCodes value alongside the usual message and
 * optional cause.
 */
package co.renrorio.directardware.exception;

public class DirectedException extends RuntimeException {

    /**
     * Set by every constructor and read back through getErrorCode.
     */
    DirectedErrorCodes mErrorCode;

    public DirectedException(DirectedErrorCodes pErrorCode, String pMessage) {
        super(pMessage);
        mErrorCode = pErrorCode;
    }

    public DirectedException(DirectedErrorCodes pErrorCategories) {
        // Without a message text the exception carries an empty message.
        this(pErrorCategories, "");
    }

    public DirectedException(DirectedErrorCodes pErrorCode, Throwable pThrowable) {
        this(pErrorCode, "", pThrowable);
    }

    public DirectedException(DirectedErrorCodes pErrorCode, String pMessage, Throwable pThrowable) {
        super(pMessage, pThrowable);
        mErrorCode = pErrorCode;
    }

    public DirectedErrorCodes getErrorCode() {
        return mErrorCode;
    }
}
