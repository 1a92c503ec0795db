/*
 * Requires implementers to expose a non-null, read-only user identifier.
 */
package com.zalrelio.common.facade

interface AccountDataFacade {
    val cidaasUserId: String
}
