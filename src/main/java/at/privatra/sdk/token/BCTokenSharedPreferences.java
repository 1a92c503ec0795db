/*
 * Keeps values encrypted in a key-value storage. A random 16-byte key is encrypted with the key
 * provider's public key and stored Base64 under KEY_ENCRYPTED_KEY, next to a random IV under
 * KEY_CRYPTO_IV. Key specs are unwrapped lazily from that entry: with a null secret for the
 * session spec used by the plain put/get methods, and with the caller's secret for the unlock spec
 * used by the secret-taking methods. Secret-protected access first passes checkUnlocked, which
 * compares the decrypted KEY_UNLOCK_TOKEN with a fixed marker and latches success until lock().
 * changeSecret re-encrypts the stored entries under a freshly wrapped key for secret changes and
 * mode migrations.
 */
package at.privatra.sdk.token;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

final class BCTokenSharedPreferences {

    /**
     * Cached IV; null until generateIv runs or getIv loads it from storage.
     */
    private byte[] iv = null;
    private BCTokenKeyProvider keyProvider;
    private BCTokenStorage storage;
    private BCSecurityMode securityMode;
    private BCRandomMode randomMode;
    /**
     * Spec derived with the caller's secret; once set it is reused until lock(), a failed unlock
     * check or changeSecret replaces it.
     */
    private SecretKeySpec unlockKeySpec;
    /**
     * Spec derived with a null secret for values that need no unlock; cleared by lock() and
     * replaced by changeSecret.
     */
    private SecretKeySpec sessionKeySpec;
    /**
     * Latch set by a successful checkUnlocked and cleared by lock() or a failed check.
     */
    private boolean unlocked;

    protected BCTokenSharedPreferences(BCTokenStorage sharedPrefs, BCTokenKeyProvider keyProvider, BCSecurityMode securityMode, BCRandomMode randomModeOverride) throws BCTokenException2 {
        this.keyProvider = keyProvider;
        this.storage = sharedPrefs;
        this.securityMode = securityMode;
        this.randomMode = randomModeOverride;
        try {
            // Create a random key and store it encrypted in shared preferences if not done already
            if (sharedPrefs.getString("KEY_ENCRYPTED_KEY", null) == null) {
                BCSecurityMode mode = this.securityMode;
                byte[] newEncryptionKey = new byte[16];
                BCTokenSecurePRNG.init();
                BCTokenSecurePRNG.LinuxPRNGSecureRandom secureRandom = new BCTokenSecurePRNG.LinuxPRNGSecureRandom(this.randomMode);
                secureRandom.engineNextBytes(newEncryptionKey);

                BCTokenKeyProvider selectedProvider = this.keyProvider;

                String asymmetricCipherMode;
                // The mode's ordinal plus one picks the RSA padding: the first constant uses
                // PKCS1, the second and third use OAEP.
                switch ((mode.ordinal() + 1)) {
                    case 1:
                        asymmetricCipherMode = "RSA/ECB/PKCS1Padding";
                        break;
                    case 2:
                        asymmetricCipherMode = "RSA/ECB/OAEPPadding";
                        break;
                    case 3:
                        asymmetricCipherMode = "RSA/ECB/OAEPPadding";
                        break;

                    default:
                        throw new NoWhenBranchMatchedException();
                }

                Cipher cipher = Cipher.getInstance(asymmetricCipherMode);
                // Mode 1 is Cipher.ENCRYPT_MODE, so the random key is encrypted with the
                // provider's public key.
                cipher.init(1, selectedProvider.getPublicKey());
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                CipherOutputStream cipherOutputStream = new CipherOutputStream(outputStream, cipher);
                cipherOutputStream.write(newEncryptionKey);
                // Closing the stream runs doFinal; before close the output buffer does not hold
                // the complete RSA result.
                cipherOutputStream.close();

                String encryptedKey = Base64.encodeToString(outputStream.toByteArray(),
                        Base64.DEFAULT);
                storage.putString("KEY_ENCRYPTED_KEY", encryptedKey);
                generateIv();
            }
        } catch (Exception e) {
            // Any failure here, including an unknown mode, surfaces as one wrapped initialisation
            // error.
            throw new BCTokenException2("Failed to initialize Crypto.", e);
        }
    }

