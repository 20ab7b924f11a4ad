package co.renrorio.directardware.ngmm.security;

import co.renrorio.directardware.helper.Bytes;

import timber.log.Timber;

/**
 * This class is used to build responses to the device's challenge.
 * <p/>
 * The challenge consists of an 8 byte array provided by the device, the response will consist of a 8 byte
 * encrypted version of the challenge followed by the 6 byte phone ID.
 */
public final class ChallengeResponse {

    private static final int PHONE_ID_LENGTH_IN_BYTES = 6;
    private static final int MESSAGE_LENGTH_IN_BYTES = 8;
    private static final int RESPONSE_LENGTH_IN_BYTES = PHONE_ID_LENGTH_IN_BYTES + MESSAGE_LENGTH_IN_BYTES;

    /**
     * Builds the challenge response for the given phone ID and challenge, using the provided session key.
     *
     * @param phoneId            the phone ID identifying the phone.
     * @param challenge          the challenge provided by the device.
     * @param sessionKeyProvider the session key provider.
     * @return the response to the challenge.
     */
    public static byte[] build(PhoneId phoneId, byte[] challenge, SessionKeyProvider sessionKeyProvider) {
        Timber.d("Building challenge response for phone id [%s] from challenge [%s].",
                Bytes.bytesToHex(phoneId.getValue()), Bytes.bytesToHex(challenge));
        byte[] message = computeMessage(challenge);
        byte[] encryptedMessage = new AesEncrypter().encrypt(message, sessionKeyProvider);
        byte[] foldedEncryptedMessage = foldEncryptedMessage(encryptedMessage);
        Timber.d("Encrypted message is [%s] and folded encrypted message is [%s].",
                Bytes.bytesToHex(encryptedMessage), Bytes.bytesToHex(foldedEncryptedMessage));
        return computeResponse(phoneId, foldedEncryptedMessage);
    }

    private static byte[] computeMessage(byte[] challenge) {
        byte[] message = new byte[16];
        System.arraycopy(challenge, 0, message, 0, MESSAGE_LENGTH_IN_BYTES);
        return message;
    }

    private static byte[] foldEncryptedMessage(byte[] encryptedMessage) {
        byte[] foldedMessage = new byte[MESSAGE_LENGTH_IN_BYTES];
        for (int i = 0; i < MESSAGE_LENGTH_IN_BYTES; i++) {
            foldedMessage[i] = (byte) (encryptedMessage[i] ^ encryptedMessage[i + MESSAGE_LENGTH_IN_BYTES]);
        }

        return foldedMessage;
    }

    private static byte[] computeResponse(PhoneId phoneId, byte[] foldedEncryptedMessage) {
        byte[] response = new byte[RESPONSE_LENGTH_IN_BYTES];
        int offset = 0;

        System.arraycopy(foldedEncryptedMessage, 0, response, offset, foldedEncryptedMessage.length);
        offset += foldedEncryptedMessage.length;
        System.arraycopy(phoneId.getValue(), 0, response, offset, phoneId.getValue().length);
        return response;
    }

    private ChallengeResponse() {
    }

}
