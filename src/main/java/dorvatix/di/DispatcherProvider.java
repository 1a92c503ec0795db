/*
 * Provides the IO coroutine dispatcher through a static method only.
 */
package dorvatix.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public abstract class DispatcherProvider implements Factory<CoroutineDispatcher> {
    /**
     * Each call returns the shared Dispatchers.IO, checked non-null, meant for blocking I/O work.
     */
    public static CoroutineDispatcher provideDispatcher() {
        return (CoroutineDispatcher) Preconditions.checkNotNullFromProvides(Dispatchers.getIO());
    }
}
