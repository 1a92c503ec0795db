/*
 * Twenty-one image keys passed to IconProvider.getImage. Because getImage returns a boxed Integer,
 * its result may be null for any key that an implementer does not map.
 */
package eu.solratec.schwarz.emobility.requirements;

public enum SchwarzEmobImageKey {
    SECURITY_LOGIN,
    ACTIVATE_CHARGE,
    CONTROL_CHARGE,
    EXPLORE_FEATURES,
    SEARCH_EMPTY,
    SECURITY_DATACONSENT,
    GENERAL_EMPTY,
    PAYMENT_WALLET,
    HAPPY_CHARGER,
    UPDATE_APP,
    SETTINGS_CAMERA,
    GENERAL_ERROR2,
    PAYMENT_CARD,
    CLOCK_TIME,
    CHARGER_CONNECTED,
    CHARGING_THUNDER,
    EMPTY_FAVORITES,
    UNPLUG_MEDIUM,
    CONNECTION_ERROR,
    CANCELLED_CHARGE,
    FAILURE_CHARGE;

}
