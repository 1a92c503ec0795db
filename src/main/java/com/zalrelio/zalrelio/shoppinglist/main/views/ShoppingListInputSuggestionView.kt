/*
 * Shows the stored suggested item names in a RecyclerView and reports the user's picks or a
 * dismissal to a ShoppingListInputSuggestionListener. The @AfterViews init must inflate the
 * binding before the view is attached, because onAttachedToWindow calls setUpView, which works on
 * the binding's RecyclerView. setUpView then loads the full list. After that, filterData narrows
 * the list, or reloads it when the text is empty. Detaching drops the listener, so setListener has
 * to be called again before clicks are reported after a reattach.
 */
package com.zalrelio.zalrelio.shoppinglist.main.views

import android.content.Context
import android.graphics.drawable.InsetDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.databinding.ShoppingListInputSuggestionViewBinding
import com.zalrelio.zalrelio.shoppinglist.main.adapters.InputSuggestionItem
import com.zalrelio.zalrelio.shoppinglist.main.adapters.ShoppingListInputSuggestionAdapter
import com.zalrelio.zalrelio.storefinder.map.controls.KDividerIconDecorator

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EViewGroup
import org.androidannotations.annotations.SystemService

/**
 * Shopping List
 * ShoppingListInputSuggestionView
 */
@EViewGroup
open class ShoppingListInputSuggestionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var binding: ShoppingListInputSuggestionViewBinding? = null
    private var callbackListener: ShoppingListInputSuggestionListener? = null

    @SystemService
    protected lateinit var inputMethodManager: InputMethodManager

    @Bean
    lateinit var settingsPersister: SettingsPersister

    /**
     * Clicks go to whichever listener is current when they happen; they are ignored while none is
     * set.
     */
    private val inputSuggestionAdapter: ShoppingListInputSuggestionAdapter by lazy {
        ShoppingListInputSuggestionAdapter {
            callbackListener?.onSuggestedItemClicked(it)
        }
    }

    /**
     * Null text does nothing. Empty text reloads the full stored list with reset=true, and any
     * other text is filtered by the adapter.
     */
    fun filterData(text: String?) {
        text?.let {
            if (text.isEmpty()) {
                this.setData(true)
            } else inputSuggestionAdapter.filterData(text)
        }
    }

    @AfterViews
    fun init() {
        // The check keeps a repeated init from inflating a second copy of the layout into this
        // view.
        if (binding == null) {
            binding = ShoppingListInputSuggestionViewBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
            )
        }

        // Tapping the root area around the list counts as cancelling the suggestions.
        binding?.rootInputSuggestion?.setOnClickListener {
            callbackListener?.onSuggestionCancelled()
        }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setUpView()
    }

    /**
     * The listener is cleared here so that clicks arriving after detach are not reported.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        callbackListener = null
        binding?.unbind()
    }

    fun setData(reset: Boolean = false) {
        // Names come in the reverse of the persister's order. When the persister returns null, the
        // adapter receives an empty list.
        val items = settingsPersister.getSuggestedShoppingListItems()?.reversed()?.map {
            InputSuggestionItem(name = it)
        }.orEmpty()
        inputSuggestionAdapter.setData(items, reset)
    }


    /**
     * Called from onAttachedToWindow. The binding must already exist, or the RecyclerView setup is
     * skipped and only the data is loaded.
     */
    fun setUpView() {
        val dividerItemDecoration = KDividerIconDecorator(context, DividerItemDecoration.VERTICAL)
        // The divider is inset by the same dimension on the left and right, with no vertical
        // inset.
        val insetDivider = InsetDrawable(
            dividerItemDecoration.drawable,
            resources.getDimensionPixelSize(R.dimen.margin_shopping_list_suggestion_item_divider),
            0,
            resources.getDimensionPixelSize(R.dimen.margin_shopping_list_suggestion_item_divider),
            0
        )
        dividerItemDecoration.drawable = insetDivider

        binding?.rvSlInputSuggestion?.apply {
            adapter = this@ShoppingListInputSuggestionView.inputSuggestionAdapter
            addItemDecoration(dividerItemDecoration)

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // The keyboard is hidden as soon as the user starts dragging the list, so more
                    // suggestions are visible while scrolling.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        inputMethodManager.hideSoftInputFromWindow(this@apply.windowToken, 0)
                    }
                }
            })
        }
        // Each setup begins from the unfiltered list.
        setData(true)
    }

    fun setListener(callbackListener: ShoppingListInputSuggestionListener?) {
        this.callbackListener = callbackListener
    }
}
