/*
 * Builds the address handed to the e-mobility library from the user's stored addresses. It picks
 * the entry whose country matches the home store country, and the mapper turns the user's county
 * value plus the country codes into the state and city. The result is null when no stored entry
 * matches.
 */
package com.zalrelio.echarge.provider

import com.zalrelio.common.account.UserInfoRepository
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase
import com.zalrelio.echarge.util.EMobilityAddressMapper
import eu.solratec.schwarz.emobility.domain.model.SchwarzEmobAddress
import eu.solratec.schwarz.emobility.requirements.AddressProvider
import java.util.Locale

internal class EMobilityAddressProvider(
    private val userInfoRepository: UserInfoRepository,
    private val getHomeStoreCountryCodeUseCase: GetHomeStoreCountryCodeUseCase,
    private val eMobilityAddressMapper: EMobilityAddressMapper
) : AddressProvider {
    override suspend fun getAddress(): SchwarzEmobAddress? {

        val userInfo = userInfoRepository.userInfoEntity

        // find returns the first matching row, and it calls the use case again for each row it
        // checks. A null address list gives null, and so a null result.
        val addressCountryHomeBannerRO = userInfo.userAddress?.find { rowEntity ->
            rowEntity.country == getHomeStoreCountryCodeUseCase().code
        }

        val countryCode = addressCountryHomeBannerRO?.originCountry
        // If the cached home store code is null, the device locale's region is used, which can be
        // an empty string.
        val homeStoreCountryCode =
            StoreDataCacheProxy.homeStoreCountryCode ?: Locale.getDefault().country
        // County and city are mapped even when no row matched, although the result is then
        // dropped.
        val county = eMobilityAddressMapper.mapCounty(
            countyRo = userInfo.addressCountyRO,
            originCountryCode = countryCode,
            homeStoreCountryCode = homeStoreCountryCode
        )
        val cityName = eMobilityAddressMapper.mapCity(
            city = addressCountryHomeBannerRO?.city,
            county = userInfo.addressCountyRO,
            originCountryCode = countryCode,
            homeStoreCountryCode = homeStoreCountryCode
        )
        // Without a matching row the whole address is null rather than partly filled in. door is
        // always null, and the country falls back through the same chain as above.
        return addressCountryHomeBannerRO?.let { row ->
            SchwarzEmobAddress(
                street = row.street,
                number = row.houseNumber,
                door = null,
                postcode = row.postalCode,
                city = cityName,
                countryISOAlpha2Code = row.originCountry ?: StoreDataCacheProxy.homeStoreCountryCode ?: Locale.getDefault().country,
                taxId = userInfo.loyaltyTaxIdRO,
                state = county
            )
        }
    }
}
