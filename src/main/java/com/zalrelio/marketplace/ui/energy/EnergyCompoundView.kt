/*
 * A LinearLayout that shows a product's energy labels in one of three layouts. setData passes the
 * label list and resources to EnergyTypeFactory, which picks an EnergyType, and setUpBinding then
 * inflates the matching binding and fills its label views and data sheet link. Taps never navigate
 * directly: each one builds NavDirections through ImageGalleryUtils with the caller tab and hands
 * them to the onNavigate callback. Each setData call replaces whatever the view showed before.
 */
package com.zalrelio.marketplace.ui.energy

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.navigation.NavDirections
import com.zalrelio.marketplace.common.energylabel.domain.EnergyLabel
import com.zalrelio.marketplace.databinding.CompoundViewEnergyLegacyBinding
import com.zalrelio.marketplace.databinding.CompoundViewEnergyMultiBinding
import com.zalrelio.marketplace.databinding.CompoundViewEnergySingleBinding
import com.zalrelio.marketplace.util.ImageGalleryUtils

class EnergyCompoundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    @Deprecated("TODO rmeove, latest only supports landing page")
    private fun handleProductDataSheet(
        productDataSheetView: TextView,
        productDataSheetUrl: String?,
        onNavigate: (NavDirections) -> Unit,
        callerTab: CallerTab
    ) = with(productDataSheetView) {
        // A null or empty URL hides the link; otherwise a click opens the gallery on the data
        // sheet and the text is underlined to look like a link.
        if (productDataSheetUrl.isNullOrEmpty()) {
            isVisible = false
        } else {
            setOnClickListener {
                onNavigate(ImageGalleryUtils.getLaunchGalleryNavDirection(productDataSheetUrl, callerTab))
            }
            // The OR adds the underline while keeping any paint flags already set on the TextView.
            paintFlags = (paintFlags or Paint.UNDERLINE_TEXT_FLAG)
        }
    }

    private fun setUpBinding(
        energyType: EnergyType,
        onNavigate: (NavDirections) -> Unit,
        callerTab: CallerTab
    ) {
        // Inflation below attaches to this view, so the old children must be cleared first or
        // repeated setData calls would stack layouts.
        removeAllViews()
        // The when covers every EnergyType subclass, so adding a new subclass requires a new
        // branch here.
        when (energyType) {
            is EnergyType.SingleLabel -> {
                val compoundViewEnergyBinding = CompoundViewEnergySingleBinding.inflate(
                    LayoutInflater.from(context),
                    this,
                    true
                )
                compoundViewEnergyBinding.energyLabel.setLabel(
                    energyType.label,
                    onNavigate,
                    callerTab
                )
                handleProductDataSheet(
                    compoundViewEnergyBinding.productDataSheetUrl,
                    energyType.label.productDataSheet,
                    onNavigate,
                    callerTab
                )
            }
            is EnergyType.LegacyLabel -> {
                val compoundViewEnergyBinding = CompoundViewEnergyLegacyBinding.inflate(
                    LayoutInflater.from(context),
                    this,
                    true
                )
                compoundViewEnergyBinding.energyLabel.setLabel(
                    energyType.label,
                    onNavigate,
                    callerTab
                )
                compoundViewEnergyBinding.range.text = energyType.range

                // The range text becomes clickable only when the label has an energy label URL;
                // otherwise it stays plain text.
                energyType.label.energyLabelUrl?.let { url ->
                    compoundViewEnergyBinding.range.setOnClickListener {
                        onNavigate(ImageGalleryUtils.getLaunchGalleryNavDirection(url, callerTab))
                    }
                }

                handleProductDataSheet(
                    compoundViewEnergyBinding.productDataSheetUrl,
                    energyType.label.productDataSheet,
                    onNavigate,
                    callerTab
                )
            }
            is EnergyType.MultiLabels -> {
                val compoundViewEnergyBinding =
                    CompoundViewEnergyMultiBinding.inflate(LayoutInflater.from(context), this, true)
                // Each label gets its own EnergyView, appended to the container in list order.
                energyType.labels.forEach {
                    compoundViewEnergyBinding.labelsContainer.addView(
                        EnergyView(context).apply {
                            setLabel(it, onNavigate, callerTab)
                        }
                    )
                    // The link always uses the first label's data sheet, whichever label is being
                    // added, and with an empty list this call never runs.
                    handleProductDataSheet(
                        compoundViewEnergyBinding.productDataSheetUrl,
                        energyType.labels.firstOrNull()?.productDataSheet,
                        onNavigate,
                        callerTab
                    )
                }
            }
        }
    }

    fun setData(
        energies: List<EnergyLabel>,
        onNavigate: (NavDirections) -> Unit,
        callerTab: CallerTab = CallerTab.MARKETPLACE
    ) {
        // Without an explicit tab, navigation is tagged as coming from MARKETPLACE.
        setUpBinding(EnergyTypeFactory.createType(resources, energies), onNavigate, callerTab)
    }
}
