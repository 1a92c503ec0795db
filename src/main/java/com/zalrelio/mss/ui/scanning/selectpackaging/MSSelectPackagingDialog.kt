/*
 * Lets the user pick one packaging, labelled by its capacity, and returns the chosen Packaging
 * through the fragment result API. setPackagingOptions must run before options is read. It drops
 * entries without a capacity and sorts the rest by capacity. Both options and onOptionSelected
 * index that same list.
 */
package com.zalrelio.mss.ui.scanning.selectpackaging

import android.os.Bundle
import com.zalrelio.mss.R
import com.zalrelio.mss.networking.model.gson.Packaging
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MSSelectPackagingDialog : Hilt_MSSelectPackagingDialog() {

    override var dialogRequestKey: String = SELECT_PACKAGING_REQUEST_KEY

    private var packagingList: List<Packaging>? = null

    fun setPackagingOptions(packagingList: List<Packaging>?) {
        // For example, capacities [6, null, 1] become [1, 6], so label 0 is the one-unit
        // packaging.
        this.packagingList = packagingList?.filter { it.capacity != null }?.sortedBy { it.capacity }
    }

    override val options: List<String> get() = mutableListOf<String>().apply {
        context?.let { context ->
            packagingList?.also { packagingList ->
                packagingList.forEach {
                    val packagingCapacity = it.capacity
                    // Entries with a null capacity are already removed from packagingList, so
                    // label positions and list positions line up.
                    if (packagingCapacity != null) {
                        // Containers get the with-crate label. Other packagings use a plural
                        // resource, so the wording follows the capacity count.
                        if (it.isContainer()) {
                            add(
                                context.getString(
                                    R.string.mss_select_packaging_with_crate,
                                    it.capacity,
                                ),
                            )
                        } else {
                            add(
                                context.resources.getQuantityString(
                                    R.plurals.mss_select_packaging_amount,
                                    packagingCapacity,
                                    packagingCapacity,
                                ),
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onOptionSelected(position: Int) {
        // If no list was set, no result is sent.
        val packaging = packagingList?.get(position)

        packaging?.let {
            val bundle = Bundle().apply {
                // putSerializable needs Packaging to be Serializable, and listeners read it back
                // under SELECTED_PACKAGING.
                putSerializable(SELECTED_PACKAGING, it)
            }

            viewManager
                .getContextDependentFragmentManager()
                ?.setFragmentResult(SELECT_PACKAGING_REQUEST_KEY, bundle)
        }
    }
}
