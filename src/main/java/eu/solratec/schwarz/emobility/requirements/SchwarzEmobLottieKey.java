/*
 * Five animation keys passed to IconProvider.getLottie.
 */
package eu.solratec.schwarz.emobility.requirements;

public enum SchwarzEmobLottieKey {
    CHARGING_CAR,
    CONNECTING_STATION,
    LOADER_SPINNER,
    FAV_ANIMATION,
    PLUG_CONNECTOR;

}
