/*
 * Draws a row of basket stamp images: some stand for purchases already made toward a
 * minimum-purchase condition, the rest for purchases still needed. initProgress clears the layout
 * and adds one ImageView per stamp through addBasketView, each with a newly generated id. It can
 * recolour each stamp's layers through applyTintByLayerId. It then clones the children into a
 * ConstraintSet and applies it back, either centring a single stamp or packing several into a
 * horizontal chain. Completed stamps are added before remaining ones, so the chain shows them in
 * that order, left to right.
 */
package com.zalrelio.crm.ui.coupon.conditional

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.zalrelio.crm.R
import org.androidannotations.annotations.EViewGroup

@StabilityInferred(parameters = 1)
@EViewGroup
class MinimalPurchasesProgressView @JvmOverloads constructor(
    context: Context, ats: AttributeSet? = null, defStyle: Int = 0
) :
    ConstraintLayout(context, ats, defStyle) {

    /**
     * Adds an ImageView centred vertically on the parent, with the same start and end margin taken
     * from one dimen resource. Its horizontal position is set only by the ConstraintSet that
     * initProgress applies afterwards.
     */
    private fun addBasketView(drawable: Drawable?, id: Int) {
        ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply params@{
            bottomToBottom = ConstraintSet.PARENT_ID
            topToTop = ConstraintSet.PARENT_ID
            marginStart = resources.getDimension(R.dimen.purchases_condition_margin).toInt()
            marginEnd = resources.getDimension(R.dimen.purchases_condition_margin).toInt()
            ImageView(context).apply {
                setImageDrawable(drawable)
                // this@params is the LayoutParams being configured here, not the ImageView that is
                // the inner receiver.
                layoutParams = this@params
                // The id has to be set before initProgress builds its ConstraintSet, because
                // constraints are keyed by view id.
                setId(id)
            }.also(::addView)
        }
    }

    /**
     * Tints one layer of a layer-list. A null drawable or a layer id that isn't found leaves
     * everything unchanged. Because of mutate(), the tint does not reach other drawables that
     * share the same loaded state.
     */
    private fun applyTintByLayerId(
        layerDrawable: LayerDrawable?,
        @IdRes layerId: Int,
        @ColorRes colorId: Int
    ) {
        layerDrawable?.findDrawableByLayerId(layerId)?.mutate()?.apply {
            setTint(context.getColor(colorId))
        }
    }

    /**
     * Example: with totalPurchases 5 and remainingPurchases 2, three activated stamps are added,
     * then two plain ones, giving five ids in order. A loop whose count is zero or negative adds
     * nothing.
     */
    fun initProgress(totalPurchases: Int, remainingPurchases: Int, invertColors: Boolean) {
        // Clearing old children makes a repeated call replace the row instead of adding to it.
        removeAllViews()
        val ids = mutableListOf<Int>()
        for (i in 0 until (totalPurchases - remainingPurchases)) {
            val id = View.generateViewId()
            val activatedLayerDrawable =
                (context.getDrawable(R.drawable.basket_stamp_activated)?.mutate() as? LayerDrawable)
            if (invertColors) {
                // With inverted colours, a completed stamp gets a blue background and a white
                // basket.
                applyTintByLayerId(activatedLayerDrawable, R.id.background, R.color.kis_loyalty_blue)
                applyTintByLayerId(activatedLayerDrawable, R.id.basket, R.color.white)
            }
            addBasketView(activatedLayerDrawable, id)
            ids.add(id)
        }

        for (i in 0 until remainingPurchases) {
            val id = View.generateViewId()
            val layerDrawable = (context.getDrawable(R.drawable.basket_stamp)?.mutate() as? LayerDrawable)
            if (invertColors) {
                applyTintByLayerId(layerDrawable, R.id.background, R.color.kis_loyalty_blue)
                // With inverted colours, a remaining stamp gets the same blue on both layers.
                applyTintByLayerId(layerDrawable, R.id.basket, R.color.kis_loyalty_blue)
            }
            addBasketView(layerDrawable, id)
            ids.add(id)
        }

        ConstraintSet().apply {
            // Cloning copies the layout params of the children just added, including their
            // vertical parent constraints, so applyTo keeps them.
            clone(this@MinimalPurchasesProgressView)
            // A ConstraintSet chain needs at least two views, so a lone stamp is instead centred
            // by tying all four sides to the parent.
            if (ids.size == 1) {
                ids.forEach {
                    connect(it, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0)
                    connect(it, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0)
                    connect(it, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
                    connect(it, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
                }
            } else {
                // CHAIN_PACKED keeps the stamps side by side and centres the whole group between
                // the parent's left and right edges. Null weights leave each stamp at its
                // wrap-content width.
                createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    ids.toIntArray(),
                    null,
                    ConstraintSet.CHAIN_PACKED
                )
            }
            // The constraints take effect on the children only when applyTo writes them back.
            applyTo(this@MinimalPurchasesProgressView)
        }
    }
}
