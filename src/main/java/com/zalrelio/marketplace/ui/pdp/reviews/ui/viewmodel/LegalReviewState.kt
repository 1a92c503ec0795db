/*
 * Immutable text for the reviews legal screen: one header and four question and answer pairs.
 */
package com.zalrelio.marketplace.ui.pdp.reviews.ui.viewmodel

data class LegalReviewState(
    val legalInfoHeader: String,
    val legalInfoQuestion1: String,
    val legalInfoAns1: String,
    val legalInfoQuestion2: String,
    val legalInfoAns2: String,
    val legalInfoQuestion3: String,
    val legalInfoAns3: String,
    val legalInfoQuestion4: String,
    val legalInfoAns4: String,
)
