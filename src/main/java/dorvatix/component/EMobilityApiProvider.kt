/*
 * Creates the EMobilityApi proxy from a Retrofit instance. RetrofitProvider builds a new Retrofit
 * on each get, so each get here also yields a new proxy.
 */
package dorvatix.component

import dagger.internal.Factory
import dagger.internal.Preconditions
import eu.solratec.schwarz.emobility.data.EMobilityApi

class EMobilityApiProvider(val retrofitProvider: RetrofitProvider) : Factory<EMobilityApi> {
    override fun get(): EMobilityApi {
        return Preconditions.checkNotNullFromProvides(retrofitProvider.get().create(EMobilityApi::class.java))
    }

}
