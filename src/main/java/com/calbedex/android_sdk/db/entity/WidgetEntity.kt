/*
 * Room table of widget display settings. A row is identified by id, tags and contentType together,
 * so one widget id can have a separate row for each tag and content type.
 */
package com.calbedex.android_sdk.db.entity

import androidx.room.Entity
import com.calbedex.android_sdk.shared.WidgetExperienceType
import com.calbedex.android_sdk.shared.WidgetType
import java.util.Date

/**
 * Since tags and contentType are var, changing them on an instance changes which row a later
 * insert or update targets.
 */
@Entity(
    tableName = "widgets",
    primaryKeys = ["id", "tags", "contentType"]
)
/**
 * Room can store the Date, Map and List fields only through type converters.
 */
data class WidgetEntity(
    val id: Long,
    val accountId: String?,
    val arrowStyle: String?,
    val autoplay: Boolean,
    val autoplayDelay: Int,
    val backgroundColor: String?,
    val itemEffect: String?,
    val name: String,
    val openLinksInModal: Boolean,
    val openLinksInModalDesktop: Boolean,
    val planName: String?,
    val published: Boolean,
    val showTitle: Boolean,
    val skipBookend: Boolean,
    var tags: String,
    var contentType: String,
    val defaultDirection: String?,
    val type: WidgetType?,
    val experienceType: WidgetExperienceType?,
    val widgetTitle: String?,
    val updatedAt: Date?,
    val additionalProps: String?,
    val altCdnUrls: Map<String, String>?,
    val gridColumnsCount: Int?,
    val additionalPropsMobile: List<String>?
)
