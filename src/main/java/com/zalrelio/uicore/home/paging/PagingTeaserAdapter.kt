/*
 * Turns the teaser's mappers into ViewPager2 pages, one card per mapper. The owning teaser sets
 * the entities, mappers, click listener and card height before it notifies this adapter.
 */
package com.zalrelio.uicore.home.paging

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class PagingTeaserAdapter<T> :
    RecyclerView.Adapter<PagingTeaserAdapter<T>.PagingTeaserViewHolder>() {

    var entities: List<T> = listOf()
    var mappers: List<PagingTeaserCardMapper<T>> = listOf()
    var onClickListener: ((T) -> Unit)? = null
    /**
     * Card height in dp handed to each card before it binds; 0 leaves the card's own height.
     */
    var cardItemHeight = 0

    override fun onBindViewHolder(holder: PagingTeaserViewHolder, position: Int) {
        val mapper: PagingTeaserCardMapper<T> = mappers[position]
        holder.view.setPagingCardHeight(cardItemHeight)
        holder.view.bind(mapper)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagingTeaserViewHolder {
        val teaser = PagingTeaserCard_.build<T>(parent.context)
        // ViewPager2 requires its pages to match the parent in both directions.
        teaser.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return PagingTeaserViewHolder(teaser)
    }

    fun getItemAt(position: Int): T? {
        return entities.getOrNull(position)
    }

    override fun getItemCount(): Int {
        // The page count follows mappers, which the teaser builds one per entity.
        return mappers.size
    }

    inner class PagingTeaserViewHolder(val view: PagingTeaserCard<T>) :
        RecyclerView.ViewHolder(view) {

        init {
            view.setOnClickListener {
                // getOrNull drops clicks that have no valid position, such as NO_POSITION, instead
                // of throwing.
                entities.getOrNull(absoluteAdapterPosition)?.let {
                    onClickListener?.invoke(it)
                }
            }
        }
    }
}
