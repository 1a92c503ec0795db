/*
 * Returns the last transaction only when the RecentPurchaseQR feature is enabled in the features
 * cache; otherwise it fails without any transaction lookup.
 */
package eu.solratec.schwarz.payments.domain.usecase.wallet

import eu.solratec.schwarz.payments.data.datasource.LastTransactionNotFound
import eu.solratec.schwarz.payments.data.datasource.PspTransactionDataSource
import eu.solratec.schwarz.payments.domain.model.AppTransaction
import eu.solratec.schwarz.payments.domain.model.FeatureNameDomain
import eu.solratec.schwarz.payments.domain.usecase.FeaturesCacheUseCase

internal class GetLidlPayAppTransactionUseCaseImpl(
    private val pspTransactionDataSource: PspTransactionDataSource,
    private val featuresCacheUseCase: FeaturesCacheUseCase,
) : GetLidlPayAppTransactionUseCase {

    override suspend fun getLidlPayAppTransaction(): Result<AppTransaction> {
        // The feature check runs first on every call, so the data source is never queried while
        // the feature is off.
        return if (featuresCacheUseCase.isFeatureEnabled(FeatureNameDomain.RecentPurchaseQR)) {
            pspTransactionDataSource.getLastTransaction()
        } else {
            // A disabled feature is reported as LastTransactionNotFound rather than a distinct
            // error, so callers handle it on that failure's path.
            Result.failure(LastTransactionNotFound())
        }
    }
}
