package eu.solratec.schwarz.emobility.requirements;

public enum ProductType {
    EMOBILITY;

    /**
     * Entry list follows declaration order; only one constant exists.
     */
    private static final kotlin.enums.a_2 $ENTRIES = kotlin.enums.b_2.a(values());
}
