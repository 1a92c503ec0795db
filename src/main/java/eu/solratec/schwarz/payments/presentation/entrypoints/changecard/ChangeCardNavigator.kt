/*
 * Abstracts showing a card selector on a FragmentManager, with the pick reported through a
 * callback rather than returned.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.changecard

import androidx.fragment.app.FragmentManager
import eu.solratec.schwarz.payments.domain.model.CardModel

interface ChangeCardNavigator {
    fun showCardSelector(
        cardList: List<CardModel>?,
        customer: String,
        supportFragmentManager: FragmentManager,
        result: (SelectCardResult) -> Unit
    )
}
