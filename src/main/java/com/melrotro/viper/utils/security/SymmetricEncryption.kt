package com.melrotro.viper.utils.security

import android.annotation.TargetApi
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties

import java.nio.ByteBuffer
import java.security.Key
import java.security.KeyStore
import java.security.SecureRandom
import java.util.Arrays

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

import timber.log.Timber

@Suppress("MemberVisibilityCanBePrivate")
object SymmetricEncryption {

    // Cipher Constants
    private const val KEY_DERIVATION_ALGORITHM: String     = "PBKDF2WithHmacSHA1"
    private const val CIPHER_ALGORITHM: String             = "AES"
    private const val CIPHER_CONFIGURATION: String         = "AES/CBC/PKCS7Padding"

    // Keystore Constants
    private const val DEFAULT_KEYSTORE: String             = "AndroidKeyStore"

    // Key Constants
    private const val DEFAULT_KEY_LENGTH: Int              = 256
    private const val DEFAULT_KEY_STRETCHING_ITERATION_COUNT: Int  = 1024

    // IV (Initialization Vector) Constants
    private const val DEFAULT_IV_LENGTH = 16
    private const val DEFAULT_IV_SIZE_ARRAY = 2

    // Salt Constants
    private const val DEFAULT_SALT_LENGTH: Int                 = 32

    /** Generates an array of the requested size filled with random bytes */
    private fun createRandomBytesArray(size: Int): ByteArray {
        val randomBytes = ByteArray(size)
        SecureRandom().nextBytes(randomBytes)
        return randomBytes
    }

    /** Generates a random Initialization Vector */
    private fun getIV() = createRandomBytesArray(DEFAULT_IV_LENGTH)

    /** Extracts the Initialization Vector from the Provided Encrypted Data */
    private fun extractIV(encryptedData: ByteArray) = Arrays.copyOfRange(encryptedData, 0, DEFAULT_IV_LENGTH)

    /** Generates a random Salt */
    private fun getSalt() = createRandomBytesArray(DEFAULT_SALT_LENGTH)

    /** Extracts the Randomly Generated Salt from the Provided Encrypted Data */
    private fun extractSalt(encryptedData: ByteArray) = Arrays.copyOfRange(encryptedData, DEFAULT_IV_LENGTH, DEFAULT_IV_LENGTH + DEFAULT_SALT_LENGTH)

    /** Extracts the Encrypted Content from the Provided Encrypted Data */
    private fun extractEncryptedContent(encryptedData: ByteArray) = Arrays.copyOfRange(encryptedData, (DEFAULT_IV_LENGTH + DEFAULT_SALT_LENGTH), encryptedData.size)

    private fun getKey(password: String, salt: ByteArray): ByteArray {
        val key = SecretKeyFactory
            .getInstance(KEY_DERIVATION_ALGORITHM)
            .generateSecret(PBEKeySpec(password.toCharArray(), salt, DEFAULT_KEY_STRETCHING_ITERATION_COUNT, DEFAULT_KEY_LENGTH))
            .encoded

        return key
    }

    fun getCipherKey(password: String, salt: ByteArray): SecretKeySpec =
        SecretKeySpec(getKey(password, salt), CIPHER_ALGORITHM)

    fun getAndroidKeyStore(): KeyStore =
        KeyStore.getInstance(DEFAULT_KEYSTORE).apply { load(null) }

    @TargetApi(Build.VERSION_CODES.M)
    fun generateAndroidKeyStoreCipherKey(alias: String): Key {
        val keyStoreSpec = KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
            .setKeySize(DEFAULT_KEY_LENGTH)
            .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
            .build()

        val keyGenerator = KeyGenerator.getInstance(CIPHER_ALGORITHM, DEFAULT_KEYSTORE).apply { init(keyStoreSpec) }

        val key = keyGenerator.generateKey()
        getAndroidKeyStore().apply { setKeyEntry(alias, key,null, null) }

        return key
    }

    fun getAndroidKeyStoreCipherKey(alias: String): Key? =
        (getAndroidKeyStore().getEntry(alias, null) as? KeyStore.SecretKeyEntry)?.secretKey

    private fun executeCipherOperation(cipherKey: Key, data: ByteArray, initializationVector: ByteArray, operation: Int) = Cipher
        .getInstance(CIPHER_CONFIGURATION)
        .apply { init(operation, cipherKey, IvParameterSpec(initializationVector)) }
        .doFinal(data)

