/*
 * Converts token DTOs received over REST into the SDK's model types, with one extension function
 * per DTO. The mapping is recursive: a card menu maps its sections, each section maps its ordered
 * items, and each item maps its layout, banner and their actions, while overlays and tutorials map
 * their buttons, enums and colours. Card actions, banners and layouts with a missing required
 * field become null and are dropped from lists by mapNotNull, whereas the other mappers return
 * non-null objects and pass nullable fields through. Enums convert by constant name, and colour
 * strings are parsed with Color.parseColor.
 */
package at.privatra.sdk.token

import android.graphics.Color
import androidx.annotation.ColorInt
import at.privatra.sdk.bluecodesdk.utils.tryOrNull
import java.util.LinkedList

private fun BCTokenDtoCardItemAction.actionTypeOf() : BCCardItemActionType? {
	return actionType?.let { BCCardItemActionType.fromValue(it) }
}

private fun BCTokenDtoCardItemBanner.bannerTypeOf() : BCCardItemBannerType? {
	return bannerType?.let { BCCardItemBannerType.fromValue(it) }
}

/**
 * Returns null unless both label and a resolved action type are present; url may stay null.
 */
fun BCTokenDtoCardItemAction.toBCCardItemAction() : BCCardItemAction? {
	val type = tryOrNull { actionTypeOf() }
	return label?.let { label ->
		type?.let {
			BCCardItemAction(
				label = label,
				url = url,
				actionType = type,
			)
		}
	}
}

fun BCTokenDtoCardItemBanner.toBCCardItemBanner() : BCCardItemBanner? {
	val type = tryOrNull { bannerTypeOf() }
	return label?.let { label ->
		type?.let {
			BCCardItemBanner(
				label = label,
				bannerType = type,
				actions = actions?.mapNotNull { it.toBCCardItemAction() },
			)
		}
	}
}

fun BCTokenDtoCardItemLayout.toBCCardItemLayout() : BCCardItemLayout? {
	// Needs both description and value labels; a missing layoutType alone does not discard the
	// layout.
	return descriptionLabel?.let { description ->
		valueLabel?.let { value ->
			BCCardItemLayout(
				descriptionLabel = description,
				valueLabel = value,
				layoutType = layoutType?.let { BCCardItemLayoutType.fromValue(it) },
				actions = actions?.mapNotNull { it.toBCCardItemAction() },
			)
		}
	}
}

fun BCTokenDtoCardMenu.toBCCardMenu() : BCCardMenu {
	return BCCardMenu(
		walletSection = walletSection?.toBCCardMenuSection(isWallet = true),
		cardSection = cardSection?.map { it.toBCCardMenuSection(isWallet = false) },
	)
}

/**
 * Builds items in the order given by itemsOrder, looking each id up in the items map. Ids with no
 * entry are skipped, repeated ids yield repeated items, unlisted items are left out, and a null
 * itemsOrder gives an empty list; e.g. order [b, a, x] with items {a, b} gives [b, a].
 */
fun BCTokenDtoCardMenuSection.toBCCardMenuSection(isWallet: Boolean) : BCCardMenuSection {
	val items = LinkedList<BCCardMenuSectionItem>()
	itemsOrder?.also { order ->
		order.forEach { orderId ->
			this.items?.get(orderId)?.also { item ->
				items += item.toBCCardMenuSectionItem()
			}
		}
	}
	// Wallet sections take privatraId as id, card sections take contractId.
	return BCCardMenuSection(
		uniqueId = if (isWallet) privatraId else contractId,
		displayName = label,
		iconUrl = iconUrl,
		items = items,
	)
}

/**
 * Items with a null or blank menuItemUrl, e.g. "  ", are typed INFO; any other url makes them URL
 * items.
 */
fun BCTokenDtoCardMenuSectionItem.toBCCardMenuSectionItem() : BCCardMenuSectionItem {
	return BCCardMenuSectionItem(
		itemId = itemId,
		layout = layout?.toBCCardItemLayout(),
		banner = banner?.toBCCardItemBanner(),
		iconUrl = iconUrl,
		iconDarkModeUrl = iconUrl,
		menuItemUrl = menuItemUrl,
		displayTitle = label,
		displayMessage = value,
		itemType = if (menuItemUrl.isNullOrBlank()) BCCardMenuItemType.INFO else BCCardMenuItemType.URL,
	)
}

fun BCTokenDtoLimit.toBCLimit() : BCLimit {
	// Value and velocity parts map only when present; perTx passes through unchanged.
	return BCLimit(
		value = value?.toBCLimitValue(),
		velocity = velocity?.toBCLimitVelocity(),
		per_tx = perTx,
	)
}

