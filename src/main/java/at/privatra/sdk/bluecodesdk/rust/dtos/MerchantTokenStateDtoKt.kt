/*
 * Converts the SDK's BCMerchantTokenState into the serializable MerchantTokenState, with JvmName
 * fixing the Java class that holds this function.
 */
@file:JvmName("MerchantTokenStateDtoKt")

package at.privatra.sdk.bluecodesdk.rust.dtos

import at.privatra.sdk.token.BCMerchantTokenState

fun BCMerchantTokenState.toDto(): MerchantTokenState = when (this) {
    BCMerchantTokenState.ACTIVE -> MerchantTokenState.ACTIVE
    BCMerchantTokenState.REVOKED -> MerchantTokenState.REVOKED
    // The name differs here: a confirmed token is sent as "userApproved".
    BCMerchantTokenState.USER_CONFIRMED -> MerchantTokenState.USER_APPROVED
    BCMerchantTokenState.USER_DECLINED -> MerchantTokenState.USER_DECLINED
}
