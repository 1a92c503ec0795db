/*
 * Caches the token SDK's session state in memory in front of BCTokenPreferences. Most setters
 * write through to storage. Most getters load from storage on first use and keep the value until
 * resetState. The token bytes act as the unlock key: most calls that need them run requireUnlocked
 * and pass the bytes to storage. acceptToken or replaceToken installs the bytes and mirrors them
 * into SessionHelper and the fingerprint manager. clearSession wipes memory, session and storage.
 * Two maps hold pending payment requests and notifications by id until each is taken once.
 */
package at.privatra.sdk.token;

import android.content.Context;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

final class TokenState {

	/**
	 * Held in memory only; no storage call reads or writes it, and resetState returns it to
	 * BCUnlockTypeUnknown.
	 */
	private BCUnlockType unlockType;
	private byte[] tokenBytes;

	/**
	 * Stays null until addKnownTokenId creates it; resetState and acceptToken set it back to null.
	 */
	private ArrayList knownTokenIds;
	/**
	 * onlineStatus and verified start as true, so their getters consult storage; once either reads
	 * false it stays false without further storage reads.
	 */
	private boolean onlineStatus;
	private boolean verified;
	private int sessionCounter;

	private String userId;
	private String deviceId;
	private String region;
	private String appVersion;
	private String deviceModel;
	private String tokenId;
	private String accessKey;
	private String sessionId;

	private byte[] salt;
	private BCSdkState sdkState;
	private BCUiSdkConfig uiConfig;
	private BCLegal legal;

	private SessionHelper sessionHelper;
	private BCTokenPreferences storage;
	private BCTokenFingerprintManager fingerprintManager;

	/**
	 * The value -1 means not yet loaded, for attemptCount, retryLimit and lastTimestamp alike.
	 */
	private int attemptCount;
	private int retryLimit;
	private long lastTimestamp;
	private boolean biometricEnabled;

	/**
	 * Both maps are keyed by the long id autoboxed to Long.
	 */
	private HashMap pendingRequests;
	private HashMap pendingResponses;


	/**
	 * resetState runs after both helpers exist, so every cache starts in its not-loaded state.
	 */
	protected TokenState(Context context, BCTokenPreferences storage) {
		this.storage = storage;
		this.sessionHelper = new SessionHelper(storage);
		this.fingerprintManager = new BCTokenFingerprintManager(context, storage);

		resetState();
	}

	protected final void requireUnlocked() throws BCTokenSDKLockedException {
		if (!hasTokenBytes())
			throw new BCTokenSDKLockedException();
	}

	/**
	 * Clears memory only; clearSession also clears storage. The fresh maps drop any pending
	 * requests and notifications.
	 */
	private void resetState() {
		tokenBytes = null;

		tokenId = null;
		userId = null;
		sdkState = null;

		salt = null;
		accessKey = null;
		lastTimestamp = -1;
		attemptCount = retryLimit = -1;

		deviceId = deviceModel = null;

		pendingRequests = new HashMap();
		pendingResponses = new HashMap();

		region = null;
		sessionId = null;
		appVersion = null;

		knownTokenIds = null;
		onlineStatus = true;
		verified = true;
		sessionCounter = -1;
		biometricEnabled = false;

		unlockType = BCUnlockType.BCUnlockTypeUnknown;
		uiConfig = null;
		legal = null;
	}

	protected final boolean hasTokenBytes() {
		return this.tokenBytes != null;
	}

	protected final void putRequest(long id, PaymentRequest value) {
		this.pendingRequests.put(id, value);
	}

	protected final void putResponse(long id, BCTokenNotification value) {
		this.pendingResponses.put(id, value);
	}

	/**
	 * Each entry is returned once and then removed. A missing id gives null and leaves the map
	 * unchanged.
	 */
	protected final PaymentRequest takeRequest(long id) {
		PaymentRequest value = (PaymentRequest) this.pendingRequests.get(id);
		if (value != null)
			this.pendingRequests.remove(id);
		return value;
	}

	protected final BCTokenNotification takeResponse(long id) {
		BCTokenNotification value = (BCTokenNotification) this.pendingResponses.get(id);
		if (value != null)
			this.pendingResponses.remove(id);
		return value;
	}

