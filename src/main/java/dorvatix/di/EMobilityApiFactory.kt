package dorvatix.di

import dagger.internal.Factory
import dagger.internal.Preconditions
import eu.solratec.schwarz.emobility.data.EMobilityApi

class EMobilityApiFactory(val retrofitProvider: RetrofitFactory?) :
    Factory<EMobilityApi> {

    /**
     * Each call builds a new Retrofit instance and a new API proxy from it.
     */
    override fun get(): EMobilityApi {
        val retrofit = retrofitProvider!!.get()
        return Preconditions.checkNotNullFromProvides(retrofit.create(EMobilityApi::class.java))
    }
}
