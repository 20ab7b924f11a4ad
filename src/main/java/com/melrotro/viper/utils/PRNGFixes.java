package com.melrotro.viper.utils;

import android.os.Build;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.Provider;
import java.security.SecureRandomSpi;
import java.security.Security;

/**
 * Works around the weakly seeded default SecureRandom of Android 4.3 (API 18) and older: puts a
 * SecureRandom drawn from /dev/urandom ahead of every other provider. Does nothing on later
 * versions.
 */
public final class PRNGFixes {

    private static final String URANDOM = "/dev/urandom";

    private PRNGFixes() {
    }

    public static synchronized void apply() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return;
        }
        Provider[] providers = Security.getProviders("SecureRandom.SHA1PRNG");
        if (providers == null || providers.length == 0 || !UrandomProvider.NAME.equals(providers[0].getName())) {
            Security.insertProviderAt(new UrandomProvider(), 1);
        }
    }

    private static final class UrandomProvider extends Provider {
        static final String NAME = "UrandomPRNG";

        UrandomProvider() {
            super(NAME, 1.0, "SecureRandom drawn from " + URANDOM);
            put("SecureRandom.SHA1PRNG", UrandomSecureRandomSpi.class.getName());
            put("SecureRandom.SHA1PRNG ImplementedIn", "Software");
        }
    }

    public static final class UrandomSecureRandomSpi extends SecureRandomSpi {

        @Override
        protected void engineSetSeed(byte[] seed) {
            // Extra seed is mixed into the kernel pool; failing to write it leaves /dev/urandom as is.
            try (FileOutputStream out = new FileOutputStream(URANDOM)) {
                out.write(seed);
            } catch (IOException ignored) {
            }
        }

        @Override
        protected void engineNextBytes(byte[] bytes) {
            try (DataInputStream in = new DataInputStream(new FileInputStream(URANDOM))) {
                in.readFully(bytes);
            } catch (IOException e) {
                throw new SecurityException("Failed to read from " + URANDOM, e);
            }
        }

        @Override
        protected byte[] engineGenerateSeed(int numBytes) {
            byte[] seed = new byte[numBytes];
            engineNextBytes(seed);
            return seed;
        }
    }
}
