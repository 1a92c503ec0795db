/*
 * Base layout for price views, generic over their binding type. Subclasses supply the binding
 * through getSpecificBinding and the content through handleBinding, which bind simply forwards to.
 */
package com.zalrelio.ui.offerbase.views.details.base

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalrelio.assets.Product

abstract class PriceLabelView<T> : ConstraintLayout, BindableView<Product> {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Stays null until a subclass assigns getSpecificBinding's result.
     */
    protected var binding: T? = null

    protected abstract fun getSpecificBinding(): T

    override fun bind(dto: Product?) {
        handleBinding(dto)
    }

    protected abstract fun handleBinding(dto: Product?)

    abstract fun isCard(): Boolean
}
