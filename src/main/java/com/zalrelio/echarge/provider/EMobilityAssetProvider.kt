/*
 * Turns each image, icon and Lottie key that the e-mobility library asks for into a resource id of
 * this module. Images and icons resolve to drawables, and animations resolve to raw resources. The
 * class holds no state, and each lookup is a fixed one-to-one table.
 */
package com.zalrelio.echarge.provider

import com.zalrelio.echarge.R
import eu.solratec.schwarz.emobility.requirements.IconProvider
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobIconKey
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobImageKey
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLottieKey

/**
 * It needs no constructor input because every id comes straight from the generated R class.
 */
internal class EMobilityAssetProvider : IconProvider {
    /**
     * The when is used as an expression over an enum with no else branch. Kotlin therefore demands
     * a branch for every key, so a new image key in the library stops the build until it is mapped
     * here.
     */
    override fun getImage(key: SchwarzEmobImageKey): Int {
        return when (key) {
            SchwarzEmobImageKey.SECURITY_LOGIN -> R.drawable.schwarz_emob_security_login
            SchwarzEmobImageKey.ACTIVATE_CHARGE -> R.drawable.schwarz_emob_activate_charge
            SchwarzEmobImageKey.CONTROL_CHARGE -> R.drawable.schwarz_emob_control_charge
            SchwarzEmobImageKey.EXPLORE_FEATURES -> R.drawable.schwarz_emob_explore_features
            SchwarzEmobImageKey.SEARCH_EMPTY -> R.drawable.schwarz_emob_search_empty
            SchwarzEmobImageKey.SECURITY_DATACONSENT -> R.drawable.schwarz_emob_security_dataconsent
            SchwarzEmobImageKey.GENERAL_EMPTY -> R.drawable.schwarz_emob_general_empty
            SchwarzEmobImageKey.PAYMENT_WALLET -> R.drawable.schwarz_emob_payment_wallet
            SchwarzEmobImageKey.HAPPY_CHARGER -> R.drawable.schwarz_emob_happy_charger
            SchwarzEmobImageKey.UPDATE_APP -> R.drawable.schwarz_emob_update_app
            SchwarzEmobImageKey.SETTINGS_CAMERA -> R.drawable.schwarz_emob_settings_camera
            SchwarzEmobImageKey.GENERAL_ERROR2 -> R.drawable.schwarz_emob_general_error2
            SchwarzEmobImageKey.PAYMENT_CARD -> R.drawable.schwarz_emob_payment_card
            SchwarzEmobImageKey.CLOCK_TIME -> R.drawable.schwarz_emob_clock_time
            SchwarzEmobImageKey.CHARGER_CONNECTED -> R.drawable.schwarz_emob_charger_connected
            SchwarzEmobImageKey.CHARGING_THUNDER -> R.drawable.schwarz_emob_charging_thunder
            SchwarzEmobImageKey.EMPTY_FAVORITES -> R.drawable.schwarz_emob_empty_favorites
            SchwarzEmobImageKey.UNPLUG_MEDIUM -> R.drawable.schwarz_emob_unplug_medium
            SchwarzEmobImageKey.CONNECTION_ERROR -> R.drawable.schwarz_emob_connection_error
            SchwarzEmobImageKey.CANCELLED_CHARGE -> R.drawable.schwarz_emob_cancelled_charge
            SchwarzEmobImageKey.FAILURE_CHARGE -> R.drawable.schwarz_emob_failure_charge
        }
    }

    /**
     * Only one icon key exists, so every call returns the same drawable. A new key breaks the
     * build, as above.
     */
    override fun getIcon(key: SchwarzEmobIconKey): Int {
        return when (key) {
            SchwarzEmobIconKey.EMOBILITY -> R.drawable.schwarz_emob_emobility
        }
    }

    /**
     * These ids point to files under res/raw rather than drawables. That suits Lottie, which reads
     * its animation data from raw resources.
     */
    override fun getLottie(key: SchwarzEmobLottieKey): Int {
        return when (key) {
            SchwarzEmobLottieKey.CHARGING_CAR -> R.raw.schwarz_emob_charging_car
            SchwarzEmobLottieKey.CONNECTING_STATION -> R.raw.schwarz_emob_connecting_station
            SchwarzEmobLottieKey.LOADER_SPINNER -> R.raw.schwarz_emob_loader_spinner
            // The key and resource names differ here, FAV_ANIMATION against
            // schwarz_emob_favourite. Searching by the key name will not find this file.
            SchwarzEmobLottieKey.FAV_ANIMATION -> R.raw.schwarz_emob_favourite
            SchwarzEmobLottieKey.PLUG_CONNECTOR -> R.raw.schwarz_emob_plug_connector
        }
    }
}
