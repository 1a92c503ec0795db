/*
 * Maps each public environment onto the matching token manager environment.
 */
package at.privatra.sdk.bluecodesdk.public_.models

import at.privatra.sdk.token.BCTokenManager

/**
 * The when is exhaustive, so new enum values must be mapped here.
 */
internal fun BCUiEnvironment.toTokenEnvironment() = when (this) {
    BCUiEnvironment.PRODUCTION -> BCTokenManager.Environment.PRODUCTION
    BCUiEnvironment.SANDBOX -> BCTokenManager.Environment.SANDBOX
    BCUiEnvironment.STAGING -> BCTokenManager.Environment.STAGING
}
