/*
 * Shows product data as title and value rows, with list updates diffed by an AsyncListDiffer
 * instead of being set directly on the adapter. Callers submit new lists through the public
 * differ. Binding and the item count both read its currentList, so they see the same snapshot.
 */
package com.zalrelio.marketplace.ui.pdp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.marketplace.databinding.ViewHolderPdpProductDataBinding
import com.zalrelio.marketplace.model.PdpProductData

class PdpProductDataListAdapter :
RecyclerView.Adapter<PdpProductDataListAdapter.PdpProductDataViewHolder>() {

    /**
     * Items whose hash codes match are treated as the same row, and that row is rebound only when
     * the two items are not equal.
     */
    private object DifferCallback : DiffUtil.ItemCallback<PdpProductData>() {
        override fun areContentsTheSame(
            oldItem: PdpProductData,
            newItem: PdpProductData
        ): Boolean = oldItem == newItem

        override fun areItemsTheSame(oldItem: PdpProductData, newItem: PdpProductData): Boolean =
            oldItem.hashCode() == newItem.hashCode()
    }

    /**
     * Created with this adapter, so once a submitted list has been diffed, the differ posts the
     * resulting inserts, removes and changes to it.
     */
    val differ = AsyncListDiffer(this, DifferCallback)

    class PdpProductDataViewHolder(
        private val binding: ViewHolderPdpProductDataBinding
    ) :
    RecyclerView.ViewHolder(binding.root) {

        fun bind(data: PdpProductData) {
            binding.run {
                titleView.text = data.title
                valueView.text = data.values
            }
        }
    }

    override fun onBindViewHolder(holder: PdpProductDataViewHolder, position: Int) {
        val item = differ.currentList[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PdpProductDataViewHolder {
        val binding = ViewHolderPdpProductDataBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return PdpProductDataViewHolder(binding)
    }

    override fun getItemCount(): Int = differ.currentList.size
}
