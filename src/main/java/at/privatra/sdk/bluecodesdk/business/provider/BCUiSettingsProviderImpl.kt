/*
 * Supplies extra card-menu setting items, falling back to an empty list when none were given.
 */
package at.privatra.sdk.bluecodesdk.business.provider

import at.privatra.sdk.bluecodesdk.public_.provider.BCUiSettingsProvider
import at.privatra.sdk.token.BCCardMenuSectionItem

internal class BCUiSettingsProviderImpl(
    var additionalSettingItems: List<BCCardMenuSectionItem>? = null
) : BCUiSettingsProvider {
    override fun getCustomSettings(): List<BCCardMenuSectionItem> =
        additionalSettingItems ?: listOf()
}
