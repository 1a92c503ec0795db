/*
 * Dagger factory that takes a SuspendAction from the wrapped provider on each get call and wraps
 * it in a new AuthInterceptor.
 */
package dorvatix.network;

import dagger.internal.Factory;

import eu.solratec.schwarz.emobility.requirements.SuspendAction;

import javax.inject.Provider;

public final class RequestFactory implements Factory {
    public final Provider provider;

    public RequestFactory(Factory provider) {
        this.provider = provider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        SuspendAction action = (SuspendAction) this.provider.get();
        return new AuthInterceptor(action);
    }
}
