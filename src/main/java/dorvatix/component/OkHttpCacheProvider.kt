/*
 * Creates an OkHttp disk cache in an "okhttp" folder under the context's cache directory. It is
 * capped at 20 × 1024 × 1024 = 20,971,520 bytes, and each get creates a new Cache object.
 */
package dorvatix.component

import android.content.Context
import dagger.internal.Factory
import dagger.internal.Preconditions
import java.io.File
import okhttp3.Cache

class OkHttpCacheProvider(val contextProvider: Factory<*>) : Factory<Cache> {
    override fun get(): Cache = Preconditions.checkNotNullFromProvides(Cache(File((contextProvider.get() as Context).cacheDir, "okhttp"), 20L * 1024 * 1024))
}
