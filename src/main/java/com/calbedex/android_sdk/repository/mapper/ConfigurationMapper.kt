/*
 * Builds the stored display configuration for one widget from its remote configuration, mixing in
 * a few values taken from the widget itself. Most fields are copied as they are. Alignment and
 * label-position strings are lowercased and parsed into enum types, so the stored entity holds
 * typed values instead of raw strings.
 */
package com.calbedex.android_sdk.repository.mapper

import com.calbedex.android_sdk.db.entity.ConfigurationEntity
import com.calbedex.android_sdk.network.model.RemoteConfiguration
import com.calbedex.android_sdk.network.model.Widget
import com.calbedex.android_sdk.shared.LabelPosition
import com.calbedex.android_sdk.shared.StoryTextPosition
import com.calbedex.android_sdk.shared.TextAlign
import com.calbedex.android_sdk.ui.theme.TitleAlign

/**
 * Maps remote [RemoteConfiguration] to [ConfigurationEntity]
 */
class ConfigurationMapper(private val widget: Widget) :
  Mapper<RemoteConfiguration, ConfigurationEntity> {
  /**
   * widgetId, storyTextPosition, title and showTitle come from the constructor's widget, not from
   * r, so the mapper must be built with the widget that owns this configuration. Each enum string
   * is lowercased before parsing, so a remote value of "Center" reaches parse as "center". A null
   * string is passed to parse as null, and each parse function decides the result for it. The
   * remaining fields are copied directly, in some cases under a shorter entity name, such as
   * modalButtonBackground becoming modalBtnBackground.
   */
  override fun fromRemote(r: RemoteConfiguration): ConfigurationEntity = ConfigurationEntity(
    widgetId = widget.id,
    background = r.widgetBackgroundColor,
    itemImgHeight = r.itemImageHeight,
    itemImgWidth = r.itemImageWidth,
    itemRadius = r.itemRadius,
    itemRadiusUnit = r.itemRadiusUnit,
    itemFontSize = r.itemFontSize,
    itemColor = r.itemColor,
    itemTextAlign = TextAlign.parse(r.itemTextAlign?.lowercase()),
    itemTitleShow = r.itemTitleShow,
    storyTextPosition = StoryTextPosition.parse(widget.textPosition?.lowercase()),
    itemBorderWidth = r.itemBorderWidth,
    itemBorderColor = r.itemBorderColor,
    itemBorderPadding = r.itemBorderPadding,
    itemOverlayColor = r.itemOverlayColor,
    itemOverlayOpacity = r.itemOverlayOpacity,
    itemMarkAsSeen = r.itemMarkAsSeen,
    itemSeenOpacity = r.itemSeenOpacity,
    itemSeenBorderColor = r.itemSeenBorderColor,
    itemSeenBorderWidth = r.itemSeenBorderWidth,
    itemLiveLabel = r.itemLiveLabel,
    itemLiveBackground = r.itemLiveBackground,
    itemLiveColor = r.itemLiveColor,
    itemLiveLabelSize = r.itemLiveLabelSize,
    itemLiveBorderWidth = r.itemLiveBorderWidth,
    itemLiveBorderColor = r.itemLiveBorderColor,
    itemLiveLabelPosition = LabelPosition.parse(r.itemLiveLabelPosition?.lowercase()),
    itemNewLabelShow = r.itemNewLabelShow,
    itemNewLabel = r.itemNewLabel,
    itemNewBackground = r.itemNewBackground,
    itemNewColor = r.itemNewColor,
    itemNewLabelPosition = LabelPosition.parse(r.itemLiveLabelPosition?.lowercase()),
    itemNewLabelSize = r.itemNewLabelSize,
    borderRadius = r.borderRadius,
    borderWidth = r.borderWidth,
    borderColor = r.borderColor,
    title = widget.widgetTitle,
    showTitle = widget.showTitle,
    titleSize = r.titleSize,
    titleColor = r.titleColor,
    headerAlign = TitleAlign.parse(r.headerAlign?.lowercase()),
    verticalSpacing = r.verticalSpacing,
    horizontalSpacing = r.horizontalSpacing,
    itemsGap = r.itemsGap,
    headerBorderSize = r.headerBorderSize,
    headerBorderColor = r.headerBorderColor,
    modalBackground = r.modalBackground,
    modalBtnWidth = r.modalBtnWidth,
    modalBtnHeight = r.modalBtnHeight,
    modalBtnBackground = r.modalButtonBackground,
    modalBtnFill = r.modalButtonFill
  )
}
