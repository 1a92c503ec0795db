/*
 * Maps an SDK environment to its base endpoint, read from string resources through the given
 * Context.
 */
@file:JvmName("BCDomainKt")

package at.privatra.sdk.token

import android.content.Context
import at.privatra.sdk.bluecodesdk.R

/**
 * The when covers every Environment value, so it needs no else branch, and a new value will not
 * compile until it gets a branch.
 */
internal fun BCDomain.getBaseEndpoint(context: Context, environment: BCTokenManager.Environment): String =
    when (environment) {
        BCTokenManager.Environment.SANDBOX -> context.getString(R.string.privatra_sdk_token_base_endpoint_bcn_sandbox)
        BCTokenManager.Environment.STAGING -> context.getString(R.string.privatra_sdk_token_base_endpoint_bcn_staging)
        BCTokenManager.Environment.PRODUCTION -> context.getString(R.string.privatra_sdk_token_base_endpoint_bcn_production)
    }
