/*
 * Supplies navigator factories through Dagger's Factory interface, and each get call builds a new
 * FragmentNavigator.Factory.
 */
package eu.solratec.schwarz.emobility;

import dagger.internal.Factory;

public final class EmobilityStubFactory implements Factory<EmobilityNavigator.NavigatorFactory> {

    @Override
    public EmobilityNavigator.NavigatorFactory get() {
        return new FragmentNavigator.Factory();
    }

    public static abstract class InstanceHolder {

        /**
         * The JVM initialises this once, on first use of InstanceHolder, so all callers share one
         * factory.
         */
        public static final EmobilityStubFactory instance = new EmobilityStubFactory();
    }
}
