/*
 * Holds a Compose color palette in which each color is snapshot state, so composables that read a
 * color recompose when it changes. The first four colors can be changed only inside the class, and
 * the rest have public setters. The tenant is a separate mutable state. Extension properties in
 * EsdkColors read it to choose the selected-chip colors.
 */
package dorvatix.theme

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import dorvatix.tenant.Tenant

@Stable
internal class EsdkColorScheme(
    primaryColor: Color,
    secondaryColor: Color,
    chipColor: Color,
    accentColor: Color,
    selectedChipBackground: Color,
    surfaceColor: Color,
    iconColor: Color,
    errorColor: Color,
    buttonColor: Color,
    subtitleColor: Color,
    backgroundColor: Color,
    cardBackgroundColor: Color,
    textColor: Color,
    successColor: Color,
    highlightColor: Color,
    tenant: Tenant,
) {

    var primaryColor by mutableStateOf(primaryColor)
        private set
    var secondaryColor by mutableStateOf(secondaryColor)
        private set
    var chipColor by mutableStateOf(chipColor)
        private set
    var accentColor by mutableStateOf(accentColor)
        private set
    /**
     * From here on the setters are public, so any holder of the scheme can restyle these colors at
     * runtime.
     */
    var selectedChipBackground by mutableStateOf(selectedChipBackground)
    var surfaceColor by mutableStateOf(surfaceColor)
    var iconColor by mutableStateOf(iconColor)
    var errorColor by mutableStateOf(errorColor)
    var buttonColor by mutableStateOf(buttonColor)
    var subtitleColor by mutableStateOf(subtitleColor)
    var backgroundColor by mutableStateOf(backgroundColor)
    var cardBackgroundColor by mutableStateOf(cardBackgroundColor)
    var textColor by mutableStateOf(textColor)
    var successColor by mutableStateOf(successColor)
    var highlightColor by mutableStateOf(highlightColor)

    /**
     * Tenant whose branding decides some of the colors.
     */
    val tenant: MutableState<Tenant> = mutableStateOf(tenant)
}
