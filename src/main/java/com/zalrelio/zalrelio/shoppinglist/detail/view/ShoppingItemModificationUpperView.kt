/*
 * Custom LinearLayout that fills the upper part of a shopping item detail from a
 * ShoppingListItemEntity. bind inflates the view binding into this layout, then sets a
 * two-character text placeholder, the static title, the recipe icon and, when detail images exist,
 * an image pager with a dot indicator. The binding is kept in a nullable field and cleared on
 * detach. Every helper reaches views through a null-safe binding access, so calls made after
 * detach change nothing.
 */
package com.zalrelio.zalrelio.shoppinglist.detail.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zalrelio.common.model.shoppingList.ShoppingListItemEntity
import com.zalrelio.zalrelio.databinding.ShoppingListItemDetailUpperViewBinding
import com.zalrelio.zalrelio.shoppinglist.detail.adapter.ShoppingItemImageAdapter
import com.zalrelio.zalrelio.shoppinglist.main.model.isTitleEditable
import com.zalrelio.ui.util.gone
import com.zalrelio.ui.util.visible
import com.zalrelio.uicore.offersbase.details.views.base.BindableView
import com.zalrelio.uicore.pagerindicator.PagerIndicator
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EViewGroup

@EViewGroup
open class ShoppingItemModificationUpperView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr),
    BindableView<ShoppingListItemEntity> {
    private var binding: ShoppingListItemDetailUpperViewBinding? = null

    @Bean
    lateinit var viewPagerAdapter: ShoppingItemImageAdapter

    /**
     * A single image hides the dots. Two or more images make the indicator visible and attach a
     * PagerIndicator to the pager with bottom gravity.
     */
    private fun setupDotIndicator(arrayImages: List<String>) {
        binding?.run {
            if (arrayImages.size > 1) {
                dotIndicator.visible()
                PagerIndicator.Builder(imagePager, dotIndicator, 0)
                    .setGravity(Gravity.BOTTOM)
                    .build()
            } else {
                dotIndicator.gone()
            }
        }
    }

    private fun setupImageView(item: ShoppingListItemEntity) {
        // When detailImages is null or empty, ivItem stays as the placeholder and the pager is
        // left untouched.
        item.detailImages?.takeIf { it.isNotEmpty() }?.let { arrayImages ->
            binding?.run {
                imagePager.adapter = viewPagerAdapter
                viewPagerAdapter.setDetailImages(arrayImages)
                ivItem.gone()
                imagePager.visible()
                setupDotIndicator(arrayImages)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupNonEditableTitle(item: ShoppingListItemEntity) {
        // Only items whose title is not editable get the static title. A non-empty klNr wins and
        // shows title and subtitle on two lines. Otherwise a recipe item shows the title alone.
        // With neither, the container is shown but its text is not set here.
        if (!item.isTitleEditable()) {
            binding?.containerStaticTitle?.visible()
            if (!item.klNr.isNullOrEmpty()) {
                binding?.textTitle?.text = "${item.title}\n${item.subtitle}"
            } else if (!item.recipeId.isNullOrEmpty()) {
                binding?.textTitle?.text = "${item.title}"
            }
        }
    }

    private fun setupRecipeIcon(item: ShoppingListItemEntity) {
        if (item.recipeId.isNullOrEmpty()) {
            binding?.recipeLogo?.gone()
        } else {
            binding?.recipeLogo?.visible()
        }
    }

    /**
     * Writes at most the first two characters of the title into ivItem. For example, "Milk" gives
     * "Mi" and "A" stays "A". A null title leaves ivItem unchanged.
     */
    private fun setupTextImageView(item: String?) {
        item?.run {
            binding?.ivItem?.text = if (item.length >= 2) {
                item.subSequence(0, 2)
            } else {
                item
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Setting the binding to null turns every later setup call into a no-op.
        binding = null
    }

    override fun bind(entity: ShoppingListItemEntity?) {
        // The layout is inflated and attached here, so binding stays null until the first bind. A
        // null entity leaves the inflated layout without data.
        binding = ShoppingListItemDetailUpperViewBinding.inflate(LayoutInflater.from(context), this, true)
        entity?.run {
            setupTextImageView(this.title)
            setupNonEditableTitle(this)
            setupRecipeIcon(this)
            setupImageView(this)
        }
    }
}
