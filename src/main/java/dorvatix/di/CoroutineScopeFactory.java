/*
 * Dagger factory that supplies the global coroutine scope as the injected scope.
 */
package dorvatix.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

public final class CoroutineScopeFactory implements Factory<CoroutineScope> {

    @Override // javax.inject.Provider
    public final CoroutineScope get() {
        // Throws NullPointerException if the value is null, which GlobalScope.INSTANCE never is.
        return (CoroutineScope) Preconditions.checkNotNullFromProvides(GlobalScope.INSTANCE);
    }

    /**
     * One shared instance suffices, since the factory keeps no state.
     */
    public abstract static class InstanceHolder {
        public static final CoroutineScopeFactory INSTANCE = new CoroutineScopeFactory();
    }
}
