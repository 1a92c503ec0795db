/*
 * Dagger factory that builds a ToolbarHandler by passing a Context from the injected provider to
 * the module's provideToolbarHandler. get() fetches the Context again on each call and delegates
 * to the static helper, which rejects a null result.
 */
package com.zalrelio.uicore.toolbar;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ToolbarModule_ProvideToolbarHandlerFactory implements Factory<ToolbarHandler> {
	private final ToolbarModule module;

	private final Provider<Context> contextProvider;

	public ToolbarModule_ProvideToolbarHandlerFactory(ToolbarModule module,
	                                                  Provider<Context> contextProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
	}

	public static ToolbarModule_ProvideToolbarHandlerFactory create(ToolbarModule module,
	                                                                javax.inject.Provider<Context> contextProvider) {
		// The javax.inject overload wraps the provider, so both create variants build the factory
		// with the same Dagger Provider type.
		return new ToolbarModule_ProvideToolbarHandlerFactory(module, Providers.asDaggerProvider(contextProvider));
	}

	public static ToolbarModule_ProvideToolbarHandlerFactory create(ToolbarModule module,
	                                                                Provider<Context> contextProvider) {
		return new ToolbarModule_ProvideToolbarHandlerFactory(module, contextProvider);
	}

	public static ToolbarHandler provideToolbarHandler(ToolbarModule instance, Context context) {
		// If the module returns null, this throws here instead of passing null to the injection
		// site.
		return Preconditions.checkNotNullFromProvides(instance.provideToolbarHandler(context));
	}

	@Override
	public ToolbarHandler get() {
		return provideToolbarHandler(module, contextProvider.get());
	}
}
