/*
 * Badge view that shows a product's payback info and hides itself otherwise. Its binding is
 * inflated after injection. Each bind hands the binding the injected mapper, and the mapper
 * receives the product only when the badge becomes visible.
 */
package com.zalrelio.ui.offerbase.details.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalrelio.assets.Product
import com.zalrelio.ui.databinding.PaybackBadgeProductDetailsUiBinding
import com.zalrelio.ui.offerbase.details.views.base.BindableView
import com.zalrelio.ui.offerbase.valuemappers.PaybackBadgeMapper
import org.androidannotations.annotations.AfterInject
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EViewGroup

@EViewGroup
open class PaybackBadgeProductDetails @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), BindableView<Product>  {

    private var binding: PaybackBadgeProductDetailsUiBinding? = null

    @Bean
    lateinit var paybackBadgeMapper: PaybackBadgeMapper

    @AfterInject
    fun init() {
        if (binding == null) {
            binding = PaybackBadgeProductDetailsUiBinding.inflate(LayoutInflater.from(context), this, true)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The binding field stays set after unbinding, so a later bind call still reaches it.
        binding?.unbind()
    }

    override fun bind(model: Product?) {
        binding?.let {
            it.valueMapper = paybackBadgeMapper
        }

        model?.let { product ->
            visibility = if (!product.paybackType.isNullOrBlank() && product.customerType.isNullOrBlank()) {
                paybackBadgeMapper.setData(product)
                VISIBLE
            } else GONE
        }
    }
}
