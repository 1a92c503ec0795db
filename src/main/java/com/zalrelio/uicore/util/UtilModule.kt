/*
 * A Hilt module in the singleton component that supplies three util helpers, each from its
 * generated getInstance_ with the application context. The provide methods have no scope, so Hilt
 * calls them each time one of these types is injected.
 */
package com.zalrelio.uicore.util

import android.content.Context
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(SingletonComponent::class)
class UtilModule {

	@Provides
	fun provideBarcodeBitmapGenerator(@ApplicationContext context: Context): BarcodeBitmapGenerator = BarcodeBitmapGenerator_.getInstance_(context)

	@Provides
	fun provideBrightnessManager(@ApplicationContext context: Context): BrightnessManager = BrightnessManager_.getInstance_(context)

	@Provides
	fun provideImageLoader(@ApplicationContext context: Context): ImageLoader = ImageLoader_.getInstance_(context)

}
