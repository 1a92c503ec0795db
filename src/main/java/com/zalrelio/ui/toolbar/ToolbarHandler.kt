/*
 * Keeps one shared toolbar in step with whichever screen object is current, choosing its features
 * by which ToolbarModification interfaces that object implements. init records a parent ViewGroup.
 * modifyToolbar removes the previous toolbar, builds or adopts a new one, and then, in a block
 * posted to that toolbar, applies elevation, colors, titles, search, icons and collapsing
 * behavior. The parent and the current screen object are held through weak references, while the
 * toolbar is held strongly. modifyToolbar does nothing until init has been given a non-null parent
 * that is still reachable.
 */
package com.zalrelio.ui.toolbar

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.google.android.material.appbar.AppBarLayout
import com.zalrelio.ui.R
import com.zalrelio.ui.navigation.ViewManager
import com.zalrelio.ui.toolbar.view.RightIconView
import com.zalrelio.ui.toolbar.view.RightIconView_
import com.zalrelio.ui.toolbar.view.Toolbar
import com.zalrelio.ui.toolbar.view.ToolbarSearchView
import com.zalrelio.ui.toolbar.view.Toolbar_
import com.zalrelio.ui.util.isViewVisible
import com.zalrelio.util.isReadyForInvocation
import java.lang.ref.WeakReference
import org.androidannotations.annotations.AfterInject
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

/**
 * A singleton bean, so the parent, toolbar and current screen fields are shared by every caller
 * that injects it.
 */
@EBean(scope = EBean.Scope.Singleton)
open class ToolbarHandler {

    @RootContext
    lateinit var context: Context

    @Bean
    lateinit var viewManager: ViewManager

    /**
     * Weak, so a discarded layout can be collected; once it is, modifyToolbar returns early and
     * removeOldToolbar has no parent to detach from.
     */
    private var parentViewRef: WeakReference<ViewGroup?>? = null

    /**
     * The screen object whose settings were last applied; reloadToolbar reapplies them and
     * isToolbarAlreadyInflated compares against it.
     */
    private var currentFragmentRef: WeakReference<Any>? = null

    /**
     * Replaced by every createToolbar call before the posted configuration runs, so a pending post
     * can find it already pointing at a newer toolbar.
     */
    private var toolbar: Toolbar? = null

    /**
     * Pixel value of R.dimen.tablayout_elevation, used for screens that ask for neither no
     * elevation nor a custom one; null until afterInject runs.
     */
    private var toolbarDefaultElevation: Int? = null

    companion object {
        private val TAG = ToolbarHandler::class.java.simpleName
        private const val TOOLBAR_NO_ELEVATION = 0
    }

    @AfterInject
    fun afterInject() {
        toolbarDefaultElevation = context.resources.getDimensionPixelOffset(R.dimen.tablayout_elevation)
    }

    /**
     * A null parent is ignored and the previous one kept. When a different parent is passed, the
     * toolbar is detached first, while the old parent is still reachable through the old
     * reference.
     */
    fun init(parentView: ViewGroup?) {
        if (parentView != null) {
            parentViewRef?.let {
                if (parentView != it.get()) {
                    removeOldToolbar()
                }
            }

            parentViewRef = WeakReference(parentView)
        }
    }

    /**
     * Reapplies the last screen's settings; does nothing if none was set or it has been collected,
     * and modifyToolbar may still return early if that screen's toolbar is visible.
     */
    fun reloadToolbar() {
        currentFragmentRef?.get()?.let {
            modifyToolbar(it)
        }
    }

    fun setExpanded(expanded: Boolean) {
        toolbar?.expandToolbar(expanded)
    }

    /**
     * Swallows ToolbarNotReadyForInvocationException, so the elevation stays as it was when the
     * screen is not ready; does nothing before any toolbar exists.
     */
    fun applyAppBarElevation(fragment: Any) {
        toolbar?.let {
            try {
                applyAppBarElevation(fragment, it)
            } catch (e: ToolbarNotReadyForInvocationException) {
                // do not switch elevation
            }
        }
    }

