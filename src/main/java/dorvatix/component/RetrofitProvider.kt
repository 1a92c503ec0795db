/*
 * Builds a Retrofit instance from a Gson provider, the OkHttp client provider and BaseUrlProvider.
 * The first two are cast on each get, and every get builds a new Retrofit.
 */
package dorvatix.component

import com.google.gson.Gson
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class RetrofitProvider(
    val gsonProvider: Provider<*>,
    val okHttpClientProvider: Provider<*>,
    val baseUrlProvider: BaseUrlProvider
) : Factory<Retrofit> {
    override fun get(): Retrofit {
        val gson = gsonProvider.get() as Gson
        val okHttp = okHttpClientProvider.get() as OkHttpClient
        // This throws IllegalArgumentException in the TEST environment when no test URL was
        // supplied.
        val baseUrl = baseUrlProvider.get()

        // Retrofit asks converter factories in the order they were added. Scalars therefore gets
        // first pick for String and primitive bodies, and Gson handles everything else.
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttp)
            .build()
        return Preconditions.checkNotNullFromProvides(retrofit)
    }
}
