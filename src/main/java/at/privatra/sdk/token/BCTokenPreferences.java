package at.privatra.sdk.token;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton over the encrypted shared preferences; each getter falls back to a fixed default and
 * each setter logs a failed write instead of throwing.
 */
final class BCTokenPreferences {
    static private final String HEADER_NAME = "BCTokenSharedPreferencesManager";
    static private final String SHARED_PREFERENCES_NAME = "at.privatra.sdk.token.BCTokenSharedPreferences";
    static private BCTokenPreferences instance;
    static private final String KEY_ACCEPTED_LEGAL_VERSION = "KEY_ACCEPTED_LEGAL_VERSION";
    static private final String KEY_FINGERPRINT = "KEY_FINGERPRINT";
    static private final String KEY_FINGERPRINT_ACTIVE = "KEY_FINGERPRINT_ACTIVE";
    static private final String KEY_FINGERPRINT_IV = "KEY_FINGERPRINT_IV";
    static private final String KEY_STATE = "KEY_STATE";
    static private final String KEY_SDK_HOST = "KEY_SDK_HOST";
    static private final String KEY_CERT_UUID = "KEY_CERT_UUID";
    static private final String KEY_JWT_TOKEN = "KEY_JWT_TOKEN";
    static private final String KEY_CARDS = "KEY_CARDS";
    static private final String KEY_DEVICE_ID = "KEY_DEVICE_ID";
    static private final String KEY_ACTIVE_USER_ID = "KEY_ACTIVE_USER_ID";
    static private final String KEY_PRIVATRA_ID = "KEY_PRIVATRA_ID";
    static private final String KEY_HAS_ONBOARDED_CARDS = "KEY_HAS_ONBOARDED_CARDS";
    static private final String KEY_NUM_OF_FAILED_UNLOCKS = "KEY_NUM_OF_FAILED_UNLOCKS";
    static private final String KEY_PIN_LENGTH = "KEY_PIN_LENGTH";
    static private final String KEY_LOYALTY_NOTIFICATION = "LOYALTY_NOTIFICATION";
    static private final String KEY_ENABLE_EXTENDED_CUSTOM_TEXT_PROVIDER = "ENABLE_EXTENDED_CUSTOM_TEXT_PROVIDER";
    static private final String KEY_LEGAL = "KEY_LEGAL";
    /**
     * The deprecated key names start with a space, which is part of the stored key; removing it
     * would orphan values already saved.
     */
    static private final String KEY_DEPRECATED_CARD_POS = " KEY_CARD_POS";
    static private final String KEY_DEPRECATED_PORTAL_URL = " KEY_PORTAL_URL";
    static private final String KEY_DEPRECATED_NEW_CARD_URL = " KEY_NEW_CARD_URL";
    static private final String KEY_DEPRECATED_BOTTOM_SHEET_WEB_VIEW_URL = " KEY_BOTTOM_SHEET_WEB_VIEW_URL";
    static private final String KEY_DEPRECATED_SHOW_DEFAULT_CARD = " KEY_SHOW_DEFAULT_CARD";
    static private final String KEY_DEPRECATED_SHOW_CARD_SETTINGS = " KEY_SHOW_CARD_SETTINGS";
    static private final String KEY_DEPRECATED_UI_SDK_CONFIG = " KEY_UI_SDK_CONFIG";
    /**
     * Keys re-encrypted on migration and on secret change. KEY_CARDS, KEY_SDK_HOST, KEY_CERT_UUID,
     * KEY_JWT_TOKEN and KEY_LOYALTY_NOTIFICATION are not in this list and so are never passed to
     * those calls.
     */
    static private final String[] preferenceKeys = new String[]{
            KEY_DEVICE_ID,
            KEY_STATE,
            KEY_NUM_OF_FAILED_UNLOCKS,
            KEY_PRIVATRA_ID,
            KEY_ACTIVE_USER_ID,
            KEY_PIN_LENGTH,
            KEY_FINGERPRINT,
            KEY_FINGERPRINT_ACTIVE,
            KEY_FINGERPRINT_IV,
            KEY_DEPRECATED_CARD_POS,
            KEY_DEPRECATED_PORTAL_URL,
            KEY_DEPRECATED_NEW_CARD_URL,
            KEY_DEPRECATED_BOTTOM_SHEET_WEB_VIEW_URL,
            KEY_DEPRECATED_SHOW_DEFAULT_CARD,
            KEY_DEPRECATED_SHOW_CARD_SETTINGS,
            KEY_DEPRECATED_UI_SDK_CONFIG,
            KEY_HAS_ONBOARDED_CARDS,
            KEY_ENABLE_EXTENDED_CUSTOM_TEXT_PROVIDER,
            KEY_LEGAL,
            KEY_ACCEPTED_LEGAL_VERSION,
    };

