package testsupport

import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** See FirebaseShadowProvider: the non-fatal exceptions and log lines the app reports. */
@Implements(FirebaseCrashlytics::class, isInAndroidSdk = false)
class ShadowFirebaseCrashlytics {
    @Implementation
    protected fun recordException(throwable: Throwable) {
        recordedExceptions += throwable
    }

    @Implementation
    protected fun log(message: String) {
        logs += message
    }

    companion object {
        val recordedExceptions: MutableList<Throwable> = java.util.Collections.synchronizedList(mutableListOf())
        val logs: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())
    }
}
