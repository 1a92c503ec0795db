/*
 * Produces PinValidationKeyStore instances from a CombinedRequirements dependency. The factory
 * keeps only the provider. Every get call resolves a CombinedRequirements and hands it to
 * newInstance, which constructs a new store. Code that already has a CombinedRequirements can call
 * newInstance directly and skip the provider.
 */
package eu.solratec.schwarz.payments.domain.usecase;

import dagger.internal.Factory;
import eu.solratec.schwarz.payments.internalrequirements.CombinedRequirements;
import javax.inject.Provider;

public final class InternalRequirementsUseCaseFactory implements Factory<PinValidationKeyStore> {
    private final Provider<CombinedRequirements> requirementsProvider;

    public InternalRequirementsUseCaseFactory(Provider<CombinedRequirements> requirementsProvider) {
        this.requirementsProvider = requirementsProvider;
    }

    public static InternalRequirementsUseCaseFactory create(Provider<CombinedRequirements> requirementsProvider) {
        return new InternalRequirementsUseCaseFactory(requirementsProvider);
    }

    public static PinValidationKeyStore newInstance(CombinedRequirements combinedRequirements) {
        return new PinValidationKeyStore(combinedRequirements);
    }

    @Override
    public PinValidationKeyStore get() {
        return newInstance(requirementsProvider.get());
    }
}
