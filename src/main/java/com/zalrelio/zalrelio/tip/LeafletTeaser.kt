/*
 * Home-screen paging teaser for Leaflet items: the base PagingTeaser lays out the cards and takes
 * their content from the mapper returned below.
 */
package com.zalrelio.zalrelio.tip

import android.content.Context
import android.util.AttributeSet

import com.zalrelio.zalrelio.homescreen.data.Leaflet
import com.zalrelio.uicore.home.paging.PagingTeaser
import com.zalrelio.uicore.home.paging.PagingTeaserCardMapper

import org.androidannotations.annotations.EViewGroup

@EViewGroup
open class LeafletTeaser @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : PagingTeaser<Leaflet>(context, attrs, defStyleAttr) {

    /**
     * The generated mapper's getInstance_ is given this view's context.
     */
    override fun buildMapper(): PagingTeaserCardMapper<Leaflet> = LeafletTeaserCardMapper_
            .getInstance_(context)

}
