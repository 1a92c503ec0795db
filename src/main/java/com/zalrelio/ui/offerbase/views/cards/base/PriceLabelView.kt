/*
 * Base for price label layouts: bind routes every product to the subclass's handleBinding, and
 * subclasses supply their binding type through getSpecificBinding and report card use through
 * isCard.
 */
package com.zalrelio.ui.offerbase.views.cards.base

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.zalrelio.assets.Product
import com.zalrelio.ui.offerbase.views.details.base.BindableView

abstract class PriceLabelView<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), BindableView<Product> {

    /**
     * Starts null, and nothing in this class assigns it.
     */
    protected var binding : T? = null

    protected abstract fun getSpecificBinding(): T

    override fun bind(dto: Product?) = handleBinding(dto)

    protected abstract fun handleBinding(dto: Product?)

    abstract fun isCard(): Boolean
}
