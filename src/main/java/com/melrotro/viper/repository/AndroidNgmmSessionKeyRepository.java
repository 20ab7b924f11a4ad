/*
 * Keeps one session key per vehicle identifier. The key is RSA-encrypted with a key pair held in
 * the Android Keystore under that identifier as alias, and the result is stored as hex text in the
 * private "phone" preferences file under "sessionKey" plus the identifier. setSessionKey creates
 * the key pair on first use and writes the ciphertext. getSessionKey decodes the ciphertext and
 * decrypts it with the alias's private key. removeSessionKey deletes the entry and then the alias.
 * A stored ciphertext can only be decrypted by the private key under the same alias, so the two
 * must be created and removed together.
 */
package com.melrotro.viper.repository;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.KeyPairGeneratorSpec;

import co.renrorio.directardware.helper.Bytes;
import co.renrorio.directardware.ngmm.security.SessionKey;

import com.melrotro.viper.utils.Closeables;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.security.auth.x500.X500Principal;

import timber.log.Timber;

public class AndroidNgmmSessionKeyRepository implements NgmmSessionKeyRepository {

    /**
     * Used to open the preferences file and, when a key pair is generated, to build the
     * KeyPairGeneratorSpec.
     */
    private Context context;

    public AndroidNgmmSessionKeyRepository(Context context) {
        this.context = context;
    }

    /**
     * When no entry exists this returns a new 16-byte placeholder. Otherwise the hex text is
     * decoded and decrypted, and a decryption failure also yields a 16-byte array from
     * decryptSessionKey.
     */
    @Override
    public byte[] getSessionKey(String vehicleIdentifier) {
        SharedPreferences preferences = context.getSharedPreferences("phone", Context.MODE_PRIVATE);

        String sessionKeyString = preferences.getString("sessionKey" + vehicleIdentifier, null);

        if (sessionKeyString == null) {
            Timber.i("Previous session key does not exist, use dummy key.");

            return new byte[16];
        }

        final byte[] sessionKey = decryptSessionKey(vehicleIdentifier, Bytes.hexToBytes(sessionKeyString));

        Timber.i("Get session key, decrypted session key is [%s].", SessionKey.mask(sessionKey));

        return sessionKey;
    }

