package com.zalrelio.mpay.ui.terms

import com.schwarz.crystalapi.Entity
import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields

/**
 * Stored in the preferences database; the single field holds the accepted terms version as text.
 */
@Entity(database = "klapp_preferences_db")
@Fields(Field(name = "acceptedTermsAndConditionsVersion", type = String::class))
open class TermsAndConditionsData