    /**
     * The first matching branch wins: a screen implementing TNoElevation gets 0 even if it also
     * implements TCustomElevation, one with TCustomElevation gets its customElevation, and any
     * other gets the default read in afterInject. castTo may throw here, and callers catch it.
     */
    private fun applyAppBarElevation(fragment: Any, toolbar: Toolbar?) {
        when (fragment) {
            is ToolbarModification.TNoElevation -> toolbar?.updateElevation(TOOLBAR_NO_ELEVATION)
            is ToolbarModification.TCustomElevation -> castTo(ToolbarModification.TCustomElevation::class.java, fragment)?.let {
                toolbar?.updateElevation(it.customElevation)
            }

            else -> toolbarDefaultElevation?.let { toolbar?.updateElevation(it) }
        }
    }

    /**
     * The lock covers only the checks and toolbar creation below; the configuration block is
     * posted and runs later.
     */
    @Synchronized
    fun modifyToolbar(fragment: Any) {
        if (parentViewRef?.get() == null) {
            return
        }

        // Skips screens that opt out with TIgnore, and the current screen when its toolbar is
        // already visible, so repeated calls do not rebuild the toolbar.
        val ignoredFragment = fragment is ToolbarModification.TIgnore
        val toolbarAlreadyInflated = isToolbarAlreadyInflated(fragment)
        if (ignoredFragment || toolbarAlreadyInflated) {
            return
        }

        var customToolbar: Toolbar? = null
        if (fragment is ToolbarModification.TCustomToolbar) {
            customToolbar = fragment.customToolbar
        }

        // A TCustomToolbar screen supplies its own Toolbar, which is adopted without being added
        // to the parent; otherwise a new one is built and inserted at index 0. A null result ends
        // the call.
        val inflatedToolbar = createToolbar(customToolbar) ?: return
        // View.post runs the block on the UI thread, and for a view not yet attached, once it is
        // attached.
        inflatedToolbar.post {
            // The field may already hold a toolbar made by a later modifyToolbar call; that
            // toolbar is expanded without animation.
            if (toolbar != null && toolbar != inflatedToolbar) {
                toolbar?.setExpanded(true, false)
            }

            // Recorded before any cast can throw, so reloadToolbar and isToolbarAlreadyInflated
            // see this screen even if configuration stops part way.
            currentFragmentRef = WeakReference(fragment)

            // Only THasToolbar screens are configured. Any exception in this block, including
            // ToolbarNotReadyForInvocationException from castTo, ends the remaining steps, so
            // showToolbar and bringToFront are then not reached. The else branches below reset
            // settings so a reused custom toolbar does not keep values from a previous screen.
            if (fragment is ToolbarModification.THasToolbar) {
                try {
                    applyAppBarElevation(fragment, inflatedToolbar)

                    if (fragment is ToolbarModification.TColor) {
                        castTo(ToolbarModification.TColor::class.java, fragment)?.let {
                            inflatedToolbar.setBackgroundColor(it.getToolbarColor())
                        }
                    }

                    if (fragment is ToolbarModification.TCardTitle) {
                        inflatedToolbar.enableCardTitle(true)
                        inflatedToolbar.binding?.textCardTitle?.text =
                            castTo(ToolbarModification.TCardTitle::class.java, fragment)?.cardTitle

                        setTCardTitleDefaultMargin(inflatedToolbar, true);
                    } else {
                        inflatedToolbar.enableCardTitle(false)
                        setTCardTitleDefaultMargin(inflatedToolbar, false);
                    }

                    if (fragment is ToolbarModification.TCollapsingTitleBehavior) {
                        castTo(ToolbarModification.TCollapsingTitleBehavior::class.java, fragment)?.let {
                            inflatedToolbar.setCollapsedTextAppearance(it.collapsingTextAppearance)
                            inflatedToolbar.setExpandedTextAppearance(it.expandedTextAppearance)
                        }
                    }

                    // collapseView is true only when a collapsing view was added; screens without
                    // TCollapsingViewBehavior get a collapsed toolbar instead.
                    var collapseView = false
                    if (fragment is ToolbarModification.TCollapsingViewBehavior) {
                        collapseView = inflatedToolbar.addCollapsingView(
                            castTo(ToolbarModification.TCollapsingViewBehavior::class.java, fragment)?.collapsingView
                        )

                        // This inner catch lets the later steps run when the screen turns out not
                        // to be ready; the toolbar then stays expanded.
                        if (collapseView) {
                            try {
                                if (fragment is ToolbarModification.TCollapsingCustomState) {
                                    castTo(ToolbarModification.TCollapsingCustomState::class.java, fragment)?.let {
                                        if (!it.isExpanded) {
                                            inflatedToolbar.setExpanded(false, false)
                                        }
                                    }
                                }
                            } catch (e: ToolbarNotReadyForInvocationException) {
                                // toolbar not expanded
                            }
                        }
                    } else {
                        inflatedToolbar.setExpanded(false)
                    }

                    if (fragment is ToolbarModification.TSearchView) {
                        var isVisible = true
                        // The search icon is shown by default and hidden only when
                        // TSearchBarDynamicVisibility reports false. Example: a screen with both
                        // interfaces whose searchBarVisible() returns false gets View.GONE on
                        // imgSearch.
                        if (fragment is ToolbarModification.TSearchBarDynamicVisibility) {
                            isVisible = castTo(ToolbarModification.TSearchBarDynamicVisibility::class.java, fragment)
                                ?.searchBarVisible() ?: false
                        }

                        val searchView = castTo(ToolbarModification.TSearchView::class.java, fragment)
                        val visibility = if (isVisible) View.VISIBLE else View.GONE
                        inflatedToolbar.binding?.imgSearch?.visibility = visibility
                        inflatedToolbar.updateSearchView(
                            object : ToolbarSearchView.OnSearchQueryChanged {
                                override fun onSearchQueryChanged(query: String) {
                                    searchView?.onTSearchQueryChanged(query)
                                }
                            },
                            searchView?.tSearchHint,
                            searchView?.searchQuery
                        )
                    } else {
                        inflatedToolbar.updateSearchView(null, null, null)
                    }

                    // On click, the screen's own listener wins; otherwise, with exactly one back
                    // stack entry and an active activity, that activity handles back; in every
                    // other case viewManager.back() is called.
                    if (fragment is ToolbarModification.TNavigationIcon) {
                        val tNavIcon = castTo(ToolbarModification.TNavigationIcon::class.java, fragment)
                        inflatedToolbar.updateBackButton(tNavIcon?.backButton) {
                            if (tNavIcon?.backButtonClickListener != null) {
                                tNavIcon.backButtonClickListener?.onClick()
                            } else if (viewManager.getBackStackCount() == 1 && viewManager.getActiveActivity() != null) {
                                viewManager.getActiveActivity()?.onBackPressed()
                            }
                            else {
                                viewManager.back()
                            }
                        }
                    }

                    if (fragment is ToolbarModification.TText) {
                        castTo(ToolbarModification.TText::class.java, fragment)?.takeIf { it.isReadyForInvocation() }?.let {
                            inflatedToolbar.updateTitle(
                                it.toolbarText,
                                it.toolbarTextColor,
                                fragment is ToolbarModification.TCollapsingTitleBehavior,
                                fragment is ToolbarModification.TDynamicCollapsingBehaviour
                            )
                        }
                    }

                    // Without TDynamicCollapsingBehaviour the scroll flags become SCROLL or
                    // EXIT_UNTIL_COLLAPSED, so the bar scrolls away until only its collapsed
                    // height remains; text scaling is turned on, the alpha gradient off, both
                    // titles emptied and no blend view set. Both branches cast the collapsing
                    // toolbar's params to AppBarLayout.LayoutParams, which needs it to sit
                    // directly inside an AppBarLayout.
                    if (fragment is ToolbarModification.TDynamicCollapsingBehaviour) {
                        castTo(ToolbarModification.TDynamicCollapsingBehaviour::class.java, fragment)?.let { tDynamicCollapsingBehaviour ->
                            tDynamicCollapsingBehaviour.getCollapsedTitle()?.let {
                                inflatedToolbar.setCollapsedTitle(it)
                            }

                            tDynamicCollapsingBehaviour.getExpandedTitle()?.let {
                                inflatedToolbar.setExpandedTitle(it)
                            }

                            inflatedToolbar.setDynamicTitlePosition(tDynamicCollapsingBehaviour.getExpandedTopBound())
                            inflatedToolbar.setTextScaling(tDynamicCollapsingBehaviour.isTextScalingEnabled())
                            inflatedToolbar.setAlphaGradient(tDynamicCollapsingBehaviour.isAlphaGradient())

                            (inflatedToolbar.binding?.collapsingToolbar?.layoutParams as AppBarLayout.LayoutParams).scrollFlags =
                                tDynamicCollapsingBehaviour.getScrollFlags()

                            inflatedToolbar.setBlendColorView(tDynamicCollapsingBehaviour.getViewToBlend())
                        }
                    } else {
                        (inflatedToolbar.binding?.collapsingToolbar?.layoutParams as AppBarLayout.LayoutParams).scrollFlags =
                            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                                    AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                        inflatedToolbar.setTextScaling(true)
                        inflatedToolbar.setAlphaGradient(false)
                        inflatedToolbar.setCollapsedTitle("")
                        inflatedToolbar.setExpandedTitle("")
                        inflatedToolbar.setBlendColorView(null)
                    }

                    if (fragment is ToolbarModification.TTitleClickListener) {
                        inflatedToolbar.setTitleClickListener(
                            castTo(ToolbarModification.TTitleClickListener::class.java, fragment)?.titleClickListener
                        )
                    } else {
                        inflatedToolbar.setTitleClickListener(null)
                    }

                    if (fragment is ToolbarModification.TCollapsingAlphaTitle) {
                        inflatedToolbar.setTitleAlpha(true)
                    }

                    if (fragment is ToolbarModification.TCollapsingCallback) {
                        inflatedToolbar.setTCollapsingCallback(castTo(ToolbarModification.TCollapsingCallback::class.java, fragment))
                    }

                    // The container is cleared first so icons do not pile up across calls. For
                    // each index below rightIconCount, a null custom view gets a new
                    // RightIconView, a RightIconView is reused, and any other view type is
                    // skipped.
                    if (fragment is ToolbarModification.TRightIcons) {
                        inflatedToolbar.binding?.rightIconsContainer?.visibility = View.VISIBLE
                        val tRightIcons = castTo(ToolbarModification.TRightIcons::class.java, fragment)
                        inflatedToolbar.binding?.rightIconsContainer?.removeAllViews()
                        for (i in 0 until (tRightIcons?.rightIconCount ?: 0)) {
                            val rightIconView = getIconView(tRightIcons?.getCustomRightIconView(i))
                            // A view already inside another parent is removed from it first,
                            // because Android lets a view have only one parent and addView would
                            // throw otherwise.
                            rightIconView?.let { iconView ->
                                if (iconView.parent != null) {
                                    (iconView.parent as ViewGroup).removeView(iconView)
                                }
                                inflatedToolbar.binding?.rightIconsContainer?.addView(iconView)
                                iconView.setOnClickListener(tRightIcons?.getRightIconViewOnClickListener(i))
                                // rightIconsAddedCallback is called once per added icon, and only
                                // while the screen is still ready.
                                if (fragment.isReadyForInvocation()) {
                                    tRightIcons?.rightIconsAddedCallback(i)
                                }
                            }
                        }
                    } else {
                        inflatedToolbar.binding?.rightIconsContainer?.removeAllViews()
                        inflatedToolbar.binding?.rightIconsContainer?.visibility = View.GONE
                    }

                    // A THomeStoreView screen whose getHomeStoreView returns null leaves any
                    // existing store view in place; other screens have it removed.
                    if (fragment is ToolbarModification.THomeStoreView) {
                        castTo(ToolbarModification.THomeStoreView::class.java, fragment)?.let {
                            it.getHomeStoreView()?.let { storeView ->
                                inflatedToolbar.addHomeStoreView(storeView)
                            }
                        }
                    } else {
                        inflatedToolbar.removeHomeStoreView()
                    }

                    // Reached only when every earlier step succeeded; bringToFront draws the
                    // toolbar above its siblings in the parent.
                    inflatedToolbar.showToolbar()
                    inflatedToolbar.bringToFront()
                } catch (e: Exception) {
                }
            }
        }
    }

