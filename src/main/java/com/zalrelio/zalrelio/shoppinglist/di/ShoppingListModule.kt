package com.zalrelio.zalrelio.shoppinglist.di

import android.content.Context

import com.zalrelio.zalrelio.shoppinglist.ShareIntentController
import com.zalrelio.zalrelio.shoppinglist.ShareIntentController_

/**
 * Plain provider holding no state; each call asks the generated singleton for its instance.
 */
class ShoppingListModule() {

    fun provideShareIntentController(context: Context): ShareIntentController =
        ShareIntentController_.getInstance_(context)
}
