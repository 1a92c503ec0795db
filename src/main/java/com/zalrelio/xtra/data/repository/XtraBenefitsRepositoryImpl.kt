package com.zalrelio.xtra.data.repository

/**
 * Log tag; private, so each file may declare its own TAG.
 */
private const val TAG = "XtraBenefitsRepository"
