/*
 * Container view that shows a vertical, non-scrolling list of main items. After views are injected
 * it inflates its layout once and sets up the list with a divider and a linear layout manager.
 * init then attaches the injected adapter and hands it the items, so it needs afterViews to have
 * run first for the list to show anything.
 */
package com.zalrelio.more.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.zalrelio.more.R
import com.zalrelio.more.databinding.MoreMainModuleBinding

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EViewGroup

@EViewGroup
internal open class MainModule @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    @Bean
    protected open lateinit var mainModuleAdapter: MainModuleAdapter

    private var binding: MoreMainModuleBinding? = null

    @AfterViews
    protected open fun afterViews() {
        if (binding == null) {
            binding = MoreMainModuleBinding.inflate(LayoutInflater.from(context), this, true)
        }

        binding?.recyclerView?.let { recyclerView ->
            recyclerView.addItemDecoration(itemDecoration)
            // With nested scrolling off, the list moves with its scrolling parent instead of
            // scrolling on its own.
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        }
    }

    open fun init(items: List<MainItem>?) {
        // If the binding is still null, the adapter still gets the data but is not attached to any
        // list.
        binding?.recyclerView?.adapter = mainModuleAdapter
        mainModuleAdapter.setData(items)
    }

    /**
     * Builds a new divider on each read. If the drawable can't be loaded, the divider keeps the
     * default list divider.
     */
    private val itemDecoration: DividerItemDecoration
        get() {
            val divider =
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            ContextCompat.getDrawable(
                context,
                R.drawable.mss_item_decorator
            )?.let { divider.setDrawable(it) }
            return divider
        }
}
