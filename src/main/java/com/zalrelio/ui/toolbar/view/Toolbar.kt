/*
 * An app bar that inflates its own layout and, as the user scrolls, blends the back button, title
 * and right icons between white and dark grey, fades a home store view and a background, and
 * switches collapsed and expanded titles and text appearances. afterViews must run first: it
 * creates binding and registers this view as its own offset listener, and until then every call
 * that reaches views through binding does nothing. The setters for titles, text appearances, card
 * title, title alpha, elevation and the callback only store state, which onOffsetChanged reads on
 * each scroll change. Scroll blending starts only after addCollapsingView succeeds; before that,
 * onOffsetChanged just paints the back button and title dark grey.
 */
package com.zalrelio.ui.toolbar.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.zalrelio.ui.R
import com.zalrelio.ui.databinding.ToolbarCoreBinding
import com.zalrelio.ui.toolbar.ToolbarModification
import com.zalrelio.ui.util.TypeFaceGenerator
import com.zalrelio.ui.util.getStatusBarHeight
import com.zalrelio.ui.view.HomeStoreView
import com.zalrelio.util.ColorUtil
import com.zalrelio.util.StringUtils
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EViewGroup

@EViewGroup
open class Toolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppBarLayout(
    context,
    attrs,
    defStyleAttr,
),
    AppBarLayout.OnOffsetChangedListener {

    companion object {
        /**
         * Scroll fraction at or above which the bar counts as collapsed; e.g. with
         * totalScrollRange 200, offset -180 gives 0.9 and counts as collapsed.
         */
        private const val COLLAPSED_THRESHOLD = .9f
    }

    @Bean
    lateinit var typeFaceGenerator: TypeFaceGenerator
    /**
     * Null until afterViews inflates the layout, so calls made before then leave the views
     * untouched.
     */
    var binding: ToolbarCoreBinding? = null
    /**
     * In dynamic mode the card and its title text are hidden once collapsed and shown again while
     * expanded; updateTitle also shows them in collapsing mode.
     */
    private var cardTitleEnabled = false
    private var collapsingCallback: ToolbarModification.TCollapsingCallback? = null
    private var collapsedTitle: String = ""
    private var expandedTitle: String = ""
    /**
     * Stored by updateElevation and reapplied in dynamic mode once the bar is collapsed; while
     * expanded, dynamic mode sets the elevation to 0.
     */
    private var elevation = 0
    private var homeStoreView: HomeStoreView? = null
    /**
     * When true, onOffsetChanged drives the fixed title's alpha from the scroll fraction.
     */
    private var titleAlpha = false
    /**
     * Passed to the collapsing title view by updateTitle; updateBackButton sets it true only when
     * the back icon is visible.
     */
    private var hasNavBackIcon = false
    /**
     * Set by updateTitle; enables the collapsed and expanded title and elevation switching in
     * onOffsetChanged.
     */
    private var dynamic = false
    /**
     * Set only by addCollapsingView; while false, onOffsetChanged returns right after applying the
     * default colors.
     */
    private var toolbarCollapsing = false

    //Optional view. Do not use this if it's not needed.
    private var containerViewBlendColor: View? = null

    /**
     * Style resource id, 0 until set; onOffsetChanged hands it to the title view once collapsed.
     */
    @StyleRes
    private var collapsedTextAppearance = 0

    /**
     * Style resource id, 0 until set; used while the fraction is below the collapsed threshold.
     */
    @StyleRes
    private var expandedTextAppearance = 0

    /**
     * Detaches the view so it can be added to another parent without an exception. This also
     * clears homeStoreView when the detached view is the home store view.
     */
    private fun removeViewFromParent(v: View?) {
        if (v != null && v.parent != null && v.parent is ViewGroup) {
            val vg = v.parent as ViewGroup
            vg.removeView(v)
            if (v === homeStoreView) homeStoreView = null
        }
    }

    private fun setOnApplyWindowListener() {
        // Returns the insets unchanged and only gives the inner toolbar a top margin equal to the
        // status bar height.
        ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
            val toolbar = binding?.root?.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
            val paramsToolbar = toolbar?.layoutParams as MarginLayoutParams
            paramsToolbar.setMargins(0, getStatusBarHeight(context), 0, 0)
            insets
        }
    }

    fun setAlphaGradient(alphaGradient: Boolean) {
        binding?.collapsingTitleView?.setAlphaGradient(alphaGradient)
    }

    private fun updateTitleTypeface() {
        binding?.titleFix?.typeface = typeFaceGenerator.robotoMedium
    }

    fun addCollapsingView(view: View?): Boolean {
        // indexOfChild returning -1 means the view is not yet a child; with binding null the
        // comparison is false, so nothing is added.
        if (view != null && binding?.collapsingToolbar?.indexOfChild(view) == -1) {
            removeViewFromParent(view)
            // Index 0 places the view beneath the existing children; the bringToFront calls then
            // put the toolbar and title view back on top.
            binding?.collapsingToolbar?.addView(view, 0)
            // Parallax mode makes the added view scroll at a different rate than the bar as it
            // collapses.
            val params = view.layoutParams as CollapsingToolbarLayout.LayoutParams
            params.collapseMode = CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PARALLAX
            binding?.toolbar?.bringToFront()
            binding?.collapsingTitleView?.bringToFront()
            binding?.collapsingToolbar?.invalidate()
            invalidate()

            // by default added view early than 0 index means collapsing toolbar is enabled
            toolbarCollapsing = true
            return true
        } else {
            return false
        }
    }

    fun expandToolbar(expand: Boolean) {
        setExpanded(expand)
    }

    /**
     * Runs before afterViews, so binding is still null and the typeface update has no effect;
     * afterViews repeats it.
     */
    init {
        updateTitleTypeface()
        setOnApplyWindowListener()
    }

    fun setTitleAlpha(titleAlpha: Boolean) {
        this.titleAlpha = titleAlpha
    }

    /**
     * Updated on each offset change once collapsing is enabled; the early return in
     * onOffsetChanged leaves it at its last value.
     */
    var isCollapsed = false

    override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        if (!toolbarCollapsing) {
            // set default color of back button and title if no collapsing is set
            binding?.imgBack?.setColorFilter(ContextCompat.getColor(context, R.color.kis_secondary_dark_grey))
            binding?.titleFix?.setTextColor(ContextCompat.getColor(context, R.color.kis_secondary_dark_grey))
            return
        }
        // totalScrollRange is 0 when nothing can scroll; the fraction is then taken as 0.
        val maxHeight = appBarLayout.totalScrollRange
        // offset runs from 0 when fully expanded to -totalScrollRange when fully collapsed; e.g.
        // range 300 and offset -150 give 0.5.
        val fraction = if (maxHeight == 0) 0f else Math.abs(offset).toFloat() / maxHeight
        val blendedColor = ColorUtil.blendColors(
            ContextCompat.getColor(context, R.color.kis_white),
            ContextCompat.getColor(context, R.color.kis_secondary_dark_grey),
            fraction,
        )
        binding?.imgBack?.setColorFilter(blendedColor)
        binding?.titleFix?.setTextColor(blendedColor)
        // The alpha reaches 1 at a fraction of about 0.39; e.g. 0.2 gives 0.51.
        if (titleAlpha) binding?.titleFix?.alpha = 2.55f * fraction
        val alpha = 255f
        // With the factor 10 the home store view fades out over the first tenth of the scroll.
        // Example: fraction 0.05 gives 0.5, and fraction 0.1 gives 0; larger
        // fractions give negative values.
        homeStoreView?.alpha = 1f - fraction * 10
        // The background changes only while the view is shown; e.g. fraction 0.5 gives 255 -
        // 127.5, truncated to 127.
        containerViewBlendColor?.takeIf { it.isShown }
            ?.background
            ?.alpha = (alpha - alpha * fraction).toInt()

        binding?.collapsingTitleView?.updateFraction(fraction)
        collapsingCallback?.collapsingStateChanged(fraction)
        val rightIconsContainerCount = binding?.rightIconsContainer?.childCount ?: 0
        // Every child must be a RightIconView, otherwise each offset change throws; only icons
        // that ask for blending get the blended color.
        for (i in 0 until rightIconsContainerCount) {
            if (binding?.rightIconsContainer?.getChildAt(i) !is RightIconView) {
                throw RuntimeException(
                    "currently only RightIconView is " +
                            "supported for Blends implement more if needed!",
                )
            }
            val rightIcon = binding?.rightIconsContainer?.getChildAt(i) as RightIconView
            if (rightIcon.isBlendingColor) {
                rightIcon.setRightIconImageColor(blendedColor)
            }
        }
        // Title text, card visibility and elevation switch only in dynamic mode, set through
        // updateTitle.
        if (dynamic) {
            if (fraction >= COLLAPSED_THRESHOLD) {
                if (cardTitleEnabled) {
                    binding?.textCardTitle?.visibility = GONE
                    binding?.cardView?.visibility = GONE
                }
                binding?.collapsingTitleView?.updateTitle(collapsedTitle)
                ViewCompat.setElevation(appBarLayout, elevation.toFloat())
            } else {
                if (cardTitleEnabled) {
                    binding?.textCardTitle?.visibility = VISIBLE
                    binding?.cardView?.visibility = VISIBLE
                }
                binding?.collapsingTitleView?.updateTitle(expandedTitle)
                ViewCompat.setElevation(appBarLayout, 0f)
            }
        }
        // Computed in every mode, so the text appearance switches whether or not dynamic mode is
        // on.
        isCollapsed = fraction >= COLLAPSED_THRESHOLD
        binding?.collapsingTitleView?.updateTypeface(
            if (isCollapsed) {
                collapsedTextAppearance
            } else {
                expandedTextAppearance
            },
        )
    }

    override fun onViewRemoved(child: View) {
        super.onViewRemoved(child)
        // Removing any child unregisters this listener; afterViews is where it is registered.
        removeOnOffsetChangedListener(this)
    }

    fun addHomeStoreView(homeStoreView: HomeStoreView) {
        removeViewFromParent(homeStoreView)
        // Inserted just below the last child so that child stays on top; e.g. with 3 children the
        // view goes in at index 2.
        binding?.collapsingToolbar?.addView(homeStoreView, binding?.collapsingToolbar?.childCount?.minus(1) ?: 0)
        val layoutParams = CollapsingToolbarLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        // Anchored to the bottom of the collapsing layout, above the margin taken from the
        // dimension resource.
        layoutParams.gravity = Gravity.BOTTOM
        layoutParams.bottomMargin = resources.getDimensionPixelOffset(R.dimen.home_store_view_bottom_margin)
        homeStoreView.layoutParams = layoutParams
        binding?.collapsingToolbar?.invalidate()
        invalidate()
        // Assigned after adding, because removeViewFromParent clears the field when this same view
        // was the stored one.
        this.homeStoreView = homeStoreView
    }

    /**
     * Removes the home store view when it is a child of the collapsing layout. The field
     * homeStoreView is kept, so onOffsetChanged still fades it.
     */
    fun removeHomeStoreView() {
        val view: View? = homeStoreView
        if (view != null && view.parent != null && view.parent === binding?.collapsingToolbar) {
            binding?.collapsingToolbar?.removeView(view)
        }
    }

    @AfterViews
    fun afterViews() {
        // attachToRoot true adds the inflated layout directly to this AppBarLayout.
        binding = ToolbarCoreBinding.inflate(LayoutInflater.from(context), this, true)
        updateTitleTypeface()
        // Registered only after binding exists, so the first offset change can reach the views.
        this.addOnOffsetChangedListener(this)
    }

    fun setCollapsedTextAppearance(@StyleRes styleRes: Int) {
        collapsedTextAppearance = styleRes
    }

    fun setExpandedTextAppearance(@StyleRes styleRes: Int) {
        expandedTextAppearance = styleRes
    }

    fun setTextScaling(enable: Boolean) {
        binding?.collapsingTitleView?.setTextScaling(enable)
    }

    fun setDynamicTitlePosition(@DimenRes topBound: Int) {
        binding?.collapsingTitleView?.updateExpandedTopBound(
            resources.getDimensionPixelOffset(topBound),
        )
    }

    public override fun setElevation(elevation: Float) {
        if (elevation == 0f) {
            super.setElevation(0f)
        } else {
            super.setElevation(elevation)
        }
    }

    fun setCollapsedTitle(collapsedTitle: String) {
        this.collapsedTitle = collapsedTitle
    }

    fun setExpandedTitle(expandedTitle: String) {
        this.expandedTitle = expandedTitle
    }

    fun enableCardTitle(enable: Boolean) {
        cardTitleEnabled = enable
    }

    /**
     * isTitleWhite is a color resource id, resolved through ContextCompat.getColor.
     */
    fun updateTitle(title: String?, isTitleWhite: Int, collapsing: Boolean, dynamic: Boolean) {
        this.dynamic = dynamic
        binding?.titleFix?.text = title
        binding?.titleFix?.setTextColor(ContextCompat.getColor(context, isTitleWhite))
        if (collapsing) {
            binding?.collapsingTitleView?.updateTitle(
                title,
                collapsedTextAppearance,
                expandedTextAppearance,
                hasNavBackIcon,
            )
            binding?.collapsingTitleView?.visibility = VISIBLE
            // The card and its text are hidden first and shown again only when the card title is
            // enabled; the fixed title stays invisible either way.
            binding?.textCardTitle?.visibility = INVISIBLE
            binding?.cardView?.visibility = INVISIBLE
            binding?.titleFix?.visibility = INVISIBLE
            if (cardTitleEnabled) {
                binding?.textCardTitle?.visibility = VISIBLE
                binding?.cardView?.visibility = VISIBLE
                binding?.titleFix?.visibility = INVISIBLE
            }
        } else {
            // Non-collapsing mode shows only the fixed title, at full alpha, resetting any alpha
            // that onOffsetChanged set through titleAlpha.
            binding?.collapsingTitleView?.visibility = GONE
            binding?.textCardTitle?.visibility = INVISIBLE
            binding?.cardView?.visibility = INVISIBLE
            binding?.titleFix?.visibility = VISIBLE
            binding?.titleFix?.alpha = 1.0f
            binding?.titleFix?.invalidate()
        }
    }

    fun setTitleClickListener(clickListener: OnClickListener?) {
        binding?.collapsingToolbar?.setOnClickListener(clickListener)
    }

    fun updateElevation(elevation: Int) {
        this.elevation = elevation
        ViewCompat.setElevation(this, elevation.toFloat())
    }

    fun setTCollapsingCallback(collapsingCallback: ToolbarModification.TCollapsingCallback?) {
        this.collapsingCallback = collapsingCallback
    }

    fun updateBackButton(button: Int?, clickListener: OnClickListener?) {
        binding?.imgBack?.setImageResource(button ?: R.drawable.ic_arrow_back_black_24dp)
        binding?.imgBack?.setOnClickListener(clickListener)
        // A button of 0 or a null listener hides the icon; a null button uses the default arrow.
        // E.g. button 0 with a listener gives GONE and hasNavBackIcon false.
        binding?.imgBack?.visibility = if (clickListener != null && (button == null || button != 0)) VISIBLE else GONE
        hasNavBackIcon = (button == null || button != 0) && clickListener != null
    }

    fun updateSearchView(
        onSearchQueryChanged: ToolbarSearchView.OnSearchQueryChanged?,
        searchQueryHint: String?,
        query: String?,
    ) {
        // With no listener and a blank query, search is turned off: the search view is hidden and
        // the title and right icons are shown again.
        if (onSearchQueryChanged == null && StringUtils.isBlank(query)) {
            binding?.toolbarSearchView?.let {
                it.searchEdit
                it.hideSearchView()
            }
            binding?.imgSearch?.visibility = GONE
            binding?.rightIconsContainer?.visibility = VISIBLE
            binding?.titleFix?.visibility = VISIBLE
            return
        }
        binding?.toolbarSearchView?.setOnSearchViewVisibilityChanged(object : ToolbarSearchView.OnSearchViewVisibilityChanged {
            override fun onShowSearchView() {
                // Posted to the main looper, so the hiding runs after the work currently on that
                // thread.
                Handler(Looper.getMainLooper()).post {
                    binding?.imgSearch?.visibility = View.GONE
                    binding?.rightIconsContainer?.visibility = View.GONE
                    binding?.titleFix?.visibility = View.GONE
                }
            }

            override fun onHideSearchView() {
                binding?.imgSearch?.visibility = VISIBLE
                binding?.titleFix?.visibility = VISIBLE
            }
        })
        binding?.toolbarSearchView?.let {
            it.setOnSearchQueryChanged(onSearchQueryChanged)
            // A non-blank query opens the search bar prefilled with it and returns before the
            // search icon, hint and click listener are set up.
            if (StringUtils.isNotBlank(query)) {
                it.searchEdit?.setText(query)
                it.searchEdit?.setSelectAllOnFocus(true)
                it.showSearchBar()
                return
            }
        }
        binding?.imgSearch?.visibility = VISIBLE
        binding?.toolbarSearchView?.searchEdit?.hint = searchQueryHint
        binding?.imgSearch?.setOnClickListener { binding?.toolbarSearchView?.showSearchBar() }
    }

    fun showToolbar() {
        binding?.collapsingToolbar?.visibility = VISIBLE
        invalidate()
    }

    /**
     * Hides the search view and then empties its text field.
     */
    fun resetSearchView() {
        binding?.toolbarSearchView?.hideSearchView()
        binding?.toolbarSearchView?.searchEdit?.setText("")
    }

    /**
     * Only this view's background alpha is changed by onOffsetChanged, and only while the view is
     * shown.
     */
    fun setBlendColorView(view: View?) {
        containerViewBlendColor = view
    }
}
