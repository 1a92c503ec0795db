/*
 * Stores consent flags for each tracking tool, plus a bucket string and a banner version, in one
 * persisted settings document named "privacySettings". Each property read builds a fresh entity
 * and falls back to false, or an empty string, when the stored value is null. Each write goes
 * through the entity builder and saves under one lock shared by all instances. The Adobe Analytics
 * setter also forwards the flag to the injected SettingsPersister, and the OneTrust key list is
 * kept only in memory.
 */
package com.zalrelio.consentbanner.data

import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.common.facade.PrivacySettingsManagerFacade
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@EBean(scope = EBean.Scope.Singleton)
class PrivacySettingsManager : PrivacySettingsManagerFacade {

    /**
     * Injected by AndroidAnnotations after construction; the adobeAnalytics setter uses it, so
     * setting that flag before injection throws UninitializedPropertyAccessException.
     */
    @Bean
    lateinit var settingsPersister: SettingsPersister

    /**
     * A custom getter with no backing field, so every access reloads the entity and sees the last
     * save, but no read holds the lock.
     */
    private val privacySettings: PrivacySettingsEntity
        get() = PrivacySettingsEntity.create("privacySettings")

    override var adjust: Boolean
        get() = privacySettings.adjust?:false
        set(adjust) {
        // The lock lives in the companion object, so writes from any instance are serialized, not
        // just writes from this one.
        synchronized(FORMATTER_LOCK) {
            privacySettings.builder().setAdjust(adjust).exit().save()
        }
        }

    var adobeAnalytics: Boolean
        get() = privacySettings.adobeAnalytics?:false
        set(adobeAnalytics) {
            synchronized(FORMATTER_LOCK) {
                privacySettings.builder().setAdobeAnalytics(adobeAnalytics).exit().save()
                // Runs inside the same lock right after the save, so the persister's flag and the
                // stored flag are updated together with respect to other setters.
                settingsPersister.setAdobeAnalyticsEnabled(adobeAnalytics)
            }
        }

    var adobePlaces: Boolean
        get() = privacySettings.adobePlaces?:false
        set(adobePlaces) {
            synchronized(FORMATTER_LOCK) {
                privacySettings.builder().setAdobePlaces(adobePlaces).exit().save()
            }
        }

    var adobeTargets: Boolean
        get() = privacySettings.adobeTargets?:false
        set(adobeTargets) {
            synchronized(FORMATTER_LOCK) {
                privacySettings.builder().setAdobeTargets(adobeTargets).exit().save()
            }
        }

    var facebookSdk: Boolean
        get() = privacySettings.facebookSdk?:false
        set(facebookSdk) {
            synchronized(FORMATTER_LOCK) {
                privacySettings.builder().setFacebookSdk(facebookSdk).exit().save()
            }
        }

    var firebaseAbTesting: Boolean
        get() = privacySettings.firebaseAbTesting?:false
        set(firebaseAbTesting) {
            synchronized(FORMATTER_LOCK) {
                privacySettings.builder().setFirebaseAbTesting(firebaseAbTesting).exit().save()
            }
        }

    var firebaseAnalytics: Boolean
        get() = privacySettings.firebaseAnalytics?:false
        set(firebaseAnalytics) {
            synchronized(FORMATTER_LOCK) {
                privacySettings.builder().setFirebaseAnalytics(firebaseAnalytics).exit().save()
            }
        }

    var firebasePerformance: Boolean
        get() = privacySettings.firebasePerformance?:false
        set(firebasePerformance) {
            synchronized(FORMATTER_LOCK) {
                privacySettings.builder().setFirebasePerformance(firebasePerformance).exit().save()
            }
        }

    var marketing: Boolean
        get() = privacySettings.marketing?:false
        set(marketing) {
            synchronized(FORMATTER_LOCK) {
                privacySettings.builder().setMarketing(marketing).exit().save()
            }
        }

    var msDynamicsPushTracking: Boolean
        get() = privacySettings.msDynamicsPushTracking?:false
        set(msDynamicsPushTracking) {
            synchronized(FORMATTER_LOCK) {
                privacySettings.builder().setMsDynamicsPushTracking(msDynamicsPushTracking).exit().save()
            }
        }

    var randomBucketNumber: String
        get() = privacySettings.randomBucketNumber?:""
        set(randomBucketNumber) {
            synchronized(FORMATTER_LOCK) {
                privacySettings.builder().setRandomBucketNumber(randomBucketNumber).exit().save()
            }
        }

    var storifyme: Boolean
        get() = privacySettings.storifyme?:false
        set(storifyme) {
            synchronized(FORMATTER_LOCK) {
                privacySettings.builder().setStorifyme(storifyme).exit().save()
            }
        }

    /**
     * Held only in this instance and never saved, so it starts as an empty list after each process
     * start.
     */
    override var otConsentKeyList: List<String> = mutableListOf()

    /**
     * Version of the consent banner last shown; kept in the same settings document, null until set.
     */
    var consentVersion: String?
        get() = privacySettings.toMap()[CONSENT_VERSION] as String?
        set(consentVersion) {
            synchronized(FORMATTER_LOCK) {
                // Unlike the other setters, this writes the key straight into the entity's map
                // with setAll and skips the builder; assigning null stores a null under the key.
                privacySettings.apply { setAll(mapOf(CONSENT_VERSION to consentVersion)) }.save()
            }
        }

    companion object {
        private val FORMATTER_LOCK = Any()
        private const val CONSENT_VERSION = "consentVersion"
    }
}
