/*
 * The main class of the locale library that the SDK carries under its own package (its store, delegate
 * and callbacks are in the SDK's tree; this class was missing): keeps the chosen locale in a store and
 * applies it to the activity and the application through the SDK's update delegate.
 */
package at.privatra.sdk.bluecodesdk.libraries.com.yariksoffice.lingver

import android.app.Application
import android.content.Context
import at.privatra.sdk.bluecodesdk.libraries.com.yariksoffice.lingver.store.Lib__LingverInMemoryLocaleStore
import at.privatra.sdk.bluecodesdk.libraries.com.yariksoffice.lingver.store.Lib__LingverLocaleStore
import java.util.Locale

class Lib__Lingver private constructor(
    private val store: Lib__LingverLocaleStore,
    private val delegate: Lib__LingverUpdateLocaleDelegate,
) {
    private var systemLocale: Locale = Locale.getDefault()

    fun setLocale(context: Context, locale: Locale) {
        store.setFollowSystemLocale(false)
        store.persistLocale(locale)
        delegate.applyLocale(context, locale)
    }

    fun setFollowSystemLocale(context: Context) {
        store.setFollowSystemLocale(true)
        store.persistLocale(systemLocale)
        delegate.applyLocale(context, systemLocale)
    }

    fun getLocale(): Locale = store.getLocale()

    private fun setUp(application: Application) {
        application.registerActivityLifecycleCallbacks(Lib__LingverActivityLifecycleCallbacks {
            delegate.applyLocale(it, store.getLocale())
        })
        application.registerComponentCallbacks(Lib__LingverApplicationCallbacks {
            systemLocale = Locale.getDefault()
            if (store.isFollowingSystemLocale()) store.persistLocale(systemLocale)
            delegate.applyLocale(application, store.getLocale())
        })
        delegate.applyLocale(application, store.getLocale())
    }

    companion object {
        private var instance: Lib__Lingver? = null

        /** Throws when init has not run yet. */
        @JvmStatic
        fun getInstance(): Lib__Lingver =
            instance ?: throw IllegalStateException("Lingver should be initialized first")

        @JvmStatic
        fun init(application: Application, defaultLocale: Locale): Lib__Lingver {
            check(instance == null) { "Already initialized" }
            val store = Lib__LingverInMemoryLocaleStore().apply { persistLocale(defaultLocale) }
            return Lib__Lingver(store, Lib__LingverUpdateLocaleDelegate()).also {
                instance = it
                it.setUp(application)
            }
        }
    }
}
