/*
 * Sealed marker type implemented by the CZ, DE and SK custom-fields classes.
 */
package com.zalrelio.marketplace.consent.network.dto

sealed interface UserInfoCustomFields
