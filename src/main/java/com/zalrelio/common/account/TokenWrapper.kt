/*
 * Bundles an access token with an optional user-info response and an optional token response.
 * Either response may be null.
 */
package com.zalrelio.common.account

import com.zalrelio.common.account.dto.UserInfoResponse
import com.zalrelio.common.accountkit.CidaasTokenResponse
import zalrelio.com.accountkit.oauth.Token

data class TokenWrapper(
        val accessToken: Token,
        val userInfo: UserInfoResponse?,
        val cidaasTokenResponse: CidaasTokenResponse?
)
