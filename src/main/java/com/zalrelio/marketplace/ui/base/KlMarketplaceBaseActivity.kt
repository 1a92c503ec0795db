package com.zalrelio.marketplace.ui.base

import android.view.ViewGroup
import com.zalrelio.uicore.baseview.KlActivity

/**
 * Marketplace screens hide the base toolbar and supply no toolbar parent.
 */
abstract class KlMarketplaceBaseActivity : KlActivity() {

    override fun isToolbarVisible() = false

    override fun getToolbarParentView(): ViewGroup? = null

    /**
     * Returns null by default; subclasses override it when they need a root frame.
     */
    override fun getRootFrame(): Int? = null
}
