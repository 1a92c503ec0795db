/*
 * Key names for widget JSON fields. RemoteConfigTitleMapper uses WIDGET_TITLE and SHOW_TITLE to
 * copy the title text and show flag into remote configuration JSON.
 */
package com.calbedex.android_sdk.network.model

const val EXPERIENCE_TYPE = "experience_type"
const val SHOW_TITLE = "show_title"
const val WIDGET_TITLE = "widget_title"
/**
 * Unlike most keys here, this one and ALT_CDN_URLS are camelCase, so they must be matched exactly
 * as written.
 */
const val ADS_CONFIG = "adsConfig"
const val OPEN_LINKS_IN_MODAL = "open_links_in_modal"
const val CONFIGURATION = "configuration"
const val ID = "id"
const val NAME = "name"
const val TYPE = "type"
const val PUBLISHED = "published"
const val PLAN_NAME = "plan_name"
const val ACCOUNT_ID = "account_id"
const val OPEN_LINKS_IN_MODAL_DESKTOP = "open_links_in_modal_desktop"
const val ADDITIONAL_PROPS = "additional_props"
const val ADDITIONAL_PROPS_MOBILE = "additional_props_mobile"
const val GRID_COLUMNS_COUNT = "grid_columns_count"
const val AUTOPLAY = "autoplay"
const val AUTOPLAY_DELAY = "autoplay_delay"
const val SKIP_BOOKEND = "skip_bookend"
const val DEFAULT_DIRECTION = "default_direction"
const val TEXT_POSITION = "text_position"
const val ARROW_STYLE = "arrow_style"
const val ITEM_EFFECT = "item_effect"
const val BACKGROUND_COLOR = "background_color"
const val ALT_CDN_URLS = "altCdnUrls"
/**
 * The constant name has a WIDGET prefix, but the key itself is plain updated_at.
 */
const val WIDGET_UPDATED_AT = "updated_at"
