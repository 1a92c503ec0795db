/*
 * Dagger factory whose get builds a new FragmentNavigator2.Factory on every call, while the nested
 * Holder keeps one shared instance of this factory.
 */
package eu.solratec.schwarz.emobility;

public final class RequirementsFactory implements dagger.internal.Factory<Navigator.NavigatorFactory> {
    public abstract static class Holder {
        public static final RequirementsFactory INSTANCE = new RequirementsFactory();
    }

    @Override
    public Navigator.NavigatorFactory get() {
        return new FragmentNavigator2.Factory();
    }
}
