/*
 * Dagger factory that takes a Context from its provider on each get call and builds a new
 * AndroidResourceValidator with it. SettingsFactory reads this result as a FlagReader.
 */
package dorvatix.resources;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextFactory implements Factory {
    public final Provider provider;

    public ContextFactory(Provider provider) {
        this.provider = provider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        Context context = (Context) this.provider.get();
        return new AndroidResourceValidator(context);
    }
}
