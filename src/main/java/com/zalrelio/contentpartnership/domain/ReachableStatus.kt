/*
 * Three outcomes: reachable, not reachable, or no partner plans available.
 */
package com.zalrelio.contentpartnership.domain

enum class ReachableStatus {
    REACHABLE,
    NOT_REACHABLE,
    NO_PARTNER_PLANS
}
