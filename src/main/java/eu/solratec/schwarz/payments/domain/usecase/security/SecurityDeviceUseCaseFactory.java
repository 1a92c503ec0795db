/*
 * Dagger factory that builds a ForgotPinUseCase from a PurchaseQrVerifier obtained through a
 * provider. create stores the provider; newInstance constructs from a verifier the caller already
 * holds.
 */
package eu.solratec.schwarz.payments.domain.usecase.security;

import eu.solratec.schwarz.payments.domain.usecase.PurchaseQrVerifier;

public final class SecurityDeviceUseCaseFactory implements dagger.internal.Factory<ForgotPinUseCase> {
    private final javax.inject.Provider<PurchaseQrVerifier> provider;

    public SecurityDeviceUseCaseFactory(javax.inject.Provider<PurchaseQrVerifier> provider) {
        this.provider = provider;
    }

    public static SecurityDeviceUseCaseFactory create(javax.inject.Provider<PurchaseQrVerifier> provider) {
        return new SecurityDeviceUseCaseFactory(provider);
    }

    public static ForgotPinUseCase newInstance(PurchaseQrVerifier purchaseQrVerifier) {
        return new ForgotPinUseCase(purchaseQrVerifier);
    }

    @Override
    public ForgotPinUseCase get() {
        // The verifier is fetched from the provider on each call and a new ForgotPinUseCase is
        // built every time.
        return newInstance(this.provider.get());
    }
}
