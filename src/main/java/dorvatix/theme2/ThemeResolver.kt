/*
 * Maps the selected brand to colour resource ids and turns theme attributes into resource ids. The
 * companion holds the brand and a lazily created single ThemeResolver. Every attribute lookup in
 * the class writes into the same typedValue field and returns its resourceId. A caller that reads
 * typedValue afterwards sees the result of the most recent lookup.
 */
package dorvatix.theme2

import android.content.Context
import android.util.TypedValue
import eu.solratec.schwarz.emobility.R

class ThemeResolver {

    companion object {
        private var instance: ThemeResolver? = null
        /**
         * brand is mutable and is read on each colour call, so changing it changes what every
         * later call returns.
         */
        var brand: Theme = Theme.LIDL

        /**
         * The when has no else branch, so it covers every Theme value; adding a Theme value means
         * adding a branch to each of these three functions.
         */
        fun getBrandColor(): Int = when (brand) {
            Theme.LIDL -> R.color.e
            Theme.ZALRELIO -> R.color.g
        }

        fun getSecondaryColor(): Int = when (brand) {
            Theme.LIDL -> R.color.d
            Theme.ZALRELIO -> R.color.h
        }

        fun getOnBrandColor(): Int = when (brand) {
            Theme.LIDL -> R.color.c
            Theme.ZALRELIO -> R.color.i
        }

        /**
         * The null check is repeated inside the lock, so two threads that both saw null still
         * create only one instance.
         */
        fun getInstance(): ThemeResolver {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = ThemeResolver()
                    }
                }
            }
            return instance!!
        }
    }

    val typedValue = TypedValue()

    fun getPrimaryAttrResId(context: Context): Int {
        context.theme.resolveAttribute(R.attr.c, typedValue, true)
        return typedValue.resourceId
    }

    fun getSecondaryAttrResId(context: Context): Int {
        context.theme.resolveAttribute(R.attr.e, typedValue, true)
        return typedValue.resourceId
    }

    /**
     * The theme's error colour (colorError), as a colour resource id.
     */
    fun getErrorColor(context: Context): Int =
        resolveResourceId(context, com.google.android.material.R.attr.colorError)

    /**
     * The theme's primary text colour (textColorPrimary), as a colour resource id.
     */
    fun getTextColor(context: Context): Int = resolveResourceId(context, android.R.attr.textColorPrimary)

    /**
     * The theme's background colour (colorBackground), as a colour resource id.
     */
    fun getBackgroundColor(context: Context): Int = resolveResourceId(context, android.R.attr.colorBackground)

    /**
     * Resolves with resolveRefs set to true, so attribute references are followed to the final
     * resource before its id is read.
     */
    fun resolveResourceId(context: Context, attrId: Int): Int {
        context.theme.resolveAttribute(attrId, typedValue, true)
        return typedValue.resourceId
    }
}
