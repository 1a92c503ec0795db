package com.zalrelio.common.account.dto

import com.google.gson.annotations.SerializedName

/**
 * Object representing custom fields of an account
 */
data class CustomFields (
        @SerializedName("marketplace_tos") val tos: Boolean? = false,
        @SerializedName("marketplace_closing_terms") val closingTerms: Boolean? = false,
        @SerializedName("marketplace_tos_sk") val tosSK: Boolean? = false,
        @SerializedName("marketplace_tos_cz") val tosCZ: Boolean? = false,
        @SerializedName("marketplace_tos_de") val tosDE: Boolean? = false,
        @SerializedName("marketplace_tos_pl") val tosPL: Boolean? = false,
        @SerializedName("address_city_RO") val cityRo: String? = null,
        @SerializedName("address_street_RO") val streetRO: String? = null,
        @SerializedName("address_housenumber_RO") val houseNumberRO: String? = null,
        @SerializedName("address_postalcode_RO") val postalCodeRO: String? = null,
        @SerializedName("address_city_CZ") val cityCZ : String? = null,
        @SerializedName("address_street_CZ") val streetCZ : String? = null,
        @SerializedName("address_housenumber_CZ") val houseNumberCZ: String? = null,
        @SerializedName("address_postalcode_CZ") val postalCodeCZ : String? =null,
        @SerializedName("address_city_DE") val cityDE : String? = null,
        @SerializedName("address_street_DE") val streetDE : String? = null,
        @SerializedName("address_housenumber_DE") val houseNumberDE : String? = null,
        @SerializedName("address_postalcode_DE") val postalCodeDE : String? = null,
        @SerializedName("address_city_BG") val cityBG : String? = null,
        @SerializedName("address_street_BG") val streetBG : String? = null,
        @SerializedName("address_housenumber_BG") val houseNumberBG : String? = null,
        @SerializedName("address_postalcode_BG") val postalCodeBG : String? = null,
        @SerializedName("address_city_HR") val cityHR : String? = null,
        @SerializedName("address_street_HR") val streetHR : String? = null,
        @SerializedName("address_housenumber_HR") val houseNumberHR : String? = null,
        @SerializedName("address_postalcode_HR") val postalCodeHR : String? = null,
        @SerializedName("address_city_PL") val cityPL : String? = null,
        @SerializedName("address_street_PL") val streetPL : String? = null,
        @SerializedName("address_housenumber_PL") val houseNumberPL : String? = null,
        @SerializedName("address_postalcode_PL") val postalCodePL : String? = null,
        @SerializedName("address_city_SK") val citySK : String? = null,
        @SerializedName("address_street_SK") val streetSK : String? = null,
        @SerializedName("address_housenumber_SK") val houseNumberSK : String? = null,
        @SerializedName("address_postalcode_SK") val postalCodeSK : String? = null,
        @SerializedName("loyalty_taxid_RO") val loyaltyTaxIdRo : Long? = null,
        @SerializedName("address_county_RO") val addressCountyRO : String? = null,
        @SerializedName("origin_country_DE") val originCountryDE : String? = null,
        @SerializedName("origin_country_RO") val originCountryRO : String? = null,
        @SerializedName("origin_country_PL") val originCountryPL : String? = null,
        @SerializedName("origin_country_CZ") val originCountryCZ : String? = null,
        @SerializedName("origin_country_BG") val originCountryBG : String? = null,
        @SerializedName("origin_country_HR") val originCountryHR : String? = null,
        @SerializedName("origin_country_SK") val originCountrySK : String? = null
        )
