package com.zalrelio.ui.offerbase.details.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.zalrelio.assets.Product
import com.zalrelio.ui.databinding.InfoViewProductDetailsBinding
import com.zalrelio.ui.offerbase.details.views.base.BindableView
import com.zalrelio.ui.offerbase.valuemappers.ServiceCounterMapper

import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EViewGroup

/**
 * Shows the service counter of a product and hides itself when that text is blank.
 */
@EViewGroup
class InfoViewProductDetails @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), BindableView<Product> {

    private var binding: InfoViewProductDetailsBinding? = null

    @Bean
    lateinit var serviceCounterMapper: ServiceCounterMapper

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding?.unbind()
    }

    override fun bind(product: Product?) {
        // Inflated once into this view and reused on later binds.
        binding = binding ?: InfoViewProductDetailsBinding.inflate(LayoutInflater.from(context), this, true)

        // The mapper gets the data before it is set on the binding, so the binding reads current
        // values.
        serviceCounterMapper.setData(product)
        binding?.setValueMapper(serviceCounterMapper)

        // With a null product the visibility is left as it was.
        product?.let {
            visibility =
                if (!product.serviceCounter.isNullOrBlank()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }
    }
}
