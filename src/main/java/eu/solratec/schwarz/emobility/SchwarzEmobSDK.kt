/*
 * Serves as the SDK's public entry: a lazily created singleton that the host app initializes with
 * its providers and then asks for intents that open the e-mobility screen. initialize stores a
 * deferred component factory in shared companion state, where internal code reads it through the
 * getter. It then applies a brand-specific theme, colors, shapes and fonts chosen from the tender
 * provider's value. initialize must run before anything uses the component, since the getter
 * returns null until then.
 */
package eu.solratec.schwarz.emobility

import android.content.Context
import android.content.Intent

import androidx.annotation.Keep
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import eu.solratec.schwarz.emobility.presentation.EmobilityActivity
import eu.solratec.schwarz.emobility.requirements.SuspendAction
import eu.solratec.schwarz.emobility.requirements.AddressProvider
import eu.solratec.schwarz.emobility.requirements.IconProvider
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobCouponsProvider
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobCurrencyFormatter
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobMapProvider
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobMarketLauncherProvider
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobOutNavigatorProvider
import eu.solratec.schwarz.emobility.requirements.PersonalDataProvider
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobRemoteConfigProvider
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobSessionDataProvider
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobSurveyProvider
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobTenderProvider
import eu.solratec.schwarz.emobility.requirements.MessageSender

import dorvatix.di.SdkComponent
import dorvatix.font.createFontFamily
import dorvatix.shapes.ShapeSets
import dorvatix.tenant.Tenant
import dorvatix.theme.EsdkColorScheme
import dorvatix.theme.EsdkColors
import dorvatix.theme2.Theme
import dorvatix.theme2.ThemeManagerCompose2
import dorvatix.theme2.ThemeNotFoundException
import dorvatix.theme2.ThemeResolver

@Keep
class SchwarzEmobSDK {

    @Keep
    private val entryPoints = EntryPoints()

    @Keep
    companion object {
        // Built on first access through the shared factory; Kotlin's default lazy is synchronized,
        // so concurrent first calls still yield one instance.
        private val sdk: SchwarzEmobSDK by lazy { SdkFactory.instance.invoke() }
        // Lives in the companion, so every instance shares it and each initialize call replaces
        // it; it is null until initialize runs or after the setter clears it.
        private var eMobilityComponent: (() -> SdkComponent)? = null

        internal fun getEMobilityComponent(): (() -> SdkComponent)? {
            return eMobilityComponent
        }

        internal fun setEMobilityComponent(component: (() -> SdkComponent)?) {
            eMobilityComponent = component
        }

        // Exposed as a static method for Java callers, and returns the same lazily created
        // instance on every call.
        @JvmStatic
        fun getInstance(): SchwarzEmobSDK {
            return sdk
        }
    }

    fun getEntryPoints(): EntryPoints {
        return entryPoints
    }

    /**
     * Required dependencies come first; the optional ones default to null, so callers can pass
     * only what they have by using named arguments.
     */
    @Keep
    fun initialize(
        context: Context,
        outNavigatorProvider: SchwarzEmobOutNavigatorProvider.Factory,
        accessTokenProvider: SuspendAction,
        sessionData: SchwarzEmobSessionDataProvider,
        literalsProvider: SchwarzEmobLiteralsProvider,
        personalDataProvider: PersonalDataProvider,
        tenderProvider: SchwarzEmobTenderProvider,
        marketLauncherProvider: SchwarzEmobMarketLauncherProvider,
        mapProvider: SchwarzEmobMapProvider,
        trackEventUseCase: MessageSender? = null,
        currencyFormatter: SchwarzEmobCurrencyFormatter? = null,
        addressProvider: AddressProvider? = null,
        couponsProvider: SchwarzEmobCouponsProvider? = null,
        testUrl: String? = null,
        assetProvider: IconProvider? = null,
        surveyProvider: SchwarzEmobSurveyProvider.Factory? = null,
        remoteConfigProvider: SchwarzEmobRemoteConfigProvider? = null
    ) {
        // Only stores the factory; no dependency is validated and no component is built until the
        // factory is invoked.
        eMobilityComponent = EMobilityComponentFactory(
            context,
            outNavigatorProvider,
            accessTokenProvider,
            sessionData,
            literalsProvider,
            personalDataProvider,
            tenderProvider,
            marketLauncherProvider,
            mapProvider,
            trackEventUseCase,
            currencyFormatter,
            addressProvider,
            couponsProvider,
            testUrl,
            assetProvider,
            surveyProvider,
            remoteConfigProvider
        )

        // Runs after the component is stored, so if theming throws on an unrecognised tender
        // value, the factory stays registered while no theme values are set.
        setTheme(tenderProvider)
    }