    private BCTokenSharedPreferences storage;
    private BCSecurityMode securityMode;
    private boolean initialized;

    protected static BCTokenPreferences getInstance(Context context, BCTokenKeyProvider keyProvider, BCRandomMode randomMode) throws BCTokenException2 {
        // Rebuilds the instance when none exists or the last one did not finish construction; the
        // check is not synchronized.
        if (instance == null || !instance.initialized) {
            instance = new BCTokenPreferences(context, keyProvider, randomMode);
        }
        return instance;
    }

    /**
     * Saving whether the card settings are shown.
     *
     */
    protected final void setShowCardSettings(boolean showCardSettings) {
        try {
            storage.putBoolean(KEY_DEPRECATED_SHOW_CARD_SETTINGS, showCardSettings);
        } catch (BCTokenException2 e) {
            BCLog.e(HEADER_NAME, "Failed to put SHOW CARD SETTINGS to shared preferences!");
        }
    }

    /**
     * Save encrypted SDK host to shared preferences.
     *
     */
    protected final void setSdkHost(byte[] secret, String sdkHost) {
        try {
            // keeps the catch below valid for the checked exception
            if (false) {
                // Never runs; it only lets the catch of the checked exception compile.
                throw (BCTokenException2) null;
            }
            storage.putStringSecure(secret, KEY_SDK_HOST, sdkHost);
        } catch (BCTokenException2 e) {
            BCLog.e(HEADER_NAME, "Failed to put SDK HOST to shared preferences!");
        }
    }

    /**
     * Load last checked notification ID from shared preferences.
     *
     */

    protected final long getNotificationId(byte[] secret) {
        return storage.getNotificationId(secret);
    }

    /**
     * Load set active user id.
     *
     * @return active userId or null
     */

    protected final String getActiveUserId() {
        return storage.getString2(KEY_ACTIVE_USER_ID, null);
    }

    /**
     * Saving the new/modified card url to shared preferences.
     *
     */

    protected final void setNewCardUrl(String newCardUrl) {
        try {
            storage.putString2(KEY_DEPRECATED_NEW_CARD_URL, newCardUrl);
        } catch (BCTokenException2 e) {
            BCLog.e(HEADER_NAME, "Failed to put NEW CARD URL to shared preferences!");
        }
    }

    /**
     * Saving whether the default card is shown.
     *
     */
    protected final void setShowDefaultCard(boolean showDefaultCard) {
        try {
            storage.putBoolean(KEY_DEPRECATED_SHOW_DEFAULT_CARD, showDefaultCard);
        } catch (BCTokenException2 e) {
            BCLog.e(HEADER_NAME, "Failed to put SHOW DEFAULT CARD to shared preferences!");
        }
    }

    /**
     * Load set Privatra id.
     *
     * @return privatra id or null
     */

    protected final String getPrivatraId() {
        return storage.getString2(KEY_PRIVATRA_ID, null);
    }

    /**
     * Saving the URL for the card management.
     *
     */

    protected final void setPortalUrl(String portalUrl) {
        try {
            storage.putString2(KEY_DEPRECATED_PORTAL_URL, portalUrl);
        } catch (BCTokenException2 e) {
            BCLog.e(HEADER_NAME, "Failed to put PORTAL URL to shared preferences!");
        }
    }

