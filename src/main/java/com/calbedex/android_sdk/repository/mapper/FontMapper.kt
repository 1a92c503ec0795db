/*
 * Collects the fonts named in a remote configuration into database Font rows for one widget. Each
 * of the four optional font slots becomes one row only when it is non-null, so the result holds
 * zero to four entries, always in the order title, item, live label, new label.
 */
package com.calbedex.android_sdk.repository.mapper

import com.calbedex.android_sdk.db.entity.Font
import com.calbedex.android_sdk.network.model.RemoteConfiguration
import com.calbedex.android_sdk.network.model.Widget

class FontMapper(private val widget: Widget) : Mapper<RemoteConfiguration, List<Font>> {

  override fun fromRemote(r: RemoteConfiguration): List<Font> {
    // A configuration with no fonts set yields an empty list, not null.
    val fontList = mutableListOf<Font>()
    if(r.titleFont != null){
      // configProperty records which configuration setting the font belongs to, and fontId, type
      // and family are copied from the remote font.
      fontList.add(Font(
        widgetId = widget.id,
        configProperty = "title_font",
        type = r.titleFont.fontType,
        family = r.titleFont.fontFamily,
        fontId = r.titleFont.id
      ))
    }
    if (r.itemFontFamily != null) {
      fontList.add(Font(
        widgetId = widget.id,
        configProperty = "item_font_family",
        type = r.itemFontFamily.fontType,
        family = r.itemFontFamily.fontFamily,
        fontId = r.itemFontFamily.id
      ))
    }
    if (r.itemLiveLabelFont != null) {
      fontList.add(Font(
        widgetId = widget.id,
        configProperty = "item_live_label_font",
        type = r.itemLiveLabelFont.fontType,
        family = r.itemLiveLabelFont.fontFamily,
        fontId = r.itemLiveLabelFont.id
      ))
    }
    if (r.itemNewLabelFont != null) {
      fontList.add(Font(
        widgetId = widget.id,
        configProperty = "item_new_label_font",
        type = r.itemNewLabelFont.fontType,
        family = r.itemNewLabelFont.fontFamily,
        fontId = r.itemNewLabelFont.id
      ))
    }
    return fontList
  }
}
