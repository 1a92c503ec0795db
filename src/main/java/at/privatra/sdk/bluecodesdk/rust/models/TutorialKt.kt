/*
 * Converts the SDK token tutorial types into the Gson-annotated models, going from tutorial to
 * pages to buttons. Each color becomes a hex string through toHexColorStringWithoutAlpha(true) and
 * stays null when absent.
 */
package at.privatra.sdk.bluecodesdk.rust.models

import at.privatra.sdk.bluecodesdk.rust.extenstions.toHexColorStringWithoutAlpha
import at.privatra.sdk.token.BCTutorial
import at.privatra.sdk.token.BCTutorialPage
import at.privatra.sdk.token.BCTutorialPageButton

/**
 * Arguments follow the constructor order, so title becomes text and fontColor becomes textColor.
 * Action is read without a null check.
 */
internal fun BCTutorialPageButton.toModel(): TutorialButton = TutorialButton(
    title,
    fontColor?.toHexColorStringWithoutAlpha(true),
    backgroundColor?.toHexColorStringWithoutAlpha(true),
    url,
    action.value,
)

internal fun BCTutorialPage.toModel(): TutorialPage = TutorialPage(
    title,
    titleColor?.toHexColorStringWithoutAlpha(true),
    message,
    fontColor?.toHexColorStringWithoutAlpha(true),
    imageUrl,
    primaryButton?.toModel(),
    secondaryButton?.toModel(),
)

/**
 * Pages are mapped in their original order.
 */
internal fun BCTutorial.toModel(): Tutorial = Tutorial(
    paginationPrimaryColor?.toHexColorStringWithoutAlpha(true),
    paginationSecondaryColor?.toHexColorStringWithoutAlpha(true),
    pages.map { it.toModel() },
)
