/*
 * Spaces and decorates the offer grid: getItemOffsets gives each item view type its own margins,
 * and onDraw paints a category background band for each entry in backgroundDraws.
 * buildDrawingCache fills that list from the adapter's merged data, taking drawables from
 * getDrawableForCategory, which caches them by category id. Offsets read the view's span index, so
 * the RecyclerView needs a GridLayoutManager.
 */
package com.zalrelio.zalrelio.offer.main

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.common.model.offer.OfferCategoryWrapper
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.offer.category.views.OfferCategoryItemView
import com.zalrelio.zalrelio.offer.main.adapters.OfferAdapter
import com.zalrelio.zalrelio.offer.main.views.OfferDisclaimerView
import com.zalrelio.ui.offerbase.views.cards.OfferShowMoreTileView
import com.zalrelio.ui.offerbase.views.cards.ProductItemCardView

class OfferItemDecoration(
    private val context: Context,
    private val adapter: OfferAdapter,
    private val hasXtra: Boolean
) : RecyclerView.ItemDecoration() {
    /**
     * Keyed by category id or "default"; a stored null does not count as a hit and is resolved
     * again.
     */
    private val drawableCache: MutableMap<String, Drawable?> = mutableMapOf()
    /**
     * Rebuilt from scratch by buildDrawingCache and read only by onDraw; when empty, nothing is
     * drawn.
     */
    private val backgroundDraws = mutableListOf<BackgroundDrawInfo>()

    init {
        invalidateCache()
    }

    fun invalidateCache() {
    }

    private fun buildDrawingCache() {
        backgroundDraws.clear()
        val mergedData = adapter.getMergedData()
        for (i in mergedData.indices) {
            // Adds an entry for each item that directly follows a category and is not itself
            // followed by one; e.g. [category, product, product] yields positions 1 and 2 with the
            // category's drawable, and at the list end the second position repeats i.
            if (i > 0) {
                val beforePreviousModel = mergedData.getOrNull(i - 1)
                if (beforePreviousModel is OfferCategoryWrapper) {
                    val nextModel = mergedData.getOrNull(i + 1)
                    if (nextModel !is OfferCategoryWrapper) {
                        val drawable =
                            getDrawableForCategory((mergedData[i - 1] as OfferCategoryWrapper).offerCategoryId)
                        backgroundDraws.add(
                            BackgroundDrawInfo(
                                i,
                                if (nextModel != null) i + 1 else i,
                                drawable
                            )
                        )
                    }
                }
            }
        }
    }

    private fun cardViewOffset(outRect: Rect, spanIndex: Int, spaceSm: Int) {
        // Even spans get the full outer left margin and a narrow inner one, odd spans the mirror;
        // with spaceSm 16 the inner side is 4 + 2 = 6, top 8 and bottom 4, all by integer
        // division.
        if (spanIndex % 2 == 0) {
            outRect.left = spaceSm
            outRect.right = spaceSm / 4 + spaceSm / 8
        } else {
            outRect.left = spaceSm / 4 + spaceSm / 8
            outRect.right = spaceSm
        }

        outRect.top = spaceSm / 2
        outRect.bottom = spaceSm / 4
    }

    private fun getDrawableForCategory(categoryId: String?): Drawable? {
        // A null id shares the "default" cache slot and the period_bg_default resource name.
        val id = categoryId ?: "default"
        val drawable = drawableCache[id]
        if (drawable != null) {
            return drawable
        }

        val resources = context.resources
        val packageName = context.packageName
        // getIdentifier returns 0 when no drawable of that name exists, which selects the
        // kis_white color resource instead.
        val identifier = resources.getIdentifier("period_bg_$id", "drawable", packageName)

        val newDrawable = try {
            if (identifier != 0)
                ContextCompat.getDrawable(context, identifier)
            else
                ContextCompat.getDrawable(context, R.color.kis_white)
        } catch (_: Exception) {
            // The fallback is asserted non-null, so a null result here throws.
            ContextCompat.getDrawable(context, R.color.kis_white)!!
        }
        drawableCache[id] = newDrawable
        return newDrawable
    }


    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The default implementation zeroes outRect, so view types not matched below get no
        // spacing.
        super.getItemOffsets(outRect, view, parent, state)

        val spaceSm = context.resources.getDimension(R.dimen.home_item_decor).toInt()
        // The cast throws if the layout params are not grid params.
        val spanIndex = (view.layoutParams as GridLayoutManager.LayoutParams).spanIndex

        when (view) {
            is ProductItemCardView -> {
                cardViewOffset(outRect, spanIndex, spaceSm)
            }
            is OfferShowMoreTileView -> {
                // With hasXtra the tile gets only vertical spacing instead of the two-column card
                // margins.
                if (hasXtra) {
                    outRect.top = context.resources.getDimensionPixelOffset(R.dimen.offer_spacing_bottom)
                    outRect.bottom = context.resources.getDimensionPixelOffset(R.dimen.offer_spacing_bottom)
                } else {
                    cardViewOffset(outRect, spanIndex, spaceSm)
                }
            }
            is OfferCategoryItemView -> { // spacing between category tile
                outRect.bottom = spaceSm
                outRect.top = spaceSm + spaceSm / 3
            }
            is OfferDisclaimerView -> {
                outRect.top = context.resources.getDimensionPixelOffset(R.dimen.offer_spacing_bottom)
            }
            is ComposeView -> {
                outRect.left = spaceSm
                outRect.right = spaceSm
                outRect.top = spaceSm * 2
                outRect.bottom = spaceSm * 2
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        if (backgroundDraws.isEmpty()) {
            return
        }

        backgroundDraws.forEach {
            if (it.drawable != null) {
                // Either view is null when its position has no laid-out view holder; the entry is
                // then skipped for this frame, and only the second view's geometry is used.
                val firstView =
                    parent.findViewHolderForAdapterPosition(it.firstItemPosition)?.itemView
                val secondView =
                    parent.findViewHolderForAdapterPosition(it.secondItemPosition)?.itemView

                if (firstView == null || secondView == null) {
                    return@forEach
                }

                val left = parent.left
                // The band spans the parent's full width; e.g. a second view at top 1000 with
                // height 300 gives top 950 and bottom 1300 - 150 × 1.5 = 1075, as height / 2 is
                // integer division before the Double multiply.
                val top = secondView.top - secondView.height / 6
                val right = parent.right
                val bottom = secondView.bottom - (secondView.height / 2 * 1.5)

                it.drawable.setBounds(left, top, right, bottom.toInt())
                it.drawable.draw(c)
            }
        }
    }

    private data class BackgroundDrawInfo(val firstItemPosition: Int, val secondItemPosition: Int, val drawable: Drawable?)
}
