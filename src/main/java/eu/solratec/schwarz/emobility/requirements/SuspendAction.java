package eu.solratec.schwarz.emobility.requirements;

public interface SuspendAction {
    /**
     * Suspending action run through the given continuation.
     */
    Object invoke(kotlin.coroutines.f continuation);
}
