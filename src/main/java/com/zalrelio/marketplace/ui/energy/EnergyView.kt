/*
 * Compound LinearLayout that inflates the energy badge layout into itself. It hands all binding to
 * the shared bindEnergyLabelView extension, so this view and other holders of the same binding
 * render labels the same way.
 */
package com.zalrelio.marketplace.ui.energy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.navigation.NavDirections

import com.zalrelio.marketplace.common.energylabel.domain.EnergyLabel
import com.zalrelio.marketplace.databinding.CompoundViewEnergyBadgeBinding

@Deprecated(message = "This class is deprecated.")
class EnergyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Passing true attaches the inflated badge as a child of this layout at construction, so no
     * addView call is needed.
     */
    private var binding = CompoundViewEnergyBadgeBinding.inflate(LayoutInflater.from(context), this, true)

    fun setLabel(label: EnergyLabel, onClick: (NavDirections) -> Unit, callerTab: CallerTab) {
        binding.bindEnergyLabelView(label, onClick, callerTab)
    }
}
