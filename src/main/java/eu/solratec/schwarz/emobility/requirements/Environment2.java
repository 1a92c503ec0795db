package eu.solratec.schwarz.emobility.requirements;

public enum Environment2 {
    TEST,
    PROD,
    PREPROD,
    TESTROLLOUTPROD;

    /**
     * Entry list follows declaration order; reordering changes ordinals.
     */
    private static final kotlin.enums.a_2 $ENTRIES = kotlin.enums.b_2.a(values());
}