	/**
	 * The bytes are adopted only if storage validates them; on false nothing changes. The
	 * fingerprint copy is stored or removed to match useFingerprint.
	 */
	protected final boolean acceptToken(byte[] tokenBytes, boolean useFingerprint) {
		if (!this.storage.validateSecret(tokenBytes))
			return false;

		this.tokenBytes = tokenBytes;
		this.sessionHelper.setTokenBytes(tokenBytes);
		if (useFingerprint) this.fingerprintManager.storeToken(tokenBytes);
		else this.fingerprintManager.removeStoredToken();

		this.knownTokenIds = null;
		return true;
	}

	/**
	 * Storage moves its secret from the current bytes to the new ones. The new bytes must be
	 * installed before setSalt, so the salt is written under the new key.
	 */
	protected final boolean replaceToken(byte[] newTokenBytes, boolean useFingerprint, byte[] salt) throws BCTokenSDKLockedException {
		if (!this.storage.changeSecret(this.tokenBytes, newTokenBytes))
			return false;
		this.tokenBytes = newTokenBytes;
		this.sessionHelper.setTokenBytes(newTokenBytes);
		if (useFingerprint) this.fingerprintManager.storeToken(newTokenBytes);
		else this.fingerprintManager.removeStoredToken();

		this.setSalt(salt);
		return true;
	}

	/**
	 * Memory is reset before the session and storage are cleared; the fingerprint data is kept
	 * unless resetFingerprint is true.
	 */
	protected final void clearSession(boolean resetFingerprint) {
		this.resetState();
		this.sessionHelper.clear();
		this.storage.reset();
		if (resetFingerprint)
			this.fingerprintManager.reset();
	}

	/**
	 * Checks the lock before drawing, so nothing is generated while locked. The PRNG is prepared
	 * before it is built; 16 fresh bytes become the salt and their hash is returned.
	 */
	protected final byte[] generateRandomSalt(BCRandomMode mode) throws BCTokenSDKLockedException, NoSuchAlgorithmException {
		this.requireUnlocked();

		BCTokenSecurePRNG.prepare();
		BCTokenSecurePRNG.LinuxPRNGSecureRandom random = new BCTokenSecurePRNG.LinuxPRNGSecureRandom(mode);

		byte[] newSalt = new byte[16];
		random.engineNextBytes(newSalt);
		this.setSalt(newSalt);
		return this.getSaltHash();
	}

	/**
	 * Storage is written before the cache, so if the write throws, the cached salt stays
	 * unchanged.
	 */
	private void setSalt(byte[] newSalt) throws BCTokenSDKLockedException {
		this.requireUnlocked();

		this.storage.setSalt(this.tokenBytes, newSalt);
		this.salt = newSalt;
	}

	// SHA-256 over the stored salt followed by the token bytes; null when no salt is stored
	protected final byte[] getSaltHash() throws
			BCTokenSDKLockedException,
			NoSuchAlgorithmException {
		// Reads the salt from storage under the token bytes when it is not cached. The digest
		// covers 16 salt bytes and then the token bytes, giving 32 bytes.
		byte[] key = this.tokenBytes;
		this.requireUnlocked();
		if (this.salt == null)
			this.salt = this.storage.getEncryptedData(this.tokenBytes);
		if (this.salt == null)
			return null;

		MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
		messageDigest.reset();
		messageDigest.update(this.salt);
		return messageDigest.digest(key);
	}

	/**
	 * These write-through setters need no unlock; the storage method names differ from the field
	 * names.
	 */
	protected final void setAppVersion(String appVersion) {
		this.storage.setBottomSheetWebViewUrl(appVersion);
		this.appVersion = appVersion;
	}

	protected final void setRegion(String region) {
		this.storage.setPortalUrl(region);
		this.region = region;
	}

	/**
	 * Setters that need an unlock pass the token bytes to storage along with the value.
	 */
	protected final void setTokenId(String tokenId) throws BCTokenSDKLockedException {
		this.requireUnlocked();

		this.storage.setSdkHost(this.tokenBytes, tokenId);
		this.tokenId = tokenId;
	}

	protected final void setUserId(String userId) throws BCTokenSDKLockedException {
		this.requireUnlocked();

		this.storage.setCertUuid(this.tokenBytes, userId);
		this.userId = userId;
	}

