/*
 * Publishes a Product's title through LiveData. Its own setData decides whether the mapping
 * function runs or the title is cleared.
 */
package com.zalrelio.ui.offerbase.valuemappers.common

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalrelio.assets.Product
import com.zalrelio.ui.offerbase.valuemappers.base.AbstractValueMapper
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext

class TitleValueMapper @Inject constructor(
    @ApplicationContext private val context: Context
): AbstractValueMapper<Product>() {

    private val _title = MutableLiveData<String>()
    val title: LiveData<String> = _title

    private val mapTitle: (Product) -> Unit = label@{ product ->
        _title.value = product.title
    }

    override fun setData(dto: Product?) {
        // A null dto leaves the current title untouched.
        if (dto != null) {
            if (isValid(dto)) mapValuesFrom(dto, *getMapperMethods().toTypedArray())
            else _title.value = ""
        }
    }

    override fun getMapperMethods(): List<(Product) -> Unit> {
        return listOf(
            mapTitle
        )
    }

    /**
     * Valid when bonusbuy is false or the title is non-empty. For example, bonusbuy null with an
     * empty title is invalid, so the title is cleared to empty text.
     */
    private fun isValid(data: Product?) = data != null && !(data.bonusbuy != false && data.title.isNullOrEmpty())
}
