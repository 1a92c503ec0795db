/*
 * Immutable value record describing one alert with its text, source, dates and completion flag.
 */
package com.zalrelio.umbrella.entities

/**
 * The score and all dates stay unparsed strings.
 */
data class UmbrellaProfileItem(
    val alertId: String,
    val maskedValues: List<MaskedValue>,
    val breachCategoryLocale: String,
    val descriptionType: String,
    val recommendation: String,
    val description: String,
    val name: String,
    val source: String,
    val breachRecordExposureScore: String,
    val dateRegister: String,
    val creationDate: String,
    val done: Boolean,
    val doneDate: String,
    val type: String,
)
