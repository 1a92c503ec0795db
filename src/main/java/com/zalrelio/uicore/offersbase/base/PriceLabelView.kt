/*
 * Common base for price label layouts backed by a binding of type T. The public bind call is
 * forwarded to the subclass's handleBinding, so each subclass owns how a product is shown.
 */
package com.zalrelio.uicore.offersbase.base

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.zalrelio.common.model.Product
import com.zalrelio.uicore.offersbase.details.views.base.BindableView

abstract class PriceLabelView<T>  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    BindableView<Product> {
    abstract fun isCard(): Boolean
    /**
     * Null until a subclass assigns the result of getSpecificBinding.
     */
    protected var binding: T? = null
    protected abstract fun getSpecificBinding(): T
    protected abstract fun handleBinding( product: Product?)
    /**
     * Passes null through unchanged, so each subclass has to handle a missing product itself.
     */
    override fun bind(item: Product?) {
        handleBinding(item)
    }
}
