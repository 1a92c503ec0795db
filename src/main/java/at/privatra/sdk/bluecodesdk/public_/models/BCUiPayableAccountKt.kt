@file:JvmName("BCUiPayableAccountKt")

package at.privatra.sdk.bluecodesdk.public_.models

import at.privatra.sdk.bluecodesdk.business.models.GenericChooserModel
import at.privatra.sdk.token.BCCard

internal fun BCUiPayableAccount.toGenericChooserModel(): GenericChooserModel {
    // cardId is not passed, so only the title and image URL reach the chooser model.
    return GenericChooserModel(title = title, imageUrl = imageUrl)
}

// Converts a card to a payable account; a missing display name becomes an empty title
internal fun BCCard.toPayableAccount(): BCUiPayableAccount {
    return BCUiPayableAccount(title = displayName ?: "", imageUrl = logoHeaderUrl, cardId = id)
}