    /**
     * Load encrypted data using the given secret.
     *
     */

    protected final byte[] getEncryptedData(byte[] secret) {
        return storage.getSalt(secret);
    }

    /**
     * Load the URL to be opened inside the bottom sheet.
     *
     */

    protected final String getBottomSheetWebViewUrl() {
        return storage.getString2(KEY_DEPRECATED_BOTTOM_SHEET_WEB_VIEW_URL, null);
    }

    /**
     * Load set sdk host.
     *
     * @return sdk host or null
     */

    protected final String getSdkHost(byte[] secret) {
        return storage.getStringDecrypted(secret, KEY_SDK_HOST);
    }

    /**
     * Load set card position.
     *
     * @return card position or 0
     */

    public final int getCardPosition() {
        return storage.getInt2(KEY_DEPRECATED_CARD_POS, 0);
    }

    /**
     * Store the secret and save its length as pin length to shared preferences.
     *
     * @param secret secret to encrypt data.
     */

    protected final void setPinLength(byte[] secret) throws BCTokenSDKLockedException {
        storage.setUnlockToken(secret);
        // The pin length stored is the byte length of the secret, for example 6 for a six-byte PIN
        // secret.
        int presentPinLength = secret.length;
        try {
            storage.putInt(KEY_PIN_LENGTH, presentPinLength);
        } catch (BCTokenException2 e) {
            BCLog.e(HEADER_NAME, "Failed to put PIN LENGTH to shared preferences!");
        }
    }

    /**
     * Load or create-save deviceId as string to shared preferences.
     *
     * @return deviceId
     */

    protected final String getOrCreateDeviceId() {
        // The ID is created once and reused afterwards; if the write fails, the new ID is still
        // returned but a different one is made on the next call.
        String deviceId = storage.getString2(KEY_DEVICE_ID, null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            try {
                storage.putString2(KEY_DEVICE_ID, deviceId);
            } catch (BCTokenException2 e) {
                BCLog.e(HEADER_NAME, "Failed to put DEVICE ID to shared preferences!");
            }
        }

        return deviceId;
    }

    /**
     * Check secret is valid.
     *
     * @param secret secret to encrypt data.
     * @return boolean
     */

    protected final boolean isValidKey(byte[] secret) {
        return validateSecret(secret);
    }

    /**
     * Migrates the encrypted shared preferences to GCM; if that fails on PKCS1 data,
     * migrates them to OAEP instead.
     *
     * @param secret secret to encrypt data.
     */
    protected final void migrateSecurityMode(byte[] secret) {
        // Tries GCM first from any older mode; on success the OAEP step below is skipped because
        // the mode no longer matches PKCS1.
        if (securityMode != BCSecurityMode.RSA_ECB_OAEPPADDING_AND_AES_GCM_NOPADDING) {
            try {
                storage.migrateToGcm(secret, Arrays.asList(preferenceKeys));
                securityMode = BCSecurityMode.RSA_ECB_OAEPPADDING_AND_AES_GCM_NOPADDING;
            } catch (Exception e) {
                BCLog.e(HEADER_NAME, "Migrating security to GCM failed.", e);
            }
        }

        // Runs only when the GCM step failed while still in PKCS1 mode, so the data ends up at
        // least in OAEP with CBC.
        if (securityMode == BCSecurityMode.RSA_ECB_PKCS1PADDING_AND_AES_EBC_PKCS7PADDING) {
            try {
                storage.changeCryptoMode(secret, Arrays.asList(preferenceKeys));
                securityMode = BCSecurityMode.RSA_ECB_OAEPPADDING_AND_AES_CBC_PKCS7PADDING;
            } catch (Exception e) {
                BCLog.e(HEADER_NAME, "Migrating security to OEA failed.", e);
            }
        }
    }

    /**
     * Extract encrypted fingerprint from shared preferences.
     *
     */

