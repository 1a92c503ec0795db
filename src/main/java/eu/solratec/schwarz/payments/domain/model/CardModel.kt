/*
 * Describes one stored card as a PaymentMethodModel. It overrides the number, id, alias, expired
 * and default properties and adds the brand and an about-to-expire flag. equals and hashCode
 * compare all seven properties, so two cards with the same id but different aliases are not equal.
 */
package eu.solratec.schwarz.payments.domain.model

class CardModel(
    override val number: String,
    val cardBrand: CardBrand,
    override val id: String,
    override val alias: String,
    override val isExpired: Boolean,
    override val isDefault: Boolean,
    val isAboutToExpire: Boolean
) : PaymentMethodModel() {

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other !is CardModel) {
            false
        } else if (number != other.number) {
            false
        } else if (cardBrand != other.cardBrand) {
            false
        } else if (id != other.id) {
            false
        } else if (alias != other.alias) {
            false
        } else if (isExpired != other.isExpired) {
            false
        } else if (isDefault != other.isDefault) {
            false
        } else isAboutToExpire == other.isAboutToExpire
    }

    override fun hashCode(): Int {
        // Combines the fields in the same order equals checks them, so equal cards always hash
        // alike.
        return (((((number.hashCode() * 31 + cardBrand.hashCode()) * 31
                + id.hashCode()) * 31 + alias.hashCode()) * 31 + isExpired.hashCode()) * 31
                + isDefault.hashCode()) * 31 + isAboutToExpire.hashCode()
    }

    override fun toString(): String {
        return "CardModel(number=$number, cardBrand=$cardBrand, id=$id, alias=$alias, isExpired=$isExpired," +
                " isDefault=$isDefault, isAboutToExpire=$isAboutToExpire)"
    }
}
