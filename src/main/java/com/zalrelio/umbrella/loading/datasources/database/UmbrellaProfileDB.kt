/*
 * Declares the stored shape of an umbrella profile document in the "klapp_umbrella_db" database
 * through Crystal annotations, and the mappers and fetcher work with the UmbrellaProfileDBEntity
 * type whose properties match this field list.
 */
package com.zalrelio.umbrella.loading.datasources.database

import com.schwarz.crystalapi.Entity
import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields
import java.io.Serializable

/**
 * All fields are strings except done (Boolean) and maskedValues (a list of UmbrellaMaskedValueDB);
 * type is readonly with default "umbrella_profile", the value the fetcher's query filters on.
 */
@Entity(database = "klapp_umbrella_db")
@Fields(
    Field(name = "alertId", type = String::class),
    Field(name = "maskedValues", type = UmbrellaMaskedValueDB::class, list = true),
    Field(name = "breachCategoryLocale", type = String::class),
    Field(name = "descriptionType", type = String::class),
    Field(name = "recommendation", type = String::class),
    Field(name = "description", type = String::class),
    Field(name = "name", type = String::class),
    Field(name = "source", type = String::class),
    Field(name = "breachRecordExposureScore", type = String::class),
    Field(name = "dateRegister", type = String::class),
    Field(name = "creationDate", type = String::class),
    Field(name = "done", type = Boolean::class),
    Field(name = "doneDate", type = String::class),
    Field(name = "type", type = String::class, defaultValue = "umbrella_profile", readonly = true)
)
internal interface UmbrellaProfileDB : Serializable {
}
