package at.privatra.sdk.token

/**
 * Deep link targets within the portal.
 */
enum class BCPortalDeepLink private constructor(deepLink: String) {

    /**
     * NONE uses the same "home" target as HOME, so the link string alone cannot tell the two
     * apart.
     */
    NONE(
        /* deepLink = */"home"
    ),

    HOME(
        /* deepLink = */"home"
    ),

    LIMITS(
        /* deepLink = */"limits"
    ),

    FAQ(
        /* deepLink = */"faq"
    ),

    TERMS(
        /* deepLink = */"tos"
    ),

    MAP(
        /* deepLink = */"map"
    ),

    TRANSACTIONS(
        /* deepLink = */"transactions"
    );

    val portalDeepLink: String = deepLink
}
