/*
 * Holds the display state of a teaser card as LiveData and supplies the functions that fill it
 * from a data object of type T. Subclasses provide an ImageLoader, a Context and nine mapping
 * lambdas, and getMapperMethods hands those lambdas to AbstractValueMapper as one list. Each
 * lambda returns Unit, so its result reaches a view only by being written into one of the
 * protected mutable fields. Views read the same state through the public read-only getters.
 */
package com.zalrelio.uicore.home

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalrelio.ui.valuemappers.AbstractValueMapper
import com.zalrelio.uicore.util.ImageLoader

abstract class CardMapper<T> : AbstractValueMapper<T>() {

    /**
     * Abstract so that each subclass supplies the loader and the context its mapping lambdas use.
     */
    protected abstract var imageLoader: ImageLoader

    protected abstract var context: Context

    protected val _title = MutableLiveData<String>()
    protected val _subtitle = MutableLiveData<String>()
    protected val _image = MutableLiveData<View>()
    protected val _isLoyalty = MutableLiveData<Boolean>()
    protected val _isLargeTeaser = MutableLiveData<Boolean>()
    protected val _badgeText = MutableLiveData<String>()
    protected val _labelText = MutableLiveData<String>()
    protected val _kCardImage = MutableLiveData<Drawable>()
    protected val _showKLoyaltyLogo = MutableLiveData<Boolean>()

    protected abstract val mapTitle: (data: T?) -> Unit
    protected abstract val mapSubtitle: (data: T?) -> Unit
    protected abstract val mapImage: (data: T?) -> Unit
    protected abstract val mapIsLoyalty: (data: T?) -> Unit
    protected abstract val mapIsLargeTeaser: (data: T?) -> Unit
    protected abstract val mapBadgeText: (data: T?) -> Unit
    protected abstract val mapLabelText: (data: T?) -> Unit
    protected abstract val mapKcardImage: (data: T?) -> Unit
    protected abstract val mapKLoyaltyLogo: (data: T?) -> Unit

    /**
     * Builds a new list on each call, in a fixed order from title to loyalty logo, and reads the
     * subclass lambdas at that moment.
     */
    override fun getMapperMethods(): List<(data: T?) -> Unit> {
        return mutableListOf(mapTitle,
                mapSubtitle,
                mapImage,
                mapIsLoyalty,
                mapIsLargeTeaser,
                mapBadgeText,
                mapLabelText,
                mapKcardImage,
                mapKLoyaltyLogo
        )
    }

    val title
        get() : LiveData<String> = _title

    val subtitle
        get() : LiveData<String> = _subtitle

    val image
        get() : LiveData<View> = _image

    val isLoyalty
        get() : LiveData<Boolean> = _isLoyalty

    val isLargeTeaser
        get() : LiveData<Boolean> = _isLargeTeaser

    val badgeText
        get() : LiveData<String> = _badgeText

    val labelText
        get() : LiveData<String> = _labelText

    val kCardImage
        get() : LiveData<Drawable> = _kCardImage

    val kLoyaltyLogo
        get() : LiveData<Boolean> = _showKLoyaltyLogo
}
