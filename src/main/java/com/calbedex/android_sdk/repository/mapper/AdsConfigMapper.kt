/*
 * Converts a network ads configuration into its database entity and links it to the widget the
 * mapper was built with.
 */
package com.calbedex.android_sdk.repository.mapper

import com.calbedex.android_sdk.db.entity.AdsConfigEntity
import com.calbedex.android_sdk.network.model.AdsConfig
import com.calbedex.android_sdk.network.model.Widget

class AdsConfigMapper(private val widget: Widget) : Mapper<AdsConfig, AdsConfigEntity> {
  /**
   * widgetId comes from the constructor's widget rather than from r, so every config mapped by one
   * instance belongs to that widget. All other fields are copied unchanged.
   */
  override fun fromRemote(r: AdsConfig): AdsConfigEntity =
    AdsConfigEntity(
      widgetId = widget.id,
      provider = r.provider,
      startAdsAt = r.startAdsAt,
      frequency = r.frequency,
      maxCount = r.maxCount,
      enabled = r.enabled,
      adLabel = r.adLabel,
      adLabelBackground = r.adLabelBackground,
      adLabelColor = r.adLabelColor,
      allowAdSkip = r.allowAdSkip,
      minAutoAdvance = r.minAutoAdvance,
      adLabelFontSize = r.adLabelFontSize,
      adUnitPath = r.adUnitPath
    )
}