    private fun encrypt(cipherKey: Key, clearData: ByteArray, initializationVector: ByteArray): ByteArray =
        executeCipherOperation(cipherKey, clearData, initializationVector, Cipher.ENCRYPT_MODE)

    /**
     * Encrypt the specified data with a Cipher Key derived from the provided password
     *
     * Note: The same password must be used to decrypt
     *
     * @param key The password used to derive the Cipher Key
     * @param clearData The data to encrypt
     *
     * @return A [ByteArray] of bytes representing the encrypted data
     */
    fun encrypt(key: String, clearData: ByteArray): ByteArray {
        val iv = getIV()
        val salt = getSalt()
        val encryptedData = encrypt(getCipherKey(key, salt), clearData, iv)

        val dataToSend: ByteArray = ByteArray(encryptedData.size + (DEFAULT_IV_LENGTH + DEFAULT_SALT_LENGTH))

        // data-to-send = [iv][salt][encrypted-content]
        System.arraycopy(iv, 0, dataToSend, 0, DEFAULT_IV_LENGTH)
        System.arraycopy(salt, 0, dataToSend, DEFAULT_IV_LENGTH, DEFAULT_SALT_LENGTH)
        System.arraycopy(encryptedData, 0, dataToSend, DEFAULT_IV_LENGTH + DEFAULT_SALT_LENGTH, encryptedData.size)

        return dataToSend
    }

    private fun getIVSizeAsArray(iv: ByteArray): ByteArray {
        val buffer = ByteBuffer.allocate(DEFAULT_IV_SIZE_ARRAY)
        val ivSize = iv.size.toShort()
        buffer.putShort(ivSize)
        val ivSizeArray = buffer.array()

        return ivSizeArray
    }

    private fun getIVSizeAsShort(ivSizeArray: ByteArray): Short {
        val buffer = ByteBuffer.wrap(ivSizeArray)
        return buffer.short
    }

    fun encrypt(key: Key, clearData: ByteArray): ByteArray {
        val cypher = Cipher.getInstance(CIPHER_CONFIGURATION)
        cypher.init(Cipher.ENCRYPT_MODE, key)

        val encryptedContent = cypher.doFinal(clearData)
        Timber.d("ENC :: The Encrypted Content size is: [ ${encryptedContent.size} ]")

        val iv = cypher.iv
        val ivSize = getIVSizeAsArray(iv)

        Timber.d("ENC :: The IV size is: [ ${iv.size} ]")

        val encryptedData = ByteArray(ivSize.size + iv.size + encryptedContent.size)

        // encrypted-data = [iv-size][iv][encrypted-content]
        System.arraycopy(ivSize, 0, encryptedData, 0, ivSize.size)
        System.arraycopy(iv, 0, encryptedData, ivSize.size, iv.size)
        System.arraycopy(encryptedContent, 0, encryptedData, (ivSize.size + iv.size), encryptedContent.size)

        Timber.d("ENC :: The Encrypted Data size is: [ ${encryptedData.size} ]")

        return encryptedData
    }

    private fun decrypt(cipherKey: Key, encryptedData: ByteArray, initializationVector: ByteArray): ByteArray =
        executeCipherOperation(cipherKey, encryptedData, initializationVector, Cipher.DECRYPT_MODE)

    /**
     * Decrypt the specified data with a Cipher Key derived from the provided password
     *
     * Note: The password should be the same used to encrypt
     *
     * @param key The password used to derive the Cipher Key
     * @param encryptedData The data to decrypt
     *
     * @return A [ByteArray] of bytes representing the decrypted data
     */
    fun decrypt(key: String, encryptedData: ByteArray): ByteArray {
        val iv = extractIV(encryptedData)
        val salt = extractSalt(encryptedData)
        val encryptedContent = extractEncryptedContent(encryptedData)
        return decrypt(getCipherKey(key, salt), encryptedContent, iv)
    }

    fun decrypt(key: Key, encryptedData: ByteArray): ByteArray {
        val ivSizeArray = Arrays.copyOfRange(encryptedData, 0, DEFAULT_IV_SIZE_ARRAY)
        val ivSize: Short = getIVSizeAsShort(ivSizeArray)
        val iv = Arrays.copyOfRange(encryptedData, DEFAULT_IV_SIZE_ARRAY, (DEFAULT_IV_SIZE_ARRAY + ivSize))
        val encryptedContent = Arrays.copyOfRange(encryptedData, (DEFAULT_IV_SIZE_ARRAY + ivSize), encryptedData.size)
        return decrypt(key, encryptedContent, iv)
    }
}
