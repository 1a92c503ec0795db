/*
 * Maps icon, image and Lottie keys to resource ids. An id supplied by the optional IconProvider is
 * preferred, and bundled defaults are the fallback. Icon and image ids from the provider are used
 * only when the validator accepts them. For example, if the provider returns a layout id for
 * CANCELLED_CHARGE, the validator rejects it and R.drawable.img_cancelled_charge is returned.
 */
package dorvatix.resources

import eu.solratec.schwarz.emobility.R
import eu.solratec.schwarz.emobility.requirements.IconProvider
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobIconKey
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobImageKey
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLottieKey

class ResourceAssetProvider(
    private val assetProvider: IconProvider?,
    private val resourceValidator: FeatureFlags
) : AssetResolver {
    override fun getIcon(key: SchwarzEmobIconKey): Int {
        // If the provider is null or returns null, the code goes straight to the default mapping.
        // A returned id that the validator rejects also falls through.
        assetProvider?.getIcon(key)?.let {
            if (resourceValidator.isEnabled(key.name, it)) {
                return it
            }
        }
        // This when is an expression over an enum with no else branch. Adding a key constant
        // breaks compilation until it is mapped here.
        return when (key) {
            SchwarzEmobIconKey.EMOBILITY -> R.drawable.ic_emobility
        }
    }

    override fun getImage(key: SchwarzEmobImageKey): Int {
        assetProvider?.getImage(key)?.let {
            if (resourceValidator.isEnabled(key.name, it)) {
                return it
            }
        }
        // The mapping covers each image key one to one with a bundled drawable. A new key needs a
        // new branch here.
        return when (key) {
            SchwarzEmobImageKey.ACTIVATE_CHARGE -> R.drawable.img_activate_charge
            SchwarzEmobImageKey.CANCELLED_CHARGE -> R.drawable.img_cancelled_charge
            SchwarzEmobImageKey.CHARGER_CONNECTED -> R.drawable.img_charger_connected
            SchwarzEmobImageKey.CHARGING_THUNDER -> R.drawable.img_charging_thunder
            SchwarzEmobImageKey.CLOCK_TIME -> R.drawable.img_clock_time
            SchwarzEmobImageKey.CONNECTION_ERROR -> R.drawable.img_connection_error
            SchwarzEmobImageKey.CONTROL_CHARGE -> R.drawable.img_control_charge
            SchwarzEmobImageKey.EMPTY_FAVORITES -> R.drawable.img_empty_favorites
            SchwarzEmobImageKey.EXPLORE_FEATURES -> R.drawable.img_explore_features
            SchwarzEmobImageKey.FAILURE_CHARGE -> R.drawable.img_failure_charge
            SchwarzEmobImageKey.GENERAL_EMPTY -> R.drawable.img_general_empty
            SchwarzEmobImageKey.GENERAL_ERROR2 -> R.drawable.img_general_error2
            SchwarzEmobImageKey.HAPPY_CHARGER -> R.drawable.img_happy_charger
            SchwarzEmobImageKey.PAYMENT_CARD -> R.drawable.img_payment_card
            SchwarzEmobImageKey.PAYMENT_WALLET -> R.drawable.img_payment_wallet
            SchwarzEmobImageKey.SEARCH_EMPTY -> R.drawable.img_search_empty
            SchwarzEmobImageKey.SECURITY_DATACONSENT -> R.drawable.img_security_dataconsent
            SchwarzEmobImageKey.SECURITY_LOGIN -> R.drawable.img_security_login
            SchwarzEmobImageKey.SETTINGS_CAMERA -> R.drawable.img_settings_camera
            SchwarzEmobImageKey.UNPLUG_MEDIUM -> R.drawable.img_unplug_medium
            SchwarzEmobImageKey.UPDATE_APP -> R.drawable.img_update_app
        }
    }

    override fun getLottie(key: SchwarzEmobLottieKey): Int {
        // Lottie ids skip the validator, which accepts only drawables and would reject raw
        // resources. Any non-null id from the provider is therefore returned unchecked.
        assetProvider?.getLottie(key)?.let { return it }
        // The bundled defaults are raw resources, one per Lottie key.
        return when (key) {
            SchwarzEmobLottieKey.CHARGING_CAR -> R.raw.lottie_charging_car
            SchwarzEmobLottieKey.CONNECTING_STATION -> R.raw.lottie_connecting_station
            SchwarzEmobLottieKey.FAV_ANIMATION -> R.raw.lottie_fav_animation
            SchwarzEmobLottieKey.LOADER_SPINNER -> R.raw.lottie_loader_spinner
            SchwarzEmobLottieKey.PLUG_CONNECTOR -> R.raw.lottie_plug_connector
        }
    }
}
