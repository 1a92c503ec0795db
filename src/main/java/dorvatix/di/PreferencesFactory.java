/*
 * Dagger factory that builds the SharedPreferences object from the app context and the session
 * data provider, both drawn anew on every get call.
 */
package dorvatix.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.solratec.schwarz.emobility.requirements.SchwarzEmobSessionDataProvider;

import javax.inject.Provider;

public final class PreferencesFactory implements Factory<SharedPreferences> {
    public final Provider<Context> contextProvider;
    public final Provider<SchwarzEmobSessionDataProvider> sessionDataProvider;

    public PreferencesFactory(Provider<Context> contextProvider, Provider<SchwarzEmobSessionDataProvider> sessionDataProvider) {
        this.contextProvider = contextProvider;
        this.sessionDataProvider = sessionDataProvider;
    }

    @Override // javax.inject.Provider
    public final SharedPreferences get() {
        // Throws NullPointerException if createPreferences returns null; the context is fetched
        // before the session data, following argument order.
        return (SharedPreferences) Preconditions.checkNotNullFromProvides(
                EmobilityPreferencesKt.createPreferences(this.contextProvider.get(), this.sessionDataProvider.get()));
    }
}
