/*
 * Keeps the current zip code in a StateFlow seeded from the persister, and stores each update
 * before publishing it to collectors.
 */
package com.zalrelio.marketplace.common.zip_code.data

import com.zalrelio.marketplace.common.zip_code.ZipCodePersister
import com.zalrelio.marketplace.common.zip_code.domain.ZipCodeRepository
import com.zalrelio.util.logging.RemoteLogger
import com.schwarz.crystalapi.PersistenceException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ZipCodeRepositoryImpl(private val zipCodePersister: ZipCodePersister, private val logger: RemoteLogger) :
    ZipCodeRepository {
    private val _zipCode = MutableStateFlow(zipCodePersister.get())
    override val zipCode: StateFlow<String> = _zipCode

    override suspend fun update(zipCode: String) {
        try {
            // Storing first means a failed write skips the emit, so collectors never see a value
            // that was not stored.
            zipCodePersister.put(zipCode)
            _zipCode.emit(zipCode)
        } catch (exception: PersistenceException) {
            // Logged only, so callers get no error and the flow keeps its old value.
            logger.logException(exception)
        }
    }
}
