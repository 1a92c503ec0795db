/*
 * A constraint layout that inflates its binding on the first bind, gives the product to an
 * injected service-counter mapper and hands that mapper to the layout, whose adapters render it.
 * The view shows itself only when the product has a non-blank service counter. It unbinds its
 * binding when detached from the window.
 */
package com.zalrelio.uicore.offersbase.details.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalrelio.common.model.Product
import com.zalrelio.uicore.databinding.InfoViewProductDetailsBinding
import com.zalrelio.uicore.offersbase.details.views.base.BindableView
import com.zalrelio.uicore.offersbase.valuemappers.ServiceCounterMapper
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EViewGroup

@EViewGroup
class InfoViewProductDetails @JvmOverloads constructor(context: Context,
                                                       attrs: AttributeSet? = null,
                                                       defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), BindableView<Product> {

	/**
	 * Null until the first bind, then reused, so the layout is inflated once.
	 */
	private var binding: InfoViewProductDetailsBinding? = null

	@Bean
	lateinit var serviceCounterMapper: ServiceCounterMapper

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		binding?.unbind()
	}

	override fun bind(value: Product?) {
		if (binding == null) {
			// Inflated with this view group as parent and attached, so the binding's root is added
			// here.
			binding = InfoViewProductDetailsBinding.inflate(LayoutInflater.from(context), this, true)
		}

		// The same mapper instance is refilled on every bind, and a null product is passed to it
		// as well.
		serviceCounterMapper.setData(value)
		binding?.valueMapper = serviceCounterMapper

		// A null product leaves the visibility unchanged.
		value?.let { product ->
			visibility = if (product.serviceCounter.isNullOrBlank()) View.GONE else View.VISIBLE
		}
	}
}
