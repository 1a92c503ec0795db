package com.zalrelio.zalrelio.tip

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.zalrelio.uicore.util.ImageLoader
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EView

/**
 * The teaser image of a leaflet or magazine in the home carousel (written from its callers: the
 * mappers build it through LeafletTeaserImage_ and bind the teaser image's address; the
 * AndroidAnnotations class sets the image loader).
 */
@EView
open class LeafletTeaserImage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    @Bean
    protected lateinit var mImageLoader: ImageLoader

    /** What the image shows; set by [bind]. */
    var teaserType: CarouselTeaserType? = null

    /** Loads the teaser image of the given address; a failed load shows the default leaflet art. */
    fun bind(imageUrl: String, type: CarouselTeaserType) {
        teaserType = type
        mImageLoader.loadImageUrlIntoView(imageUrl, this, com.zalrelio.zalrelio.R.drawable.default_leaflet)
    }
}
