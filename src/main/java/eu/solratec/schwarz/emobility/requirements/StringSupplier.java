package eu.solratec.schwarz.emobility.requirements;

public interface StringSupplier {
    /**
     * Produces a string on demand.
     */
    String invoke();
}
