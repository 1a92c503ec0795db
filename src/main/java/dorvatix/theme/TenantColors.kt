/*
 * Holds a tenant's theme colours and the tenant itself as separately observable Compose state, so
 * reassigning any property updates UI that read it. Constructor arguments only seed the initial
 * values, and the chip colour extension properties read the tenant property.
 */
package dorvatix.theme

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import dorvatix.tenant.Tenant

/**
 * A plain class, not a data class, so two instances with equal colours are still unequal under
 * equals.
 */
class TenantColors(
    primaryColor: Color,
    primaryVariantColor: Color,
    secondaryColor1Color: Color,
    secondaryColor2Color: Color,
    onPrimaryColor: Color,
    onPrimaryInactiveColor: Color,
    onErrorColor: Color,
    surfaceColor: Color,
    dividerColor: Color,
    outlineColor: Color,
    errorColor: Color,
    defaultTextColor: Color,
    selectedChipColor: Color,
    chipTextColor: Color,
    chipBackgroundColor: Color,
    tenant: Tenant
) {
    /**
     * Each property has its own mutableStateOf, so writing one property invalidates the scopes
     * that read it, not those that read the others.
     */
    var primaryColor by mutableStateOf(primaryColor)
    var primaryVariantColor by mutableStateOf(primaryVariantColor)
    var secondaryColor1Color by mutableStateOf(secondaryColor1Color)
    var secondaryColor2Color by mutableStateOf(secondaryColor2Color)
    var onPrimaryColor by mutableStateOf(onPrimaryColor)
    var onPrimaryInactiveColor by mutableStateOf(onPrimaryInactiveColor)
    var onErrorColor by mutableStateOf(onErrorColor)
    var surfaceColor by mutableStateOf(surfaceColor)
    var dividerColor by mutableStateOf(dividerColor)
    var outlineColor by mutableStateOf(outlineColor)
    var errorColor by mutableStateOf(errorColor)
    var defaultTextColor by mutableStateOf(defaultTextColor)
    var selectedChipColor by mutableStateOf(selectedChipColor)
    var chipTextColor by mutableStateOf(chipTextColor)
    var chipBackgroundColor by mutableStateOf(chipBackgroundColor)
    var tenant by mutableStateOf(tenant)
}