    /**
     * Creates 16 random bytes, caches them and persists them Base64 under KEY_CRYPTO_IV; any
     * failure is reported as "Crypto not initialized!" without the cause.
     */
    private void generateIv() throws BCTokenException2 {
        try {
            BCTokenSecurePRNG.init();
            BCTokenSecurePRNG.LinuxPRNGSecureRandom secureRandom = new BCTokenSecurePRNG.LinuxPRNGSecureRandom(this.randomMode);
            byte[] iv = new byte[16];
            secureRandom.engineNextBytes(iv);
            this.iv = iv;
            BCTokenStorage secureSharedPrefs = storage;
            String ivString = Base64.encodeToString(iv, Base64.DEFAULT);
            secureSharedPrefs.putString("KEY_CRYPTO_IV", ivString);
        } catch (Exception e) {
            throw new BCTokenException2("Crypto not initialized!");
        }
    }

    /**
     * Encrypts with the session spec, so no unlock check is made; the key name is passed into
     * BCTokenCrypto.encrypt along with the value.
     */
    private void encryptAndStore(String key, byte[] value) throws BCTokenException2, IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        if (sessionKeySpec == null) {
            sessionKeySpec = createKeySpec(null);
        }
        String encrypted = BCTokenCrypto.encrypt(sessionKeySpec, key, value, securityMode, getIv());
        storage.putString(key, encrypted);
    }

    private void storeEncrypted(byte[] secret, String key, byte[] value) throws BCTokenException2, IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // The unlock token can be written without being unlocked
        if (key.compareTo("KEY_UNLOCK_TOKEN") != 0) {
            // Throws when the secret does not decrypt the unlock token to the marker.
            checkUnlocked(secret);
        }
        // The cached spec is kept even if a different secret is passed later; only lock(), a
        // failed unlock check or changeSecret replaces it.
        if (unlockKeySpec == null) {
            unlockKeySpec = createKeySpec(secret);
        }
        String encrypted = BCTokenCrypto.encrypt(unlockKeySpec, key, value, securityMode, getIv());
        storage.putString(key, encrypted);
    }

    /**
     * Creates and wraps a new random key under newMode's RSA padding, derives new session and
     * unlock specs from it, and re-encrypts the stored entries. Reads use the old specs and
     * securityMode, because those fields change only after the batch write.
     */
    private void changeSecret(byte[] oldSecret, byte[] secret, BCSecurityMode newMode, List sessionKeys) throws BCTokenException2, IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] newEncryptionKey = new byte[16];
        BCTokenSecurePRNG.init();
        BCTokenSecurePRNG.LinuxPRNGSecureRandom secureRandom = new BCTokenSecurePRNG.LinuxPRNGSecureRandom(this.randomMode);
        secureRandom.engineNextBytes(newEncryptionKey);

        BCTokenKeyProvider provider = keyProvider;

        String asymmetricCipherMode;
        switch ((newMode.ordinal() + 1)) {
            case 1:
                asymmetricCipherMode = "RSA/ECB/PKCS1Padding";
                break;
            case 2:
                asymmetricCipherMode = "RSA/ECB/OAEPPadding";
                break;
            case 3:
                asymmetricCipherMode = "RSA/ECB/OAEPPadding";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        Cipher cipher = Cipher.getInstance(asymmetricCipherMode);
        cipher.init(1, provider.getPublicKey());
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        CipherOutputStream cipherOutputStream = new CipherOutputStream(outputStream, cipher);
        cipherOutputStream.write(newEncryptionKey);
        cipherOutputStream.close();

        String encryptedKey = Base64.encodeToString(outputStream.toByteArray(),
                Base64.DEFAULT);

        // Decodes the freshly encoded key so the same bytes that get stored are the ones
        // unwrapped.
        byte[] encryptedKeyBytes = Base64.decode(encryptedKey, Base64.DEFAULT);
        SecretKeySpec newSessionKeySpec = BCTokenCrypto.unwrapKey(keyProvider, encryptedKeyBytes, null, newMode);
        // Unwrapping the same bytes with a null secret gives the session spec and with the new
        // secret gives the unlock spec.
        SecretKeySpec newUnlockKeySpec = BCTokenCrypto.unwrapKey(keyProvider, encryptedKeyBytes, secret, newMode);
        List<Pair<String, String>> newEntries = new ArrayList<>();

        // Re-encrypt all entries except the encryption key and the IV
        for (String key : storage.getKeys()) {
            // The wrapped key and the IV are not re-encrypted; the wrapped key entry is replaced
            // after the loop.
            if (key.compareTo("KEY_ENCRYPTED_KEY") != 0 && key.compareTo("KEY_CRYPTO_IV") != 0) {
                // Keys listed in sessionKeys are read and rewritten with the session spec; all
                // others are decrypted with oldSecret and rewritten with the new unlock spec.
                String encrypted = sessionKeys.contains(key)
                        ? BCTokenCrypto.encrypt(newSessionKeySpec, key, readEncrypted(key), newMode, this.getIv())
                        : BCTokenCrypto.encrypt(newUnlockKeySpec, key, readDecrypted(oldSecret, key), newMode, this.getIv());
                newEntries.add(new Pair<>(key, encrypted));
            }
        }
        // Finally add the new encrypted key to the list
        newEntries.add(new Pair<>("KEY_ENCRYPTED_KEY", encryptedKey));
        // Writes every re-encrypted entry and the new wrapped key in one batch.
        storage.putStrings(newEntries);
        securityMode = newMode;
        sessionKeySpec = newSessionKeySpec;
        unlockKeySpec = newUnlockKeySpec;
    }

    /**
     * Decrypts with the unlock spec; KEY_UNLOCK_TOKEN skips the unlock check, which lets
     * checkUnlocked read it without recursing.
     */
    private byte[] readDecrypted(byte[] secret, String key) throws BCTokenException2, IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // The unlock token can be read without being unlocked
        if (key.compareTo("KEY_UNLOCK_TOKEN") != 0) {
            checkUnlocked(secret);
        }
        String encrypted = storage.getString(key, null);
        if (unlockKeySpec == null) {
            unlockKeySpec = createKeySpec(secret);
        }
        return BCTokenCrypto.decrypt(unlockKeySpec, key, encrypted, securityMode, getIv());
    }

    /**
     * Returns null when no IV is cached and KEY_CRYPTO_IV is absent; that null is passed on to
     * BCTokenCrypto as is.
     */
    private byte[] getIv() {
        if (this.iv == null) {
            String ivString = storage.getString("KEY_CRYPTO_IV", null);
            if (ivString == null) {
                return null;
            }
            this.iv = Base64.decode(ivString, Base64.DEFAULT);
        }
        return this.iv;
    }

    /**
     * Decrypts with the session spec and performs no unlock check.
     */
    private byte[] readEncrypted(String key) throws BCTokenException2, IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        String encrypted = storage.getString(key, null);
        if (sessionKeySpec == null) {
            sessionKeySpec = createKeySpec(null);
        }
        return BCTokenCrypto.decrypt(sessionKeySpec, key, encrypted, securityMode, getIv());
    }

    /**
     * Throws when no wrapped key has been stored yet; a null secret yields the session spec, a
     * non-null one the unlock spec.
     */
    private SecretKeySpec createKeySpec(byte[] secret) throws BCTokenException2, IOException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        String encryptedSecretKey = storage.getString("KEY_ENCRYPTED_KEY", null);
        if (encryptedSecretKey == null) {
            throw new BCTokenException2("Crypto not initialized!");
        }
        byte[] encrypted = Base64.decode(encryptedSecretKey, Base64.DEFAULT);
        return BCTokenCrypto.unwrapKey(keyProvider, encrypted, secret, securityMode);
    }

    /**
     * Returns null when reading or decrypting fails.
     */
    protected final byte[] getBytes(String key) {
        try {
            return readEncrypted(key);
        } catch (Exception e) {
            BCLog.e("BCTokenSharedPreferences", "Failed to getString " + key + " from shared preferences!");
        }
        return null;
    }

    /**
     * Decodes the eight big-endian bytes written by putNotificationId; returns 0 on any failure,
     * including a wrong secret.
     */
    protected final long getNotificationId(byte[] secret) {
        try {
            byte[] bytes = readDecrypted(secret, "KEY_NOTIFICATION_ID");
            return ByteBuffer.wrap(bytes).getLong();
        } catch (Exception e) {
            BCLog.e("BCTokenSharedPreferences", "Failed to getLong KEY_NOTIFICATION_ID from shared preferences!");
        }
        return 0;
    }

    /**
     * Clears the latch and both cached specs so the next access must derive them again.
     */
    protected final void lock() {
        unlocked = false;
        unlockKeySpec = null;
        sessionKeySpec = null;
    }

    /**
     * The unlock token can be set only once; when it already exists, a locked exception is thrown.
     * The first write succeeds without an unlock because storeEncrypted skips the check for this
     * key.
     */
    protected final void setUnlockToken(byte[] secret) throws BCTokenSDKLockedException {
        if (storage.containsKey("KEY_UNLOCK_TOKEN")) {
            throw new BCTokenSDKLockedException();
        }
        putStringSecure(secret, "KEY_UNLOCK_TOKEN", "PRIVATRA_SDK_SHARED_PREFERENCES");
    }

    /**
     * After one success, later calls return at once whatever secret they pass, until lock() or a
     * failed check.
     */
    protected final void checkUnlocked(byte[] secret) throws BCTokenException2 {
        if (unlocked) {
            return;
        }
        String decrypted = getStringDecrypted(secret, "KEY_UNLOCK_TOKEN");
        if (decrypted == null || decrypted.compareTo("PRIVATRA_SDK_SHARED_PREFERENCES") != 0) {
            unlocked = false;
            // Dropping the cached spec lets the next attempt derive it from the new secret;
            // otherwise a spec built from a wrong secret would be reused.
            unlockKeySpec = null;
            throw new BCTokenException2("Shared preferences are locked - wrong secret!");
        }
        unlocked = true;
    }

    /**
     * Reads four big-endian bytes as written by putInt; returns defaultValue on any exception.
     */
    protected final int getInt2(String key, int defaultValue) {
        try {
            byte[] data = readEncrypted(key);
            return ByteBuffer.wrap(data).getInt();
        } catch (Exception e) {
            BCLog.e("BCTokenSharedPreferences", "Failed to getInt " + key + " from shared preferences!");
            return defaultValue;
        }
    }

    protected final String getString2(String key, String defaultValue) {
        try {
            byte[] bytes = readEncrypted(key);
            // Returns the decrypted bytes decoded as UTF-8, or defaultValue when any exception
            // occurs.
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            BCLog.e("BCTokenSharedPreferences", "Failed to getString " + key + " from shared preferences!");
            return defaultValue;
        }
    }

    /**
     * After clear() the wrapped key is always absent, so a new key and IV are always created under
     * the current mode.
     */
    protected final void reset() throws BCTokenException2 {
        storage.clear();
        try {
            if (storage.getString("KEY_ENCRYPTED_KEY", null) == null) {
                BCSecurityMode mode = this.securityMode;
                byte[] newEncryptionKey = new byte[16];
                BCTokenSecurePRNG.init();
                BCTokenSecurePRNG.LinuxPRNGSecureRandom secureRandom = new BCTokenSecurePRNG.LinuxPRNGSecureRandom(this.randomMode);
                secureRandom.engineNextBytes(newEncryptionKey);

                BCTokenKeyProvider selectedProvider = this.keyProvider;

                String asymmetricCipherMode;
                switch ((mode.ordinal() + 1)) {
                    case 1:
                        asymmetricCipherMode = "RSA/ECB/PKCS1Padding";
                        break;
                    case 2:
                        asymmetricCipherMode = "RSA/ECB/OAEPPadding";
                        break;
                    case 3:
                        asymmetricCipherMode = "RSA/ECB/OAEPPadding";
                        break;

                    default:
                        throw new NoWhenBranchMatchedException();
                }

                Cipher cipher = Cipher.getInstance(asymmetricCipherMode);
                cipher.init(1, selectedProvider.getPublicKey());
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                CipherOutputStream cipherOutputStream = new CipherOutputStream(outputStream, cipher);
                cipherOutputStream.write(newEncryptionKey);
                cipherOutputStream.close();

                String encryptedKey = Base64.encodeToString(outputStream.toByteArray(),
                        Base64.DEFAULT);
                storage.putString("KEY_ENCRYPTED_KEY", encryptedKey);
                generateIv();
            }
        } catch (Exception e) {
            throw new BCTokenException2("Failed to initialize Crypto.", e);
        }
    }

    protected final void remove2(String key) {
        storage.remove(key);
    }

    /**
     * Splits the long into eight big-endian bytes, e.g. 258 becomes 00 00 00 00 00 00 01 02,
     * matching ByteBuffer.getLong in getNotificationId.
     */
    protected final void putNotificationId(byte[] secret, long value) throws BCTokenException2 {
        byte b0 = (byte) ((int) (value >> 56));
        byte b1 = (byte) ((int) (value >> 48));
        byte b2 = (byte) ((int) (value >> 40));
        byte b3 = (byte) ((int) (value >> 32));
        byte b4 = (byte) ((int) (value >> 24));
        byte b5 = (byte) ((int) (value >> 16));
        byte b6 = (byte) ((int) (value >> 8));
        byte b7 = (byte) ((int) value);
        try {
            storeEncrypted(secret, "KEY_NOTIFICATION_ID", new byte[]{b0, b1, b2, b3, b4, b5, b6, b7});
        } catch (Exception e) {
            throw new BCTokenException2("Failed to putLong KEY_NOTIFICATION_ID to shared preferences!", e);
        }
    }

    /**
     * Unlike the other putters, this one declares no checked exception; sneakyThrow lets the
     * wrapped BCTokenException2 escape anyway.
     */
    protected final void putStringSecure(byte[] secret, String key, String value) {
        try {
            storeEncrypted(secret, key, value.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw sneakyThrow(new BCTokenException2("Failed to putString " + key + " to shared preferences!", e));
        }
    }

    /**
     * Writes a new IV first, then re-encrypts the entries under OAEP with AES-CBC, keeping the
     * same secret.
     */
    protected final void changeCryptoMode(byte[] secret, List keys) throws BCTokenException2, IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        generateIv();
        changeSecret(secret, secret, BCSecurityMode.RSA_ECB_OAEPPADDING_AND_AES_CBC_PKCS7PADDING, keys);
    }

    protected final void putUseHeaderSignature(byte[] secret, boolean value) throws BCTokenException2 {
        // Stored as a single byte, 1 for true and 0 for false.
        byte v = (byte) (value ? 1 : 0);
        try {
            storeEncrypted(secret, "KEY_USE_HEADER_SIGNATURE", new byte[]{v});
        } catch (Exception e) {
            throw new BCTokenException2("Failed to putBoolean KEY_USE_HEADER_SIGNATURE to shared preferences!", e);
        }
    }

    protected final void putSalt(byte[] secret, byte[] value) throws BCTokenException2 {
        try {
            storeEncrypted(secret, "KEY_SALT", value);
        } catch (Exception e) {
            throw new BCTokenException2("Failed to putBytes KEY_SALT to shared preferences!", e);
        }
    }

    protected final void changeSecretAndStore(byte[] oldSecret, byte[] secret, List keys) throws BCTokenException2 {
        // The old secret must pass the unlock check before any entry is re-encrypted.
        checkUnlocked(oldSecret);
        try {
            changeSecret(oldSecret, secret, securityMode, keys);
        } catch (Exception e) {
            throw new BCTokenException2("Failed to change secret for stored shared preferences.", e);
        }
    }

    protected final boolean getBoolean(String key, boolean defaultValue) {
        try {
            byte[] data = readEncrypted(key);
            // True when the first decrypted byte is non-zero; returns defaultValue on any
            // exception.
            return data[0] != 0;
        } catch (Exception e) {
            BCLog.e("BCTokenSharedPreferences", "Failed to getBoolean " + key + " from shared preferences!");
            return defaultValue;
        }
    }

    protected final boolean getUseHeaderSignature(byte[] secret) {
        try {
            byte[] data = readDecrypted(secret, "KEY_USE_HEADER_SIGNATURE");
            return data[0] != 0;
        } catch (Exception e) {
            BCLog.e("BCTokenSharedPreferences", "Failed to getBoolean KEY_USE_HEADER_SIGNATURE from shared preferences!");
        }
        // Returns false when the value cannot be read.
        return false;
    }

    /**
     * Returns null on any failure; checkUnlocked relies on this to treat a wrong secret as locked.
     */
    protected final String getStringDecrypted(byte[] secret, String key) {
        try {
            byte[] bytes = readDecrypted(secret, key);
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            BCLog.e("BCTokenSharedPreferences", "Failed to getString " + key + " from shared preferences!");
        }
        return null;
    }

    protected final void putInt(String key, int value) throws BCTokenException2 {
        // Big-endian split, e.g. 258 becomes 00 00 01 02, which getInt2 reads back as 258.
        byte b0 = (byte) (value >>> 24);
        byte b1 = (byte) (value >>> 16);
        byte b2 = (byte) (value >>> 8);
        byte b3 = (byte) value;
        try {
            encryptAndStore(key, new byte[]{b0, b1, b2, b3});
        } catch (Exception e) {
            throw new BCTokenException2("Failed to putInt " + key + " to shared preferences!", e);
        }
    }

    protected final void putString2(String key, String value) throws BCTokenException2 {
        try {
            encryptAndStore(key, value.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new BCTokenException2("Failed to putString " + key + " to shared preferences!", e);
        }
    }

    protected final void putBoolean(String key, boolean value) throws BCTokenException2 {
        byte s = (byte) (value ? 1 : 0);
        try {
            encryptAndStore(key, new byte[]{s});
        } catch (Exception e) {
            throw new BCTokenException2("Failed to putBoolean " + key + " to shared preferences!", e);
        }
    }

    protected final void putBytes(String key, byte[] value) throws BCTokenException2 {
        try {
            encryptAndStore(key, value);
        } catch (Exception e) {
            throw new BCTokenException2("Failed to putBytes " + key + " to shared preferences!", e);
        }
    }

    protected final void migrateToGcm(byte[] secret, List keys) throws BCTokenException2, IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Re-encrypts under OAEP with AES-GCM and then deletes the stored IV.
        changeSecret(secret, secret, BCSecurityMode.RSA_ECB_OAEPPADDING_AND_AES_GCM_NOPADDING, keys);
        storage.remove("KEY_CRYPTO_IV");
    }

    /**
     * Returns null when the salt cannot be read or decrypted.
     */
    protected final byte[] getSalt(byte[] secret) {
        try {
            return readDecrypted(secret, "KEY_SALT");
        } catch (Exception e) {
            BCLog.e("BCTokenSharedPreferences", "Failed to getString KEY_SALT from shared preferences!");
            return null;
        }
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
