/*
 * Shows a product's service counter through a data-binding layout, and hides the whole view when
 * that counter is null or blank. The value mapper comes from HiltViewInjector when the view is
 * built.
 */
package com.zalrelio.ui.offerbase.views.details

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalrelio.assets.Product
import com.zalrelio.ui.databinding.InfoViewProductDetailsBinding
import com.zalrelio.ui.offerbase.valuemappers.common.ServiceCounterMapper
import com.zalrelio.ui.offerbase.views.details.base.BindableView
import com.zalrelio.ui.util.HiltViewInjector

class InfoViewProductDetails @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), BindableView<Product> {

    private var binding: InfoViewProductDetailsBinding? = null

    /**
     * This is pulled from the entry point while the view is constructed, so it is ready before the
     * first bind.
     */
    private var serviceCounterMapper: ServiceCounterMapper =
            HiltViewInjector.inject(context, InfoViewProductDetailsEntryPoint::class.java).serviceCounterMapper

    override fun bind(dto: Product?) {
        if (null == binding) {
            // Inflated only on the first bind and reused after that. It is inflated into this
            // view.
            binding = InfoViewProductDetailsBinding.inflate(LayoutInflater.from(context), this, true)
        }
        // The mapper receives the product even when it is null. Visibility below changes only for
        // a non-null product.
        serviceCounterMapper.setData(dto)
        binding?.setValueMapper(serviceCounterMapper)

        dto?.let {
            visibility = if (it.serviceCounter.isNullOrBlank()) GONE else VISIBLE
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The binding reference is kept after unbind, so a later bind reuses it and attaches the
        // mapper again.
        binding?.unbind()
    }
}
