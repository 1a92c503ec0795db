/*
 * Turns a card menu into the DTO tree that Gson serializes, going menu, then sections, then items,
 * with each item's layout, banner and actions below it. Conversion is suspend all the way down,
 * because each item is built on the IO dispatcher to fetch and base64-encode its icon with the
 * passed Context. Enum values cross over by constant name through valueOf, so a source name with
 * no matching DTO constant throws IllegalArgumentException.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import android.content.Context
import at.privatra.sdk.bluecodesdk.injection.DependencyProvider
import at.privatra.sdk.bluecodesdk.rust.extenstions.encodeImageAtUrlToBase64
import at.privatra.sdk.token.BCCardItemAction
import at.privatra.sdk.token.BCCardItemBanner
import at.privatra.sdk.token.BCCardItemLayout
import at.privatra.sdk.token.BCCardMenu
import at.privatra.sdk.token.BCCardMenuSection
import at.privatra.sdk.token.BCCardMenuSectionItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BCCardMenu.toDto(context: Context): SettingsDto {
    return SettingsDto(
        wallet = walletSection?.toDto(context),
        cards = cardSection?.map { it.toDto(context) }
    )
}

/**
 * A null uniqueId becomes an empty id and null items an empty list, while a null section or card
 * list in the menu stays null.
 */
suspend fun BCCardMenuSection.toDto(context: Context): SettingsMenuSectionDto {
    return SettingsMenuSectionDto(
        id = this.uniqueId ?: "",
        title = displayName,
        iconUrl = iconUrl,
        items = items?.map { it.toDto(context) } ?: emptyList()
    )
}

suspend fun BCCardMenuSectionItem.toDto(context: Context): SettingsMenuSectionItemDto {
    return withContext(Dispatchers.IO) {
        // The setting is read once per item, so the icon picked follows dark mode at conversion
        // time.
        val isDarkMode = DependencyProvider.settingsRepository.isDarkMode
        // The icon is delivered as a base64-encoded image
        val icon = context.encodeImageAtUrlToBase64(if (isDarkMode) iconDarkModeUrl else iconUrl)

        // The icon is carried only as base64, and iconUrl is always sent as null.
        SettingsMenuSectionItemDto(
            itemId = itemId,
            itemLayout = layout?.toDto(),
            itemBanner = banner?.toDto(),
            title = displayTitle,
            body = displayMessage,
            iconUrl = null,
            iconBase64 = icon,
            menuItemUrl = menuItemUrl,
            hasToggle = toggleEnabled
        )

    }
}

fun BCCardItemLayout.toDto(): SettingsMenuItemLayoutDto {
    return SettingsMenuItemLayoutDto(
        descriptionLabel = this.descriptionLabel,
        valueLabel = this.valueLabel,
        layoutType = this.layoutType?.let { SettingsMenuItemLayout.valueOf(it.name) },
        actions = this.actions?.map { it.toDto() }
    )
}

fun BCCardItemBanner.toDto(): SettingsMenuItemBannerDto {
    return SettingsMenuItemBannerDto(
        label = label,
        bannerType = SettingsMenuItemBannerType.valueOf(this.bannerType.name),
        actions = actions?.map { it.toDto() }
    )
}

fun BCCardItemAction.toDto(): SettingsMenuItemActionDto {
    return SettingsMenuItemActionDto(
        label = label,
        url = url,
        actionType = SettingsMenuItemAction.valueOf(this.actionType.name)
    )
}
