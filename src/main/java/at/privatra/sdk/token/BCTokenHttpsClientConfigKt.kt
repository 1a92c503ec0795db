/*
 * Derives the backend hosts from the configured environment and its optional overrides, and points
 * the shared REST template at the chosen API host. getHost and getHostCA apply the same override
 * rules, but only getHost removes "-api" when header signature is in use. The staging custom
 * endpoint takes precedence over the BCN domain. getCertUuid returns an empty string when the
 * session has no certificate UUID.
 */
@file:JvmName("BCTokenHttpsClientConfigKt")

package at.privatra.sdk.token

import at.privatra.sdk.bluecodesdk.R

/**
 * Returns an empty string both when the session throws BCTokenException and when it returns null,
 * so callers never receive null.
 */
internal fun BCTokenHttpsClientConfig.getCertUuid(): String {
    val uuid: String?
    try {
        uuid = session.getCertUuid()
    } catch (e: BCTokenException) {
        return ""
    }

    return uuid ?: ""
}

internal fun BCTokenHttpsClientConfig.getHost(isUseHeaderSignature: Boolean): String {
    var host = environment.getHost(context)

    // Use HeaderSignature
    if (isUseHeaderSignature) {
        // Every occurrence is removed, so a host such as "x-api.y" becomes "x.y".
        host = host.replace("-api", "")
    }

    // Use Privatra Endpoint.
    if (environment == BCTokenManager.Environment.STAGING &&
            customEndpoint != null && customEndpoint.isNotEmpty()) {
        // This branch applies only on staging with a non-empty custom endpoint; in that case the
        // BCN domain swap below is skipped.
        host = host.replace(context.getString(
                R.string.privatra_sdk_token_base_endpoint_staging), customEndpoint)
    } else if (domain != null && domain == BCDomain.BCN) {
        host = host.replace(environment.getBaseEndpoint(context), domain.getBaseEndpoint(context, environment))
    }

    return host
}

internal fun BCTokenHttpsClientConfig.getHostCA(): String {
    var hostCA = environment.getHostCA(context)

    if (environment == BCTokenManager.Environment.STAGING &&
            customEndpoint != null && customEndpoint.isNotEmpty()) {
        hostCA = hostCA.replace(context.getString(
                R.string.privatra_sdk_token_base_endpoint_staging), customEndpoint)
    } else if (domain != null && domain == BCDomain.BCN) {
        hostCA = hostCA.replace(environment.getBaseEndpoint(context), domain.getBaseEndpoint(context, environment))
    }

    return hostCA
}

internal fun BCTokenHttpsClientConfig.setApiHost(apiHost: String) {
    restTemplate.setRootUrl("https://$apiHost/v1")
}
