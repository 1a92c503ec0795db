package eu.solratec.schwarz.emobility;

import dagger.internal.Factory;

/**
 * Stateless factory, so the one shared instance in InstanceHolder serves every caller.
 */
public final class EmobilityStubFactory implements Factory<Emobility.EmobilityStub> {

    @Override
    public Emobility.EmobilityStub get() {
        // A new stub is built on every call; nothing is cached here.
        return new Emobility.EmobilityStub();
    }

    public static abstract class InstanceHolder {

        public static final EmobilityStubFactory instance = new EmobilityStubFactory();
    }
}
