package com.zalrelio.xtra.presentation.benefits.activated_benefits

/**
 * Fixed English text, not taken from string resources.
 */
private const val DEACTIVATION_FAILED_ERROR = "Deactivation failed"
