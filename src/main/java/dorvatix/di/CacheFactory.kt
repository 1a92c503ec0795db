package dorvatix.di

import android.content.Context
import dagger.internal.Factory
import dagger.internal.Preconditions
import java.io.File
import okhttp3.Cache

class CacheFactory(val contextProvider: Factory<Context>?) : Factory<Cache?> {
  override fun get(): Cache? {
    // The cache sits in an "okhttp" subfolder of the app cache dir, which the system may clear.
    val context = contextProvider!!.get()
    return Preconditions.checkNotNullFromProvides(
      Cache(
        File(context.cacheDir, "okhttp"),
        TWENTY_MB.toLong()
      )
    )
  }

  companion object {
    /**
     * 20 * 1024 * 1024 = 20,971,520 bytes of disk cache.
     */
    private const val TWENTY_MB = 20 * 1024 * 1024
  }
}
