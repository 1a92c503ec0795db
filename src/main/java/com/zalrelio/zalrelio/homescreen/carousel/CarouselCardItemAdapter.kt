/*
 * Shows a list of CarouselItem entries as data-bound cards in a RecyclerView and passes the link
 * of a tapped card to the callback. The caller assigns carouselItems, and the item count, the
 * binding and the click lookup all index that same list. Each holder binds its view once and sets
 * one click listener that reads the adapter position at tap time.
 */
package com.zalrelio.zalrelio.homescreen.carousel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.databinding.CarouselCardItemBinding
import com.zalrelio.zalrelio.homescreen.model.CarouselItem

class CarouselCardItemAdapter(
    var callback: (String) -> (Unit)
) : RecyclerView.Adapter<CarouselCardItemAdapter.CarouselViewHolder>() {

    /**
     * Assigning a new list does not refresh the view by itself; the caller has to notify the
     * adapter afterwards.
     */
    var carouselItems: List<CarouselItem> = emptyList()

    override fun onBindViewHolder(
        holder: CarouselViewHolder,
        position: Int
    ) {
        holder.binding.carouselItem = carouselItems[position]
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CarouselViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView =  inflater.inflate(R.layout.carousel_card_item, parent, false)
        return CarouselViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return carouselItems.size
    }

    /**
     * Inner, so the click listener can read the adapter's current carouselItems and callback.
     */
    inner class CarouselViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: CarouselCardItemBinding = CarouselCardItemBinding.bind(itemView)

        init {
            binding.root.setOnClickListener {
                val position = adapterPosition
                // The position is NO_POSITION while the item is being removed or a layout is
                // pending, and indexing the list with it would throw.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val link = carouselItems[position].link

                // Items with no link ignore taps.
                if (link != null) {
                    callback.invoke(link)
                }
            }
        }
    }
}