    /**
     * The editor is taken before encryption, so if encryptSessionKey throws, the finally block
     * applies an editor holding no change and the exception reaches the caller with nothing
     * stored. apply saves asynchronously.
     */
    @Override
    public void setSessionKey(String vehicleIdentifier, byte[] sessionKey) {
        SharedPreferences preferences = context.getSharedPreferences("phone", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = null;
        try {
            editor = preferences.edit();
    
            Timber.i("Encrypting session key [%s].", SessionKey.mask(sessionKey));
            final byte[] sessionKeyEncrypted = encryptSessionKey(context, vehicleIdentifier, sessionKey);
    
            Timber.d("Set session key, encrypted session key is [%s].", Bytes.bytesToHex(sessionKeyEncrypted));
    
            editor.putString("sessionKey" + vehicleIdentifier, Bytes.bytesToHex(sessionKeyEncrypted));
        } finally {
            if (editor != null) editor.apply();
        }
    }

    /**
     * Does nothing when no preference entry exists, so a keystore alias without a stored key is
     * left in place. The preference is removed before the alias, so if the keystore step throws,
     * the error is only logged and the preference is already gone.
     */
    @Override
    public void removeSessionKey(String vehicleIdentifier) {
        SharedPreferences preferences = context.getSharedPreferences("phone", Context.MODE_PRIVATE);

        String preferenceKey = "sessionKey" + vehicleIdentifier;

        if (preferences.contains(preferenceKey)) {
            try {
                final SharedPreferences.Editor editor = preferences.edit();
                editor.remove(preferenceKey).apply();

                KeyStore keyStore = KeyStore.getInstance(ANDROID_KEYSTORE);
                keyStore.load(null);
                keyStore.deleteEntry(vehicleIdentifier);
            } catch (Exception error) {
                Timber.e(error, "Error removing entry");
            }
        }
    }

    /**
     * Used both as the KeyStore type and as the provider name for key generation.
     */
    public static final String ANDROID_KEYSTORE = "AndroidKeyStore";
    /**
     * RSA with PKCS#1 v1.5 padding. The secret has to fit in one padded RSA block, or encryption
     * fails.
     */
    public static final String CYPHER_TYPE = "RSA/ECB/PKCS1Padding";
    public static final String RSA = "RSA";
    /**
     * Reuses the vehicle's key pair when the alias exists and creates one otherwise. Any failure
     * is logged and rethrown as an IllegalStateException.
     */
    private static byte[] encryptSessionKey(Context context, String vehicleIdentifier, byte[] secret) {
        byte[] encryptionResult = new byte[16];

        try {
            KeyStore keyStore = KeyStore.getInstance(ANDROID_KEYSTORE);
            keyStore.load(null);

            PublicKey publicKey;
            if (keyStore.containsAlias(vehicleIdentifier)) {
                final Certificate certificate = keyStore.getCertificate(vehicleIdentifier);
                publicKey = certificate.getPublicKey();
            } else {
                KeyPair keyPair = generatePrivateKeyForAlias(context, vehicleIdentifier);
                publicKey = keyPair.getPublic();
            }

            Cipher inputCipher = Cipher.getInstance(CYPHER_TYPE);
            inputCipher.init(Cipher.ENCRYPT_MODE, publicKey);

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            CipherOutputStream cipherOutputStream = new CipherOutputStream(
                    outputStream, inputCipher);
            cipherOutputStream.write(secret);
            // Closing the stream runs the cipher's final step; without it the RSA output would not
            // be written to outputStream.
            cipherOutputStream.close();

            encryptionResult = outputStream.toByteArray();
        } catch (Exception error) {
            Timber.e(error, "Unable to encrypt session key.");
            throw new IllegalStateException("Unable to encrypt session key.", error);
        }
        return encryptionResult;
    }

    /**
     * Generates an RSA pair inside the Android Keystore under the given alias, with a self-signed
     * certificate valid from now until the Date at Long.MAX_VALUE milliseconds. The pair stays in
     * the keystore, which is what later containsAlias, getCertificate and getKey calls find.
     */
    private static KeyPair generatePrivateKeyForAlias(Context context, String vehicleIdentifier) throws NoSuchProviderException, NoSuchAlgorithmException, InvalidAlgorithmParameterException {
        KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context)
                .setAlias(vehicleIdentifier)
                .setSubject(new X500Principal("CN=Take From App Name In Production, O=Android Authority"))
                .setSerialNumber(BigInteger.ONE)
                .setStartDate(new Date())
                .setEndDate(new Date(Long.MAX_VALUE))
                .build();

        KeyPairGenerator kpGenerator = KeyPairGenerator.getInstance(RSA, ANDROID_KEYSTORE);
        kpGenerator.initialize(spec);
        return kpGenerator.generateKeyPair();
    }

    /**
     * Any exception is logged and leaves the initial 16-byte array as the result instead of
     * propagating, so a failure here returns the same length as getSessionKey's placeholder.
     */
    private byte[] decryptSessionKey(String vehicleIdentifier, byte[] secret) {
        byte[] decryptionResult = new byte[16];
        CipherInputStream cipherInputStream = null;

        try {
            KeyStore keyStore = KeyStore.getInstance(ANDROID_KEYSTORE);
            keyStore.load(null);
            PrivateKey privateKey = (PrivateKey) keyStore.getKey(vehicleIdentifier, null);

            Cipher outputCipher = Cipher.getInstance(CYPHER_TYPE);
            outputCipher.init(Cipher.DECRYPT_MODE, privateKey);
            cipherInputStream = new CipherInputStream(
                    new ByteArrayInputStream(secret), outputCipher);
            ArrayList<Byte> values = new ArrayList<>();
            int nextByte;
            // Decrypted bytes are collected one at a time until read returns -1 at end of stream,
            // then copied into an exactly sized array.
            while ((nextByte = cipherInputStream.read()) != -1) {
                values.add((byte)nextByte);
            }

            decryptionResult = new byte[values.size()];
            for (int i = 0; i < decryptionResult.length; i++) {
                decryptionResult[i] = values.get(i);
            }
        } catch (Exception error) {
            Timber.e(error, "Unable to decrypt session key.");
        } finally {
            // Runs on success and on failure; cipherInputStream is still null if the failure came
            // before it was created.
            Closeables.closeQuietly((Closeable) cipherInputStream);
        }
        return decryptionResult;
    }

}