    private fun getIconView(iconView: View?) = if (iconView == null) {
        RightIconView_.build(parentViewRef?.get()?.context)
    } else if (iconView is RightIconView) {
        iconView
    } else {
        null
    }

    /**
     * True only when the same screen object, compared with equals, is current and the toolbar
     * passes isViewVisible.
     */
    private fun isToolbarAlreadyInflated(context: Any) = currentFragmentRef != null && context == currentFragmentRef?.get() && isViewVisible(toolbar)

    /**
     * Detaches the previous toolbar before the field is replaced, so at most the newest default
     * toolbar stays in the parent.
     */
    private fun createToolbar(customToolbar: Toolbar?): Toolbar? {
        removeOldToolbar()

        var inflatedToolbar: Toolbar?
        if (customToolbar == null) {
            // modifyToolbar checked that the parent was reachable just before calling here, so the
            // context is normally present.
            inflatedToolbar = parentViewRef?.get()?.context?.let { Toolbar_.build(it) }
            parentViewRef?.get()?.addView(inflatedToolbar, 0)
        } else {
            inflatedToolbar = customToolbar
        }

        this.toolbar = inflatedToolbar
        return inflatedToolbar
    }

    /**
     * Detaches only when the toolbar is a child of the current parent; if the parent has been
     * collected, the safe calls skip the removal.
     */
    private fun removeOldToolbar() {
        if (toolbar != null) {
            if (parentViewRef?.get()?.let { it.indexOfChild(toolbar) == -1 } == true) {
                return
            }

            parentViewRef?.get()?.removeView(toolbar)
        }
    }

    // Throws when the target is no longer ready for invocation
    private fun <T> castTo(kClass: Class<T>, any: Any) = when {
        // Returns the object cast to the requested interface when it is ready for invocation;
        // otherwise throws, which is how the callers above abandon configuration for a screen that
        // is no longer ready. Every caller checks the type with is before casting.
        any.isReadyForInvocation() -> {
            kClass.cast(any)
        }

        else -> throw ToolbarNotReadyForInvocationException()
    }

    /**
     * Gives the card a bottom margin from R.dimen.tcard_bottom_margin when a card title is shown
     * and 0 otherwise, then requests layout so the new margin takes effect. The cast needs
     * cardView's params to be MarginLayoutParams.
     */
    private fun setTCardTitleDefaultMargin(toolbar: Toolbar?, isCollapsingPossible: Boolean) {
        val tcardParams = toolbar?.binding?.cardView?.layoutParams as ViewGroup.MarginLayoutParams
        tcardParams.bottomMargin =
            if (isCollapsingPossible) context.resources.getDimensionPixelOffset(R.dimen.tcard_bottom_margin) else 0
        toolbar.binding?.cardView?.layoutParams = tcardParams
        toolbar.requestLayout()
    }
}
