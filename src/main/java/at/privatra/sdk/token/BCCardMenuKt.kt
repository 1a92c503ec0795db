@file:JvmName("BCCardMenuKt")

package at.privatra.sdk.token

/**
 * Orders card sections by each card's position in sortedCards, matched from contractId to
 * uniqueId.
 */
public fun BCCardMenu.sortByCards(sortedCards: List<BCCard>?): BCCardMenu {
    // Maps contractId to index, so cards [A, B] give A to 0 and B to 1.
    val sortedCardContractIds = sortedCards
        ?.map { it.contractId }
        ?.withIndex()
        ?.associate { it.value to it.index }

    // Without a card order the sections are kept as they are
    return BCCardMenu(
        this.walletSection,
        sortedCardContractIds
            ?.let { ids -> this.cardSection?.sortedWith(compareBy<BCCardMenuSection> { ids[it.uniqueId] }) }
            ?.toMutableList()
            ?: this.cardSection
    )
}
