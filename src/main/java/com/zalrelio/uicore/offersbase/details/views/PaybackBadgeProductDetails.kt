/*
 * Shows a payback badge on the product detail page when a product has a payback type but no
 * customer type. init inflates the binding once, after injection. bind gives the injected mapper
 * to the layout and fills it with the product only when the badge is to be shown. The binding is
 * unbound when the view leaves the window.
 */
package com.zalrelio.uicore.offersbase.details.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalrelio.common.model.Product
import com.zalrelio.uicore.databinding.PaybackBadgeProductDetailsBinding
import com.zalrelio.uicore.offersbase.details.views.base.BindableView
import com.zalrelio.uicore.offersbase.valuemappers.PaybackBadgeMapper
import org.androidannotations.annotations.AfterInject
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EViewGroup

/**
 * Product Detail page banner for payback type products
 */
@EViewGroup
open class PaybackBadgeProductDetails @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), BindableView<Product> {

    @Bean
    lateinit var paybackBadgeMapper: PaybackBadgeMapper

    private var binding: PaybackBadgeProductDetailsBinding? = null

    /**
     * Runs after AndroidAnnotations injection. The null check prevents a second copy of the layout
     * from being inflated into this view.
     */
    @AfterInject
    fun init() {
        if (binding == null) {
            binding = PaybackBadgeProductDetailsBinding.inflate(
                LayoutInflater.from(context), this, true
            )
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding?.unbind()
    }

    /**
     * A non-blank paybackType with a blank or null customerType gives VISIBLE. Any non-blank
     * customerType gives GONE. A null product leaves both visibility and mapper data unchanged.
     */
    override fun bind(product: Product?) {
        binding?.valueMapper = paybackBadgeMapper
        product?.apply {
            visibility = if (!paybackType.isNullOrBlank() &&
                (customerType.isNullOrBlank())
            ) {
                paybackBadgeMapper.setData(product)
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }
}
