/*
 * Converts a remote widget into its database entity, copying most fields directly.
 */
package com.calbedex.android_sdk.repository.mapper

import com.calbedex.android_sdk.db.entity.WidgetEntity
import com.calbedex.android_sdk.network.model.Widget

/**
 * Maps remote [Widget] to [WidgetEntity]
 */
class WidgetMapper : Mapper<Widget, WidgetEntity> {
  /**
   * tags and contentType start out empty here and are not taken from r. additionalProps is
   * flattened into one comma-separated string, so a collection of "a" and "b" is stored as "a,b".
   * Every other field is copied directly from r.
   */
  override fun fromRemote(r: Widget): WidgetEntity = WidgetEntity(
    id = r.id,
    accountId = r.accountId,
    arrowStyle = r.arrowStyle,
    autoplay = r.autoplay,
    autoplayDelay = r.autoplayDelay,
    backgroundColor = r.backgroundColor,
    itemEffect = r.itemEffect,
    name = r.name,
    openLinksInModal = r.openLinksInModal,
    openLinksInModalDesktop = r.openLinksInModalDesktop,
    planName = r.planName,
    published = r.published,
    showTitle = r.showTitle,
    skipBookend = r.skipBookend,
    tags = "",
    contentType = "",
    defaultDirection = r.defaultDirection,
    type = r.type,
    experienceType = r.experienceType,
    widgetTitle = r.widgetTitle,
    updatedAt = r.updatedAt,
    additionalProps = r.additionalProps.joinToString(","),
    altCdnUrls = r.altCdnUrls,
    gridColumnsCount = r.gridColumnsCount,
    additionalPropsMobile = r.additionalPropsMobile
  )
}
