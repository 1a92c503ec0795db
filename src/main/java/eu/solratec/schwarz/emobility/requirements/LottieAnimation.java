package eu.solratec.schwarz.emobility.requirements;

public enum LottieAnimation {
    CHARGING_CAR,
    CONNECTING_STATION,
    LOADER_SPINNER,
    FAV_ANIMATION,
    PLUG_CONNECTOR;

    /**
     * Entry list follows declaration order; reordering changes ordinals.
     */
    private static final kotlin.enums.a_2 $ENTRIES = kotlin.enums.b_2.a(values());
}