	protected final void setDeviceId(String deviceId) {
		this.storage.setPrivatraId(deviceId);
		this.deviceId = deviceId;
	}

	protected final void setDeviceModel(String deviceModel) {
		this.storage.setActiveUserId(deviceModel);
		this.deviceModel = deviceModel;
	}

	protected final void setSessionId(String sessionId) {
		this.storage.setNewCardUrl(sessionId);
		this.sessionId = sessionId;
	}

	protected final void setAccessKey(String accessKey) throws BCTokenSDKLockedException {
		this.requireUnlocked();

		this.storage.setJwtToken(this.tokenBytes, accessKey);
		this.accessKey = accessKey;
	}

	protected final String putOrCreateDeviceId() {
		return this.storage.putOrCreateDeviceId();
	}

	/**
	 * Only moves forward. If the stored value is 100, passing 90 or 100 changes nothing, while 150
	 * is written to storage and the cache.
	 */
	protected final void setLastTimestamp(long lastTimestamp) throws BCTokenSDKLockedException {
		this.requireUnlocked();

		if (lastTimestamp > this.getLastTimestampValue()) {
			this.storage.setNotificationId(this.tokenBytes, lastTimestamp);
			this.lastTimestamp = lastTimestamp;
		}
	}

	protected final void setAttemptCount(int attemptCount) {
		this.storage.setNumOfFailedUnlocks(attemptCount);
		this.attemptCount = attemptCount;
	}

	/**
	 * Lazy getters treat null as not loaded, so a value that is null in storage is asked for again
	 * on each call.
	 */
	protected final String getAppVersion() {
		if (this.appVersion == null)
			this.appVersion = this.storage.getBottomSheetWebViewUrl();
		return this.appVersion;
	}

	protected final String getRegion() {
		if (this.region == null)
			this.region = this.storage.getPortalUrl();
		return this.region;
	}

	protected final String getTokenId() throws BCTokenSDKLockedException {
		this.requireUnlocked();

		if (this.tokenId == null)
			this.tokenId = this.storage.getSdkHost(this.tokenBytes);
		return this.tokenId;
	}

	/**
	 * Unlike getTokenId, this runs no unlock check and passes tokenBytes as they are.
	 */
	protected final String getUserId() {
		if (this.userId == null)
			this.userId = this.storage.getCertUuid(this.tokenBytes);
		return this.userId;
	}

	protected final String getDeviceId() {
		if (this.deviceId == null)
			this.deviceId = this.storage.getPrivatraId();
		return this.deviceId;
	}

	protected final String getDeviceModel() {
		if (this.deviceModel == null)
			this.deviceModel = this.storage.getActiveUserId();
		return this.deviceModel;
	}

	protected final String getAccessKey() throws BCTokenSDKLockedException {
		this.requireUnlocked();

		if (this.accessKey == null)
			this.accessKey = this.storage.getJwtToken(this.tokenBytes);
		return this.accessKey;
	}

	protected final String getSessionId() {
		if (this.sessionId == null)
			this.sessionId = this.storage.getNewCardUrl();
		return this.sessionId;
	}

	/**
	 * A stored 0 is cached, since only negative values trigger a reload.
	 */
	protected final long getLastTimestampValue() throws BCTokenSDKLockedException {
		this.requireUnlocked();

		if (this.lastTimestamp < 0)
			this.lastTimestamp = this.storage.getNotificationId(this.tokenBytes);
		return this.lastTimestamp;
	}

	protected final int getAttemptCount() {
		if (this.attemptCount < 0)
			this.attemptCount = this.storage.getNumOfFailedUnlocks();
		return this.attemptCount;
	}

	/**
	 * No setter exists here; the value is read once from storage's getPinLength.
	 */
	protected final int getRetryLimit() {
		if (this.retryLimit < 0)
			this.retryLimit = this.storage.getPinLength();
		return this.retryLimit;
	}

	protected final BCSdkState getSdkState() {
		if (this.sdkState == null)
			this.sdkState = this.storage.getSdkState();
		return this.sdkState;
	}

	protected final BCUiSdkConfig getUiConfig() {
		if (this.uiConfig == null)
			this.uiConfig = this.storage.getUiSdkConfig();
		return this.uiConfig;
	}

