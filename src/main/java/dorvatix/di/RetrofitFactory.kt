package dorvatix.di

import com.google.gson.Gson
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class RetrofitFactory(
    val gsonProvider: Provider<Gson>?,
    val okHttpClientProvider: Provider<OkHttpClient>?,
    val baseUrlProvider: BaseUrlFactory?
) : Factory<Retrofit> {
    override fun get(): Retrofit {
        val gson = gsonProvider!!.get()
        val okHttpClient = okHttpClientProvider!!.get()
        // Retrofit rejects a null URL, and a test URL with a path that does not end in '/'.
        val url = baseUrlProvider!!.get()
        // Retrofit tries converters in order, so Scalars takes String and primitive bodies as
        // plain text and Gson gets the rest.
        return Preconditions.checkNotNullFromProvides(
            Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build()
        )
    }
}
