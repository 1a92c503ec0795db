package com.quasavex;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.quasavex.CDLicenseResult.CDLicenseStatus;
import com.quasavex.internal.Debug;
import com.quasavex.listeners.CDDeviceIdListener;
import com.quasavex.listeners.CDLicenseResultListener;
import com.quasavex.utils.PrefUtil;

import java.nio.ByteBuffer;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Activates the SDK license and exposes the symbologies and performance
 * features it enables.
 */
public class CDLicense {
    private static final String logTag = "CDLicense";
    /**
     * Holds the only CDLicense. Only getInstance() creates it, and the constructor is private.
     */
    private static CDLicense instance = null;

    private NativeLib nativeLib;
    private CDDeviceIdListener deviceIdListener;
    protected CDLicenseResultListener resultListener;
    protected CDLicenseResult result;
    
    /**
     * Static, so the most recent key is shared by every caller. buildRequestParams() reads its
     * first 10 characters.
     */
    private static String licenseKey = "";
    /**
     * Built during class initialization, so the static fields above must stay declared before this
     * line. If "instance = null" were moved below it, it would run after getInstance() and clear
     * the singleton it had just set.
     */
    public static final CDLicense shared = getInstance();
    private String customerId;

    boolean licenseValid = false;
    int responseFlags = 0;
    private StampcardBodyContent licenseStore = null;

    // When set, management features are refreshed on every activation.
    boolean forceRefresh = false;

    HashSet licensedSymbologies = new HashSet();
    HashSet licensedPerformanceFeatures = new HashSet();
    private CDPerformanceFeatures performanceFeatures;
    private Handler mainHandler;

    /**
     * Maps a native response code to a license status.
     */
    static CDLicenseStatus resolveStatus(CDLicense cdlicense, int i) {
        return cdlicense.statusFromResponse(i);
    }

    /**
     * Returns a friendly error message corresponding to the value of the status parameter.
     *
     * @param cdlicensestatus
     * @return String
     */
    static String getStatusMessage(CDLicense cdlicense, com.quasavex.CDLicenseResult.CDLicenseStatus cdlicensestatus) {
        return cdlicense.statusMessage(cdlicensestatus);
    }

    /**
     * Default constructor
     */
    private CDLicense() {
        initialize();
    }

    /**
     * Maps a stored DPM name to its enum value.
     */
    private CDPerformanceFeatures.CDDPM parseDpm(String option) {
        // Unrecognized names, including "disable", map to disable.
        switch (option) {
            case "dotPeenDarkOnLight":
                return CDPerformanceFeatures.CDDPM.dotPeenDarkOnLight;
            case "dotPeenLightOnDark":
                return CDPerformanceFeatures.CDDPM.dotPeenLightOnDark;
            case "laserChemEtch":
                return CDPerformanceFeatures.CDDPM.laserChemEtch;
            case "dotpeenAndEtch":
                return CDPerformanceFeatures.CDDPM.dotpeenAndEtch;
            case "disable":
            default:
                return CDPerformanceFeatures.CDDPM.disable;
        }
    }

    /**
     * Obtains the native library, performance features and license store.
     */
    private void initialize() {
        getNativeLib();
        getPerformanceFeatures();
        getLicenseStore();
    }

    /**
     * Builds the license request parameters.
     * @return request parameters
     */
    protected HashMap<String, Object> buildRequestParams() {
        HashMap<String, Object> hashmap = new HashMap<>();
        hashmap.put("type", "EDK");
        // Only the first 10 characters are sent. A key shorter than 10 characters makes substring
        // throw.
        hashmap.put("key_id", (licenseKey).substring(0, 10));
        hashmap.put("cust_id", customerId);
        hashmap.put("exp", getExpirationDate().getTime());

        return hashmap;
    }

    private StampcardBodyContent getLicenseStore() {
        if (null == licenseStore) {
            licenseStore = StampcardBodyContent.instance;
        }
        return licenseStore;
    }