fun BCTokenDtoLimitValue.toBCLimitValue() : BCLimitValue {
	return BCLimitValue(
		p1w = p1w,
		p1d = p1d,
		p4d = p4d,
		p10d = p10d,
	)
}

fun BCTokenDtoLimitVelocity.toBCLimitVelocity() : BCLimitVelocity {
	return BCLimitVelocity(
		p1h = p1h,
		p1d = p1d,
	)
}

fun BCTokenDtoOverlay.toBCOverlay() : BCOverlay {
	// Local copy of type, read once for both the blocker check and the type mapping.
	val type = type
	// a blocker is never shown as an icon only
	val strategy = if (
		type == BCTokenDtoOverlayType.BLOCKER &&
			displayStrategy == BCTokenDtoOverlayDisplayStrategy.ICON
	) BCTokenDtoOverlayDisplayStrategy.IMMEDIATE else displayStrategy
	return BCOverlay(
		title = title,
		body = body,
		displayStrategy = strategy?.toBCOverlayDisplayStrategy(),
		displayStrategyAppearanceDelay = displayStrategyAppearanceDelay,
		type = type?.toBCOverlayType(),
		primaryButton = primaryButton?.toBCOverlayButton(),
		secondaryButton = secondaryButton?.toBCOverlayButton(),
		workflow = workflow?.toBCOverlayWorkflowType(),
	)
}

fun BCTokenDtoOverlayAction.toBCOverlayAction() : BCOverlayAction {
	// Maps by constant name, so valueOf throws IllegalArgumentException if BCOverlayAction has no
	// constant of that name; the other name-based enum mappers below behave the same.
	return BCOverlayAction.valueOf(name)
}

fun BCTokenDtoOverlayButton.toBCOverlayButton() : BCOverlayButton {
	return BCOverlayButton(
		label = label,
		action = action?.toBCOverlayAction(),
		url = url,
		target = target?.toBCOverlayTarget(),
	)
}

fun BCTokenDtoOverlayDisplayStrategy.toBCOverlayDisplayStrategy() : BCOverlayDisplayStrategy {
	return BCOverlayDisplayStrategy.valueOf(name)
}
fun BCTokenDtoOverlayTarget.toBCOverlayTarget() : BCOverlayTarget {
	return BCOverlayTarget.valueOf(name)
}

fun BCTokenDtoOverlayType.toBCOverlayType() : BCOverlayType {
	return BCOverlayType.valueOf(name)
}
fun BCTokenDtoOverlayWorkflowType.toBCOverlayWorkflowType() : BCOverlayWorkflowType {
	return BCOverlayWorkflowType.valueOf(name)
}

fun BCTokenDtoTutorial.toBCTutorial() : BCTutorial {
	// Pages keep their order in a LinkedList; unparsable pagination colours become null instead of
	// failing the tutorial.
	return BCTutorial(
		pages = pages.mapTo(LinkedList()) { it.toBCTutorialPage() },
		paginationPrimaryColor = paginationPrimaryColor?.toColorInt(),
		paginationSecondaryColor = paginationSecondaryColor?.toColorInt(),
	)
}

fun BCTokenDtoTutorialButtonAction.toBCTutorialButtonAction() : BCTutorialButtonAction {
	return BCTutorialButtonAction.valueOf(name)
}

fun BCTokenDtoTutorialPage.toBCTutorialPage() : BCTutorialPage {
	return BCTutorialPage(
		title = title,
		titleColor = titleColor?.toColorInt(),
		message = message,
		imageUrl = imageUrl,
		fontColor = fontColor?.toColorInt(),
		primaryButton = primaryButton?.toBCTutorialPageButton(),
		secondaryButton = secondaryButton?.toBCTutorialPageButton(),
	)
}

fun BCTokenDtoTutorialPageButton.toBCTutorialPageButton() : BCTutorialPageButton {
	// action is mapped without a null check, unlike the optional colours and url.
	return BCTutorialPageButton(
		title = title,
		backgroundColor = backgroundColor?.toColorInt(),
		fontColor = fontColor?.toColorInt(),
		url = url,
		action = action.toBCTutorialButtonAction(),
	)
}

@ColorInt
fun String.toColorInt() : Int? {
	// Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
	// IllegalArgumentException for unknown ones, which becomes null; e.g. "#FF0000" gives opaque
	// red, "red?" gives null.
	return try {
		Color.parseColor(this)
	} catch (e: IllegalArgumentException) {
		null
	}
}
