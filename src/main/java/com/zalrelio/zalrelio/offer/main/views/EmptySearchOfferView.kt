/*
 * Shows an empty search result message built from the query, which is quoted, shortened if long,
 * put on its own line and set in italics. The binding is inflated only in afterViews, so
 * setSearchQuery must run after that.
 */
package com.zalrelio.zalrelio.offer.main.views

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.databinding.EmptySearchOfferViewBinding
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EViewGroup

@EViewGroup
class EmptySearchOfferView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: EmptySearchOfferViewBinding

    @AfterViews
    fun afterViews() {
        binding = EmptySearchOfferViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setSearchQuery(query: String) {
        val searchText = with(query) {
            // Queries longer than SEARCH_TERM_LENGTH keep their first ten characters plus an
            // ellipsis. For example, chocolate cake (14 characters) becomes "chocolate ..." in
            // quotes.
            if (length > SEARCH_TERM_LENGTH) "\"${query.substring(0, SEARCH_TERM_LENGTH)}...\"" else "\"$query\""
        }

        var message = resources.getString(R.string.offers_empty_search_result_title, searchText)

        val startIndex = message.indexOf(searchText)

        // Inserts a line break just before the quoted term. If the formatted string lacks the
        // term, the message stays on one line and gets no italics.
        if (startIndex >= 0) message = message.replaceRange(startIndex, startIndex, "\n")

        val span = SpannableString(message)

        // The term is searched for again because the inserted line break shifts it one position
        // right.
        val startSpanIndex = message.indexOf(searchText)

        if (startSpanIndex >= 0) {
            span.setSpan(StyleSpan(Typeface.ITALIC), startSpanIndex, startSpanIndex + searchText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        binding.emptySearchTitle.text = span

    }

    private companion object {
        private const val SEARCH_TERM_LENGTH = 10
    }
}