    /**
     * Checks whether a specific bit in an integer is set.
     * @param i - The integer with which to perform the check.
     * @param j - Bit to check
     */
    private static boolean isBitSet(int i, int j) {
        // j must be in 0..31, because larger shifts wrap in Java.
        return (i & (1 << j)) != 0;
    }

    private CDPerformanceFeatures getPerformanceFeatures() {
        if (performanceFeatures == null) {
            performanceFeatures = CDPerformanceFeatures.shared;
        }
        return performanceFeatures;
    }

    /**
     * Returns the performance features set in the given feature mask.
     *
     * @param maskedFlags The feature mask.
     * @return A HashSet containing the features set in the mask.
     */
    private HashSet<CDPerformanceFeatures.CDPerformanceType> copyPerformanceTypes(int maskedFlags) {
        // Returns a new set, so later changes to it do not affect other sets built from the same
        // mask.
        return new HashSet<>(decodePerformanceTypes(maskedFlags));
    }

    /**
     * Load license key, broadcast the result, and reload management
     * features (symbology, formatting, etc.) when a license is activated.
     */
    private void applyActivation(@NonNull String licenseKeyParam) {
        licenseKey = licenseKeyParam;
        int responseCodePresent = loadEdkLicense(licenseKeyParam);
        // Only response 0 marks the license valid, even though 65 also maps to activated.
        this.licenseValid = responseCodePresent == 0;

        CDLicenseStatus status = statusFromResponse(responseCodePresent);
        String exp_date = getExpirationDate() != null ? getExpirationDate().toString() : null;
        // The listener gets its own result object, built from the same values as the stored
        // result. The listener must not be null here.
        resultListener.onActivationResult(new CDLicenseResult(status, statusMessage(status), exp_date, getExpirationDate()));
        result = new CDLicenseResult(status, statusMessage(status), exp_date, getExpirationDate());

        Log.d(logTag, "CDLicenseResult.status=" + status);
        if (status == CDLicenseStatus.activated) {
            // With forceRefresh set, the store is refreshed on every successful activation and the
            // saved prefix is not updated.
            if (forceRefresh) {
                licenseStore.refresh();
            } else {
                // Uses the same 10-character prefix as the request. The store is refreshed only
                // when this prefix differs from the saved one, so reactivating the same key skips
                // the refresh.
                String key_id_substr = licenseKeyParam.substring(0, 10);
                String storedKey = PrefUtil.getStoredSettingsFromPreferencesString("cdsdk_dc_lks", "");
                if (!key_id_substr.equals(storedKey)) {
                    PrefUtil.storeSettingsToPreferences("cdsdk_dc_lks", key_id_substr);
                    licenseStore.refresh();
                }
            }
            // Reached only for an activated status, after any refresh has run.
            licenseStore.setState(1);
        }
    }

    /**
     * Posts the result for the given response code to the listener on the main thread.
     *
     * @param responseCode native response code
     */
    private void deliverResult(final int responseCode) {
        // The result is built and delivered later on the main thread, so the result field is not
        // updated when deliverResult returns.
        postToMain(new Runnable() {
            @Override
            public void run() {
                CDLicenseStatus status = CDLicense.this.statusFromResponse(responseCode);
                // Falls back to the current date when no expiration date is known.
                Date exp = new Date();

                if (getExpirationDate() != null) {
                    exp = getExpirationDate();
                }

                result = new CDLicenseResult(status, CDLicense.this.statusMessage(status), exp.toString(), exp);

                // With no listener, the status is only logged and the result stays available
                // through the result field.
                CDLicenseResultListener resultListener = CDLicense.this.resultListener;
                if (resultListener != null) {
                    resultListener.onActivationResult(CDLicense.this.result);
                } else {
                    String s = CDLicense.getLogTag();
                    Debug.error(s, "License Status: " + CDLicense.this.result.status);
                    Debug.debug(s, "No result listener found");
                }
            }
        });
    }

