/*
 * Copies a remote base-template description into its database entity, field for field. The mapper
 * takes no widget, so it attaches no widget id.
 */
package com.calbedex.android_sdk.repository.mapper

import com.calbedex.android_sdk.db.entity.WidgetBaseTemplateEntity
import com.calbedex.android_sdk.network.model.WidgetBaseTemplate

class WidgetBaseTemplateMapper : Mapper<WidgetBaseTemplate, WidgetBaseTemplateEntity> {
  override fun fromRemote(r: WidgetBaseTemplate): WidgetBaseTemplateEntity =
    WidgetBaseTemplateEntity(
      mode = r.mode,
      baseWidgetJsUrl = r.baseWidgetJsUrl,
      baseTemplateLastHash = r.baseTemplateLastHash,
      hasNext = r.hasNext
    )
}
