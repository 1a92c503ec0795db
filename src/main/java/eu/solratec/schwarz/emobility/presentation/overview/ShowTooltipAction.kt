/*
 * Picks its behaviour by the type of billingInfo: an ExternalPopulatedAddress gets a styled
 * Balloon tooltip under the address card's trailing icon, any other state pushes navigation to the
 * billing name.
 */
package eu.solratec.schwarz.emobility.presentation.overview

import androidx.appcompat.widget.AppCompatImageView
import com.skydoves.balloon.Balloon
import eu.solratec.schwarz.emobility.Navigator
import dorvatix.state.styleBalloon

class ShowTooltipAction(
    private val fragment: OverviewFragment
) : () -> Unit {

    override fun invoke() {
        val presenter = fragment.presenter as OverviewPresenter
        if (presenter.billingInfo is AddressState.ExternalPopulatedAddress) {
            val view = presenter.view as OverviewFragment
            val text = presenter.literalsProvider.get("emobility_overview_tooltip")
            // Without a context, such as when the fragment is detached, no tooltip is shown and
            // nothing else happens.
            view.context?.let { context ->
                val builder = Balloon.Builder(context)
                builder.setText(text)
                // The arrow sits at 0.9 of the balloon's width, toward its far end.
                val balloon = styleBalloon(builder, context)
                    .setArrowPosition(0.9f)
                    .build()

                val trailingIcon: AppCompatImageView = view.viewBinding.addressCard.binding.listItemTrailingIcon
                balloon.showAlignBottom(trailingIcon)
            }
        } else {
            // A null billing name leaves this branch a no-op.
            presenter.billingName?.let { name ->
                presenter.restoringState = true
                presenter.navigator.nextTo(name, Navigator.AnimationMode.PUSH)
            }
        }
    }
}
