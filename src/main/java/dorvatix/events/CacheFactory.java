/*
 * Dagger factory that, on each get call, takes a MessageSender from the wrapped provider and
 * builds a new EventForwarder around it.
 */
package dorvatix.events;

import dagger.internal.Factory;

import eu.solratec.schwarz.emobility.requirements.MessageSender;

import javax.inject.Provider;

public final class CacheFactory implements Factory {

    public final Provider provider;

    public CacheFactory(Factory provider) {
        this.provider = provider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        MessageSender sender = (MessageSender) this.provider.get();
        return new EventForwarder(sender);
    }
}
