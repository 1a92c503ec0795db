/*
 * Decides whether the consent banner must be fetched, and maps service ids to the tracking flags
 * in PrivacySettingsManager. requestConsentBanner answers from the repository's cached response
 * when it belongs to the persisted home store. Otherwise it starts a background fetch that races a
 * Looper-posted timeout. A shared AtomicBoolean lets only the first of success, error or timeout
 * reach the callback. Accept, reject and per-id setters write the same seven flags, and the shown
 * consent version is stored so the banner is offered again only for a new version.
 */
package com.zalrelio.consentbanner.ui

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.consentbanner.data.PrivacySettingsManager
import com.zalrelio.consentbanner.data.network.ConsentBannerRepository
import com.zalrelio.consentbanner.data.network.gson.ConsentBannerResponse
import com.zalrelio.consentbanner.util.ConsentBannerRequestCallback
import com.zalrelio.network.fetcher.base.Result

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean

import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@EBean
open class ConsentBannerViewModel : ViewModel() {

    @Bean
    lateinit var privacySettingsManager: PrivacySettingsManager

    @Bean
    lateinit var consentBannerRepository: ConsentBannerRepository

    @Bean
    lateinit var settingsPersister: SettingsPersister

    private fun isRequestNeeded(): Boolean {
        return !isConsentBannerAvailable()
    }

    private fun startRequest(callback: ConsentBannerRequestCallback?, timeoutMillis: Long) {

        var job: Job? = null
        // Whichever path wins compareAndSet first reports; the others skip, so the callback gets
        // one outcome followed by one onFinally.
        val reported = AtomicBoolean(false)

        // The timeout runs on the calling thread's looper, or on the main looper when that thread
        // has none.
        val handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
        // Cancels the still running request once the timeout has elapsed
        val messageTimedOut = Runnable {

            // Fires only if the fetch is still running; a finished job means the coroutine already
            // handled the outcome.
            if (job?.isActive == true && reported.compareAndSet(false, true)) {
                job?.cancel()

                callback?.onError(TimeoutException("Consent banner request timeout"))
                callback?.onFinally()
            }
        }

        // A timeout of zero or less disables the timeout, and the fetch may then run indefinitely.
        if (timeoutMillis > 0) {
            handler.postDelayed(messageTimedOut, timeoutMillis)
        }

        // Runs on Dispatchers.Default in its own scope rather than viewModelScope, so only the
        // timeout cancels it.
        job = CoroutineScope(Dispatchers.Default).launch {

            val consentBannerResult = consentBannerRepository.getConsentData()
            if (consentBannerResult is Result.Success) {
                val consentBanner = consentBannerResult.data

                if (consentBanner != null && reported.compareAndSet(false, true)) {

                    // Clears the pending timeout so it cannot fire after success; null removes
                    // every callback and message on this handler.
                    handler.removeCallbacksAndMessages(null)

                    callback?.onSuccess(consentBanner)
                    callback?.onFinally()
                }
            }

            // An error with a null cause is reported as a generic failure.
            if (consentBannerResult is Result.Error) {
                ((consentBannerResult).error ?: IllegalStateException("Consent banner request failed")).let {
                    it.printStackTrace()

                    // Clears the timeout even when the timeout has already reported, before the
                    // flag decides whether to report again.
                    handler.removeCallbacksAndMessages(null)

                    if (reported.compareAndSet(false, true)) {
                        callback?.onError(it)
                        callback?.onFinally()
                    }
                }
            }
        }
    }

    /**
     * Sets all seven tracking flags to true.
     */
    fun acceptAll() {
        privacySettingsManager.adobeAnalytics = true
        privacySettingsManager.adobePlaces = true
        privacySettingsManager.adobeTargets = true
        privacySettingsManager.facebookSdk = true
        privacySettingsManager.firebaseAnalytics = true
        privacySettingsManager.firebaseAbTesting = true
        privacySettingsManager.firebasePerformance = true
    }

    fun getConsentVersion(): String? {
        val consentBanner = getLatestConsentBannerResponse()
        return consentBanner?.version
    }

