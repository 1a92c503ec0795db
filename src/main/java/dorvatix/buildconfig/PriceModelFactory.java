/*
 * Dagger factory that builds a new BuildConfigProvider on every get call, while the nested holder
 * keeps one shared factory instance.
 */
package dorvatix.buildconfig;

import dagger.internal.Factory;

public final class PriceModelFactory implements Factory {

    public abstract static class PriceModelHolder {
        public static final PriceModelFactory INSTANCE = new PriceModelFactory();
    }

    @Override // javax.inject.Provider
    public final Object get() {
        return new BuildConfigProvider();
    }
}
