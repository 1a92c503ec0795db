package com.zalrelio.uicore.util

import android.content.Context

/**
 * Each provider returns getInstance_ of the generated class for the given context.
 */
class UtilModule {

	fun provideBarcodeBitmapGenerator(context: Context): BarcodeBitmapGenerator = BarcodeBitmapGenerator_.getInstance_(context)

	fun provideBrightnessManager(context: Context): BrightnessManager = BrightnessManager_.getInstance_(context)

	fun provideImageLoader(context: Context): ImageLoader = ImageLoader_.getInstance_(context)

}
