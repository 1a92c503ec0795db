/*
 * Base for activities that wraps the base context with Lokalise before attaching it, and hands
 * every new intent to the login handler facade when one is set.
 */
package com.zalrelio.ui.view.base

import android.content.Context
import android.content.Intent

import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity

import com.zalrelio.ui.facade.UiFacade_
import com.lokalise.sdk.LokaliseContextWrapper

abstract class KlActivity : AppCompatActivity(), KlToolbarActivity {

    /**
     * Subclasses must give the id of their root frame view, or null.
     */
    @IdRes
    abstract fun getRootFrame(): Int?

    @IdRes
    open fun getNavHostResId(): Int? = null

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        UiFacade_.getInstance_(this).loginHandlerFacade?.onNewIntent(intent)
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LokaliseContextWrapper.wrap(newBase))
    }
}