    /**
     * Calls tenderProvider four times, once per when, and matches each result against the same two
     * literal values. For any other value the first when throws IllegalArgumentException before
     * any assignment is made; the later ones throw ThemeNotFoundException.
     */
    private fun setTheme(tenderProvider: SchwarzEmobTenderProvider) {


        ThemeResolver.getInstance()



        ThemeResolver.brand = when (tenderProvider.invoke()) {
            "zalrelio" -> Theme.ZALRELIO
            "lidl" -> Theme.LIDL
            else -> throw IllegalArgumentException("Theme not found")
        }

        ThemeManagerCompose2.colors = when (tenderProvider.invoke()) {
            "zalrelio" -> {
                // This tenant gets an explicit scheme built from named colors, while the other
                // tenant uses the library's default colors.
                EsdkColorScheme(
                    primaryColor = EsdkColors.navyBlue,
                    secondaryColor = EsdkColors.navyBlue,
                    chipColor = EsdkColors.navyBlue,
                    accentColor = EsdkColors.steelBlue,
                    selectedChipBackground = EsdkColors.brightGreen,
                    surfaceColor = EsdkColors.whiteSmoke,
                    iconColor = EsdkColors.navyBlue,
                    errorColor = EsdkColors.crimson,
                    buttonColor = EsdkColors.gainsboro,
                    subtitleColor = EsdkColors.dimGrey,
                    backgroundColor = EsdkColors.white,
                    cardBackgroundColor = EsdkColors.whiteSmoke,
                    textColor = EsdkColors.charcoal,
                    successColor = EsdkColors.brightGreen,
                    highlightColor = EsdkColors.mediumBlue,
                    tenant = Tenant.ZALRELIO
                )
            }

            "lidl" -> EsdkColors.createDefaultColors()

            else -> throw ThemeNotFoundException()
        }

        // As with colors, the tenant with the custom color scheme gets the alternative shape set
        // and the other tenant gets the defaults.
        ThemeManagerCompose2.shapes = when (tenderProvider.invoke()) {
            "lidl" -> ShapeSets.defaultShapes
            "zalrelio" -> ShapeSets.alternativeShapes
            else -> throw ThemeNotFoundException()
        }
        // The custom-scheme tenant's font family is assembled from five bundled font resources,
        // from light to extra-bold; the other tenant uses the shared createFontFamily.
        ThemeManagerCompose2.fontFamily = when (tenderProvider.invoke()) {
            "zalrelio" -> FontFamily(
                Font(R.font.alternative_light, FontWeight.Light),
                Font(R.font.alternative_regular, FontWeight.Normal),
                Font(R.font.alternative_semibold, FontWeight.SemiBold),
                Font(R.font.alternative_bold, FontWeight.Bold),
                Font(R.font.alternative_extrabold, FontWeight.ExtraBold)
            )

            "lidl" -> createFontFamily()
            else -> throw ThemeNotFoundException()
        }
    }

    /**
     * Both intents open the same activity and differ only in the boolean SCAN_DEEPLINK extra,
     * which is false for the normal entry and true for the scan entry.
     */
    @Keep
    class EntryPoints {
        fun getEmobilityIntent(context: Context): Intent {
            return Intent(context, EmobilityActivity::class.java)
                .putExtra("SCAN_DEEPLINK", false)
        }

        fun getEmobilityScanIntent(context: Context): Intent {
            return Intent(context, EmobilityActivity::class.java)
                .putExtra("SCAN_DEEPLINK", true)
        }
    }
}
