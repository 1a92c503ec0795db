package com.calbedex.android_sdk.repository.mapper

import com.calbedex.android_sdk.db.entity.Font
import com.calbedex.android_sdk.network.model.RemoteConfiguration
import com.calbedex.android_sdk.network.model.Widget

class FontMapper(private val widget: Widget) : Mapper<RemoteConfiguration, List<Font>> {

  /**
   * Returns one Font per non-null font field. It is empty when none are set.
   */
  override fun fromRemote(r: RemoteConfiguration): List<Font> {
    val fontList = mutableListOf<Font>()
    // The purpose string labels which role this font fills for the widget.
    if(r.titleFont != null){
      fontList.add(Font(
        widgetId = widget.id,
        fontPurpose = "title_font",
        fontType = r.titleFont.fontType,
        fontFamily = r.titleFont.fontFamily,
        fontId = r.titleFont.id
      ))
    }
    if (r.itemFontFamily != null) {
      fontList.add(Font(
        widgetId = widget.id,
        fontPurpose = "item_font_family",
        fontType = r.itemFontFamily.fontType,
        fontFamily = r.itemFontFamily.fontFamily,
        fontId = r.itemFontFamily.id
      ))
    }
    if (r.itemLiveLabelFont != null) {
      fontList.add(Font(
        widgetId = widget.id,
        fontPurpose = "item_live_label_font",
        fontType = r.itemLiveLabelFont.fontType,
        fontFamily = r.itemLiveLabelFont.fontFamily,
        fontId = r.itemLiveLabelFont.id
      ))
    }
    if (r.itemNewLabelFont != null) {
      fontList.add(Font(
        widgetId = widget.id,
        fontPurpose = "item_new_label_font",
        fontType = r.itemNewLabelFont.fontType,
        fontFamily = r.itemNewLabelFont.fontFamily,
        fontId = r.itemNewLabelFont.id
      ))
    }
    // Order is always title, item, live label, then new label. Absent fonts are omitted.
    return fontList
  }
}
