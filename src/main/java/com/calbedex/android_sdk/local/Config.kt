package com.calbedex.android_sdk.local

/**
 * Has no members. Existing references still compile but get a warning pointing to
 * CalbedexMeWidgetConfig.
 */
@Deprecated("Use CalbedexMeWidgetConfig instead.")
class Config
