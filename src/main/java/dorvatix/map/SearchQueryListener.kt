/*
 * Debounces query changes: each keystroke cancels the search still waiting and posts a new one for
 * 300 ms later on the main thread. runSearch therefore receives only text that stayed unchanged
 * for that long. Submit returns false, so the SearchView's default submit handling runs.
 */
package dorvatix.map

import android.os.Handler
import android.os.Looper
import androidx.appcompat.widget.SearchView

abstract class SearchQueryListener : SearchView.OnQueryTextListener {

  private val handler = Handler(Looper.getMainLooper())

  /**
   * Starts as a no-op so that the first removeCallbacks has something to cancel.
   */
  private var pendingSearch : Runnable = Runnable { }

  override fun onQueryTextChange(newText: String): Boolean {
    handler.removeCallbacks(pendingSearch)

    val searchRunnable = Runnable { runSearch(newText) }
    pendingSearch = searchRunnable
    handler.postDelayed(searchRunnable, 300)

    return true
  }

  override fun onQueryTextSubmit(query: String?): Boolean = false

  protected abstract fun runSearch(query: String)
}
