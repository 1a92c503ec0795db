/*
 * Energy-label badge view that inflates its own layout and shows an energy class, a min/max range
 * and a coloured efficiency background. The bold font and centred class text are applied once at
 * construction. After that, callers either set each part separately with the three setters, or
 * pass a whole EnergyLabel to setLabel, which fills all parts in one call.
 */
package com.zalrelio.marketplace.ui.pdp.fragment

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.CompoundViewEnergyBadgeBinding
import com.zalrelio.marketplace.model.EnergyLabel

class MarketplacePdpEnergyBadgeCompoundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = CompoundViewEnergyBadgeBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Maps efficiency numbers 1 to 7 onto the seven rectangle drawables chosen in
     * setEnergyEfficiencyColor.
     */
    private enum class EfficiencyNr(val value: Int) {
        ONE(1),
        TWO(2),
        THREE(3),
        FOUR(4),
        FIVE(5),
        SIX(6),
        SEVEN(7)
    }

    init {
        setTextStyle()
    }

    /**
     * Loads the bold font once and applies it to the class and both range texts.
     */
    private fun setTextStyle() {
        with(binding) {
            ResourcesCompat.getFont(
                context,
                R.font.zalrelio_bold
            ).run {
                viewEnergyClass.setTypeface(this)
                viewMaxRange.setTypeface(this)
                viewMinRange.setTypeface(this)
            }
            viewEnergyClass.gravity = Gravity.CENTER
        }
    }

    fun setEnergyClass(energyClass: String) {
        binding.viewEnergyClass.text = energyClass
    }

    fun setEnergyEfficiencyColor(efficiency: Int) {
        // Any value outside 1 to 7 falls back to the first drawable, so 0 or 8 both render as
        // efficiency 1.
        val drawable = when (efficiency) {
            EfficiencyNr.ONE.value -> R.drawable.mp_ic_efficiency_nr_1_rectangle
            EfficiencyNr.TWO.value -> R.drawable.mp_ic_efficiency_nr_2_rectangle
            EfficiencyNr.THREE.value -> R.drawable.mp_ic_efficiency_nr_3_rectangle
            EfficiencyNr.FOUR.value -> R.drawable.mp_ic_efficiency_nr_4_rectangle
            EfficiencyNr.FIVE.value -> R.drawable.mp_ic_efficiency_nr_5_rectangle
            EfficiencyNr.SIX.value -> R.drawable.mp_ic_efficiency_nr_6_rectangle
            EfficiencyNr.SEVEN.value -> R.drawable.mp_ic_efficiency_nr_7_rectangle
            else -> R.drawable.mp_ic_efficiency_nr_1_rectangle
        }
        binding.energyEfficiencyLayout.background =
            AppCompatResources.getDrawable(context, drawable)
    }

    /**
     * The flag only toggles energyNewRangeLayout; the range texts are written whether or not it
     * ends up visible.
     */
    fun setEnergyOldRangeVisibility(visibility: Boolean, max: String, min: String) {
        with(binding) {
            energyNewRangeLayout.isVisible = visibility
            viewMaxRange.text = max
            viewMinRange.text = min
        }
    }

    /**
     * A label for which isLegacy() is true hides the range layout and leaves the old range texts
     * in place; any other label shows the layout with its rangeMax and rangeMin.
     */
    fun setLabel(label: EnergyLabel) {
        with(binding) {
            if (label.isLegacy()) {
                energyNewRangeLayout.isVisible = false
            } else {
                energyNewRangeLayout.isVisible = true
                viewMaxRange.text = label.rangeMax
                viewMinRange.text = label.rangeMin
            }
            viewEnergyClass.text = label.energyClass
            // The background comes from the label itself here, not from the numeric mapping in
            // setEnergyEfficiencyColor.
            energyEfficiencyLayout.setBackgroundResource(label.getEfficiencyDrawableResource())
        }
    }
}
