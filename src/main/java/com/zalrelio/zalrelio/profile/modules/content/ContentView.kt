/*
 * Rebuilds a vertical stack of child views from MoreContent entries. onResult adds one text, image
 * or slider item view per entry, chosen by its contentType. It binds the entry to that view and
 * keeps list order. init runs after injection and sets vertical orientation and full-width,
 * wrap-height layout params.
 */
package com.zalrelio.zalrelio.profile.modules.content

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.zalrelio.profile.model.MoreContent
import org.androidannotations.annotations.AfterInject
import org.androidannotations.annotations.EView

@EView
open class ContentView : LinearLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    @AfterInject
    protected fun init() {
        orientation = VERTICAL
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Clears all children first, so each call replaces the previous result; a null list leaves the
     * view empty.
     */
    fun onResult(result: List<MoreContent>?) {
        removeAllViews()
        result?.forEach { moreContent ->
            when(moreContent.contentType) {
                TEXT_TYPE -> addView(ContentTextItemView_.build(context).apply { bind(moreContent) })
                IMAGE_TYPE -> addView(ContentImageItemView_.build(context).apply { bind(moreContent) })
                SLIDER_TYPE -> addView(ContentSliderItemView_.build(context).apply { bind(moreContent) })
            }
        }
    }

    companion object {
        private val TAG = ContentView::class.java.name
        private const val IMAGE_TYPE = "Image"
        private const val TEXT_TYPE = "Text"
        private const val SLIDER_TYPE = "Slider"
    }
}
