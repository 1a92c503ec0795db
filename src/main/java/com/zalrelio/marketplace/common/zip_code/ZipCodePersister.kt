package com.zalrelio.marketplace.common.zip_code

import com.schwarz.crystalapi.PersistenceException

/**
 * CRUD operations for zip code entity
 */
object ZipCodePersister {

    /**
     * One lock serializes all reads and writes of the single zip code document within this
     * process.
     */
    private val LOCK = Any()

    private fun getEntity(): ZipCodeEntity {
        return synchronized(LOCK) {
            ZipCodeEntity.create(ZipCode.DOCUMENT_ID)
        }
    }

    /**
     * Get zip code.
     *
     * @return zip code
     */
    fun get(): String {
        return synchronized(LOCK) {
            // A missing document or field yields an empty string.
            getEntity().zipCode ?: ""
        }
    }

    /**
     * Put new value to DB
     *
     * @param zipCode input zip code
     */
    @Throws(PersistenceException::class)
    fun put(zipCode: String) {
        synchronized(LOCK) {
            // Each put loads a fresh entity and saves it, always under the same fixed id.
            getEntity().apply {
                this.zipCode = zipCode
                this.save()
            }
        }
    }
}
