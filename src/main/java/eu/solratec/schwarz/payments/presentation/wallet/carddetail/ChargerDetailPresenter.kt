package eu.solratec.schwarz.payments.presentation.wallet.carddetail

/**
 * The alias and default flag of a card as the customer is editing them on the card detail screen
 * (CardDetailPresenter keeps them apart from the last saved values).
 */
internal class ChargerDetailPresenter(
    var alias: String,
    var isDefault: Boolean,
)
