/*
 * Lists saved search queries, with the cursor giving row count and position while the shown text
 * comes from a copied list of strings. bindView reads the adapter's current cursor position, fills
 * the row from the list and wires the delete icon to the remover. List and cursor must share order
 * and length, since get(position) throws past the list's end.
 */
package com.zalrelio.uicore.toolbar

import android.content.Context
import android.database.Cursor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cursoradapter.widget.CursorAdapter
import com.zalrelio.uicore.R
import com.zalrelio.uicore.util.QueryItemRemover

class SearchHistoryAdapter(
    context: Context?,
    c: Cursor?,
    flag: Int,
    queryItemRemover: QueryItemRemover?,
    items: List<String>?
) : CursorAdapter(context, c, flag) {

    /**
     * Copying keeps later changes to the caller's list out of the adapter, and null stays null.
     */
    private val data = items?.let { ArrayList(items) }
    private var queryItemRemover: QueryItemRemover? = null

    init {
        this.queryItemRemover = queryItemRemover
        hasStableIds()
    }

    override fun bindView(view: View?, context: Context?, cursor: Cursor?) {
        // Position is taken from the adapter's own cursor, not the passed one
        this.cursor?.let { cur ->
            val position = cur.position
            val text = view?.findViewById<TextView>(R.id.item_search_text)
            val iconDelete = view?.findViewById<ImageView>(R.id.item_search_delete_img)
            text?.text = data?.get(position)
            // The listener captures the position at bind time and passes the removed query along
            // with the whole list.
            iconDelete?.setOnClickListener {
                queryItemRemover?.onQueryItemRemove(data?.get(position), items=data)
            }
        }
    }

    /**
     * Row count follows the cursor, not the list, and is 0 without a cursor.
     */
    override fun getCount(): Int = cursor?.count ?: 0
    override fun getItemId(position: Int): Long = position.toLong()
    /**
     * Every position is its own view type, so with 3 items rows get types 0, 1 and 2 and are never
     * recycled into another position.
     */
    override fun getItemViewType(position: Int) = position

    /**
     * Returns at least 1, both for an empty list and for no list.
     */
    override fun getViewTypeCount(): Int {
        if (data != null) {
            if (data.size == 0) {
                return 1
            }
        }
        return data?.size ?: 1
    }

    override fun newView(context: Context?, cur: Cursor?, parent: ViewGroup?): View {
        val layoutInflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = layoutInflater.inflate(R.layout.item_search_history, parent, false)
        cur?.apply {
            view.tag = position
        }
        return view
    }
}
