/*
 * Lists the kinds of Disney+ links, from info and legal pages to the monthly package.
 */
package com.zalrelio.contentpartnership.domain

enum class DisneyPlusUrlType {
    INFO,
    TOC,
    SCHWARZ_PRIVACY_AND_POLICY,
    USER_AGREEMENT,
    DISNEY_PRIVACY_POLICY,
    COOKIE_POLICY,
    UK_EU_PRIVACY_NOTICE,
    MONTHLY_PACKAGE_URL,
}
