/*
 * Copies IAB TCF, US privacy and GPP consent keys between the app's default SharedPreferences and
 * a per-profile preferences file. backupProfileData reads the default store and writes into the
 * profile file, and restoreProfileData goes the other way. Both find the profile file by encoding
 * the profile id and adding a suffix from ProfileFileNameHelper to a fixed prefix. The copy
 * methods only stage values on an Editor they are given, so the caller owns that editor and must
 * apply it. The "Safely" wrappers log and swallow any exception instead of passing it on.
 */
package com.lansano.otpublishers.headless.Internal.profile;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Internal.OTStringUtils;
import com.lansano.otpublishers.headless.Internal.ProfileIdEncoder;
import com.lansano.otpublishers.headless.gpp.GppSectionMapper;

import java.util.Map;
import java.util.Objects;

/**
 * Helper class to backup and restore default SDK shared preferences.
 * This will back up IAB and GPP consent data between the default shared preference
 * and the profile specific shared preferences.
 */
public class SharedPrefsBackupHelper {

    /**
     * Used to open preference files and to build the GppSectionMapper and ProfileFileNameHelper
     * instances that each copy or restore needs.
     */
    public final Context context;

    public SharedPrefsBackupHelper(@NonNull final Context context) {
        this.context = context;
    }

    /**
     * Copies the IAB related data found in the given shared preference
     * to the given editor.
     */
    public final void copyIabData(@NonNull final SharedPreferences fromPref, @NonNull SharedPreferences.Editor toPref) {

        // Each key is copied only when the source contains it, so missing keys leave the target
        // unchanged instead of being overwritten with -1 or "". Because of the contains check
        // those defaults are never returned. SharedPreferences getInt and getString throw
        // ClassCastException if the stored value has a different type.
        if (fromPref.contains("IABUSPrivacy_String")) {
            toPref.putString("IABUSPrivacy_String", fromPref.getString("IABUSPrivacy_String", ""));
        }
        if (fromPref.contains("IABTCF_CmpSdkID")) {
            toPref.putInt("IABTCF_CmpSdkID", fromPref.getInt("IABTCF_CmpSdkID", -1));
        }
        if (fromPref.contains("IABTCF_CmpSdkVersion")) {
            toPref.putInt("IABTCF_CmpSdkVersion", fromPref.getInt("IABTCF_CmpSdkVersion", -1));
        }
        if (fromPref.contains("IABTCF_PolicyVersion")) {
            toPref.putInt("IABTCF_PolicyVersion", fromPref.getInt("IABTCF_PolicyVersion", -1));
        }
        if (fromPref.contains("IABTCF_gdprApplies")) {
            toPref.putInt("IABTCF_gdprApplies", fromPref.getInt("IABTCF_gdprApplies", -1));
        }
        if (fromPref.contains("IABTCF_PurposeOneTreatment")) {
            toPref.putInt("IABTCF_PurposeOneTreatment", fromPref.getInt("IABTCF_PurposeOneTreatment", -1));
        }
        if (fromPref.contains("IABTCF_UseNonStandardStacks")) {
            toPref.putInt("IABTCF_UseNonStandardStacks", fromPref.getInt("IABTCF_UseNonStandardStacks", -1));
        }
        if (fromPref.contains("IABTCF_PublisherCC")) {
            toPref.putString("IABTCF_PublisherCC", fromPref.getString("IABTCF_PublisherCC", ""));
        }
        if (fromPref.contains("IABTCF_PublisherCC")) {
            toPref.putString("IABTCF_PublisherCC", fromPref.getString("IABTCF_PublisherCC", ""));
        }
        if (fromPref.contains("IABTCF_TCString")) {
            toPref.putString("IABTCF_TCString", fromPref.getString("IABTCF_TCString", ""));
        }
        if (fromPref.contains("IABTCF_VendorConsents")) {
            toPref.putString("IABTCF_VendorConsents", fromPref.getString("IABTCF_VendorConsents", ""));
        }
        if (fromPref.contains("IABTCF_VendorLegitimateInterests")) {
            toPref.putString("IABTCF_VendorLegitimateInterests", fromPref.getString("IABTCF_VendorLegitimateInterests", ""));
        }
        if (fromPref.contains("IABTCF_PurposeConsents")) {
            toPref.putString("IABTCF_PurposeConsents", fromPref.getString("IABTCF_PurposeConsents", ""));
        }
        if (fromPref.contains("IABTCF_PurposeLegitimateInterests")) {
            toPref.putString("IABTCF_PurposeLegitimateInterests", fromPref.getString("IABTCF_PurposeLegitimateInterests", ""));
        }
        if (fromPref.contains("IABTCF_SpecialFeaturesOptIns")) {
            toPref.putString("IABTCF_SpecialFeaturesOptIns", fromPref.getString("IABTCF_SpecialFeaturesOptIns", ""));
        }
        // Publisher and GPP keys are staged on the same editor, so they are written together with
        // the IAB keys when the caller applies it.
        SharedPrefsBackupHelper.copyPublisherConsents(fromPref, toPref);
        copyGppData(fromPref, toPref);
    }

