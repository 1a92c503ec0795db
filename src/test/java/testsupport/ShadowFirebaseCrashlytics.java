package testsupport;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * See FirebaseShadowProvider: the non-fatal exceptions and log lines the app reports. Robolectric runs no manifest
 * provider, so the default FirebaseApp that Firebase's init provider makes at an app's start is made on first use.
 */
@Implements(value = FirebaseCrashlytics.class, isInAndroidSdk = false)
public class ShadowFirebaseCrashlytics {
    public static final List<Throwable> recordedExceptions = Collections.synchronizedList(new ArrayList<>());
    public static final List<String> logs = Collections.synchronizedList(new ArrayList<>());

    @Implementation
    protected static FirebaseCrashlytics getInstance() {
        List<FirebaseApp> apps = FirebaseApp.getApps(RuntimeEnvironment.getApplication());
        FirebaseApp app = apps.isEmpty() ? FirebaseApp.initializeApp(RuntimeEnvironment.getApplication()) : apps.get(0);
        return app.get(FirebaseCrashlytics.class);
    }

    @Implementation
    protected void recordException(Throwable throwable) {
        recordedExceptions.add(throwable);
    }

    @Implementation
    protected void log(String message) {
        logs.add(message);
    }
}
