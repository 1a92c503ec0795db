package com.zalrelio.zalrelio.offer.category.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import com.zalrelio.common.model.Item
import org.androidannotations.annotations.EViewGroup

/**
 * The offers list's category header row (written from its callers: OfferAdapter builds it through
 * OfferCategoryItemView_ and binds the category; OfferItemDecoration spaces it). It shows the
 * category with [OfferCategoryView].
 */
@EViewGroup
open class OfferCategoryItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val composeView = ComposeView(context).also { addView(it) }

    fun bind(item: Item) {
        composeView.setContent { OfferCategoryView(item) }
    }
}
