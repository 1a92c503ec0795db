/*
 * Base for product price labels: bind forwards straight to the subclass's handleBinding, and the
 * binding starts null until a subclass assigns it.
 */
package com.zalrelio.ui.offerbase.details.views.base

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalrelio.assets.Product

abstract class PriceLabelView<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), BindableView<Product> {
    protected var binding: T? = null
    /**
     * LoyaltyPriceLabelView passes this card flag on to its mapper.
     */
    abstract fun isCard(): Boolean
    protected abstract fun getSpecificBinding(): T
    override fun bind(dto: Product?) {
        handleBinding(dto)
    }

    protected abstract fun handleBinding(dto: Product?)
}
