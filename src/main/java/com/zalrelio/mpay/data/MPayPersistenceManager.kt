package com.zalrelio.mpay.data

import android.content.Context

import com.zalrelio.common.facade.mpay.MPayIncreaseAttentionManager
import com.schwarz.crystalapi.PersistenceException

import org.androidannotations.annotations.EBean

/**
 * Stored preference key; renaming it loses the saved flag, so the dialog would show again.
 */
const val MPAY_INCREASE_ATTENTION_SHOWN_KEY = "MPayIncreaseAttentionShownKey"
const val MPAY_SHARED_PREFS = "MPaySharedPrefs"

/**
 * Persistence manager: store biometric data and the user's biometric choice
 */
@EBean
open class MPayPersistenceManager : MPayIncreaseAttentionManager {
    val TAG = MPayPersistenceManager::class.java.simpleName

    /**
     * Should show the increase attention dialog.
     */
    override fun shouldShowIncreaseAttentionDialog(context: Context): Boolean {
        val prefs = context.getSharedPreferences(MPAY_SHARED_PREFS, Context.MODE_PRIVATE)
        // The key is absent until the dialog has been recorded as shown, so the default false
        // makes this return true on first use.
        return !prefs.getBoolean(MPAY_INCREASE_ATTENTION_SHOWN_KEY, false)
    }

    /**
     * Save the fact that the increase attention dialog has been shown to the user.
     */
    fun saveIncreaseAttentionDialogShown(context: Context) {
        // apply() writes to disk in the background, but the in-memory value changes at once, so an
        // immediate check in the same process already returns false.
        context.getSharedPreferences(MPAY_SHARED_PREFS, Context.MODE_PRIVATE)
                .edit().putBoolean(MPAY_INCREASE_ATTENTION_SHOWN_KEY, true).apply()
    }

    /**
     * Check if the user has skipped biometrics
     */
    private fun hasUserSkippedBiometrics(): Boolean {
        // create(id) loads the stored document, or an empty one with only the id; an unset field
        // reads as null and is treated as not skipped.
        return MPayUserBiometricChoiceDataEntity.create("mpaybiometricchoicedata")
                .hasUserSkippedBiometrics
                ?: false
    }

    /**
     * Save the user biometric choice.
     */
    fun saveUserBiometricChoice(hasUserSkippedBiometrics: Boolean) {
        val mPayUserBiometricChoiceDataEntity = MPayUserBiometricChoiceDataEntity.
                create("mpaybiometricchoicedata").apply {
            // The setter only stages the change; nothing is stored until save() merges it into the
            // latest stored document.
            this.hasUserSkippedBiometrics = hasUserSkippedBiometrics
        }
        try {
            mPayUserBiometricChoiceDataEntity.save()
        } catch (exception: PersistenceException) {
            // persistence failures are ignored
        }
    }

    /**
     * Save the MPayBiometricData.
     * Stores encrypted PIN and a flag that the user enabled biometrics.
     * Returns false when the save failed; then nothing is stored.
     */
    fun saveBiometricData(pin: String, initializationVector: String): Boolean {
        // Loading the existing document first keeps fields this method does not set, such as
        // hasAuthenticatedWithMigratedPayment.
        val mPayBiometricDataEntity = MPayBiometricDataEntity.create("mpaybiometricdata").apply {
            this.encryptedPin = pin
            this.itializationVector = initializationVector
            // The user has activated biometrics
            enabledBiometric = true
        }

        // The choice is stored only after this save succeeds, in a separate document.
        return try {
            mPayBiometricDataEntity.save()
            // The user has enabled biometric pay, so sign that skipping is false.
            saveUserBiometricChoice(false)
            true
        } catch (exception: PersistenceException) {
            false
        }
    }

    /**
     * Get the local MPayBiometricData object.
     */
    fun getMPayBiometricData(): MPayBiometricDataEntity =
            MPayBiometricDataEntity.create("mpaybiometricdata")

    /**
     * Get the flag that shows if the user has authenticated with migrated payment.
     */
    fun getHasAuthenticatedWithMigratedPayment(): Boolean = MPayBiometricDataEntity
            .create("mpaybiometricdata").hasAuthenticatedWithMigratedPayment
            ?: false

    /**
     * Save the flag that shows if the user has authenticated with migrated payment.
     */
    fun saveHasAuthenticatedWithMigratedPayment(hasAuthenticated: Boolean) {
        // Loads the existing document so encryptedPin, itializationVector and enabledBiometric
        // survive this save.
        val mPayBiometricDataEntity = MPayBiometricDataEntity.create("mpaybiometricdata")
                .apply { hasAuthenticatedWithMigratedPayment = hasAuthenticated }

        try {
            mPayBiometricDataEntity.save()
        } catch (exception: PersistenceException) {
            // persistence failures are ignored
        }
    }

    /**
     * Get the flag that shows if the user enabled biometrics.
     */
    fun getHasEnabledBiometric(): Boolean = MPayBiometricDataEntity.create("mpaybiometricdata")
            .enabledBiometric ?: false

    /**
     * Get the the flag that signals if the user skipped biometrics
     */
    fun getHasUserSkippedBiometrics(): Boolean = hasUserSkippedBiometrics()

    /**
     * Remove the MPayBiometricData and the flags for user choice.
     */
    fun clearBiometricData() {
        val mPayUserBiometricChoiceDataEntity =
                MPayUserBiometricChoiceDataEntity.create("mpaybiometricchoicedata")
        val mPayBiometricDataEntity =
                MPayBiometricDataEntity.create("mpaybiometricdata")
        try {
            // If this delete throws, the choice document is not deleted either.
            mPayBiometricDataEntity.delete()
            mPayUserBiometricChoiceDataEntity.delete()
        } catch (exception: PersistenceException) {
            // persistence failures are ignored
        }
    }
}
