/*
 * Shows the crate choices as labels and sends the chosen crate's barcode back through the fragment
 * result API. onCreate fills crateList from MSSCrateManager. The options getter turns that list
 * into labels, and onOptionSelected reads it by position, so labels and positions line up only
 * while both use the same crateList. The optional product name travels in the arguments bundle
 * that newInstance sets.
 */
package com.zalrelio.mss.ui.scanning.crates

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.zalrelio.mss.R
import com.zalrelio.uicore.util.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MSSelectCrateDialog : Hilt_MSSelectCrateDialog() {
    companion object {
        private const val PRODUCT_NAME = "product_name"

        /**
         * Storing the name in arguments lets it survive when the system re-creates the fragment.
         */
        fun newInstance(productName: String? = null) = MSSelectCrateDialog().apply {
            arguments = bundleOf(PRODUCT_NAME to productName)
        }
    }

    override var dialogRequestKey: String = SELECT_CRATE_REQUEST_KEY

    private var crateList: List<MSSCrate> = emptyList()
    private val productName get() = arguments?.getString(PRODUCT_NAME)

    override val options: List<String> get() = crateList.map { it.name }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no attached context, crateList stays empty, so options yields no labels.
        context?.let { context ->
            crateList = MSSCrateManager.getCrateOptions(context)
        }
    }

    override fun onOptionSelected(position: Int) {
        // The position indexes crateList directly: position 0 sends an empty barcode, and position
        // 1 sends MSS_BEER_CRATE_BARCODE.
        val crate = crateList[position]

        val bundle = Bundle().apply {
            putSerializable(SELECTED_CRATE_BARCODE, crate.barcode)
        }
        // Listeners registered for SELECT_CRATE_REQUEST_KEY on that manager receive the barcode;
        // if the manager is null, nothing is sent.
        viewManager.getContextDependentFragmentManager()?.setFragmentResult(SELECT_CRATE_REQUEST_KEY, bundle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set up the UI here
        viewBinding?.apply {
            title.text = context?.getString(R.string.mss_select_crate_title)
            productName.apply {
                text = this@MSSelectCrateDialog.productName
                visible()
            }

            // Set up RecyclerView with FlexboxLayoutManager
            val recyclerView = this.optionsRecyclerView
            val layoutManager = recyclerView.layoutManager
            if (layoutManager is FlexboxLayoutManager) {
                layoutManager.justifyContent = JustifyContent.FLEX_START
            }
        }
    }
}