    /**
     * Static because it needs no Context. It stages publisher consent, legitimate interest, custom
     * purpose and additional consent strings on the given editor without applying them.
     */
    public static void copyPublisherConsents(@NonNull SharedPreferences fromPref,
            @NonNull SharedPreferences.Editor toPref) {
        if (fromPref.contains("IABTCF_PublisherConsent")) {
            toPref.putString("IABTCF_PublisherConsent",
                    fromPref.getString("IABTCF_PublisherConsent", ""));
        }
        if (fromPref.contains("IABTCF_PublisherLegitimateInterests")) {
            toPref.putString("IABTCF_PublisherLegitimateInterests",
                    fromPref.getString("IABTCF_PublisherLegitimateInterests", ""));
        }
        if (fromPref.contains("IABTCF_PublisherCustomPurposesConsents")) {
            toPref.putString("IABTCF_PublisherCustomPurposesConsents",
                    fromPref.getString("IABTCF_PublisherCustomPurposesConsents", ""));
        }
        if (fromPref.contains("IABTCF_PublisherCustomPurposesLegitimateInterests")) {
            toPref.putString("IABTCF_PublisherCustomPurposesLegitimateInterests",
                    fromPref.getString("IABTCF_PublisherCustomPurposesLegitimateInterests", ""));
        }
        if (fromPref.contains("IABTCF_AddtlConsent")) {
            toPref.putString("IABTCF_AddtlConsent",
                    fromPref.getString("IABTCF_AddtlConsent", ""));
        }
        // The loop runs from 1 through 10 inclusive, so it checks IABTCF_PublisherRestrictions1 to
        // IABTCF_PublisherRestrictions10. A key with a higher number is not copied.
        for (int i = 1; i <= 10; i++) {
            String key = "IABTCF_PublisherRestrictions" + i;
            if (fromPref.contains(key)) {
                toPref.putString(key,
                        fromPref.getString(key, ""));
            }
        }
    }

    public final void copyGppData(@NonNull SharedPreferences fromPref, @NonNull SharedPreferences.Editor toPref) {

        // The key-to-type mapping is rebuilt from the Context on every call. Its Integer values
        // select which typed getter and putter are used for each key.
        final Map<String, Integer> gppSectionMapping = new GppSectionMapper(context).getSectionKeyTypes();

        // An empty mapping means there is no GPP key to copy, so the editor is left unchanged.
        if (gppSectionMapping.keySet().isEmpty()) {
            return;
        }

        for (String key : gppSectionMapping.keySet()) {
            if (OTStringUtils.isEmpty(key)) {
                continue;
            }
            Integer type = gppSectionMapping.get(key);
            // Objects.equals tolerates a null type from the map without unboxing. A type that
            // matches neither INTEGER_TYPE nor STRING_TYPE causes that key to be skipped silently.
            if (Objects.equals(type, GppSectionMapper.INTEGER_TYPE)) {
                copyIntValue(key, fromPref, toPref);
            } else if (Objects.equals(type, GppSectionMapper.STRING_TYPE)) {
                copyStringValue(key, fromPref, toPref);
            }
        }
    }

    /**
     * The -1 default is never returned because contains is checked first. A key stored as a string
     * throws ClassCastException here instead of being copied.
     */
    public static void copyIntValue(@NonNull String key,
                                    @NonNull SharedPreferences fromPref,
                                    @NonNull SharedPreferences.Editor toPref) {
        if (fromPref.contains(key)) {
            toPref.putInt(key, fromPref.getInt(key, -1));
        }
    }

