/*
 * Stores the accepted terms version in one fixed document, "tacpreferences_mpay", through
 * TermsAndConditionsDataEntity. Reads load that document synchronously on every access, while
 * writes run on the IO dispatcher and return the launched Job.
 */
package com.zalrelio.mpay.ui.terms

import com.schwarz.crystalapi.PersistenceException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.androidannotations.annotations.EBean

@EBean
class TermsAndConditionsPersistenceManager {

    val acceptedTermsAndConditionsVersion: String
        get() {
            // Loads the document again on every read and gives "" when the document or the field
            // is absent.
            return TermsAndConditionsDataEntity.create(
                "tacpreferences_mpay"
            ).acceptedTermsAndConditionsVersion ?: ""
        }

    /**
     * Each call starts a new scope, so the returned Job is the only handle for waiting on or
     * cancelling the write.
     */
    fun saveAcceptedTermsAndConditionsVersion(fileHash: String): Job = CoroutineScope(Dispatchers.IO).launch {
            TermsAndConditionsDataEntity.create("tacpreferences_mpay")
                .apply {
                    acceptedTermsAndConditionsVersion = fileHash
                }.apply {
                    try {
                        save()
                    } catch (e: PersistenceException) {
                    }
                }
        }
}
