/*
 * Hilt module in the singleton component that supplies ShareIntentController by delegating to the
 * generated ShareIntentController_.getInstance_ with the application context.
 */
package com.zalrelio.zalrelio.shoppinglist.di

import android.content.Context

import com.zalrelio.zalrelio.shoppinglist.ShareIntentController
import com.zalrelio.zalrelio.shoppinglist.ShareIntentController_
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class ShoppingListModule() {

    /**
     * No scope annotation, so Hilt invokes this on every injection.
     */
    @Provides
    fun provideShareIntentController(@ApplicationContext context: Context): ShareIntentController =
        ShareIntentController_.getInstance_(context)
}