    public static void copyStringValue(@NonNull String key,
                                       @NonNull SharedPreferences fromPref,
                                       @NonNull SharedPreferences.Editor toPref) {
        if (fromPref.contains(key)) {
            toPref.putString(key, fromPref.getString(key, ""));
        }
    }

    /**
     * This will restore IAB data from the corresponding profile specific storage to
     * the main default shared preference storage.
     */
    @VisibleForTesting()
    public void restoreProfileData(@NonNull String currentActiveProfileId, boolean isIabV2Enabled) {
        // When isIabV2Enabled is false, nothing is read, written or logged.
        if (isIabV2Enabled) {
            OTLogger.info("DefaultSPHelper", "Restore of default shared preference data, profile id = " + currentActiveProfileId);
            SharedPreferences defaultSp = PreferenceManager.getDefaultSharedPreferences(context);
            String encodedId = ProfileIdEncoder.encode(currentActiveProfileId);
            // The file name must be built the same way as in backupProfileData, or restore reads a
            // different file than backup wrote. Context.getSharedPreferences gives an empty store
            // for a name with no file, so restoring an unknown profile copies nothing.
            String fileName =
                    "com.lansano.otpublishers.headless.preference.OTT_USER_" + new ProfileFileNameHelper(context).getFileSuffix(encodedId);
            SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
            SharedPreferences.Editor defaultSpEditor = defaultSp.edit();

            copyIabData(sp, defaultSpEditor);
            copyGppData(sp, defaultSpEditor);
            // apply updates the in-memory default preferences at once and writes them to disk
            // asynchronously. Without this call the staged values are dropped.
            defaultSpEditor.apply();
        }
    }

    @VisibleForTesting()
    public void backupProfileData(@Nullable String currentActiveProfileId, boolean isIabV2Enabled) {
        // The null check runs before OTStringUtils.isEmpty. A null or empty id is logged and no
        // storage is touched, whatever isIabV2Enabled is.
        if (currentActiveProfileId != null && !OTStringUtils.isEmpty(currentActiveProfileId)) {
            if (isIabV2Enabled) {
                OTLogger.info("DefaultSPHelper", "Taking backup of default shared preference data, profile id = " + currentActiveProfileId);
                SharedPreferences defaultSp = PreferenceManager.getDefaultSharedPreferences(context);
                String encodedId = ProfileIdEncoder.encode(currentActiveProfileId);
                String fileName =
                        "com.lansano.otpublishers.headless.preference.OTT_USER_" + new ProfileFileNameHelper(context).getFileSuffix(encodedId);
                SharedPreferences activeProfileSp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
                SharedPreferences.Editor activeProfileSpEditor = activeProfileSp.edit();
                // The copy goes from the default store to the profile file. Profile keys that no
                // longer exist in the default store are kept unchanged, because the copy only puts
                // values and never removes any.
                copyIabData(defaultSp, activeProfileSpEditor);
                activeProfileSpEditor.apply();
            }
        } else {
            OTLogger.info("DefaultSPHelper", "backupData called with empty currentActiveProfileId, back up failed.");
        }
    }

    /**
     * Catches every Exception, such as a ClassCastException from a key stored with another type.
     * Only the message is logged. If the exception happens while copying, apply is never reached,
     * so none of the staged values are written.
     */
    public void backupProfileDataSafely(@Nullable String currentActiveProfileId, boolean isIabV2Enabled) {
        try {
            backupProfileData(currentActiveProfileId, isIabV2Enabled);
        } catch (Exception e) {
            OTLogger.error("OTSDKExceptions", "Error on backupDataWithExceptionHandling,Error = " + e.getMessage());
        }
    }

    /**
     * Works like backupProfileDataSafely but for restore. A failure during copying leaves the
     * default preferences unchanged because defaultSpEditor.apply is skipped.
     */
    public void restoreProfileDataSafely(@NonNull String currentActiveProfileId, boolean isIabV2Enabled) {
        try {
            restoreProfileData(currentActiveProfileId, isIabV2Enabled);
        } catch (Exception e) {
            OTLogger.error("OTSDKExceptions", "Error on restoreDataWithExceptionHandling,Error = " + e.getMessage());
        }
    }

}