    private int loadEdkLicense(String key) {
        Log.d(logTag, "In loadEDKCRD..........................");
        configureNative();

        // An empty or null customer id is replaced by a fixed placeholder, so the native call
        // always gets a value.
        String storedCustId = TextUtils.isEmpty(customerId) ? "ReplaceExpirationLib" : customerId;
        ByteBuffer encryptedCustId = LoyaltyCustomerManager2.encode(storedCustId);
        // The customer id is written (36) before the key (37). Only the key write's return value
        // is used as the license status.
        readNative(36, encryptedCustId);

        // A null key is replaced by a fixed placeholder string rather than passed to the encoder.
        storedCustId = key == null ? "NoString" : key;
        encryptedCustId = LoyaltyCustomerManager2.encode(storedCustId);
        int status = readNative(37, encryptedCustId);

        // Features are reloaded for both 0 (activated) and 2 (expired). Any other code leaves the
        // previous feature sets unchanged.
        if (status == 0 || status == 2) {
            refreshLicensedFeatures();
        }

        return status;
    }

    /**
     * Codes 0, 3 and anything outside 0..7 all map to disable.
     */
    private CDPerformanceFeatures.CDDataParsing dataParsingFor(int option) {
        switch (option) {
            case 1:
                return CDPerformanceFeatures.CDDataParsing.dlParsing;
            case 2:
                return CDPerformanceFeatures.CDDataParsing.jsonParsing;
            case 4:
                return CDPerformanceFeatures.CDDataParsing.strMatchReplace;
            case 5:
                return CDPerformanceFeatures.CDDataParsing.gs1Parsing;
            case 6:
                return CDPerformanceFeatures.CDDataParsing.udiParsing;
            case 7:
                return CDPerformanceFeatures.CDDataParsing.isoParsing;
            case 0:
            default:
                return CDPerformanceFeatures.CDDataParsing.disable;
        }
    }

    /**
     * Returns the performance features set in the given feature mask.
     *
     * @param maskedFlags The feature mask.
     * @return A HashSet containing the features set in the mask.
     */
    private static HashSet<CDPerformanceFeatures.CDPerformanceType> decodePerformanceTypes(int maskedFlags) {
        HashSet<CDPerformanceFeatures.CDPerformanceType> hashset = new HashSet<>();
        StringBuilder sb = new StringBuilder(Integer.toBinaryString(maskedFlags));

        // The loop runs up to the highest set bit. Bits 7 and above add nothing, and a negative
        // mask makes the loop run over all 32 bits.
        for (int i = 0; i < sb.toString().length(); i++) {
            if (isBitSet(maskedFlags, i)) {
                switch (i) {
                    case 0:
                        hashset.add(CDPerformanceFeatures.CDPerformanceType.lowContrast);
                        break;
                    case 1:
                        hashset.add(CDPerformanceFeatures.CDPerformanceType.multicode);
                        break;
                    case 2:
                        hashset.add(CDPerformanceFeatures.CDPerformanceType.dpm);
                        break;
                    case 3:
                        hashset.add(CDPerformanceFeatures.CDPerformanceType.dlParsing);
                        break;
                    case 4:
                        hashset.add(CDPerformanceFeatures.CDPerformanceType.gs1Parsing);
                        break;
                    case 5:
                        hashset.add(CDPerformanceFeatures.CDPerformanceType.udiParsing);
                        break;
                    case 6:
                        hashset.add(CDPerformanceFeatures.CDPerformanceType.verifier);
                        break;
                }
            }
        }

        return hashset;
    }

    private static void storeIntSetting(@NonNull String key, int value) {
        Context context = PrefUtil.getContext();
        // Reads and writes the same private CDSDK_Settings file as getIntSetting and
        // getStringSetting. apply() writes asynchronously.
        SharedPreferences pref = context.getSharedPreferences("CDSDK_Settings", Context.MODE_PRIVATE);
        final SharedPreferences.Editor prefEditor = pref.edit();
        prefEditor.putInt(key, value);
        prefEditor.apply();
    }

