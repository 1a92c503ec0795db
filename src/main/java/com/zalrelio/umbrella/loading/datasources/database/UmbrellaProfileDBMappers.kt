/*
 * Converts between the domain UmbrellaProfileItem and the database entity in both directions.
 * toDBEntity copies every field except type, which the entity keeps at its readonly default, while
 * toUmbrellaProfileItem rebuilds the item and gives up with null when any required stored field is
 * missing.
 */
@file:JvmName("UmbrellaProfileDBKt")

package com.zalrelio.umbrella.loading.datasources.database

import com.zalrelio.umbrella.entities.MaskedValue
import com.zalrelio.umbrella.entities.UmbrellaProfileItem

/**
 * Each masked value becomes a new wrapper holding its name and value, keeping the list order.
 */
internal fun UmbrellaProfileItem.toDBEntity() =
    UmbrellaProfileDBEntity.create().apply {
        this.alertId = this@toDBEntity.alertId
        this.maskedValues = this@toDBEntity.maskedValues.map {
            UmbrellaMaskedValueDBWrapper().apply {
            name = it.name
            value = it.value
        } }
        this.breachCategoryLocale = this@toDBEntity.breachCategoryLocale
        this.descriptionType = this@toDBEntity.descriptionType
        this.recommendation = this@toDBEntity.recommendation
        this.description = this@toDBEntity.description
        this.name = this@toDBEntity.name
        this.source = this@toDBEntity.source
        this.breachRecordExposureScore = this@toDBEntity.breachRecordExposureScore
        this.dateRegister = this@toDBEntity.dateRegister
        this.creationDate = this@toDBEntity.creationDate
        this.done = this@toDBEntity.done
        this.doneDate = this@toDBEntity.doneDate
    }

/**
 * Returns null as soon as any field other than type is absent; for example, a document with done
 * set but no doneDate yields null. type is passed through without a check.
 */
internal fun UmbrellaProfileDBEntity.toUmbrellaProfileItem(): UmbrellaProfileItem? {
    return UmbrellaProfileItem(
        alertId = this.alertId ?: return null,
        maskedValues = this.maskedValues?.map {
            // Inside a masked entry a missing name or value becomes an empty string instead of
            // rejecting the whole profile.
            MaskedValue(
                name = it.name ?: "",
                value = it.value ?: ""
            )
        }?: return null,
        breachCategoryLocale = this.breachCategoryLocale ?: return null,
        descriptionType = this.descriptionType?: return null,
        recommendation = this.recommendation?: return null,
        description = this.description?: return null,
        name = this.name?: return null,
        source = this.source?: return null,
        breachRecordExposureScore = this.breachRecordExposureScore?: return null,
        dateRegister = this.dateRegister?: return null,
        creationDate = this.creationDate?: return null,
        done = this.done?: return null,
        doneDate = this.doneDate?: return null,
        type = this.type
    )
}
