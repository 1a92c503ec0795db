package com.zalrelio.uicore.toolbar

import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import com.zalrelio.uicore.commonview.HomeStoreView

/**
 * The marker interfaces a screen (activity or fragment) implements to tell [ToolbarHandler] how
 * its toolbar looks: colour, title, back icon, search, right icons, elevation and collapsing.
 * A screen that implements none of them gets no toolbar.
 */
class ToolbarModification {

    interface TColor : THasToolbar {
        @ColorInt
        fun getToolbarColor(): Int
    }

    interface TNoElevation : THasToolbar

    interface TCustomToolbar {
        val customToolbar: Toolbar?
    }

    interface THomeStoreView : THasToolbar {
        fun getHomeStoreView(): HomeStoreView?
    }

    /** The screen shows the toolbar. */
    interface THasToolbar

    interface TSearchBarDynamicVisibility : THasToolbar {
        fun searchBarVisible(): Boolean
    }

    /** The handler leaves the toolbar as it is for this screen. */
    interface TIgnore

    interface TSearchView {
        val tSearchHint: String?
        val searchQuery: String?
        fun onTSearchQueryChanged(query: String)
    }

    interface TNavigationIcon : THasToolbar {
        @get:DrawableRes
        val backButton: Int?

        /** Null: the back icon goes back in the screen stack. */
        val backButtonClickListener: NavigationIconClickListener?

        fun interface NavigationIconClickListener {
            fun onClick()
        }
    }

    interface TText : THasToolbar {
        val toolbarText: String?

        @get:ColorRes
        val toolbarTextColor: Int

        /** What TalkBack reads for the title; null reads the title. */
        val toolbarContentDescription: String?
            get() = null

        fun shouldToolbarTitleRequestFocus(): Boolean = false
    }

    interface TCustomElevation : THasToolbar {
        val customElevation: Int
    }

    interface TCollapsingViewBehavior {
        val collapsingView: View?
    }

    interface TCollapsingAlphaTitle : THasToolbar

    interface TDynamicCollapsingBehaviour : THasToolbar {
        fun isTextScalingEnabled(): Boolean
        fun getExpandedTitle(): String?
        fun getCollapsedTitle(): String?

        @DimenRes
        fun getExpandedTopBound(): Int
        fun isAlphaGradient(): Boolean
        fun getScrollFlags(): Int
        fun getViewToBlend(): View?

        /** Image and text shown in the collapsed toolbar; null shows none. */
        fun getCustomCollapsedViewData(): CustomCollapsedViewData? = null
    }

    interface TCollapsingTitleBehavior : THasToolbar {
        @get:StyleRes
        val collapsingTextAppearance: Int

        @get:StyleRes
        val expandedTextAppearance: Int
    }

    interface TCollapsingCallback : THasToolbar {
        fun collapsingStateChanged(percentage: Float)
    }

    interface TRightIcons : THasToolbar {
        val rightIconCount: Int
        fun getCustomRightIconView(index: Int): View?
        fun getRightIconViewOnClickListener(index: Int): View.OnClickListener?
        fun rightIconsAddedCallback(index: Int)
    }

    interface TCardTitle : THasToolbar {
        val cardTitle: CharSequence?
    }

    interface TTitleClickListener : THasToolbar {
        val titleClickListener: View.OnClickListener?
    }

    interface TCollapsingCustomState {
        val isExpanded: Boolean
    }

    /** The toolbar scrolls away with the content and comes back on scrolling up. */
    interface HideOnScroll : THasToolbar

    interface TCustomCollapsedViewClickListener : THasToolbar {
        val customCollapsedViewClickListener: View.OnClickListener?
    }

    /** Told of every tap on the toolbar's back icon, before the screen handles it. */
    fun interface BackNavigationCallback {
        fun onBackClick()
    }
}
