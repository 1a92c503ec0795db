package dorvatix.di

import dagger.internal.Factory
import dagger.internal.Preconditions
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobEnvironment
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobSessionDataProvider
import javax.inject.Provider

class BaseUrlFactory(
  val sessionDataProviderProvider: Provider<SchwarzEmobSessionDataProvider>?,
  val testUrlProvider: Factory<String?>?
) : Factory<String?> {
  override fun get(): String? {
    val sessionDataProvider = sessionDataProviderProvider!!.get()
    // The test URL is kept only for TEST; every other environment overwrites it with a fixed host.
    var result: String? = testUrlProvider!!.get()
    when (sessionDataProvider.environment) {
      SchwarzEmobEnvironment.TEST -> {
        // TEST has no built-in host, so a missing test URL fails here rather than on the first
        // request.
        if (result == null) {
          throw IllegalArgumentException(
            "Something went wrong, for Testing purpose testUrl should be provided"
          )
        }
      }

      SchwarzEmobEnvironment.PROD, SchwarzEmobEnvironment.TESTROLLOUTPROD -> result = "https://api.charging.example/"
      SchwarzEmobEnvironment.PREPROD -> result = "https://api-uat.charging.example/"
    }
    return Preconditions.checkNotNullFromProvides(result)
  }
}
