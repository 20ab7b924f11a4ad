package co.renrorio.directardware.ngmm.security;

/**
 * Defines the contract for objects that can provide access to their session keys.
 */
public interface SessionKeyProvider {

    /**
     * Gets the session key.
     */
    public byte[] getSessionKey();

}
