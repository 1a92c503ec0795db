/*
 * Dagger factory whose get returns u1.a cast to o0, after a non-null check. One shared instance
 * lives in InstanceHolder.INSTANCE, which is created when that holder class loads.
 */
package dorvatix.component;

import kotlinx.coroutines.u1;

public final class MainScopeProvider implements dagger.internal.Factory {

    public abstract static class InstanceHolder {
        public static final MainScopeProvider INSTANCE = new MainScopeProvider();
    }

    @Override
    public Object get() {
        return (kotlinx.coroutines.o0) dagger.internal.Preconditions.checkNotNullFromProvides(
                u1.a
        );
    }

}