    protected final byte[] getFingerprint() {
        return storage.getBytes(KEY_FINGERPRINT);
    }

    /**
     * Save fingerprint to shared preferences.
     *
     */

    protected final void setFingerprint(byte[] fingerprint) {
        try {
            storage.putBytes(KEY_FINGERPRINT, fingerprint);
        } catch (BCTokenException2 e) {
            BCLog.e(HEADER_NAME, "Failed to put FINGERPRINT to shared preferences!");
        }
    }

    /**
     * Load encrypted fingerprintIv from shared preferences.
     *
     * @return encrypted fingerprintIv
     */

    protected final byte[] getFingerprintIv() {
        return storage.getBytes(KEY_FINGERPRINT_IV);
    }

    /**
     * Load LEGAL descriptor from shared preferences.
     *
     * @return legal or null
     */

    protected final BCLegal getLegal() {
        // A missing key passes null to fromJson; any exception there is logged and null is
        // returned.
        String legalToJson = storage.getString2(KEY_LEGAL, null);
        try {
            return BCLegal.fromJson(legalToJson);
        } catch (Exception e) {
            BCLog.e(HEADER_NAME, "Failed to get LEGAL from shared preferences!");
        }
        return null;
    }

    /**
     * Save fingerprintIv to shared preferences.
     *
     */

    protected final void setFingerprintIv(byte[] fingerprintIv) {
        try {
            storage.putBytes(KEY_FINGERPRINT_IV, fingerprintIv);
        } catch (BCTokenException2 e) {
            BCLog.e(HEADER_NAME, "Failed to put FINGERPRINT IV to shared preferences!");
        }
    }
    /**
     * Load loyalty notification from shared preferences.
     *
     * @return loyalty notification json object
     */

    protected final JSONObject getLoyaltyNotification() {
        String loyaltyNotificationString = storage.getString2(KEY_LOYALTY_NOTIFICATION, null);
        if (loyaltyNotificationString != null) {
            try {
                return new JSONObject(loyaltyNotificationString);
            } catch (JSONException e) {
                BCLog.e(HEADER_NAME, "Failed to get loyalty notification from shared preferences!");
            }
        }

        return null;
    }

    protected final boolean validateSecret(byte[] secret)
    {
        try {
            storage.checkUnlocked(secret);
            return true;
        } catch (BCTokenException2 e) {
            BCLog.e(HEADER_NAME, "Secret validation failed.");
            return false;
        }
    }

    /**
     * Load new card url from shared preferences.
     *
     * @return newCard URL or null
     */

    protected final String getNewCardUrl() {
        return storage.getString2(KEY_DEPRECATED_NEW_CARD_URL, null);
    }

    /**
     * Load set number of failed unlocks.
     *
     * @return number of failed unlocks or zero (0)
     */

    protected final int getNumOfFailedUnlocks() {
        return storage.getInt2(KEY_NUM_OF_FAILED_UNLOCKS, 0);
    }

    /**
     * Load set pin length.
     *
     * @return pinLength or -1
     */

    protected final int getPinLength() {
        return storage.getInt2(KEY_PIN_LENGTH, -1);
    }

    /**
     * Load URL of card management portal.
     *
     * @return portalUrl
     */

    protected final String getPortalUrl() {
        return storage.getString2(KEY_DEPRECATED_PORTAL_URL, null);
    }

    /**
     * Load set cards, falling back to the accounts key.
     *
     * @return list of loaded cards or an empty list
     */

    protected final LinkedList getCards(byte[] secret) {
        // First reads KEY_CARDS and, if that does not parse, falls back to the older KEY_ACCOUNTS
        // entry.
        String cards = storage.getStringDecrypted(secret, KEY_CARDS);
        try {
            return BCTokenJsonExtensionsKt.fromJsonArray(cards, BCTokenDtoCardResponse.class);
        } catch (BCTokenJsonException e) {
            BCLog.e(HEADER_NAME, "Failed to get CARDS from shared preferences!");
        }

        cards = storage.getStringDecrypted(secret, "KEY_ACCOUNTS");
        try {
            return BCTokenJsonExtensionsKt.fromJsonArray(cards, BCTokenDtoCardResponse.class);
        } catch (BCTokenJsonException e) {
            BCLog.e(HEADER_NAME, "Failed to get ACCOUNTS from shared preferences!");
        }

        // An empty list, never null, when neither key parses.
        return new LinkedList<>();
    }

