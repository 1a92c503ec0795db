package com.zalrelio.consentbanner.data

import com.schwarz.crystalapi.MapSupport

/**
 *  Representation of the remote privacy settings of tools.
 */
interface IPrivacySettings: MapSupport {
    /**
     * Getter and Setter of AdobeAnalytics
     */
    var adobeAnalytics: Boolean?
    /**
     * Getter and Setter of AdobePlaces
     */
    var adobePlaces: Boolean?
    /**
     * Getter and Setter of firebaseAnalytics
     */
    var firebaseAnalytics: Boolean?
    /**
     * Getter and Setter of firebaseAbTesting
     */
    var firebaseAbTesting: Boolean?
    /**
     * Getter and Setter of facebookSdk
     */
    var facebookSdk: Boolean?
    /**
     * Getter and Setter of adobeTargets
     */
    var adobeTargets: Boolean?
    /**
     * Getter and Setter of firebasePerformance
     */
    var firebasePerformance: Boolean?
    /**
     * Getter and Setter of Adjust
     */
    var adjust: Boolean?
    /**
     * Getter and Setter of RandomBucketNumber
     */
    var randomBucketNumber: String?
    /**
     * Getter and Setter of msDynamicsPushTracking
     */
    var msDynamicsPushTracking: Boolean?
    /**
     * Getter and Setter of Marketing
     */
    var marketing: Boolean?
    /**
     * Getter and Setter of Storifyme
     */
    var storifyme: Boolean?

    /**
     * This List of tools/utilities
     *
     */
    companion object {
        /**
         * Adobe Analytics
         */
        const val ADOBE_ANALYTICS = "adobeAnalytics"

        /**
         * Adobe Places
         */
        const val ADOBE_PLACES = "adobePlaces"

        /**
         * Firebase Analytics
         */
        const val FIREBASE_ANALYTICS = "firebaseAnalytics"

        /**
         * Firebase A/B Testing
         */
        const val FIREBASE_AB_TESTING = "firebaseAbTesting"

        /**
         * Facebook
         */
        const val FACEBOOK_SDK = "facebookSdk"

        /**
         * Adobe Targets
         */
        const val ADOBE_TARGETS = "adobeTargets"

        /**
         * Firebase Performance
         */
        const val FIREBASE_PERFORMANCE = "firebasePerformance"

        /**
         * adjust
         */
        const val ADJUST = "adjust"

        /**
         * RandomBucketNumber
         */
        const val RANDOM_BUCKET_NUMBER = "randomBucketNumber"

        /**
         * Ms Dynamics Push Tracking
         */
        const val MS_DYNAMICS_PUSH_TRACKING = "msDynamicsPushTracking"

        /**
         * Marketing
         */
        const val MARKETING = "marketing"

        /**
         * Storifyme
         */
        const val STORIFYME = "storifyme"
    }
}
