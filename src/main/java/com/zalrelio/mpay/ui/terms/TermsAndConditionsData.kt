/*
 * Annotates an empty open class with one String field and a database, and defines database and
 * document id constants.
 */
package com.zalrelio.mpay.ui.terms

import com.schwarz.crystalapi.Entity
import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields

@Entity(database = "klapp_preferences_db")
@Fields(Field(name = "acceptedTermsAndConditionsVersion", type = String::class))
open class TermsAndConditionsData

/**
 * Same string as the database named in the Entity annotation above.
 */
internal const val DB_NAME = "klapp_preferences_db"
internal const val PREFS_DOCUMENT_ID = "tacpreferences_mpay"
