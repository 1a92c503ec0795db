/*
 * A toolbar search field that shows a drop-down of stored search history, filtered by the typed
 * text, and saves queries on submit or when focus leaves. setUp supplies the coroutine scope,
 * history helper, storage key and minimum length, and init (run after views) styles the inner edit
 * text, wires the close button, sizes the drop-down and hooks focus changes. Each history load or
 * deletion runs in lifecycleScope and ends by wrapping the list in a new SearchHistoryAdapter over
 * a MatrixCursor. isManyItemsToShow is set before each swap so the layout listener can pick the
 * drop-down height. Until setUp runs, scope and helper are null and every history launch is
 * skipped.
 */
package com.zalrelio.uicore.toolbar

import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat

import com.zalrelio.common.coroutine.DispatcherHelper
import com.zalrelio.ui.R
import com.zalrelio.uicore.util.QueryItemRemover
import com.zalrelio.uicore.util.SearchQueryChanger
import com.zalrelio.ui.util.gone
import com.zalrelio.ui.util.visible
import com.zalrelio.util.StringUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EView

@EView
open class ModernToolbarSearchView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    SearchView(context, attrs, defStyleAttr), SearchView.OnCloseListener, QueryItemRemover {
    /**
     * Queries shorter than this are not saved on focus loss, and text changes shorter than it are
     * not forwarded unless the query is blank.
     */
    internal var minQueryLength = 0
    internal var searchHistoryHelper: SearchHistoryHelper? = null
    private var autoCompleteView: AutoCompleteTextView? = null
    private lateinit var searchImageView: ImageView
    /**
     * Key under which history is read, saved and deleted; empty until setUp assigns it.
     */
    internal var searchHistoryKey: String = ""
    private var onSearchQueryChanged: SearchQueryChanger? = null
    private var searchEdit: EditText? = null
    private var lifecycleScope: CoroutineScope? = null
    /**
     * True when more than MAX_ITEMS_COUNT_TO_SHOW suggestions are listed; read by the anchor's
     * layout listener to choose the drop-down height.
     */
    private var isManyItemsToShow: Boolean = false

    init {
        // Created here so it already exists when attachSearchIcon runs from the @AfterViews init.
        searchImageView = ImageView(context)
    }

    /**
     * Returning false leaves close handling to SearchView.
     */
    override fun onClose(): Boolean {
        return false
    }

    private fun attachSearchIcon() {
        // The dimensions are already in pixels.
        val actionSize = resources.getDimension(R.dimen.offers_search_view_back_button_size).toInt()
        val actionPadding = resources.getDimension(R.dimen.offers_search_view_back_button_padding).toInt()
        searchImageView.setImageResource(R.drawable.ic_offers_search_black_24dp)
        val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(actionSize, actionSize)
        params.gravity = Gravity.CENTER_VERTICAL
        searchImageView.layoutParams = params
        searchImageView.setPadding(actionPadding, actionPadding, 0, actionPadding)
        // The SearchView's first child is its horizontal bar; inserting at index 0 puts the icon
        // before all other children.
        val searchBar: LinearLayout = getChildAt(0) as LinearLayout
        searchBar.addView(searchImageView, 0)
    }

    /**
     * Works on a copy so the caller's list is untouched. Items ["a","b"] with query "a" redraw
     * ["b"] and show the drop-down; items ["a"] leave an empty list and dismiss it. Null items
     * give an empty cursor, yet the drop-down is still shown.
     */
    override fun onQueryItemRemove(query: String?, items: List<String>?) {
        val queriesList: ArrayList<String>?
        val sizeOfDefaultItems = 0
        if (items != null) {
            queriesList = ArrayList(items)
        } else {
            queriesList = null
        }

        if (queriesList != null && query != null) {
            // Removes only the first matching entry.
            queriesList.remove(query)
        }

        if (query != null) {
            lifecycleScope?.launch {
                searchHistoryHelper?.deleteQuery(this@ModernToolbarSearchView.searchHistoryKey, query)
            }
        }
        // Seven remaining entries set the flag, six do not.
        isManyItemsToShow = (sizeOfDefaultItems + (queriesList?.size ?: 0)) > MAX_ITEMS_COUNT_TO_SHOW

        setSuggestionsAdapter(queriesList)
        if (queriesList != null && queriesList.isEmpty()) {
            autoCompleteView?.dismissDropDown()
        } else {
            autoCompleteView?.showDropDown()
        }
    }

