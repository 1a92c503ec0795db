package dorvatix.component;

import android.content.Context;
import android.content.SharedPreferences;

import eu.solratec.schwarz.emobility.requirements.SchwarzEmobSessionDataProvider;

import javax.inject.Provider;

public final class SharedPreferencesProvider implements dagger.internal.Factory {

    public final Provider contextProvider;
    /**
     * Despite its name, this provider must supply an SchwarzEmobSessionDataProvider, since get() casts its result to
     * one.
     */
    public final Provider preferencesKeyProvider;

    public SharedPreferencesProvider(Provider contextProvider,
            Provider preferencesKeyProvider) {
        this.contextProvider = contextProvider;
        this.preferencesKeyProvider = preferencesKeyProvider;
    }

    /**
     * The context and SchwarzEmobSessionDataProvider are fetched on every call, so each call builds through
     * PreferencesModule again.
     */
    @Override
    public Object get() {
        return (SharedPreferences) dagger.internal.Preconditions.checkNotNullFromProvides(PreferencesModule.provideSharedPreferences((Context) contextProvider.get(),
                (SchwarzEmobSessionDataProvider) preferencesKeyProvider.get()));
    }

}