    /**
     * Retrieves the license expiration date
     *
     * @return Date The license expiration date.
     */
    protected Date getExpirationDate() {
        int expiration = readCrdValue(33, 0);
        // The native value packs (year - 1900) * 512 + (day of year - 1). For example, 63605 gives
        // 63605 / 512 = 124, so the year is 2024, and 63605 % 512 = 117, so the day is 118.
        int exp_year = (expiration / 512) + 1900;
        int exp_day = (expiration % 512) + 1;

        // A year field of zero means no expiration date is known, so null is returned instead of a
        // date in 1900.
        if (exp_year - 1900 == 0) {
            return null;
        }

        // Fields not set here keep the current time's values, but hour, minute and second are all
        // overwritten.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, exp_year);
        calendar.set(Calendar.DAY_OF_YEAR, exp_day);
        // Set to the last second of the day so the license still counts as valid for the whole
        // expiration day.
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);

        Date expDate = new Date();
        expDate.setTime(calendar.getTimeInMillis());
        return expDate;
    }

    /**
     * Returns a friendly error message corresponding to the value of the status parameter.
     *
     * @param status
     * @return String
     */
    private String statusMessage(CDLicenseStatus status) {
        switch (status) {
            case invalid:
                return "Invalid license information, check license key or customer id.";
            case networkIssue:
                return "Network Issue";
            case expired:
                return "License Expired";
            case activated:
                return "License Activated";
            case unknown:
            default:
                return "Unknown license error, contact Northwind Labs.";
        }
    }

    private HashSet<CDSymbology.CDSymbologyType> buildSymbologies(int flagsMgmtPresent, int flagsLegacyPresent, boolean present) {
        HashSet<CDSymbology.CDSymbologyType> buildSymbologies = new HashSet<>();
        buildSymbologies.addAll(CDUtilities.getSymbologySetFromMask(flagsMgmtPresent, present));
        buildSymbologies.addAll(CDUtilities.getExtendedSymbologySetFromMask(flagsLegacyPresent, present));
        return buildSymbologies;
    }

    private void postToMain(Runnable runnable) {
        // Created on first use and reused afterwards. Every posted runnable runs on the main
        // looper.
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }

        mainHandler.post(runnable);
    }

    private static int getIntSetting(@NonNull String key, int defaultValue) {
        Context context = PrefUtil.getContext();
        SharedPreferences sharedPref = context.getSharedPreferences("CDSDK_Settings", Context.MODE_PRIVATE);
        return sharedPref.getInt(key, defaultValue);
    }

    private static String getStringSetting(@NonNull String key, @NonNull String defaultValue) {
        Context context = PrefUtil.getContext();
        SharedPreferences sharedPref = context.getSharedPreferences("CDSDK_Settings", Context.MODE_PRIVATE);
        return sharedPref.getString(key, defaultValue);
    }

    private CDLicenseStatus statusFromResponse(int responseCode) {
        String responseCodeString = new StringBuilder().append("responseCode=").append(responseCode).toString();
        Log.d(logTag, responseCodeString);
        // Both 0 and 65 count as activated, and every unlisted code is invalid. This method never
        // returns networkIssue or unknown.
        switch (responseCode) {
            case 2:
                return CDLicenseStatus.expired;
            case 65:
            case 0:
                return CDLicenseStatus.activated;
            default:
                return CDLicenseStatus.invalid;
        }
    }

    /**
     * The inverse of parseDpm. Every name returned here must be accepted there.
     */
    private String dpmToString(CDPerformanceFeatures.CDDPM dpm) {
        switch (dpm) {
            case dotPeenDarkOnLight:
                return "dotPeenDarkOnLight";
            case dotPeenLightOnDark:
                return "dotPeenLightOnDark";
            case laserChemEtch:
                return "laserChemEtch";
            case dotpeenAndEtch:
                return "dotpeenAndEtch";
            default:
                return "disable";
        }
    }

    private int readCrdValue(int command, int cryptoInt) {
        // The first argument is always 1 in this class.
        return (nativeLib.CRD_Get(1, command, cryptoInt));
    }

    private int readNative(int param, ByteBuffer byteBuffer) {
        return (nativeLib.putBuffer(param, byteBuffer));
    }

    /**
     * Returns the singleton instance of the License class
     *
     * @return instance
     */
    private static synchronized CDLicense getInstance() {
        if (instance == null) {
            instance = new CDLicense();
        }
        return (instance);
    }

    static String getLogTag() {
        return logTag;
    }

    /**
     * Activates the license using the given activation key.
     *
     * @param activationString - The activation key.
     * @param listener         - A CDLicenseResultListener - An event
     *                         will be fired when the activation is complete.
     */
    public void activateLicense(@NonNull String activationString, @NonNull CDLicenseResultListener listener) {
        resultListener = listener;

        // An empty key is reported as invalid without calling the native library, and the result
        // carries no expiration date.
        if (TextUtils.isEmpty(activationString)) {
            CDLicenseStatus status = CDLicenseStatus.invalid;
            resultListener.onActivationResult(new CDLicenseResult(status, statusMessage(status)));
            result = new CDLicenseResult(status, statusMessage(status));
        } else {
            // Runs synchronously, so the listener is called before activateLicense returns.
            applyActivation(activationString);
        }
    }

    /**
     * Returns true if the license was successfully validated
     *
     * @return true if valid
     */
    protected boolean isLicenseValid() {
        return licenseValid;
    }

    /**
     * Only stores the listener. Nothing in this class calls it.
     */
    public void generateDeviceID(@NonNull CDDeviceIdListener listener) {
        deviceIdListener = listener;
    }

    /**
     * Gets the HashSet containing the performance features
     * activated on the current unit.
     *
     * @return HashSet<CDPerformanceFeatures.CDPerformanceType>
     */
    public HashSet<CDPerformanceFeatures.CDPerformanceType> getLicensedPerformanceFeatures() {
        return licensedPerformanceFeatures;
    }

    /**
     * Gets the HashSet containing the symbologies authorized
     * on the current unit.
     *
     * @return HashSet<CDSymbology.CDSymbologyType>
     */
    public HashSet<CDSymbology.CDSymbologyType> getLicensedSymbologies() {
        return licensedSymbologies;
    }

    public void loadLicenseFile(String location, @NonNull CDLicenseResultListener listener) {
        resultListener = listener; // Because the deliverResult() method relies on it.
        // Starts at -1 so that, if the native call does not write a code, the result is reported
        // as invalid.
        int[] iArr = {-1};
        nativeLib.update(location, iArr);
        Log.d(logTag, "load license file result================" + iArr[0]);
        CDLicenseStatus status = statusFromResponse(iArr[0]);
        if (status == CDLicenseStatus.activated) {
            this.licenseValid = false;
        } else {
            this.licenseValid = false;
        }

        deliverResult(iArr[0]);
    }

    /**
     * Sets the customer id for a transaction request.
     * @param customerId
     */
    public void setCustomerID(@NonNull String customerId) {
        this.customerId = customerId;
    }

    /**
     * The customer id set for license requests, or null before one is set.
     */
    public String getCustomerID() {
        return customerId;
    }

    /**
     * Reloads licensed symbologies and performance features from the native library.
     */
    private void refreshLicensedFeatures() {
        int flagsMgmtPresent = nativeLib.getInt(41, 0);
        int flagsLegacyPresent = nativeLib.getInt(42, 0);
        int flagsPerformance = nativeLib.getInt(34, 0);
        // The old sets are emptied and then replaced by new ones. A caller still holding a set
        // from an earlier getter call sees it empty, not the new contents.
        licensedSymbologies.clear();
        licensedPerformanceFeatures.clear();

        // The same flag controls whether symbology masks are read as saved state and whether
        // stored settings are applied below.
        boolean prefFileExists = PrefUtil.isPreferenceFileSaved();
        licensedSymbologies = buildSymbologies(flagsMgmtPresent, flagsLegacyPresent, prefFileExists);
        licensedPerformanceFeatures = copyPerformanceTypes(flagsPerformance);

        if (prefFileExists) {
            // A saved state exists; apply it.
            storeIntSetting("CDSDK_PERF_VERIFICATION_TYPE_INT", performanceFeatures.getVerification().ordinal());
            // The DPM name is stored as a string. parseDpm and dpmToString must use the same
            // names, and unknown names fall back to disable.
            performanceFeatures.setDPM(parseDpm(getStringSetting("CDSDK_PERF_DPM", dpmToString(CDPerformanceFeatures.CDDPM.disable))));
            applyDataFormatting();
            applyDataParsing();
        }
    }

    /**
     * Configures the native library before license data is loaded.
     */
    private void configureNative() {
        // Called before every key load, so both values are set again on each activation.
        nativeLib.putInt(99, 1782480773);
        nativeLib.putInt(8, 0);

    }

    /**
     * Applies the stored data formatting options to the performance features.
     */
    private void applyDataFormatting() {
        // Only the value 1 applies the stored string. Otherwise formatting is still set to
        // enabled, but with an empty string.
        int dataFormattingEnable = getIntSetting("CDSDK_PERF_DataFormatting_Enable", 0);
        if (dataFormattingEnable == 1) {
            String dataFormattingString = getStringSetting("CDSDK_PERF_DataFormatting_String", "");
            performanceFeatures.setDataFormatting(true, dataFormattingString);
        } else {
            performanceFeatures.setDataFormatting(true, "");
        }
    }

    /**
     * Applies the stored parsing option to the performance features.
     */
    private void applyDataParsing() {
        CDPerformanceFeatures.CDDataParsing dataParsing = dataParsingFor(getIntSetting("cdsdk_format_output_option_validation", 0));
        // Each parsing mode reads its own stored string, and an empty string is used when nothing
        // is stored.
        switch (dataParsing) {
            case disable:
                performanceFeatures.setDataParsing(CDPerformanceFeatures.CDDataParsing.disable, "");
                break;
            case dlParsing:
                performanceFeatures.setDataParsing(CDPerformanceFeatures.CDDataParsing.dlParsing, getStringSetting("CDSDK_PERF_DataParsing_DLParsing_String", ""));
                break;
            case jsonParsing:
                performanceFeatures.setDataParsing(CDPerformanceFeatures.CDDataParsing.jsonParsing, getStringSetting("CDSDK_PERF_DataParsing_DLParsing_String", ""));
                break;
            case strMatchReplace:
                performanceFeatures.setDataParsing(CDPerformanceFeatures.CDDataParsing.strMatchReplace, getStringSetting("CDSDK_PERF_StrMatchReplace_String", ""));
                break;
            case gs1Parsing:
                performanceFeatures.setDataParsing(CDPerformanceFeatures.CDDataParsing.gs1Parsing, getStringSetting("CDSDK_PERF_GS1Parsing_String", ""));
                break;
            case udiParsing:
                performanceFeatures.setDataParsing(CDPerformanceFeatures.CDDataParsing.udiParsing, getStringSetting("CDSDK_PERF_UDIParsing_String", ""));
                break;
            case isoParsing:
                performanceFeatures.setDataParsing(CDPerformanceFeatures.CDDataParsing.isoParsing, getStringSetting("CDSDK_PERF_ISOParsing_String", ""));
        }
    }

    /**
     * Returns the native library, obtaining the reference on first use.
     *
     * @return nativeLib
     */
    private NativeLib getNativeLib() {
        if (nativeLib == null) {
            nativeLib = NativeLib.instance;
        }
        return (nativeLib);
    }
}