    /**
     * Filters stored history by the given text; if the helper is null the list is null and the
     * adapter gets an empty cursor.
     */
    private fun loadSearchHistory(query: String) {
        lifecycleScope?.launch {
            val queriesList = searchHistoryHelper?.getSearchHistoryList(this@ModernToolbarSearchView.searchHistoryKey, query)
            val sizeOfDefaultItems = 0
            isManyItemsToShow =
                (sizeOfDefaultItems + (queriesList?.size ?: 0)) > MAX_ITEMS_COUNT_TO_SHOW
            setSuggestionsAdapter(queriesList)
        }
    }

    @AfterViews
    fun init() {
        attachSearchIcon()
        // Keeps the keyboard from switching to the full-screen extract editor in landscape.
        imeOptions = imeOptions or EditorInfo.IME_FLAG_NO_EXTRACT_UI
        // Keeps the field expanded instead of collapsed to an icon.
        isIconified = false

        searchEdit = this.findViewById(R.id.search_src_text) as EditText
        with(searchEdit) {
            if (this != null) {
                setHintTextColor(ContextCompat.getColor(context, R.color.kis_medium_grey))
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    context.resources.getDimension(R.dimen.dim_price)
                )
                setTextColor(ContextCompat.getColor(context, R.color.kis_secondary_grey))
            }
        }
        background = ContextCompat.getDrawable(context, R.drawable.search_view_border_background)

        val search_close_btn = this.findViewById(R.id.search_close_btn) as ImageView
        // After clearing, the query is empty, so this branch always hides the button.
        search_close_btn.setOnClickListener {
            setQuery("", false)
            if (query.length > 0) {
                search_close_btn.visible()
            } else {
                search_close_btn.gone()
            }
        }
        search_close_btn.setImageResource(R.drawable.ic_store_search_close)
        search_close_btn.gone()

        autoCompleteView = searchEdit as? AutoCompleteTextView
        // Threshold 0 lets the drop-down open with no text typed, so history can appear on focus.
        autoCompleteView?.threshold = 0
        val dropDownAnchor: Int = id
        autoCompleteView?.setDropDownAnchor(dropDownAnchor)

        // Stretch the suggestions drop-down over the screen width, leaving the anchor offset on both sides
        val anchorMargin = findViewById<View>(autoCompleteView?.dropDownAnchor ?: 0)
        // Width is the display width minus twice the anchor's left edge plus offset: display 1080,
        // anchor x 24, offset 0 gives 1032.
        anchorMargin.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            val locationOnScreen = IntArray(2)
            anchorMargin.getLocationOnScreen(locationOnScreen)

            val anchorX = locationOnScreen[0]
            val anchorOffset = autoCompleteView?.dropDownHorizontalOffset ?: 0
            val anchorRight = anchorX + anchorOffset
            val displayMetrics: Rect = Rect()
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                .defaultDisplay
                .getRectSize(displayMetrics)
            val displayWidth = displayMetrics.width()
            autoCompleteView?.setDropDownWidth(displayWidth - anchorRight * 2)
            // Half-screen height is applied while the flag is set, otherwise the height wraps its
            // content; the flag is updated before each adapter swap, so the next layout pass sees it.
            if (isManyItemsToShow) {
                autoCompleteView?.setDropDownHeight(displayMetrics.height() / 2)
            } else {
                autoCompleteView?.setDropDownHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }

