/*
 * Retrofit calls for the address list and for one address by id; the leading slashes resolve paths
 * from the host root.
 */
package eu.solratec.schwarz.payments.data.api.uniqueaccount

import retrofit2.http.GET
import retrofit2.http.Path

interface UniqueAccountAddressApi {

    @GET("/api/addresses/v1")
    suspend fun getAddresses(): AddressListResponse

    @GET("/api/addresses/v1/{addressid}")
    suspend fun getAddress(@Path("addressid") addressId: String): AddressResponse
}
