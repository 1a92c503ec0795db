/*
 * Resolves boolean feature flags by combining features loaded from a bundled JSON asset, features
 * appended later from remote config, and values in the default SharedPreferences. A general flag
 * reads its preference under the plain key, falling back to the first matching featureList entry
 * and then false. On injection, init loads the asset, installs the remote callback and fixes
 * session values in remoteSessionFeatureKey, in that order. Each remote callback appends features,
 * stores them under "session_"-prefixed preference keys and publishes the recomputed active keys
 * through activeFeatures.
 */
package com.zalrelio.common.featureflags

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.zalrelio.config.RemoteConfigManager
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.androidannotations.annotations.AfterInject
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

/**
 * Singleton bean whose context and remoteConfigManager are injected after construction, so nothing
 * here may read them before init runs.
 */
@EBean(scope = EBean.Scope.Singleton)
class FeaturesManager {
    @RootContext
    lateinit var context: Context
    @Bean
    lateinit var remoteConfigManager: RemoteConfigManager

    /**
     * Copy-on-write so lookups can iterate while the remote callback appends; initLocalFeatureKeys
     * replaces the whole list.
     */
    var featureList: MutableList<Feature> = CopyOnWriteArrayList()

    /**
     * Emitted only from the remote callback, so it stays empty until remote keys first arrive.
     */
    private val _activeFeatures = MutableStateFlow<List<String>>(emptyList())
    val activeFeatures: StateFlow<List<String>> = _activeFeatures.asStateFlow()

