/*
 * Function object that binds an already inflated root view to the cards-deleted binding, with
 * INSTANCE shared wherever it is used.
 */
package eu.solratec.schwarz.payments.presentation.security

import android.view.View
import eu.solratec.schwarz.payments.databinding.PaymentsSdkFragmentCardsDeletedBinding

internal class CardsDeletedFragmentBinder :
    (View) -> PaymentsSdkFragmentCardsDeletedBinding {

    override fun invoke(root: View) = PaymentsSdkFragmentCardsDeletedBinding.bind(root)

    companion object {
        val INSTANCE = CardsDeletedFragmentBinder()
    }
}
