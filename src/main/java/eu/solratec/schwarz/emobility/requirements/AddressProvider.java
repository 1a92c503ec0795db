package eu.solratec.schwarz.emobility.requirements;

public interface AddressProvider {
    /**
     * Suspending lookup; the result arrives through the continuation.
     */
    Object getAddress(kotlin.coroutines.f continuation);
}
