package com.calbedex.android_sdk.network.model

/**
 * Each constant holds the literal key string, so renaming a constant leaves that key unchanged,
 * but editing a string changes which key it matches.
 */
const val ITEM_RADIUS = "item_radius"
const val ITEM_MARK_AS_SEEN = "item_mark_as_seen"
const val BORDER_WIDTH = "border_width"
const val BORDER_RADIUS = "border_radius"
const val BORDER_COLOR = "border_color"
const val HORIZONTAL_SPACING = "horizontal_spacing"
const val VERTICAL_SPACING = "vertical_spacing"
const val TITLE_SIZE = "title_size"
const val TITLE_COLOR = "title_color"
const val TITLE_FONT = "title_font"
const val ITEMS_GAP = "items_gap"
const val ITEM_BORDER_WIDTH = "item_border_width"
const val ITEM_COLOR = "item_color"
const val ITEM_FONT_SIZE = "item_font_size"
const val ITEM_FONT_FAMILY = "item_font_family"
const val ITEM_BORDER_PADDING = "item_border_padding"
const val ITEM_BORDER_COLOR = "item_border_color"
/**
 * Kept apart from ITEM_RADIUS so the radius number and its unit are read as separate keys.
 */
const val ITEM_RADIUS_UNIT = "item_radius_unit"
const val ITEM_OVERLAY_COLOR = "item_overlay_color"
const val ITEM_OVERLAY_OPACITY = "item_overlay_opacity"
const val ITEM_SEEN_OPACITY = "item_seen_opacity"
const val ITEM_TEXT_ALIGN = "item_text_align"
/**
 * The string uses the short form "img" even though the constant spells out IMAGE, so matching must
 * use the string exactly as written.
 */
const val ITEM_IMAGE_HEIGHT = "item_img_height"
const val ITEM_IMAGE_WIDTH = "item_img_width"
const val ITEM_SEEN_BORDER_COLOR = "item_seen_border_color"
const val ITEM_SEEN_BORDER_WIDTH = "item_seen_border_width"
const val ITEM_NEW_LABEL_SHOW = "item_new_label_show"
const val ITEM_NEW_BACKGROUND = "item_new_background"
const val ITEM_NEW_COLOR = "item_new_color"
/**
 * This key has no item, modal or header prefix, unlike the keys around it.
 */
const val BACKGROUND = "background"
const val ITEM_NEW_LABEL = "item_new_label"
const val ITEM_NEW_LABEL_SIZE = "item_new_label_size"
const val ITEM_NEW_LABEL_FONT = "item_new_label_font"
const val HEADER_BORDER_SIZE = "header_border_size"
const val HEADER_BORDER_COLOR = "header_border_color"
const val HEADER_ALIGN = "header_align"
const val ITEM_TITLE_SHOW = "item_title_show"
const val ITEM_LIVE_COLOR = "item_live_color"
const val ITEM_LIVE_BACKGROUND = "item_live_background"
const val ITEM_LIVE_LABEL = "item_live_label"
const val ITEM_LIVE_LABEL_SIZE = "item_live_label_size"
const val ITEM_LIVE_BORDER_WIDTH = "item_live_border_width"
const val ITEM_LIVE_BORDER_COLOR = "item_live_border_color"
const val ITEM_LIVE_LABEL_POSITION = "item_live_label_position"
const val ITEM_LIVE_LABEL_FONT = "item_live_label_font"
/**
 * The modal button keys share the "modal_btn_" prefix, while the modal's own background uses plain
 * "modal_".
 */
const val MODAL_BTN_BACKGROUND = "modal_btn_background"
const val MODAL_BTN_FILL = "modal_btn_fill"
const val MODAL_BTN_HEIGHT = "modal_btn_height"
const val MODAL_BTN_WIDTH = "modal_btn_width"
const val MODAL_BACKGROUND = "modal_background"
