/*
 * Screen elements a coachmark can point at; createTargets needs a branch for each.
 */
package com.zalrelio.crm.coachmarkcrm

enum class CoachmarkTarget{
    MARKETPLACE_COUPONS_CHIP
}
