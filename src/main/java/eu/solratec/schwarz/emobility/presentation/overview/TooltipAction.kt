/*
 * For NonLidlPopulatedAddress, shows the emobility_overview_tooltip literal as a balloon under the
 * address row's trailing icon. In any other state it acts like PushInfoAction, pushing the
 * billingName web page if one exists.
 */
package eu.solratec.schwarz.emobility.presentation.overview

import com.skydoves.balloon.Balloon
import eu.solratec.schwarz.emobility.EmobilityNavigator
import dorvatix.common.applyTooltipStyle

class TooltipAction(private val view: OverviewFragment) : () -> Unit {

    override fun invoke() {
        if (view.presenter.overviewState is AddressState.NonLidlPopulatedAddress) {
            val overviewView = view.presenter.overviewView as OverviewFragment
            val infoMessage = view.presenter.literals["emobility_overview_tooltip"]
            // A fragment without a context, such as a detached one, shows no tooltip.
            overviewView.context?.let { ctx ->
                val builder = Balloon.Builder(ctx)
                val layout = builder.setText(infoMessage)
                    .applyTooltipStyle(ctx)
                    .setArrowPosition(0.9f)
                    .build()

                layout.showAlignBottom(overviewView.binding.addressRow.binding.listItemTrailingIcon)
            }
        } else {
            view.presenter.billingName?.let { billingName ->
                view.presenter.isLoading = true
                view.presenter.navigator.showWebPage(
                    billingName,
                    EmobilityNavigator.AnimationMode.PUSH
                )
            }
        }
    }
}
