package com.zalrelio.mpay.ui.terms

/**
 * All terms data shares this database; PREFS_DOCUMENT_ID is the single document holding the
 * accepted version.
 */
internal const val DB_NAME = "klapp_preferences_db"
internal const val PREFS_DOCUMENT_ID = "tacpreferences_mpay"
