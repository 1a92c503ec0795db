/*
 * Drawable resource ids of the recipe category filter icons. @JvmField turns each one into a
 * static field, so Java code reads it directly without a getter.
 */
package zalrelio.com.business

import com.zalrelio.zalrelio.R

/**
 * Drawables of the recipe category filters (RecipeCategory.image), one a main category.
 */
object FilterIcons {
    @JvmField val ICON_CATEGORY_COLD = R.drawable.business_filter_cold
    @JvmField val ICON_CATEGORY_WARM = R.drawable.business_filter_warm
    @JvmField val ICON_CATEGORY_SOUP = R.drawable.business_filter_soup
    @JvmField val ICON_CATEGORY_SNACK = R.drawable.business_filter_snack
    @JvmField val ICON_CATEGORY_DESERT = R.drawable.business_filter_desert
    @JvmField val ICON_CATEGORY_DRINK = R.drawable.business_filter_drink
}