	protected final BCLegal getLegal() {
		if (this.legal == null)
			this.legal = this.storage.getLegal();
		return this.legal;
	}

	/**
	 * Only a cached false triggers a storage read, so true sticks until setBiometricEnabled(false)
	 * or a reset.
	 */
	protected final boolean isBiometricEnabled() throws BCTokenSDKLockedException {
		this.requireUnlocked();

		if (!this.biometricEnabled)
			this.biometricEnabled = this.storage.isValidKey(this.tokenBytes);
		return this.biometricEnabled;
	}

	/**
	 * The cache is set before the storage write.
	 */
	protected final void setBiometricEnabled(boolean value) throws BCTokenSDKLockedException {
		this.requireUnlocked();

		this.biometricEnabled = value;
		this.storage.setUseHeaderSignature(this.tokenBytes, this.biometricEnabled);
	}

	public final SessionHelper getSessionHelper() {
		return sessionHelper;
	}

	protected final BCTokenFingerprintManager getFingerprintManager() {
		return fingerprintManager;
	}

	protected final void setVerified(boolean verified) {
		this.storage.setShowCardSettings(verified);
		this.verified = verified;
	}

	/**
	 * Only a cached true is re-read from storage; false sticks until setVerified(true) or a reset.
	 */
	protected final boolean isVerified() {
		if (this.verified)
			this.verified = this.storage.isShowCardSettings();
		return this.verified;
	}

	protected final void setOnline(boolean value) {
		this.onlineStatus = value;
		this.storage.setShowDefaultCard(this.onlineStatus);
	}

	protected final boolean isOnline() {
		if (this.onlineStatus)
			this.onlineStatus = this.storage.isShowDefaultCard();
		return this.onlineStatus;
	}

	protected final void setSessionCounter(int value) {
		this.storage.setAcceptedLegalVersion(value);
		this.sessionCounter = value;
	}

	/**
	 * Values of 0 or less count as not loaded, so a stored 0 is read again on each call.
	 */
	protected final int getSessionCounter() {
		if (this.sessionCounter <= 0)
			this.sessionCounter = this.storage.getAcceptedLegalVersion();
		return this.sessionCounter;
	}

	public final BCUnlockType getUnlockType() {
		return this.unlockType;
	}

	public final void setUnlockType(BCUnlockType unlockType) {
		this.unlockType = unlockType;
	}

	protected final void setSdkState(BCSdkState sdkState) {
		this.storage.setSdkState(sdkState);
		this.sdkState = sdkState;
	}

	protected final void setUiConfig(BCUiSdkConfig uiConfig) throws JSONException {
		this.storage.setUiSdkConfig(uiConfig);
		this.uiConfig = uiConfig;
	}

	protected final void setLegal(BCLegal legal) throws JSONException {
		this.storage.setLegal(legal);
		this.legal = legal;
	}

	/**
	 * Writes only to storage; nothing is cached here.
	 */
	protected final void saveJson(JSONObject loyaltyChargeNotificationJson) {
		this.storage.setLoyaltyNotification(loyaltyChargeNotificationJson);
	}

	/**
	 * Duplicates are allowed; each call appends.
	 */
	protected final void addKnownTokenId(String tokenId) {
		if (this.knownTokenIds == null)
			this.knownTokenIds = new ArrayList();
		this.knownTokenIds.add(tokenId);
	}

	/**
	 * Removes only the first matching entry; compareTo returning 0 means the strings are equal, so
	 * one duplicate stays.
	 */
	protected final void removeKnownTokenId(String tokenId) {
		String tmp = null;
		for (String elem : (ArrayList<String>)this.knownTokenIds) {
			if (elem.compareTo(tokenId) == 0) {
				tmp = elem;
				break;
			}
		}
		if (tmp != null)
			this.knownTokenIds.remove(tmp);
	}

	protected final boolean containsKnownTokenId(String tokenId) {
		for (String elem : (ArrayList<String>) this.knownTokenIds) {
			if (elem.compareTo(tokenId) == 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The store-initialized flag is never cached; each call goes straight to storage.
	 */
	protected final void setStoreInitialized(boolean value) {
		this.storage.setExtendedCustomTextProviderEnabled(value);
	}

	protected final boolean isStoreInitialized() {
		return this.storage.isExtendedCustomTextProviderEnabled();
	}


}
