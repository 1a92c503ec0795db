/*
 * Holds the Compose colours, font family and dimension value of the selected theme in mutable
 * fields of a singleton object. Both colour schemes are built once, when the object initialises.
 * applyTheme then points the fields at the lidl or zalrelio set according to the tender provider;
 * until it runs, the getters return the default set. Unlike ThemeManager, it never reads the
 * stored preference.
 */
package eu.solratec.schwarz.payments.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily
import eu.solratec.schwarz.payments.presentation.composables.alternateBlack
import eu.solratec.schwarz.payments.presentation.composables.alternateDimen
import eu.solratec.schwarz.payments.presentation.composables.alternateErrorRed
import eu.solratec.schwarz.payments.presentation.composables.alternateFontFamily
import eu.solratec.schwarz.payments.presentation.composables.alternateGreen
import eu.solratec.schwarz.payments.presentation.composables.alternateGrey
import eu.solratec.schwarz.payments.presentation.composables.alternateGreyDark
import eu.solratec.schwarz.payments.presentation.composables.alternateGreyLight
import eu.solratec.schwarz.payments.presentation.composables.alternatePrimary
import eu.solratec.schwarz.payments.presentation.composables.alternateSpecialOrange
import eu.solratec.schwarz.payments.presentation.composables.defaultDimen
import eu.solratec.schwarz.payments.presentation.composables.defaultErrorRed
import eu.solratec.schwarz.payments.presentation.composables.defaultFontFamily
import eu.solratec.schwarz.payments.presentation.composables.defaultGreenSuccess
import eu.solratec.schwarz.payments.presentation.composables.defaultGreyDark
import eu.solratec.schwarz.payments.presentation.composables.defaultGreyLight
import eu.solratec.schwarz.payments.presentation.composables.defaultGreyMedium
import eu.solratec.schwarz.payments.presentation.composables.defaultGreyRegular
import eu.solratec.schwarz.payments.presentation.composables.defaultPrimary
import eu.solratec.schwarz.payments.presentation.composables.defaultPrimaryDisabled
import eu.solratec.schwarz.payments.presentation.composables.defaultSpecialOrange
import eu.solratec.schwarz.payments.presentation.composables.textBlack
import eu.solratec.schwarz.payments.requirements.SchwarzPayTenderProvider

internal object ThemeManagerCompose {

    /**
     * Default set: secondary and checkBox reuse the primary colour, and black matches the primary
     * text colour.
     */
    private val defaultColorScheme =
        PSDKColorScheme(
            colorPrimary = defaultPrimary(),
            colorPrimaryDisabled = defaultPrimaryDisabled(),
            colorTextPrimary = textBlack(),
            greyDark = defaultGreyDark(),
            greyRegular = defaultGreyRegular(),
            greyMedium = defaultGreyMedium(),
            greyLight = defaultGreyLight(),
            errorRed = defaultErrorRed(),
            greenSuccess = defaultGreenSuccess(),
            secondary = defaultPrimary(),
            checkBox = defaultPrimary(),
            black = textBlack(),
            specialOrange = defaultSpecialOrange()
        )

    /**
     * Alternate set: the disabled primary equals the primary, greyRegular and greyMedium share one
     * grey, secondary is the black text colour and checkBox uses the green.
     */
    private val alternateColorScheme =
        PSDKColorScheme(
            colorPrimary = alternatePrimary(),
            colorPrimaryDisabled = alternatePrimary(),
            colorTextPrimary = textBlack(),
            greyDark = alternateGreyDark(),
            greyRegular = alternateGrey(),
            greyMedium = alternateGrey(),
            greyLight = alternateGreyLight(),
            errorRed = alternateErrorRed(),
            greenSuccess = alternateGreen(),
            secondary = textBlack(),
            checkBox = alternateGreen(),
            black = alternateBlack(),
            specialOrange = alternateSpecialOrange()
        )

    /**
     * Plain vars rather than Compose state, so changing them does not by itself recompose anything
     * already on screen.
     */
    private var colors = defaultColorScheme
    private var fontFamily = defaultFontFamily()
    private var dimens = defaultDimen()


    @Composable
    fun getColors(): PSDKColorScheme {
        return colors
    }

    fun getFontFamily(): FontFamily {
        return fontFamily
    }

    /**
     * One Float for the whole theme, taken from defaultDimen or alternateDimen.
     */
    fun getDimens(): Float {
        return dimens
    }

    /**
     * The provider is invoked once per field, three times in all, and must return exactly "lidl"
     * or "zalrelio". For "zalrelio", all three fields take the alternate values. Any other name
     * throws ThemeManagerComposeException at the colours step, before any field changes.
     */
    fun applyTheme(tenderProvider: SchwarzPayTenderProvider) {
        colors = when (tenderProvider.invoke()) {
            "lidl" -> defaultColorScheme
            "zalrelio" -> alternateColorScheme
            else -> throw ThemeManagerComposeException("Theme not found")
        }

        // If the provider answers differently on this second call, the colours are already
        // switched when this step throws or picks the other family.
        fontFamily = when (tenderProvider.invoke()) {
            "lidl" -> defaultFontFamily()
            "zalrelio" -> alternateFontFamily()
            else -> throw ThemeManagerComposeException("Theme not found")
        }

        dimens = when (tenderProvider.invoke()) {
            "lidl" -> defaultDimen()
            "zalrelio" -> alternateDimen()
            else -> throw ThemeManagerComposeException("Theme not found")
        }

    }
}
