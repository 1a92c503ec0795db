/*
 * Offers a static getIoDispatcher that returns e1.b() cast to k0. Dagger's
 * checkNotNullFromProvides throws a NullPointerException if that value is null.
 */
package dorvatix.component;

import kotlinx.coroutines.e1;

public abstract class DispatcherProvider implements dagger.internal.Factory {

    public static kotlinx.coroutines.k0 getIoDispatcher() {
        final kotlinx.coroutines.k0 result = (kotlinx.coroutines.k0) dagger.internal.Preconditions.checkNotNullFromProvides(
                e1.b()
        );
        return result;
    }

}