    /**
     * Lazy because context is set only after construction.
     */
    private val sharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(context)
    }

    /**
     * Guards remoteSessionFeatureKey in isFeatureSessionStateEnabled and setManualOverride;
     * lockSessionStates writes it without the lock during init.
     */
    private val lock = Any()

    val remoteSessionFeatureKey =
        mutableMapOf<String, Boolean>() //TODO: Check if we really need that mutable map or its just for one key?

    fun isFeatureEnabled(remoteConfigKeys: RemoteConfigKeys): Boolean =
        isFeatureEnabled(remoteConfigKeys.value)

    fun isFeatureEnabled(localConfigKeys: LocalConfigKeys): Boolean =
        isFeatureEnabled(localConfigKeys.value)

    /**
     * A preference stored under the bare key wins over the list. For example, an asset entry
     * "mss_add_crate" set to true gives true, but a stored false under "mss_add_crate" gives
     * false. Values under "session_" keys are not read here.
     */
    private fun isFeatureEnabled(key: String): Boolean {
        val localOverride = featureList.firstOrNull { it.key == key }?.enabled ?: false
        return sharedPreferences.getBoolean(key, localOverride)
    }

    /**
     * The first match wins, so an asset entry shadows a remote entry with the same key that is
     * appended later.
     */
    private fun getLocalDefault(key: String): Boolean {
        return featureList.firstOrNull { it.key == key }?.enabled ?: false
    }

    /**
     * Loads the local feature flags from the bundled "feature_flags.json" asset.
     */
    private fun initLocalFeatureKeys() {
        // A missing or unreadable asset leaves featureList empty; only IOException is caught, so
        // Gson parse errors propagate to init.
        try {
            val jsonString = context.assets.open("feature_flags.json").bufferedReader().use { it.readText() }

            val featureList = Gson().fromJson(jsonString, FeatureList::class.java)

            // Replaces rather than merges, so this must run before any remote features are
            // appended.
            this.featureList = CopyOnWriteArrayList(featureList.featuresList)
        } catch (ioException: IOException) {
            ioException.printStackTrace()
        }
    }

    /**
     * Uses the "session_" prefix that lockSessionStates reads on the next start.
     */
    private fun saveManualOverride(key: String, value: Boolean) {
        sharedPreferences.edit {
            putBoolean("session_$key", value)
        }
    }

    /**
     * Keys come out in featureList order, with asset entries first and then remote ones.
     */
    fun getAllActiveFeatureFlags(): List<String> {
        return featureList.filter { isFeatureEnabled(it.key) }.map { it.key }
    }

    /**
     * Only installs the callback; nothing is fetched here. Each run publishes from a new IO scope
     * after the cache update.
     */
    fun initRemoteFeatureKeys() {
        remoteConfigManager.remoteKeysCallback = { remoteFeatureKeys ->
            updateRemoteFeatureCache(remoteFeatureKeys.toFeature())

            CoroutineScope(Dispatchers.IO).launch {
                _activeFeatures.emit(getAllActiveFeatureFlags())
            }
        }
    }

    /**
     * Order matters: remote entries must append after the asset list, and lockSessionStates needs
     * the loaded local defaults.
     */
    @AfterInject
    fun init() {
        initLocalFeatureKeys()
        initRemoteFeatureKeys()
        lockSessionStates()
    }

    val isBulgariaSpecialPriceEnabled: Boolean get() = isFeatureEnabled(com.zalrelio.config.RemoteConfigKeys.SPECIAL_PRICE_BG_FEATURE_KEY)
    val isPolandSpecialPriceEnabled: Boolean get() = isFeatureEnabled(com.zalrelio.config.RemoteConfigKeys.SPECIAL_PRICE_PL_FEATURE_KEY)
    fun isRegistrationVariantA(): Boolean = isFeatureEnabled(com.zalrelio.config.RemoteConfigKeys.REGISTRATION_AB_TEST)
    fun isAutoScrollEnabled(): Boolean = isFeatureEnabled(LocalConfigKeys.BANNERS_AUTO_SCROLL)
    fun isBestDealsEnabled(): Boolean = isFeatureEnabled(RemoteConfigKeys.BEST_DEALS_TEASER_FEATURE_KEY)
    fun isBgDigitalReceiptEnabled(): Boolean =
        isFeatureEnabled(LocalConfigKeys.BG_DIGITAL_RECEIPT_KEY)
    fun isPrivaTraPreRegistrationFlowVariantB(): Boolean = isFeatureEnabled(RemoteConfigKeys.PRIVATRA_PRE_REGISTRATION_FLOW_VARIANT_B)
    fun isPrivatraMSSRescanTestEnabled(): Boolean {
        return isFeatureEnabled(LocalConfigKeys.PRIVATRA_MSS_RESCAN_TEST)
    }

    fun isPrivatraScreenSecurityDisabled(): Boolean =
        isFeatureEnabled(LocalConfigKeys.PRIVATRA_DISABLE_SCREEN_SECURITY)

    fun isCreditCardSecurityDisabled(): Boolean =
        isFeatureEnabled(LocalConfigKeys.CREDIT_CARD_SECURITY)

    /**
     * Keys never locked or overridden fall back to getLocalDefault, without consulting
     * preferences.
     */
    fun isFeatureSessionStateEnabled(remoteConfigKeys: RemoteConfigKeys): Boolean {
        return synchronized(lock) {
            remoteSessionFeatureKey[remoteConfigKeys.value] ?: getLocalDefault(remoteConfigKeys.value)
        }
    }

    fun isInAppReviewEnabled(): Boolean = isFeatureEnabled(RemoteConfigKeys.IN_APP_REVIEW)
    fun isKScanDZEnabled(): Boolean = isFeatureEnabled(RemoteConfigKeys.K_SCAN_DZ)
    fun isMSSGPSFlowEnabled(): Boolean = isFeatureEnabled(LocalConfigKeys.MSS_TEST_GPS_FLOW)
    fun isMSSTestBarcodesEnabled(): Boolean {
        return isFeatureEnabled(LocalConfigKeys.MSS_TEST_BARCODES)
    }

    fun isMSSTestGPSLocationShortTimerEnabled(): Boolean =
        isFeatureEnabled(LocalConfigKeys.MSS_TEST_GPS_LOCATION_SHORT_TIMER)
    fun isMarketingPopupOnHomeEnabled(): Boolean = isFeatureEnabled(RemoteConfigKeys.MARKETING_POPUP_ON_HOME)

    fun isMssAddCrateEnabled(): Boolean = isFeatureEnabled(LocalConfigKeys.MSS_ADD_CRATE)

    fun isOneClickSmpEnabled(): Boolean = isFeatureEnabled(LocalConfigKeys.SMP_ONE_CLICK)
    fun isSaveThePaperOnToastEnabled(): Boolean = isFeatureEnabled(RemoteConfigKeys.SAVE_THE_PAPER_ON_TOAST_FEATURE_KEY)
    fun isSkDigitalReceiptEnabled(): Boolean =
        isFeatureEnabled(LocalConfigKeys.SK_DIGITAL_RECEIPT_KEY)
    fun isThreeYrsKCardDialogEnabled(): Boolean =
        isFeatureEnabled(RemoteConfigKeys.THREE_YRS_KCARD_MARKETING_DIALOG_ENABLED)

    fun isTimeBasedChipsEnabled(): Boolean =
        isFeatureEnabled(RemoteConfigKeys.COUPONS_TIME_BASED_CHIPS)

    /**
     * Fixes the session state of the listed keys from the stored session values,
     * falling back to the local defaults.
     */
    internal fun lockSessionStates() {
        // Only HOME_V2 is locked. The stored "session_" value from an earlier run beats the local
        // default, so a remote change takes effect on the next start.
        listOf(
            RemoteConfigKeys.HOME_V2.value
        ).forEach { key ->
            val current = getLocalDefault(key)
            remoteSessionFeatureKey[key] = sharedPreferences.getBoolean("session_$key", current)
        }
    }

    /**
     * Applies immediately through isFeatureSessionStateEnabled and is persisted so that
     * lockSessionStates restores it after a restart.
     */
    fun setManualOverride(key: String, value: Boolean) {
        synchronized(lock) {
            remoteSessionFeatureKey[key] = value
            saveManualOverride(key, value)
        }
    }

    /**
     * Appends without deduplication, and writes values only under "session_" keys, so
     * isFeatureEnabled's preference read is unaffected.
     */
    fun updateRemoteFeatureCache(remoteKeys: List<Feature>) {
        featureList.addAll(remoteKeys)
        remoteKeys.forEach { feature ->
            sharedPreferences.edit {
                putBoolean("session_${feature.key}", feature.enabled)
            }
        }
    }
}
