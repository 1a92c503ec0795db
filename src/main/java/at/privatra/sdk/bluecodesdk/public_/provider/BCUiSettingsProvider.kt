package at.privatra.sdk.bluecodesdk.public_.provider

import at.privatra.sdk.token.BCCardMenuSectionItem
import java.io.Serializable

/**
 * Interface for additional custom settings options for the settings screen.
 * You have to implement this
 * and add your settings items.
 */
interface BCUiSettingsProvider : Serializable {
    /**
     * May return additional [at.privatra.sdk.token.BCCardMenuSectionItem] for the settings
     * screen. If you return null, only the BCSDK specific settings will be shown.
     */
    fun getCustomSettings(): List<BCCardMenuSectionItem>?
}
