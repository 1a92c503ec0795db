/*
 * Renders one leaflet teaser: bind() loads the teaser image, writes a validity label from the two
 * dates and makes the whole view open the tip catalogue on tap. The binding is inflated in init(),
 * and until then every binding?. step in bind() does nothing, so init() must run first.
 */
package com.zalrelio.zalrelio.offer.main.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.databinding.OffersLeafletViewBinding
import com.zalrelio.zalrelio.offer.main.adapters.LeafletData
import com.zalrelio.zalrelio.tip.TipCatalogueActivity_
import com.zalrelio.uicore.util.ImageLoader
import com.zalrelio.uicore.util.visible
import com.zalrelio.util.DateUtil
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EViewGroup

@EViewGroup
open class OffersLeafletView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    @Bean
    protected lateinit var imageLoader: ImageLoader

    private var binding: OffersLeafletViewBinding? = null

    /**
     * Returns an empty label unless both dates are present; each is parsed and reformatted as
     * day.month, so a start on 3 May becomes 03.05. inside the string resource.
     */
    private fun buildLabelText(dateFrom: String?, dateTo: String?): String {
        return if (dateFrom != null && dateTo != null) {
            val startDateString = DateUtil.formatDate(DateUtil.parseDate(dateFrom), "dd.MM.")
            val endDateString = DateUtil.formatDate(DateUtil.parseDate(dateTo), "dd.MM.")

            context.getString(R.string.leaflet_teaser_valid, startDateString, endDateString)
        } else {
            ""
        }
    }

    /**
     * The container is made visible on both success and failure, so it appears whether or not the
     * URL loads.
     */
    private fun loadImageUrl(url: String) {
        binding?.let {
            imageLoader.loadImageUrlInto(url, it.leafletImage, R.drawable.default_leaflet,
                object : ImageLoader.LoaderCallback {
                    override fun onFailed() {
                        it.imageContainer.visible()
                    }

                    override fun onSuccess() {
                        it.imageContainer.visible()
                    }

                })
        }
    }


    /**
     * Anti-aliasing, bitmap filtering and dithering apply when the hardware layer is composited;
     * this runs on every bind and sets the layer paint again each time.
     */
    @SuppressLint("NewApi")
    private fun paintLayer() {
        val paint = Paint().apply {
            isAntiAlias = true
            isFilterBitmap = true
            isDither = true
        }
        binding?.imageContainer?.setLayerType(LAYER_TYPE_HARDWARE, paint)
    }

    fun bind(item: LeafletData) {
        paintLayer()
        loadImageUrl(item.tipTeaser)
        binding?.tvTextLabel?.text = buildLabelText(item.dateFrom, item.dateTo)
        // The listener captures this item, so a later bind replaces it with the new item's date
        // and URL.
        setOnClickListener {
            TipCatalogueActivity_.intent(context).dateFrom(item.dateFrom).tipUrl(item.tipUrl).start()
        }
    }

    @AfterViews
    fun init() {
        // The null check keeps a second call from inflating and attaching another copy of the
        // layout.
        if (binding == null) binding =
            OffersLeafletViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding?.unbind()
    }
}
