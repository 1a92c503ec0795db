package eu.solratec.schwarz.emobility.requirements;

public interface PersonalDataProvider {
    /**
     * Suspending lookup; the result arrives through the continuation.
     */
    Object getPersonalData(kotlin.coroutines.f continuation);
}
