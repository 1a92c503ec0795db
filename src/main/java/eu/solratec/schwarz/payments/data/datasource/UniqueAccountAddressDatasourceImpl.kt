/*
 * Loads saved addresses from the unique-account API and turns each response item into a domain
 * Address through AddressMapper. Both methods follow the same steps. The API is called inside
 * runCatching, and the successful body is mapped inside a second runCatching. Errors from the call
 * become ConnectionError or ServiceError, while cancellation is rethrown to the caller.
 */
package eu.solratec.schwarz.payments.data.datasource

import eu.solratec.schwarz.payments.data.api.uniqueaccount.UniqueAccountAddressApi
import eu.solratec.schwarz.payments.data.datasource.mapper.AddressMapper
import eu.solratec.schwarz.payments.data.network.ConnectionError
import eu.solratec.schwarz.payments.data.network.ServiceError
import eu.solratec.schwarz.payments.data.network.toServiceError
import eu.solratec.schwarz.payments.domain.model.Address
import java.io.IOException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

internal class UniqueAccountAddressDatasourceImpl(
    private val api: UniqueAccountAddressApi,
    private val mapAddress: AddressMapper,
) : UniqueAccountAddressDatasource {

    override suspend fun getAddresses(): Result<List<Address>> = runCatching {
        // A null addresses list in the response gives an empty list, not a failure. If mapping any
        // single item throws, the whole call fails and no partial list is returned.
        api.getAddresses()
    }.fold(
        onSuccess = { response ->
            runCatching {
                (response.addresses ?: listOf()).map {
                    mapAddress.toAddress(it)
                }
            }
        },
        onFailure = { error ->
            Result.failure(
                when (error) {
                    is IOException -> ConnectionError()
                    is HttpException -> error.toServiceError()
                    is CancellationException -> throw error
                    else -> ServiceError(null, null)
                }
            )
        },
    )

    override suspend fun getAddress(addressId: String): Result<Address> = runCatching {
        // A mapping error for the single address is returned as the failure unchanged, while
        // errors from the request itself are mapped the same way as in getAddresses.
        api.getAddress(addressId)
    }.fold(
        onSuccess = { response ->
            runCatching { mapAddress.toAddress(response) }
        },
        onFailure = { error ->
            Result.failure(
                when (error) {
                    is IOException -> ConnectionError()
                    is HttpException -> error.toServiceError()
                    is CancellationException -> throw error
                    else -> ServiceError(null, null)
                }
            )
        },
    )
}
