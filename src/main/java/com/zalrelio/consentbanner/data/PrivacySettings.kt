package com.zalrelio.consentbanner.data

import com.schwarz.crystalapi.Entity
import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields

/**
 *  Representation of the remote privacy settings of tools:
 *
 */
@Entity(database = PrivacySettings.DB_NAME)
@Fields(
    Field(
        name = IPrivacySettings.ADOBE_ANALYTICS,
        type = Boolean::class,
        defaultValue = "false"
    ),
    Field(
        name = IPrivacySettings.ADOBE_PLACES,
        type = Boolean::class,
        defaultValue = "false"
    ),
    Field(
        name = IPrivacySettings.FIREBASE_ANALYTICS,
        type = Boolean::class,
        defaultValue = "false"
    ),
    Field(
        name = IPrivacySettings.FIREBASE_AB_TESTING,
        type = Boolean::class,
        defaultValue = "false"
    ),
    Field(
        name = IPrivacySettings.FACEBOOK_SDK,
        type = Boolean::class,
        defaultValue = "false"
    ),
    Field(
        name = IPrivacySettings.ADOBE_TARGETS,
        type = Boolean::class,
        defaultValue = "false"
    ),
    Field(
        name = IPrivacySettings.FIREBASE_PERFORMANCE,
        type = Boolean::class,
        defaultValue = "false"
    ),
    Field(
        name = IPrivacySettings.ADJUST,
        type = Boolean::class,
        defaultValue = "false"
    ),
    Field(
        name = IPrivacySettings.RANDOM_BUCKET_NUMBER,
        type = String::class
    ),
    Field(
        name = IPrivacySettings.MS_DYNAMICS_PUSH_TRACKING,
        type = Boolean::class,
        defaultValue = "false"
    ),
    Field(
        name = IPrivacySettings.MARKETING,
        type = Boolean::class,
        defaultValue = "false"
    ),
    Field(
        name = IPrivacySettings.STORIFYME,
        type = Boolean::class,
        defaultValue = "false"
    )
)
open class PrivacySettings {

    // The MAPPING_ constants pair each local field with an identifier from the remote privacy
    // settings, and DOCUMENT_ID names the single settings document. These values must match the
    // remote identifiers exactly, because changing one silently breaks the link for that tool.
    // Marketing uses a short code rather than a UUID like the others, and randomBucketNumber has
    // no mapping at all.
    companion object {
        /**
         * DB_NAME of the remote privacy settings
         */
        const val DB_NAME = "klapp_privacy_settings_db"

        /**
         * DOCUMENT_ID of the remote privacy settings
         *
         */
        const val DOCUMENT_ID = "privacySettings"

        /**
         * Mapping of the ADOBE_ANALYTICS with the remote privacy settings
         *
         */
        const val MAPPING_ADOBEANALYTICS = "a31d0fc7-bf4d-419c-a7bd-65d096da34d8"

        /**
         * Mapping of the ADOBE_PLACES with the remote privacy settings
         *
         */
        const val MAPPING_ADOBEPLACES = "dd4489f6-4831-4a8c-8e19-bcd84ff22f79"

        /**
         * Mapping of the FIREBASE_ANALYTICS with the remote privacy settings
         *
         */
        const val MAPPING_FIREBASE_ANALYTICS = "ccd09359-94ff-44d6-b406-77a40782e5f8"

        /**
         * Mapping of the FIREBASE_AB_TESTING with the remote privacy settings
         *
         */
        const val MAPPING_FIREBASE_AB_TESTING = "0a02d849-283b-4779-8668-61452fa4a69c"

        /**
         * Mapping of the FACEBOOKSDK with the remote privacy settings
         *
         */
        const val MAPPING_FACEBOOKSDK = "48e75b7a-8561-4bad-a3d0-1dd674158624"

        /**
         * Mapping of the ADOBETARGET with the remote privacy settings
         *
         */
        const val MAPPING_ADOBETARGET = "2ff86996-92dd-4a4e-9f8a-c212d45759ed"

        /**
         * Mapping of the FIREBASE_PERFORMANCE with the remote privacy settings
         *
         */
        const val MAPPING_FIREBASE_PERFORMANCE = "5efb6d59-b86f-4aac-8c28-290dac225973"

        /**
         * Mapping of the ADJUST with the remote privacy settings
         *
         */
        const val MAPPING_ADJUST = "6540f43b-e207-4679-9016-c7134ea6db1e"

        /**
         * Mapping of the MS_DYNAMICS_PUSH_TRACKING with the remote privacy settings
         *
         */
        const val MAPPING_MS_DYNAMICS_PUSH_TRACKING = "714db195-58f8-4c73-9802-fad48f5bcdd2"

        /**
         * Mapping of the MARKETING with the remote privacy settings
         *
         */
        const val MAPPING_MARKETING = "C0004"

        /**
         * Mapping of the STORIFYME with the remote privacy settings
         *
         */
        const val MAPPING_STORIFYME = "018fe8bd-7d67-7c6b-ba67-e307382127a6"
    }
}
