/*
 * Builds the z instance that RetrofitBuilderProvider takes as its second argument, using
 * NetworkModule.provideOkHttpClient with five collaborators: a SuspendAction, a
 * LanguageInterceptor, an OsHeaderInterceptor, a VersionInterceptor and an AppEnvironmentInfo.
 * Each collaborator comes from its own Provider and is resolved only inside get(), in the order of
 * the module method's parameters. The static provideOkHttpClient is the one place that calls the
 * module and enforces a non-null result.
 */
package eu.solratec.schwarz.payments.di;

import eu.solratec.schwarz.payments.di.Factory;
import dagger.internal.Preconditions;
import eu.solratec.schwarz.payments.data.network.LanguageInterceptor;
import eu.solratec.schwarz.payments.data.network.OsHeaderInterceptor;
import eu.solratec.schwarz.payments.data.network.VersionInterceptor;
import eu.solratec.schwarz.payments.requirements.AppEnvironmentInfo;
import eu.solratec.schwarz.payments.requirements.SuspendAction;
import javax.inject.Provider;
import okhttp3.z;

/**
 * A {@link eu.solratec.schwarz.payments.di.Factory} for generating the HTTP client instances ({@link z})
 * Accepts {@link SuspendAction}, {@link LanguageInterceptor}, {@link OsHeaderInterceptor}, {@link VersionInterceptor} and {@link AppEnvironmentInfo} as parameters
 * Uses {@link NetworkModule#provideOkHttpClient(SuspendAction, LanguageInterceptor, OsHeaderInterceptor, VersionInterceptor, AppEnvironmentInfo)} for the provision itself
 */
public final class OkHttpClientProvider implements Factory<z> {
    private final NetworkModule module;

    /**
     * Each provider field maps to one module parameter by position. This one yields the
     * SuspendAction, and the next four yield LanguageInterceptor, OsHeaderInterceptor,
     * VersionInterceptor and AppEnvironmentInfo in that order, matching provideOkHttpClient.
     */
    private final Provider<SuspendAction> configProvider;
    private final Provider<LanguageInterceptor> interceptorProvider;
    private final Provider<OsHeaderInterceptor> connectionProvider;
    private final Provider<VersionInterceptor> timeoutProvider;
    private final Provider<AppEnvironmentInfo> authProvider;

    public OkHttpClientProvider(NetworkModule module,
                                Provider<SuspendAction> configProvider,
                                Provider<LanguageInterceptor> interceptorProvider,
                                Provider<OsHeaderInterceptor> connectionProvider,
                                Provider<VersionInterceptor> timeoutProvider,
                                Provider<AppEnvironmentInfo> authProvider) {
        this.module = module;
        this.configProvider = configProvider;
        this.interceptorProvider = interceptorProvider;
        this.connectionProvider = connectionProvider;
        this.timeoutProvider = timeoutProvider;
        this.authProvider = authProvider;
    }

    @Override
    public z get() {
        // All five dependencies are resolved left to right on every call, and the module is asked
        // for a new result each time. This class holds no z instance of its own.
        return provideOkHttpClient(module, configProvider.get(), interceptorProvider.get(), connectionProvider.get(), timeoutProvider.get(), authProvider.get());
    }

    public static OkHttpClientProvider create(NetworkModule module,
                                              Provider<SuspendAction> configProvider,
                                              Provider<LanguageInterceptor> interceptorProvider,
                                              Provider<OsHeaderInterceptor> connectionProvider,
                                              Provider<VersionInterceptor> timeoutProvider,
                                              Provider<AppEnvironmentInfo> authProvider) {
        // Static entry point equivalent to the constructor, with the same parameter order.
        return new OkHttpClientProvider(module, configProvider, interceptorProvider, connectionProvider, timeoutProvider, authProvider);
    }

    public static z provideOkHttpClient(NetworkModule instance,
                                        SuspendAction config,
                                        LanguageInterceptor interceptor,
                                        OsHeaderInterceptor connection,
                                        VersionInterceptor timeout,
                                        AppEnvironmentInfo auth) {
        // A null result from the module is turned into NullPointerException by
        // checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(config, interceptor, connection, timeout, auth));
    }

}