    /**
     * Extract set privatra sdkState from shared Preferences.
     *
     * @return sdkState or null
     */

    protected final BCSdkState getSdkState() {
        // Defaults to SDK_NEW when unset; valueOf throws IllegalArgumentException for a stored
        // name that is not a constant.
        String state = storage.getString2(KEY_STATE, BCSdkState.SDK_NEW.name());
        return state != null ? BCSdkState.valueOf(state) : null;
    }

    /**
     * Clean up fingerprint from shared preferences.
     *
     */

    protected final void clearFingerprint() {
        storage.remove2(KEY_FINGERPRINT);
        storage.remove2(KEY_FINGERPRINT_ACTIVE);
    }

    /**
     * Load UI SDK config from shared preferences.
     *
     * @return ui sdk config or null
     */

    protected final BCUiSdkConfig getUiSdkConfig() {
        String uiSdkConfigToJson = storage.getString2(KEY_DEPRECATED_UI_SDK_CONFIG, null);
        try {
            return BCUiSdkConfig.Companion.fromJson(uiSdkConfigToJson);
        } catch (Exception e) {
            BCLog.e(HEADER_NAME, "Failed to get UI SDK CONFIG from shared preferences!");
        }
        return null;
    }

    /**
     * Setting accepted legal version to shared preferences.
     *
     */
    protected final void setAcceptedLegalVersion(int version) {
        try {
            storage.putInt(KEY_ACCEPTED_LEGAL_VERSION, version);
        } catch (BCTokenException2 e) {
            BCLog.e(HEADER_NAME, "Failed to put ACCEPTED LEGAL VERSION to shared preferences!");
        }
    }

    /**
     * Load actual has onboarded cards.
     *
     * @return boolean
     */

    protected final boolean hasOnboardedCards() {
        return storage.getBoolean(KEY_HAS_ONBOARDED_CARDS, false);
    }

    /**
     * Saving LEGAL descriptor to shared preferences.
     *
     * @param legal legal descriptor.
     */

    protected final void setLegal(BCLegal legal) throws JSONException {
        try {
            storage.putString2(KEY_LEGAL, legal.toJson());
        } catch (BCTokenException2 e) {
            BCLog.e(HEADER_NAME, "Failed to put LEGAL to shared preferences!");
        }
    }

    /**
     * Extract extended custom text provider state.
     *
     */

    protected final boolean isExtendedCustomTextProviderEnabled() {
        return storage.getBoolean(KEY_ENABLE_EXTENDED_CUSTOM_TEXT_PROVIDER, false);
    }

    /**
     * Saving SDK state to shared preferences.
     *
     * @param sdkState sdk state.
     */

    protected final void setSdkState(BCSdkState sdkState) {
        try {
            storage.putString2(KEY_STATE, sdkState.name());

        } catch (BCTokenException2 e) {
            BCLog.e(HEADER_NAME, "Failed to put STATE to shared preferences!");
        }
    }

    /**
     * Load fingerprint active flag.
     *
     * @return fingerprintActive
     */

    protected final boolean isFingerprintActive() {
        return storage.getBoolean(KEY_FINGERPRINT_ACTIVE, false);
    }

    /**
     * Saving UI SDK config to shared preferences.
     *
     * @param uiSdkConfig ui sdk config.
     */

    protected final void setUiSdkConfig(BCUiSdkConfig uiSdkConfig) throws JSONException {
        try {
            storage.putString2(KEY_DEPRECATED_UI_SDK_CONFIG, uiSdkConfig.toJson());
        } catch (BCTokenException2 e) {
            BCLog.e(HEADER_NAME, "Failed to put UI SDK CONFIG to shared preferences!");
        }
    }

