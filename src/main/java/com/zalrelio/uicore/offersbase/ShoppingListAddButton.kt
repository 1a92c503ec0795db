/*
 * Material button for adding an offer to the shopping list. It shows either as an icon only or as
 * a labelled button, chosen by the isIcon styleable attribute read once at construction. bind sets
 * the click listener and the initial state. setState swaps between the success and plain add
 * icons; in labelled mode it also recolors the button and switches the text. In icon mode the icon
 * tint is cleared so the drawable keeps its own colors.
 */
package com.zalrelio.uicore.offersbase

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.zalrelio.uicore.R
import kotlin.properties.Delegates
import org.androidannotations.annotations.EView

@EView
open class ShoppingListAddButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialButton(context, attrs, defStyleAttr) {

    /**
     * Delegates.notNull throws if this is read before init assigns it. The attribute defaults to
     * true, meaning icon mode.
     */
    private var isIcon by Delegates.notNull<Boolean>()

    init {
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.ShoppingListAddButton_,
            0, 0
        )
        try {
            isIcon = a.getBoolean(R.styleable.ShoppingListAddButton__isIcon, true)
        } finally {
            // The TypedArray is recycled even if reading the attribute fails.
            a.recycle()
        }
    }

    /**
     * Checked state gives a white icon and text on green; unchecked gives black on white.
     */
    private fun setColors(state: Boolean) {
        val tintColor: Int
        val backgroundColor: ColorStateList
        val textColor: Int

        if (state) {
            tintColor = R.color.white
            backgroundColor = ColorStateList.valueOf(context.getColor(R.color.success_green))
            textColor = context.getColor(tintColor)
        } else {
            tintColor = R.color.black
            backgroundColor = ColorStateList.valueOf(context.getColor(R.color.white))
            textColor = context.getColor(tintColor)
        }

        // tintColor is a resource id, while textColor is already a resolved color value.
        setIconTintResource(tintColor)
        backgroundTintList = backgroundColor

        setTextColor(textColor)
    }

    open fun bind(shouldTurnChecked: Boolean, listener: View.OnClickListener) {
        setOnClickListener(listener)
        setState(shouldTurnChecked)
    }

    open fun setState(shouldTurnChecked: Boolean) {
        icon = if (shouldTurnChecked) {
            ContextCompat.getDrawable(
                context,
                R.drawable.ic_add_to_shopping_list_success
            )
        } else {
            ContextCompat.getDrawable(
                context,
                R.drawable.ic_add_to_shopping_list
            )
        }

        if (!isIcon) {
            setColors(shouldTurnChecked)
            text = if (shouldTurnChecked) {
                context.getString(R.string.added)
            } else {
                context.getString(R.string.add_uppercase)
            }
        } else {
            iconTint = null
        }
    }
}
