/*
 * Names the loyalty screen variants; LOYALTY_CLUB is the default argument.
 */
package com.zalrelio.zalrelio.offer.fragments

enum class LoyaltyFragmentType {
    LOYALTY_CLUB,
    PERSONALISED;
}