    /**
     * Load whether the card settings are shown.
     *
     */
    protected final boolean isShowCardSettings() {
        // Defaults to true when never stored, unlike the other boolean flags, which default to
        // false.
        return storage.getBoolean(KEY_DEPRECATED_SHOW_CARD_SETTINGS, true);
    }

    /**
     * Save active user id.
     *
     */

    protected final void setActiveUserId(String userId) {
        try {
            storage.putString2(KEY_ACTIVE_USER_ID, userId);
        } catch (BCTokenException2 e) {
            BCLog.e(HEADER_NAME, "Failed to put ACITVE USER ID to shared preferences!");
        }
    }

    /**
     * Load whether the default card is shown.
     *
     */
    protected final boolean isShowDefaultCard() {
        return storage.getBoolean(KEY_DEPRECATED_SHOW_DEFAULT_CARD, true);
    }

    /**
     * Save loyalty notification in shared preferences.
     *
     */

    protected final void setLoyaltyNotification(JSONObject jsonNotification) {
        try {
            storage.putString2(KEY_LOYALTY_NOTIFICATION, jsonNotification.toString());
        } catch (BCTokenException2 e) {
            BCLog.e(HEADER_NAME, "Failed to put loyalty notification to shared preferences!");
        }
    }

    /**
     * Reset the encrypted storage.
     *
     */
    protected final void reset() throws BCTokenException2 {
        storage.reset();
    }

    /**
     * Setting state for extended custom text provider to shared preferences.
     *
     */
    protected final void setExtendedCustomTextProviderEnabled(final boolean enabled) {
        try {
            storage.putBoolean(KEY_ENABLE_EXTENDED_CUSTOM_TEXT_PROVIDER, enabled);
        } catch (BCTokenException2 e) {
            BCLog.e(HEADER_NAME, "Failed to put ENABLE EXTENDED CUSTOM TEXT PROVIDER to shared preferences!");
        }
    }

    /**
     * Save fingerprint active flag to shared preferences.
     *
     */

    protected final void activateFingerprint() {
        try {
            storage.putBoolean(KEY_FINGERPRINT_ACTIVE, true);
        } catch (BCTokenException2 e) {
            BCLog.e(HEADER_NAME, "Failed to put FINGERPRINT ACTIVE to shared preferences!");
        }
    }

    /**
     * Save last checked notification ID to shared preferences.
     *
     */

    protected final void setNotificationId(byte[] secret, long notificationId) {
        try {
            storage.putNotificationId(secret, notificationId);
        } catch (BCTokenException2 e) {
            BCLog.e(HEADER_NAME, "Failed to put NOTIFICATION ID to shared preferences!");
        }
    }

    /**
     * Clear stored secrets.
     *
     */

    protected final void clearSecrets() throws BCTokenException2 {
        storage.lock();
    }

    /**
     * Save cert uuid to shared preferences.
     *
     */

    protected final void setCertUuid(byte[] secret, String certUuid) {
        try {
            // keeps the catch below valid for the checked exception
            if (false) {
                throw (BCTokenException2) null;
            }
            storage.putStringSecure(secret, KEY_CERT_UUID, certUuid);
        } catch (BCTokenException2 e) {
            BCLog.e(HEADER_NAME, "Failed to put CERT UUID to shared preferences!");
        }
    }

    /**
     * Save cards to shared preferences.
     *
     */

    protected final void setCards(byte[] secret, LinkedList cardList) {
        try {
            // keeps the catch below valid for the checked exception
            if (false) {
                throw (BCTokenException2) null;
            }
            storage.putStringSecure(secret, KEY_CARDS, BCTokenJsonExtensionsKt.toJson(cardList));
        } catch (BCTokenException2 e) {
            BCLog.e(HEADER_NAME, "Failed to put CARDS to shared preferences!");
        }
    }

    /**
     * Save useHeaderSignature flag to shared preferences.
     *
     */

