/*
 * RelativeLayout showing SubItem rows in a vertical RecyclerView with a custom divider. The
 * generated subclass injects the adapter and calls the no-argument init after views. Only then is
 * the binding inflated and the list configured, so init(items) must follow it.
 */
package com.zalrelio.more.sub

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalrelio.more.R
import com.zalrelio.more.databinding.MoreSubModuleBinding
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EViewGroup

@EViewGroup
open class SubModule @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        RelativeLayout(context, attrs, defStyleAttr) {

    private var binding: MoreSubModuleBinding? = null

    @Bean
    protected lateinit var subModuleAdapter: SubModuleAdapter

    /**
     * Builds a new decoration on every read. If the drawable is missing, the default divider
     * stays.
     */
    private val itemDecoration: DividerItemDecoration
        get() {
            val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            ContextCompat.getDrawable(context, R.drawable.mss_item_decorator)?.let {
                divider.setDrawable(it)
            }
            return divider
        }

    @AfterViews
    protected fun init() {
        // The null check keeps a repeated call from inflating a second copy of the layout.
        if (binding == null) {
            binding = MoreSubModuleBinding.inflate(LayoutInflater.from(context), this, true)
        }
        binding?.recyclerView?.let {
            it.addItemDecoration(itemDecoration)
            it.isNestedScrollingEnabled = false
            it.layoutManager = LinearLayoutManager(it.context)
        }
    }

    /**
     * Called before the binding exists, the adapter is not attached, but setData still stores the
     * items.
     */
    fun init(items: List<SubItem>?) {
        binding?.recyclerView?.adapter = subModuleAdapter
        subModuleAdapter.setData(items)
    }
}
