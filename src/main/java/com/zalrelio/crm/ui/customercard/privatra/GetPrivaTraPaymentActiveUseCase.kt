/*
 * Turns the controller's LiveData payment-active state into a Flow of Booleans for collectors.
 */
package com.zalrelio.crm.ui.customercard.privatra

import androidx.lifecycle.asFlow
import com.zalrelio.common.facade.privatra.PrivaTraPaymentController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class GetPrivaTraPaymentActiveUseCase @Inject constructor(
    private val privaTraPaymentController: PrivaTraPaymentController,
) {

    operator fun invoke(): Flow<Boolean> {
        // A null LiveData value is emitted as false, so collectors never receive null.
        return privaTraPaymentController.isPaymentActive.asFlow().map { it ?: false }
    }

}
