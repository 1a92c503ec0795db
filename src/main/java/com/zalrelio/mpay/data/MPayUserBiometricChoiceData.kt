package com.zalrelio.mpay.data

import com.schwarz.crystalapi.Entity
import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields

/**
 * Entity that stores info about the user choice when it comes to biometrics data.
 * The flag shows if the user chose not to use biometrics.
 */
@Entity(database = "klapp_preferences_db")
@Fields(Field(name = "hasUserSkippedBiometrics",
        type = Boolean::class))
/**
 * The field declared here must match HAS_USER_SKIPPED_BIOMETRICS and its accessor in the entity.
 */
open class MPayUserBiometricChoiceData