    protected final void setUseHeaderSignature(byte[] secret, boolean useHeaderSignature) {
        try {
            storage.putUseHeaderSignature(secret, useHeaderSignature);
        } catch (BCTokenException2 e) {
            BCLog.e(HEADER_NAME, "Failed to put USE HEADER SIGNATURE to shared preferences!");
        }
    }

    /**
     * Load whether requests are signed in the header, stored encrypted with the secret.
     */
    protected final boolean isUseHeaderSignature(byte[] secret) {
        return storage.getUseHeaderSignature(secret);
    }

    /**
     * Replace encrypted data storage secret of shared preferences.
     *
     * @param oldKey current secret.
     * @param newKey new secret to encrypt data.
     * @return Returns true if the secret was changed.
     */
    protected final boolean changeSecret(byte[] oldKey, byte[] newKey) {

        try {
            // Re-encrypts the listed keys under newKey; the pin length is then updated, and a
            // failure there still returns true.
            storage.changeSecretAndStore(oldKey, newKey, Arrays.asList(preferenceKeys));
            int presentPinLength = newKey.length;
            try {
                storage.putInt(KEY_PIN_LENGTH, presentPinLength);
            } catch (BCTokenException2 e) {
                BCLog.e(HEADER_NAME, "Failed to put PIN LENGTH to shared preferences!");
            }

            return true;

        } catch (BCTokenException2 e) {
            BCLog.e(HEADER_NAME, "Change secret failed.");
            return false;
        }
    }

    /**
     * Load cert uuid from shared preferences.
     *
     * @return certUuid or null
     */

    protected final String getCertUuid(byte[] secret) {
        return storage.getStringDecrypted(secret, KEY_CERT_UUID);
    }

    /**
     * Delete loyalty notification from shared preferences.
     *
     */
    protected final void clearLoyaltyNotification() {
        storage.remove2(KEY_LOYALTY_NOTIFICATION);
    }

    /**
     * Save number of failed unlocks.
     *
     */

    protected final void setNumOfFailedUnlocks(int numOfFailedUnlocks) {
        try {
            storage.putInt(KEY_NUM_OF_FAILED_UNLOCKS, numOfFailedUnlocks);
        } catch (BCTokenException2 e) {
            BCLog.e(HEADER_NAME, "Failed to put NUM OF FAILED UNLOCKS to shared preferences!");
        }
    }

    /**
     * Save privatra id to shared preferences.
     *
     */

    protected final void setPrivatraId(String privatraId) {
        try {
            storage.putString2(KEY_PRIVATRA_ID, privatraId);
        } catch (BCTokenException2 e) {
            BCLog.e(HEADER_NAME, "Failed to put PRIVATRA ID to shared preferences!");
        }
    }

    /**
     * Save has onboarded cards to shared preferences.
     *
     */

    protected final void setHasOnboardedCards(boolean hasOnboardedCards) {
        try {
            storage.putBoolean(KEY_HAS_ONBOARDED_CARDS, hasOnboardedCards);
        } catch (BCTokenException2 e) {
            BCLog.e(HEADER_NAME, "Failed to put HAS_ONBOARDED_CARDS to shared preferences!");
        }
    }

    /**
     * Save jwt token to shared preferences.
     *
     */

    protected final void setJwtToken(byte[] secret, String jwtToken) {
        try {
            // keeps the catch below valid for the checked exception
            if (false) {
                throw (BCTokenException2) null;
            }
            storage.putStringSecure(secret, KEY_JWT_TOKEN, jwtToken);
        } catch (BCTokenException2 e) {
            BCLog.e(HEADER_NAME, "Failed to put JWT TOKEN to shared preferences!");
        }
    }

    /**
     * Load jwt token from shared preferences.
     *
     * @return jwtToken or null
     */

    protected final String getJwtToken(byte[] secret) {
        return storage.getStringDecrypted(secret, KEY_JWT_TOKEN);
    }

    /**
     * Save salt to shared preferences.
     *
     */

