/*
 * Renders a shopping-list button that switches between an "add" and an "added" look, either as an
 * icon-only button or as a text button. Construction reads the isIcon flag from XML attributes.
 * bind attaches the click listener and then delegates to setState. setState chooses the icon for
 * the current state and the Xtra variant, then styles the button: icon mode clears the tint, and
 * text mode applies colours through setColors and sets the label.
 */
package com.zalrelio.ui.offerbase.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.zalrelio.ui.R
import kotlin.properties.Delegates
import org.androidannotations.annotations.EView

@EView
@StabilityInferred(parameters = 0)
open class ShoppingListAddButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    MaterialButton(context, attrs, defStyleAttr) {

    /**
     * Uses a notNull delegate, so reading it before assignment throws; init assigns it, so any
     * later setState call can read it.
     */
    private var isIcon by Delegates.notNull<Boolean>()

    init {
        val styledAttrs =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.ShoppingListAddButton_,
                0,
                0
            )
        try {
            // The default is true when the attribute is absent, so the button is icon-only unless
            // the layout sets the attribute to false.
            isIcon = styledAttrs.getBoolean(
                R.styleable.ShoppingListAddButton__isIcon,
                true
            )
        } finally {
            // Recycling in finally returns the TypedArray even if reading the attribute throws.
            styledAttrs.recycle()
        }
    }

    private fun setColors(addedToShoppingCart: Boolean, hasXtra: Boolean) {
        // The icon and text share one colour: white on a green background once added, and black on
        // white before that.
        val iconTintId = if (addedToShoppingCart) R.color.white else R.color.black
        val backgroundTint =
            ColorStateList.valueOf(
                when {
                    // The not-added check runs first, so hasXtra only picks between dark_green and
                    // success_green once the item is added.
                    !addedToShoppingCart -> context.getColor(R.color.white)
                    hasXtra -> context.getColor(R.color.dark_green)
                    else -> context.getColor(R.color.success_green)
                }
            )
        val textColor = context.getColor(iconTintId)
        setIconTintResource(iconTintId)
        backgroundTintList = backgroundTint
        setTextColor(textColor)
    }

    open fun bind(
        addedToShoppingList: Boolean,
        onClickListener: View.OnClickListener,
        hasXtra: Boolean = false
    ) {
        setOnClickListener(onClickListener)
        setState(addedToShoppingList, hasXtra)
    }

    open fun setState(addedToShoppingList: Boolean, hasXtra: Boolean = false) {
        val addedIcon = if (hasXtra) R.drawable.ic_added_sl_button_xtra else
            R.drawable.ic_add_to_shopping_list_success

        val addIcon = if (hasXtra) R.drawable.ic_add_sl_button_xtra else
            R.drawable.ic_add_to_shopping_list

        setIcon(
            if (addedToShoppingList) {
                ContextCompat.getDrawable(context, addedIcon)
            } else {
                ContextCompat.getDrawable(context, addIcon)
            }
        )
        // The rounded, solid background applies only to Xtra icon buttons: dark_green when added,
        // kis_white otherwise. Nothing here resets it if later calls pass hasXtra false.
        if (hasXtra && isIcon) {
            setCornerRadius(26)
            val backgroundTint =
                if (addedToShoppingList) {
                    resources.getColor(R.color.dark_green, null)
                } else {
                    resources.getColor(R.color.kis_white, null)
                }
            setBackgroundColor(backgroundTint)
        }
        if (!isIcon) {
            setColors(addedToShoppingList, hasXtra)
            text =
                if (addedToShoppingList) {
                    context.getString(R.string.added)
                } else {
                    context.getString(R.string.add_uppercase)
                }
        } else {
            // Clearing the tint lets the drawable's own colours show, since the icon variants
            // carry their own styling.
            iconTint = null
        }
    }
}
