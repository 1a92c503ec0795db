package zalrelio.com.accountkit.oauth.pkce

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import zalrelio.com.accountkit.errorhandler.ErrorObserver
import java.io.File

internal open class CodeVerifierStore {
    protected lateinit var context: Context
    protected lateinit var errorObserver: ErrorObserver

    // Small shared preferences to store the actual shared preferences file name
    private val fileNameSharedPrefs: SharedPreferences by lazy {
        context.getSharedPreferences("file_name_prefs", Context.MODE_PRIVATE)
    }

    /**
     * Get or create a unique file name for the encrypted shared preferences
     */
    private fun getOrCreateFileName(): String {
        // Retrieve the file name from a small shared preferences store
        var fileName = fileNameSharedPrefs.getString("file_name_key", null)

        // If it doesn't exist, create a new unique file name
        if (fileName.isNullOrEmpty()) {
            // Millisecond timestamp; the name changes every time the stored key has been removed.
            fileName = System.currentTimeMillis().toString() // Unique name based on timestamp

            // Store the file name for future access
            fileNameSharedPrefs.edit().putString("file_name_key", fileName).commit()
        }

        return "pkce_cache_v$fileName" // Return the name of the shared preferences file
    }

    // Code verifier cache keyed by state
    private val codeVerifierCache = HashMap<String, String>()


    /**
     * Initialize encrypted shared preferences with tink keyset and if tink keyset is
     * corrupted or another problem occurs during the initialization, we will delete
     * the old shared preferences and create a new one
     */
    private fun openEncryptedPrefs(): SharedPreferences {
        val masterKey = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)

        val encryptedSharedPreferences = try {
            // One retry only: if creation fails again after deleting the old files, the exception
            // propagates.
            createEncryptedPrefs(masterKey)
        } catch (e: Exception) {
            errorObserver.emitEvent("createEncryptedSharedPreferences failed ${e.message}")
            deleteOldPrefs()
            createEncryptedPrefs(masterKey)
        }

        return encryptedSharedPreferences
    }

    private fun createEncryptedPrefs(masterKey: String): SharedPreferences {
        return EncryptedSharedPreferences.create(
            getOrCreateFileName(),
            masterKey,
            context.applicationContext,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    /**
     * Delete the old encrypted shared preferences files and forget their stored file name
     */
    private fun deleteOldPrefs() {
        // Each getOrCreateFileName call here may create and store a name if none exists, so the
        // path is resolved before the stored key is removed.
        val prefsDir = File(context.filesDir.parent + "/shared_prefs/" + getOrCreateFileName() + ".xml")
        if (prefsDir.exists()) {
            prefsDir.delete()
        }

        val prefsDirBak = File(context.filesDir.parent + "/shared_prefs/" + getOrCreateFileName() + ".bak")
        if (prefsDirBak.exists()) {
            prefsDirBak.delete()
        }
        // Removing the key makes the next getOrCreateFileName pick a new timestamped file.
        fileNameSharedPrefs.edit().remove("file_name_key").apply()
    }

    @Synchronized
    fun storeCodeVerifier(state: String, codeVerifier: String) {
        // Wipes every previously stored verifier, so only the most recent state survives on disk.
        deleteOldPrefs()
        // The in-memory cache keeps earlier states for this instance even though their disk copies
        // were deleted.
        codeVerifierCache[state] = codeVerifier
        val sharedPrefs = openEncryptedPrefs()
        val edit = sharedPrefs.edit()
        edit.putString(state, codeVerifier)
        edit.commit()
    }

    @Synchronized
    fun getCodeVerifier(
        state: String
    ): String? {
        // Cache first; disk is read only when this instance never stored the state.
        var codeVerifier = codeVerifierCache[state]
        if (codeVerifier == null) {
            val sharedPrefs = openEncryptedPrefs()
            codeVerifier = sharedPrefs.getString(state, null)
        }
        // Missing or empty verifiers are reported as an event but still returned to the caller.
        if (codeVerifier.isNullOrEmpty()) {
            val message = "codeVerifier.isNullOrEmpty() file ${getOrCreateFileName()} " +
                    "currentTime ${System.currentTimeMillis()}"
            errorObserver.emitEvent(message)
        }
        return codeVerifier
    }

    companion object {
    }
}