    fun getLatestConsentBannerResponse(): ConsentBannerResponse? {
        return consentBannerRepository.latestConsentBanner
    }

    /**
     * Unknown or null ids return null, for example "XYZ" gives null while "FACEBOOKSDK" gives
     * facebookSdk.
     */
    fun getValueById(id: String?): Boolean? {
        return when (id) {
            "ADOBEANALYTICS" -> privacySettingsManager.adobeAnalytics
            "PERFORMANCEMONITORINGSDK" -> privacySettingsManager.firebasePerformance
            "FACEBOOKSDK" -> privacySettingsManager.facebookSdk
            "FIREBASEANALYTICS" -> privacySettingsManager.firebaseAnalytics
            "FIREBASEABTESTING" -> privacySettingsManager.firebaseAbTesting
            "ADOBEPLACES" -> privacySettingsManager.adobePlaces
            "ADOBETARGET" -> privacySettingsManager.adobeTargets
            else -> null
        }
    }

    /**
     * True only if a cached response exists, the repository's store id is non-empty, the persisted
     * store is not "XX0000", and the two store ids match. A null persisted id becomes "", which
     * can never match the non-empty repository id, so the result is false.
     */
    fun isConsentBannerAvailable(): Boolean {
        var consentBannerHomeStore = settingsPersister.homeStoreId
        if (consentBannerHomeStore == null) {
            consentBannerHomeStore = ""
        }
        val latestConsentBanner = consentBannerRepository.homeStoreId
        return (
            getLatestConsentBannerResponse() != null && latestConsentBanner != "" &&
                consentBannerHomeStore != "XX0000" && consentBannerHomeStore == latestConsentBanner
            )
    }

    /**
     * Two nulls also compare equal, so with no stored version and no cached banner this returns
     * true.
     */
    fun latestConsentVersionShown(): Boolean {
        return privacySettingsManager.consentVersion == getConsentVersion()
    }

    /**
     * Sets all seven tracking flags to false.
     */
    fun rejectAll() {
        privacySettingsManager.adobeAnalytics = false
        privacySettingsManager.adobePlaces = false
        privacySettingsManager.adobeTargets = false
        privacySettingsManager.facebookSdk = false
        privacySettingsManager.firebaseAnalytics = false
        privacySettingsManager.firebasePerformance = false
        privacySettingsManager.firebaseAbTesting = false
    }

    fun requestConsentBanner(callback: ConsentBannerRequestCallback?, timeoutMillis: Long) {

        // Cached path runs synchronously on the caller's thread; onSuccess fires only when a
        // response exists, and onFinally always fires.
        if (!isRequestNeeded()) {

            val consentBanner = getLatestConsentBannerResponse()
            if (consentBanner != null) {
                callback?.onSuccess(consentBanner)
            }

            callback?.onFinally()
        } else {
            startRequest(callback, timeoutMillis)
        }
    }

    /**
     * A null version leaves the previously stored version unchanged.
     */
    fun setShownConsentVersion() {
        val version = getConsentVersion()
        if (version != null) {
            privacySettingsManager.consentVersion = version
        }
    }

    fun setTrackingOptInShown(isTrackingOptInShown: Boolean) {
        settingsPersister.setTrackingOptInShown(isTrackingOptInShown)
    }

    fun setValueById(id: String, value: Boolean) {

        // The write is asynchronous, so getValueById called right after may still return the old
        // value; unknown ids are silently ignored.
        viewModelScope.launch(Dispatchers.Default) {
            when (id) {
                "ADOBEANALYTICS" -> privacySettingsManager.adobeAnalytics =
                    value
                "PERFORMANCEMONITORINGSDK" -> privacySettingsManager.firebasePerformance =
                    value
                "FACEBOOKSDK" -> privacySettingsManager.facebookSdk = value
                "FIREBASEANALYTICS" -> privacySettingsManager.firebaseAnalytics =
                    value
                "FIREBASEABTESTING" -> privacySettingsManager.firebaseAbTesting =
                    value
                "ADOBEPLACES" -> privacySettingsManager.adobePlaces = value
                "ADOBETARGET" -> privacySettingsManager.adobeTargets = value
            }
        }
    }
}
