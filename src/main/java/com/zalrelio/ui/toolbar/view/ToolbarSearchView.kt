package com.zalrelio.ui.toolbar.view

import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import com.zalrelio.ui.R
import com.zalrelio.util.StringUtils
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EView

/**
 * This SearchView adapts the [View]'s colors to the app's
 * style guide.
 * <p/>
 * Use this view whenever you want a search field.
 */
@EView
open class ToolbarSearchView : SearchView, SearchView.OnCloseListener {
    private var onSearchQueryChanged: OnSearchQueryChanged? = null
    private var onSearchViewVisibilityChanged: OnSearchViewVisibilityChanged? = null

    /**
     * Registers an (event)handler which is invoked every time the text in the search field
     * changes (if at least 3 character are typed).
     *
     * @param onSearchQueryChanged handler or `null`
     */
    fun setOnSearchQueryChanged(onSearchQueryChanged: OnSearchQueryChanged?) {
        this.onSearchQueryChanged = onSearchQueryChanged
        if (onSearchQueryChanged != null) {
            // Each call replaces the previous query listener.
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    // Returning false lets SearchView run its default submit handling.
                    return false
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    // Queries of one or two characters are ignored, but a blank field still
                    // notifies so listeners can reset. For example, "ab" is skipped while "abc"
                    // and "" are passed on.
                    if (newText.length >= 3 ||
                        StringUtils.isBlank(newText)
                    ) {
                        this@ToolbarSearchView.onSearchQueryChanged?.onSearchQueryChanged(newText)
                    }
                    // Returning false leaves SearchView's own handling of the text change, such as
                    // suggestions, in place.
                    return false
                }
            })
        } else {
            // A null handler removes the listener, so typing notifies nothing.
            setOnQueryTextListener(null)
        }
    }

    fun setOnSearchViewVisibilityChanged(onSearchViewVisibilityChanged: OnSearchViewVisibilityChanged) {
        this.onSearchViewVisibilityChanged = onSearchViewVisibilityChanged
    }

    /*
     * Interface that will be implemented for any class that wants to
     * be notified of change in Visibility
     */
    interface OnSearchViewVisibilityChanged {
        fun onHideSearchView()
        fun onShowSearchView()
    }

    /**
     * The EditText where the user enters the query string
     */
    var searchEdit: EditText? = null

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Simply hides the search field/bar and notifies the visibility change handler (if present)
     */
    fun hideSearchView() {
        visibility = GONE
        onSearchViewVisibilityChanged?.onHideSearchView()
    }

    @AfterViews
    fun init() {
        // Stops the keyboard from opening its fullscreen extract editor, for example in landscape.
        imeOptions = imeOptions or EditorInfo.IME_FLAG_NO_EXTRACT_UI

        // These ids belong to appcompat's SearchView layout. If one is missing, the calls that
        // follow fail.
        val searchEditText =
            findViewById<EditText>(R.id.search_src_text)
        searchEditText.setHintTextColor(
            ContextCompat.getColor(
                searchEditText.context,
                R.color.kis_medium_grey
            )
        )
        // getDimension already returns pixels, so the size is set in PX to avoid scaling it a
        // second time.
        searchEditText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            searchEditText.resources.getDimension(R.dimen.dim_price)
        )
        searchEditText.setTextColor(
            ContextCompat.getColor(
                searchEditText.context,
                R.color.kis_secondary_grey
            )
        )
        searchEditText.setSelectAllOnFocus(true)
        searchEdit = searchEditText // to get access to the EditText outside

        val plate =
            findViewById<View>(R.id.search_plate)
        plate.setBackgroundResource(R.drawable.divider) // simple divider
        plate.setBackgroundColor(ContextCompat.getColor(plate.context, R.color.kis_white))

        // adjust search icon
        val searchIconView =
            findViewById<ImageView>(R.id.search_mag_icon)
        searchIconView.setImageResource(R.drawable.ic_search_black_24dp)

        val closeBtn =
            findViewById<ImageView>(R.id.search_close_btn)
        closeBtn.setImageResource(R.drawable.ic_clear_white_24dp)
        closeBtn.setColorFilter(
            ContextCompat.getColor(
                closeBtn.context,
                R.color.kis_secondary_dark_grey
            )
        )

        val searchManager =
            context.getSystemService(Context.SEARCH_SERVICE) as SearchManager
        // For a context that is not an Activity, the cast gives null, so no component name is
        // passed.
        setSearchableInfo(searchManager.getSearchableInfo((context as? Activity)?.componentName))

        // Intercept the default close handling
        setOnCloseListener(this)
    }

    /**
     * Called when the close ("x" on SearchView) button is clicked
     *
     * @return `false` - proceeds to the default action; `true` - blocks the event
     */
    override fun onClose(): Boolean {
        // The view hides itself first. Returning false then lets SearchView's default close still
        // run.
        hideSearchView()
        return false
    }

    /**
     * Simply shows the search field/bar and notifies the visibility change handler (if present)
     */
    fun showSearchBar() {
        visibility = VISIBLE
        // Expands the field so it can be typed into straight after becoming visible.
        setIconified(false)
        onSearchViewVisibilityChanged?.onShowSearchView()
    }

    /**
     * Interface that will be implemented for any class that wants to
     * be notified of change in search text
     */
    fun interface OnSearchQueryChanged {

        fun onSearchQueryChanged(query: String)
    }
}
