/*
 * JSON key names for WidgetBaseTemplate, shared by its toJson and fromJson.
 */
package com.calbedex.android_sdk.network.model

const val MODE = "mode"
const val BASE_WIDGET_JS_URL = "baseWidgetJsUrl"
const val BASE_TEMPLATE_LAST_HASH = "baseTemplateLastHash"
const val HAS_NEXT = "hasNext"
