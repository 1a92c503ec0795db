/*
 * Publishes a product's detail description as LiveData for the details screen. Its single mapper
 * method writes the description, substituting an empty string when it is null, so observers never
 * receive null from mapping.
 */
package com.zalrelio.uicore.offersbase.valuemappers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalrelio.common.model.Product
import com.zalrelio.ui.valuemappers.AbstractValueMapper
import org.androidannotations.annotations.EBean

@EBean
open class DescriptionValueMapper : AbstractValueMapper<Product>() {

    private val _description = MutableLiveData<String>()
    /**
     * Assigns through LiveData.setValue, so mapping must run on the main thread.
     */
    private val mapDescription: (Product).() -> Unit = {
        _description.value = detailDescription ?: ""
    }

    override fun getMapperMethods(): List<(Product).() -> Unit> {
        return listOf(mapDescription)

    }

    fun getDescription(): LiveData<String> = _description
}
