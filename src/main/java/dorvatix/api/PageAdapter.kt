/*
 * Serves a fixed list of prebuilt layouts as pages: the view type equals the position, so
 * onCreateViewHolder picks that layout and stretches it to fill the parent, and binding does
 * nothing.
 */
package dorvatix.api

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

class PageAdapter(val pages: List<ConstraintLayout>) : RecyclerView.Adapter<PageAdapter.PageViewHolder>() {
    class PageViewHolder(itemView: ConstraintLayout) : RecyclerView.ViewHolder(itemView)

    // Each page gets its own view type so that onCreateViewHolder can pick the page by position.
    override fun getItemViewType(position: Int): Int {
        return position
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        // Indexing by viewType works only because getItemViewType returns the position; each
        // layout is a single view instance, so it can back one holder.
        val view = pages[viewType]
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        return PageViewHolder(view)

    }
    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {}

    override fun getItemCount() = pages.size
}
