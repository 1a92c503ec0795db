/*
 * Defines a base for mappers that fill a paging teaser card's title, image and badge text from one
 * value of type T, each exposed to observers as read-only LiveData. Subclasses write to the
 * protected mutable holders through the three mapping functions.
 */
package com.zalrelio.uicore.home.paging

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalrelio.uicore.home.base.AbstractValueMapper

abstract class PagingTeaserCardMapper<T>() : AbstractValueMapper<T>() {

    protected val _title = MutableLiveData<String>()
    val title: LiveData<String>
        get() = _title

    protected val _image = MutableLiveData<View>()
    val image: LiveData<View>
        get() = _image

    protected val _badgeText = MutableLiveData<String>()
    val badgeText: LiveData<String>
        get() = _badgeText

    protected abstract var context: Context
    protected abstract val mapTitle: (T) -> (Unit)
    protected abstract val mapImage: (T) -> (Unit)
    protected abstract val mapBadgeText: (T) -> (Unit)

    /**
     * The getter builds a new list on each read, in a fixed order: title, then image, then badge
     * text. The base mapper therefore receives whatever functions the subclass holds at that
     * moment.
     */
    override val mapperMethods: List<(T) -> (Unit)>
        get() = listOf(mapTitle, mapImage, mapBadgeText)

}
