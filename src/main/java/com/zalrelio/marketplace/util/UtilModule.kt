package com.zalrelio.marketplace.util

import android.content.ContentResolver
import android.content.Context
import com.google.gson.Gson

class UtilModule {

    fun provideContentResolver(context: Context): ContentResolver = context.contentResolver

    /**
     * A new JsonUtil is built on every call.
     */
    fun provideJsonUtil(gson: Gson) = JsonUtil(gson)

    /**
     * Objects are returned as-is, so every caller shares one instance.
     */
    fun provideSettingsWrapper() = SettingsWrapper

    fun provideSharingUtil() = SharingUtil

    fun provideUrlChecker() = UrlChecker
}
