/*
 * Turns SearchView text changes into delayed searches on the main thread and passes the settled
 * text to the search presenter.
 */
package dorvatix.chargemap

import android.os.Handler
import android.os.Looper
import androidx.appcompat.widget.SearchView
import dorvatix.search.SearchChargerFragment
import dorvatix.search.SearchChargerPresenter

internal abstract class SearchQueryListener : SearchView.OnQueryTextListener {

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Starts as a no-op so the first removeCallbacks call has a valid target.
     */
    private var pendingSearch = Runnable { }

    // Debounces query changes: only the last text within 300 ms triggers a search.
    override fun onQueryTextChange(newText: String): Boolean {
        handler.removeCallbacks(pendingSearch)
        val runnable = Runnable { runSearch(newText) }
        pendingSearch = runnable
        handler.postDelayed(runnable, 300L)
        return true
    }

    /**
     * Returning false leaves submission to SearchView's default handling, so submitting starts no
     * search of its own.
     */
    override fun onQueryTextSubmit(query: String?): Boolean = false

    private fun runSearch(newText: String) {
        // Only works when the concrete subclass is a SearchChargerFragment.QueryListener;
        // otherwise the cast throws when the delayed search runs.
        val fragment = (this as SearchChargerFragment.QueryListener).fragment
        (fragment.presenter as SearchChargerPresenter).searchChargerByStringQuery(newText)
    }
}
