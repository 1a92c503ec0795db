/*
 * Groups interfaces that a screen or component can implement to tell toolbar code which
 * customisations it wants: colour, elevation, title text, navigation icon, search, right-hand
 * icons and collapsing behaviour. Most of them extend the empty THasToolbar marker, so one type
 * check finds any implementer of those, while the rest stand alone. The interfaces hold no state.
 * Their members supply values when asked, so an implementer can give a different answer on each
 * call.
 */
package com.zalrelio.ui.toolbar

import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import com.zalrelio.ui.toolbar.view.Toolbar
import com.zalrelio.ui.view.HomeStoreView

class ToolbarModification {

    interface TColor : THasToolbar {

        /**
         * A resolved colour, as ToolbarHandler passes it to setBackgroundColor.
         */
        @ColorInt
        fun getToolbarColor(): Int
    }

    /**
     * Has no members, so implementing it is the whole signal.
     */
    interface TNoElevation : THasToolbar

    interface TCustomToolbar {

        val customToolbar: Toolbar?
    }

    interface THomeStoreView : THasToolbar {

        fun getHomeStoreView(): HomeStoreView?
    }

    /**
     * Empty base type that carries no members, only the meaning that the implementer has a
     * toolbar.
     */
    interface THasToolbar

    interface TSearchBarDynamicVisibility : THasToolbar {

        fun searchBarVisible(): Boolean
    }

    /**
     * Marker that, unlike most interfaces here, is not a THasToolbar subtype.
     */
    interface TIgnore

    interface TSearchView {

        val tSearchHint: String?

        val searchQuery: String?

        fun onTSearchQueryChanged(query: String)
    }

    interface TNavigationIcon : THasToolbar {

        @get:DrawableRes
        val backButton: Int?

        val backButtonClickListener: NavigationIconClickListener?
        interface NavigationIconClickListener {
            fun onClick()
        }
    }

    interface TText : THasToolbar {

        val toolbarText: String?

        @get:ColorRes
        val toolbarTextColor: Int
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

        /**
         * Count of right-hand icons, which the methods below address by index.
         */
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
}
