/*
 * A vertical LinearLayout loads content entries from the network each time it is attached to a
 * window and rebuilds its children from them. The fetch runs on the IO dispatcher inside the
 * lifecycle scope of the view tree's owner, through RestCaller_ with a call and mapping taken from
 * MoreContentFetcher. The result is handed back on the main thread, and only a successful result
 * reaches onResult. onResult turns each entry into a slider, text or image child view.
 */
package com.zalrelio.zalrelio.more.modules.content

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.more.moreContent.MoreContentEntity
import com.zalrelio.more.moreContent.MoreContentFetcher
import com.zalrelio.network.fetcher.base.Result
import com.zalrelio.network.rest.RestCaller_
import com.zalrelio.util.isReadyForInvocation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.androidannotations.annotations.AfterInject
import org.androidannotations.annotations.EView

@EView
open class ContentView : LinearLayout {
    companion object {
        private val TAG = ContentView::class.java.name
        private const val SLIDER_TYPE = "Slider"
        private const val TEXT_TYPE = "Text"
        private const val IMAGE_TYPE = "Image"
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    /**
     * Runs after injection: it stacks the children vertically and sizes this view to full width
     * and content height, using RecyclerView layout params.
     */
    @AfterInject
    protected fun init() {
        orientation = VERTICAL
        layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Every attach starts a new fetch, so a view that is detached and attached again fetches and
     * rebuilds again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        fetchMoreData()
    }

    /**
     * Returns the launched job, or null when no lifecycle owner is found, in which case nothing is
     * fetched.
     */
    private fun fetchMoreData(): Job? {
        // Because also is inline, the return inside it leaves fetchMoreData directly, and the job
        // is cancelled along with the owner's lifecycle scope.
        findViewTreeLifecycleOwner()?.also { lifecycleOwner ->
            val moreFetcher = MoreContentFetcher(context)
            return lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                // start callback on the main thread, nothing to do here
                launch(Dispatchers.Main) { }
                val caller = RestCaller_.getInstance_(moreFetcher.context.applicationContext)
                val invoker = moreFetcher.derivedCall()
                // the response is mapped to a list
                val result = caller.callApi(invoker) { data -> moreFetcher.mapTo(true, data) }
                // Views may only be changed on the main thread. A failed result, or a context that
                // is not ready, leaves the current children as they are.
                launch(Dispatchers.Main) {
                    if (moreFetcher.context.isReadyForInvocation()) {
                        if (result is Result.Success) {
                            onResult(result.data as List<MoreContentEntity>?)
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * All children are removed first, so each call replaces the content, and a null list leaves
     * the view empty. Entries of any other contentType are skipped: for Slider, Video, Text, two
     * children are added.
     */
    fun onResult(items: List<MoreContentEntity>?) {
        removeAllViews()
        if (items != null) {
            items.forEach { item ->
                when (item.contentType) {
                    SLIDER_TYPE -> {
                        val itemView = ContentSliderItemView_.build(context)
                        itemView.bind(item)
                        addView(itemView)
                    }
                    TEXT_TYPE -> {
                        val itemView = ContentTextItemView_.build(context)
                        itemView.bind(item)
                        addView(itemView)
                    }
                    IMAGE_TYPE -> {
                        val itemView = ContentImageItemView_.build(context)
                        itemView.bind(item)
                        addView(itemView)
                    }
                }
            }
        }
    }
}
