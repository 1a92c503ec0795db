/*
 * A toolbar action item: a clickable frame showing a right-hand icon (either a text glyph or a
 * drawable), an optional label, a badge and shimmer/loading animations. The child layout is
 * inflated only in afterViews, so every setter that touches binding works only after that callback
 * has run. Drawable setters switch the item from glyph mode to graphic mode, and setIconOnly
 * coordinates label, badge and margin visibility through the other setters.
 */
package com.zalrelio.ui.toolbar.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.zalrelio.ui.databinding.RightIconViewBinding
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EViewGroup

@EViewGroup
open class RightIconView : FrameLayout {
    /**
     * Assigned in afterViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: RightIconViewBinding
    var isBlendingColor: Boolean = true

    constructor(context: Context) : super(context) {
        initializeView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initializeView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initializeView()
    }

    /**
     * Switches to graphic mode: the text glyph is removed from layout and the ImageView shown.
     */
    private fun hideTextIconView() {
        binding.rightIconImage.visibility = View.GONE
        binding.rightIconGraphic.visibility = View.VISIBLE
    }

    /**
     * Runs from every constructor so the item is clickable and focusable however it is created.
     */
    private fun initializeView() {
        isClickable = true
        isFocusable = true
    }

    @AfterViews
    fun afterViews() {
        // attachToRoot is true, so the inflated layout becomes this frame's children.
        binding = RightIconViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    open fun disableIconText() {
        binding.rightIconTextShimmer.visibility = View.GONE

        // The container's params must be MarginLayoutParams or the cast throws; reassigning them
        // makes the zero start margin take effect.
        val lp = binding.rightIconContainer.layoutParams as ViewGroup.MarginLayoutParams
        lp.marginStart = 0
        binding.rightIconContainer.layoutParams = lp
    }

    /**
     * Also switches to graphic mode before returning the view.
     */
    fun getRightIconGraphic(): ImageView? {
        hideTextIconView()
        return binding.rightIconGraphic
    }

    open fun setBadgeCount(count: String?, changeVisibility: Boolean) {
        if (count == null) {
            return
        }

        val badgeIconLayout = binding.badgeLayout
        badgeIconLayout.setBadgeCount(count)
        // Non-digits are stripped before parsing, so "12+" gives 12; a string with no digits, or
        // digits beyond Int range, makes toInt throw.
        val cnt = count.replace("\\D+".toRegex(), "").toInt()

        // A zero count hides the badge only when changeVisibility is true; otherwise the badge
        // keeps its current visibility.
        if (cnt > 0) {
            badgeIconLayout.visibility = View.VISIBLE
            badgeIconLayout.applyBadgeAnimation()
        } else if (changeVisibility) {
            badgeIconLayout.visibility = View.GONE
        }
    }

    open fun setBadgeGravity(gravity: Int) {
        binding.badgeLayout.setGravity(gravity)
    }

    open fun setBadgeIconColor(@ColorRes color: Int) {
        binding.badgeLayout.setFillColor(ContextCompat.getColor(context, color))
    }

    open fun setBadgeIconVisibility(visibility: Int) {
        binding.badgeLayout.setBadgeVisibility(visibility)
        binding.badgeLayout.invalidate()
    }

    fun setBadgePaddingRightLeft(paddingRightLeft: Float){
        binding.badgeLayout.setBadgePaddingRightLeft(paddingRightLeft)
    }

    open fun setBlendColor(blendColor: Boolean) {
        isBlendingColor = blendColor
    }

    /**
     * The false branch shows the badge and label again but does not restore the shimmer or the
     * container margin.
     */
    open fun setIconOnly(isIconOnly: Boolean) {
        if (isIconOnly) {
            disableIconText()
            setBadgeIconVisibility(View.GONE)
            setIconTextVisibility(View.GONE)

        } else {
            setBadgeIconVisibility(View.VISIBLE)
            setIconTextVisibility(View.VISIBLE)
        }
    }

    open fun setIconTextVisibility(visibility: Int) {
        binding.rightIconText.visibility = visibility
    }

    open fun setRightIconGraphic(@DrawableRes resId: Int, @ColorRes colorId: Int) {
        hideTextIconView()
        binding.rightIconGraphic.setImageDrawable(ContextCompat.getDrawable(context, resId))
        // A colorId of 0 skips tinting, so any earlier colour filter stays.
        if (colorId != 0) {
            binding.rightIconGraphic.setColorFilter(ContextCompat.getColor(context, colorId))
        }
    }

    open fun setRightIconImage(icon: Int) {
        binding.rightIconImage.text = context.resources.getString(icon)
    }

    /**
     * Tints both icon forms so the colour holds whichever one is visible.
     */
    open fun setRightIconImageColor(color: Int) {
        binding.rightIconImage.setTextColor(color)
        binding.rightIconGraphic.setColorFilter(color)
    }

    open fun setRightIconText(text: String?) {
        binding.rightIconText.text = text
        setIconTextVisibility(View.VISIBLE)
    }

    /**
     * Starts the shimmer and loading animations together; stopShimmer stops the same pair.
     */
    fun startShimmer() {
        binding.rightIconTextShimmer.startShimmer()
        binding.animatedLoadingLayout.startLoadingAnimation()
    }

    fun stopShimmer() {
        binding.rightIconTextShimmer.stopShimmer()
        binding.animatedLoadingLayout.stopLoadingAnimation()
    }
}
