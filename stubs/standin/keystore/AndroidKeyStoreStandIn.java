/*
 * Keys live as plain JVM objects in static maps that every Store shares, so their bytes can be
 * read out and nothing outlasts the process. The platform's key store keeps key material out of
 * the app, and its private and secret keys give no encoding.
 */
package standin.keystore;

import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * STAND-IN for the platform's "AndroidKeyStore" security provider, which a JVM host (Robolectric)
 * lacks: RSA key pairs generated with a {@link KeyPairGeneratorSpec} are kept in memory under their
 * alias, and the key store gives back their private key and a certificate holding their public
 * key; AES keys generated with a {@link KeyGenParameterSpec} (SessionManager's password key) are
 * kept the same way and read back as secret-key entries. Only what the app uses (generate,
 * contains, get key, entry and certificate, set, delete) is offered.
 * {@link #install()} registers it, as the platform does at process start.
 */
public final class AndroidKeyStoreStandIn extends Provider {

    private static final Map<String, KeyPair> KEY_PAIRS = new ConcurrentHashMap<>();
    private static final Map<String, SecretKey> SECRET_KEYS = new ConcurrentHashMap<>();

    /** A provider another Robolectric sandbox (class loader) installed in this JVM is replaced. */
    public static synchronized void install() {
        if (!(Security.getProvider("AndroidKeyStore") instanceof AndroidKeyStoreStandIn)) {
            Security.removeProvider("AndroidKeyStore");
            Security.addProvider(new AndroidKeyStoreStandIn());
        }
    }

    private AndroidKeyStoreStandIn() {
        super("AndroidKeyStore", "1.0", "Stand-in for the Android key store");
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyPairGenerator.RSA", Generator.class.getName());
        put("KeyGenerator.AES", AesGenerator.class.getName());
    }

    public static final class AesGenerator extends KeyGeneratorSpi {
        private KeyGenParameterSpec mSpec;
        private SecureRandom mRandom = new SecureRandom();

        @Override
        protected void engineInit(SecureRandom random) {
            throw new IllegalStateException("The key store needs a KeyGenParameterSpec");
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            mSpec = (KeyGenParameterSpec) params;
            if (random != null) {
                mRandom = random;
            }
        }

        @Override
        protected void engineInit(int keySize, SecureRandom random) {
            throw new IllegalStateException("The key store needs a KeyGenParameterSpec");
        }

        @Override
        protected SecretKey engineGenerateKey() {
            // The spec's purposes, block modes, paddings and authentication rules are not kept, so
            // any use of the key goes through. An unset key size gives 256 bits (256 / 8 = 32
            // random bytes), whereas the platform's AES generator defaults to 128.
            byte[] bytes = new byte[(mSpec.getKeySize() > 0 ? mSpec.getKeySize() : 256) / 8];
            mRandom.nextBytes(bytes);
            SecretKey key = new SecretKeySpec(bytes, "AES");
            SECRET_KEYS.put(mSpec.getKeystoreAlias(), key);
            return key;
        }
    }

    public static final class Generator extends KeyPairGeneratorSpi {
        private String mAlias;
        private int mKeySize = 2048;

        @Override
        public void initialize(int keySize, SecureRandom random) {
            mKeySize = keySize;
        }

        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random) {
            mAlias = ((KeyPairGeneratorSpec) params).getKeystoreAlias();
            if (((KeyPairGeneratorSpec) params).getKeySize() > 0) {
                mKeySize = ((KeyPairGeneratorSpec) params).getKeySize();
            }
        }

        @Override
        public KeyPair generateKeyPair() {
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
                generator.initialize(mKeySize);
                KeyPair keyPair = generator.generateKeyPair();
                KEY_PAIRS.put(mAlias, keyPair);
                return keyPair;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static final class Store extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            KeyPair keyPair = KEY_PAIRS.get(alias);
            return keyPair == null ? SECRET_KEYS.get(alias) : keyPair.getPrivate();
        }

        @Override
        public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protection) {
            // An RSA alias gives null here, where the platform returns a PrivateKeyEntry.
            SecretKey key = SECRET_KEYS.get(alias);
            return key == null ? null : new KeyStore.SecretKeyEntry(key);
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            Certificate certificate = engineGetCertificate(alias);
            return certificate == null ? null : new Certificate[]{certificate};
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            KeyPair keyPair = KEY_PAIRS.get(alias);
            // The encoding is the bare public key rather than a self-signed X.509 certificate, and
            // both verify methods accept any key.
            return keyPair == null ? null : new Certificate("X.509") {
                @Override
                public byte[] getEncoded() {
                    return keyPair.getPublic().getEncoded();
                }

                @Override
                public void verify(PublicKey key) {
                }

                @Override
                public void verify(PublicKey key, String sigProvider) {
                }

                @Override
                public String toString() {
                    return "Certificate of " + alias;
                }

                @Override
                public PublicKey getPublicKey() {
                    return keyPair.getPublic();
                }
            };
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            return KEY_PAIRS.containsKey(alias) ? new Date() : null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            if (key instanceof SecretKey) {
                SECRET_KEYS.put(alias, (SecretKey) key);
                return;
            }
            KEY_PAIRS.put(alias, new KeyPair(chain[0].getPublicKey(), (PrivateKey) key));
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineDeleteEntry(String alias) {
            KEY_PAIRS.remove(alias);
            SECRET_KEYS.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            // Aliases and size count only RSA pairs, so AES aliases are missing from both, though
            // contains finds them.
            return Collections.enumeration(KEY_PAIRS.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return KEY_PAIRS.containsKey(alias) || SECRET_KEYS.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return KEY_PAIRS.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return engineContainsAlias(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }
    }
}