    protected final void setSalt(byte[] secret, byte[] salt) {
        try {
            storage.putSalt(secret, salt);
        } catch (BCTokenException2 e) {
            BCLog.e(HEADER_NAME, "Failed to put SALT to shared preferences!");
        }
    }

    /**
     * Load accepted legal version.
     *
     * @return accepted legal version
     */

    protected final int getAcceptedLegalVersion() {
        // -1 means no legal version has been accepted yet.
        return storage.getInt2(KEY_ACCEPTED_LEGAL_VERSION, -1);
    }

    /**
     * Saving the card position in shared preferences.
     *
     */
    public final void setCardPosition(final int cardPosition) {
        try {
            storage.putInt(KEY_DEPRECATED_CARD_POS, cardPosition);
        } catch (BCTokenException2 e) {
            BCLog.e(HEADER_NAME, "Failed to put CARD POSITION to shared preferences!");
        }
    }

    /**
     * Save an URL to shared preferences for URL to be opened
     * inside the bottom sheet.
     *
     */

    protected final void setBottomSheetWebViewUrl(String bottomSheetWebViewUrl) {
        try {
            storage.putString2(KEY_DEPRECATED_BOTTOM_SHEET_WEB_VIEW_URL, bottomSheetWebViewUrl);
        } catch (BCTokenException2 e) {
            BCLog.e(HEADER_NAME, "Failed to put BOTTOM SHEET WEB VIEW URL to shared preferences!");
        }
    }

    private BCTokenPreferences(Context applicationContext,
                               BCTokenKeyProvider keyProvider,
                               BCRandomMode randomMode) throws BCTokenException2 {
        SharedPreferences prefs = applicationContext.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // Without a stored state, all preferences are wiped so that leftover values cannot be read
        // under an unknown mode.
        if (!prefs.contains(KEY_STATE)) {
            prefs.edit().clear().apply();
        }

        BCTokenStorage keystore = new SharedPreferencesTokenStorage(applicationContext);

        // Use the store whose encryption mode already holds a state;
        // if none does, fall back to the latest encryption, GCM.
        BCTokenSharedPreferences preferenceStoreGCM = new BCTokenSharedPreferences(keystore, keyProvider, BCSecurityMode.RSA_ECB_OAEPPADDING_AND_AES_GCM_NOPADDING, randomMode);
        BCTokenSharedPreferences preferenceStoreOEAP = new BCTokenSharedPreferences(keystore, keyProvider, BCSecurityMode.RSA_ECB_OAEPPADDING_AND_AES_CBC_PKCS7PADDING, randomMode);
        BCTokenSharedPreferences preferenceStorePKCS1 = new BCTokenSharedPreferences(keystore, keyProvider, BCSecurityMode.RSA_ECB_PKCS1PADDING_AND_AES_EBC_PKCS7PADDING, randomMode);

        // "default_value" is a sentinel meaning no state is readable with this mode; PKCS1 is
        // checked before OAEP, so the oldest mode that holds data wins.
        String statePKCS1 = preferenceStorePKCS1.getString2(KEY_STATE, "default_value");
        String stateOEAP = preferenceStoreOEAP.getString2(KEY_STATE, "default_value");

        if (!statePKCS1.equals("default_value")) {
            storage = preferenceStorePKCS1;
            securityMode = BCSecurityMode.RSA_ECB_PKCS1PADDING_AND_AES_EBC_PKCS7PADDING;
        } else if (!stateOEAP.equals("default_value")) {
            storage = preferenceStoreOEAP;
            securityMode = BCSecurityMode.RSA_ECB_OAEPPADDING_AND_AES_CBC_PKCS7PADDING;
        } else {
            // Fresh installs and data that is not readable in the older modes use GCM.
            storage = preferenceStoreGCM;
            securityMode = BCSecurityMode.RSA_ECB_OAEPPADDING_AND_AES_GCM_NOPADDING;
        }

        // Set last so that getInstance rebuilds the instance if construction failed part way.
        initialized = true;

    }

}
