package com.zalrelio.util

import android.content.Context

class UtilsModule {

    fun provideNetworkUtils(context: Context): NetworkUtils =
        NetworkUtils(context)

    /**
     * ColorUtil and ConfigUtil are shared objects; the other providers create a new instance per
     * call.
     */
    fun provideColorUtil(): ColorUtil {
        return ColorUtil
    }

    fun provideDataProvider(): DateProvider {
        return DateProvider()
    }

    fun provideConfigUtil(): ConfigUtil {
        return ConfigUtil
    }

}
