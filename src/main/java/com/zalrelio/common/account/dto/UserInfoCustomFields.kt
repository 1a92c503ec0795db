package com.zalrelio.common.account.dto

/**
 * The account's custom fields (marketplace terms) of one country: the variants are fixed to CZ, DE, PL and SK.
 */
sealed interface UserInfoCustomFields
