/*
 * Lists the three rating choices; their declaration order sets the submitted score, from 1 for
 * NEGATIVE to 3 for POSITIVE.
 */
package com.zalrelio.zalrelio.concessionaire.views

enum class ConcessionaireRating {
    NEGATIVE,
    NEUTRAL,
    POSITIVE
}
