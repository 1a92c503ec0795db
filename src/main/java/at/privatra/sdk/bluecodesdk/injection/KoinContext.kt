package at.privatra.sdk.bluecodesdk.injection

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication

/**
 * Directly contains the SDKs [Koin].
 */
object KoinContext {

    /**
     * The application context. This gets set by [init].
     */
    private lateinit var application: Application

    /**
     * Contains the Koin instance lazily.
     */
    private val koinLazy: Lazy<Koin> = lazy {
        // Built on first read of koin, so init must run before that, or reading application
        // throws.
        createKoin()
    }

    /**
     * Configures the [KoinApplication].
     */
    private fun configureKoin(koinApplication: KoinApplication) {
        koinApplication.apply {
            androidContext(application)
            modules(InjectionModules.modules)
        }
    }

    /**
     * Creates and configures a new [Koin] instance.
     */
    private fun createKoin(): Koin {
        // Initiate koin with modules and Android Context
        return koinApplication { configureKoin(this) }.koin
    }

    /**
     * The SDK's Koin instance.
     */
    val koin: Koin
        get() = koinLazy.value

    /**
     * Sets [application].
     */
    fun init(application: Application) {
        // Calling this after koin was first read does not change the context that instance already
        // holds.
        this.application = application
    }
}
