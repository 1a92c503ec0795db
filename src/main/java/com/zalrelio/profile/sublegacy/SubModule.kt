/*
 * A deprecated view group that shows a vertical list of sub-items in a RecyclerView with custom
 * divider lines. AndroidAnnotations calls the no-argument init() after the views are ready; it
 * inflates the binding and sets up the list. Callers then pass items through init(data), which
 * attaches the injected adapter and hands the items to it.
 */
package com.zalrelio.profile.sublegacy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.zalrelio.profile.R
import com.zalrelio.profile.data.SubItem
import com.zalrelio.profile.databinding.SubModuleLegacyBinding

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EViewGroup

@Deprecated("")
@EViewGroup
open class SubModule @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var binding: SubModuleLegacyBinding? = null

    @Bean
    protected lateinit var subModuleAdapter: SubModuleAdapter

    @AfterViews
    protected fun init() {
        // The null check means a second call does not inflate another copy of the layout into this
        // view.
        if (binding == null)
            binding = SubModuleLegacyBinding.inflate(LayoutInflater.from(context), this, true)

        binding?.recyclerView?.let{
            it.addItemDecoration(getItemDecoration())
            // The RecyclerView does not take part in nested scrolling with its parents.
            it.isNestedScrollingEnabled = false
            it.layoutManager = LinearLayoutManager(it.context)

        }
    }

    fun init(data: MutableList<SubItem>?) {
        // If the binding has not been inflated yet, the adapter is not attached, but it still
        // receives the data on the next line.
        binding?.recyclerView?.adapter = subModuleAdapter
        subModuleAdapter.setData(data)
    }

    private fun getItemDecoration(): DividerItemDecoration {
        val mDividerItemDecoration = DividerItemDecoration(
            context,
            DividerItemDecoration.VERTICAL
        )
        // If the drawable cannot be loaded, the decoration keeps its default divider.
        ContextCompat.getDrawable(context, R.drawable.mss_item_decorator)?.let {
            mDividerItemDecoration.setDrawable(it)
        }
        return mDividerItemDecoration
    }
}
