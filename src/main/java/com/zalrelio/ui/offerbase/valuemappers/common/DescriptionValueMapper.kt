/*
 * Copies a product's detail description into LiveData and substitutes an empty string when it is
 * null. getMapperMethods exposes that one mapping to AbstractValueMapper.
 */
package com.zalrelio.ui.offerbase.valuemappers.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalrelio.assets.Product
import com.zalrelio.ui.offerbase.valuemappers.base.AbstractValueMapper
import javax.inject.Inject

class DescriptionValueMapper @Inject constructor() : AbstractValueMapper<Product>() {

    private val _description = MutableLiveData<String>()

    private val mapDescription: (product: Product) -> Unit = { product ->
        _description.value = product.detailDescription ?: ""
    }

    val description: LiveData<String>
        get() = _description

    override fun getMapperMethods() = listOf(mapDescription)

}