        // Counts every focus change; onTrackSearch is true only on a focus gain from the second
        // change onward, so change 1 gaining focus reports false, change 3 reports true.
        var counter = 0
        autoCompleteView?.setOnFocusChangeListener { _, hasFocus ->
            counter++
            onSearchQueryChanged?.onTrackSearch(hasFocus && counter >= 2)
            if (hasFocus) {
                // With text present, history is instead reloaded by onQueryTextChange.
                if (this@ModernToolbarSearchView.query.isBlank()) {
                    loadSearchHistory(this@ModernToolbarSearchView.query.toString())
                }
            }
            // Saves on focus loss only when the text is non-empty and at least minQueryLength
            // long.
            if (!hasFocus && this@ModernToolbarSearchView.query.isNotEmpty() && this@ModernToolbarSearchView.query.length >= minQueryLength) {
                lifecycleScope?.launch {
                    searchHistoryHelper?.saveQueryToSearchHistory(this@ModernToolbarSearchView.searchHistoryKey, this@ModernToolbarSearchView.query.toString(), minQueryLength)
                }
            }
        }
        val searchManager = context.getSystemService(Context.SEARCH_SERVICE) as SearchManager
        // If the context is not an Activity, null is passed as the component name.
        setSearchableInfo(searchManager.getSearchableInfo((context as? Activity)?.componentName))
        clearFocus()
    }

    /**
     * Builds the cursor the adapter reads, with the "_id" column CursorAdapter requires; ["x","y"]
     * becomes rows (0,"x") and (1,"y"), and null gives an empty cursor.
     */
    private fun getCursor(queries: List<String>?): Cursor {
        val columns = arrayOf("_id", "text")
        val temp = arrayOf<Any>(0, "default")

        val cursor = MatrixCursor(columns)

        queries?.forEachIndexed { index, _ ->
            temp[0] = index
            temp[1] = queries[index]

            cursor.addRow(temp)
        }

        return cursor
    }

    /**
     * A null listener also removes the text listener, so typing no longer reloads history or
     * toggles the close button.
     */
    private fun setOnSearchQueryChanged(onSearchQueryChanged: SearchQueryChanger?) {
        this.onSearchQueryChanged = onSearchQueryChanged
        if (onSearchQueryChanged != null) {
            setOnQueryTextListener(object : OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    lifecycleScope?.launch {
                        searchHistoryHelper?.saveQueryToSearchHistory(this@ModernToolbarSearchView.searchHistoryKey, query, minQueryLength)
                    }
                    // Returning false lets SearchView carry out its default submit handling.
                    return false
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    // Reloads history on every change, filtered by the new text.
                    loadSearchHistory(newText)
                    if (!newText.isBlank()) {
                        val search_close_btn = this@ModernToolbarSearchView.findViewById(R.id.search_close_btn) as ImageView
                        search_close_btn.visible()
                    } else {
                        val search_close_btn = this@ModernToolbarSearchView.findViewById(R.id.search_close_btn) as ImageView
                        search_close_btn.gone()
                    }
                    // With minQueryLength 3, "ab" is dropped, while "abc", and any change while
                    // the query is blank, is forwarded.
                    if (newText.length >= minQueryLength || StringUtils.isBlank(query)) {
                        this@ModernToolbarSearchView.onSearchQueryChanged?.onSearchQueryChanged(newText)
                    }
                    return false
                }
            })
        } else {
            setOnQueryTextListener(null)
        }
    }

    private fun setSuggestionsAdapter(queries: List<String>?) {
        // A new adapter per list; this view is passed as the QueryItemRemover so a row can trigger
        // onQueryItemRemove.
        setSuggestionsAdapter(SearchHistoryAdapter(context, getCursor(queries), 0, this, queries))
        // Rebound each time so click positions index into the same list the adapter shows.
        setOnSuggestionListener(object : OnSuggestionListener {
            override fun onSuggestionSelect(position: Int): Boolean {
                return false
            }

            override fun onSuggestionClick(position: Int): Boolean {
                val query = queries?.get(position) ?: ""
                // Submitting here fires onQueryTextSubmit, which saves the chosen query again.
                setQuery(query, true)
                return false
            }
        })
    }

    /**
     * Must be called before history works; onActionViewExpanded expands the field and clearFocus
     * then drops focus so the keyboard stays hidden.
     */
    @Suppress("SameParameterValue")
    fun setUp(
        queryHint: String,
        minQueryLength: Int,
        searchKey: String,
        onSearchQueryChanged: SearchQueryChanger?,
        scope: CoroutineScope,
        dispatcherHelper: DispatcherHelper
    ) {
        this.lifecycleScope = scope
        setQueryHint(queryHint)
        setOnSearchQueryChanged(onSearchQueryChanged)
        this.searchHistoryHelper = SearchHistoryHelper(context, dispatcherHelper)
        this.minQueryLength = minQueryLength
        this.searchHistoryKey = searchKey
        onActionViewExpanded()
        clearFocus()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null, 0)

    companion object {
        // Above this many suggestions the drop-down height is fixed at half the display height
        // instead of wrapping its content.
        private const val MAX_ITEMS_COUNT_TO_SHOW = 6
    }
}
