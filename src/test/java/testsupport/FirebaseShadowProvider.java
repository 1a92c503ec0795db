package testsupport;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;

/**
 * Firebase's analytics and crash reports go to Google's back ends, which can't be had here: in every Robolectric run
 * on this class path, the real FirebaseAnalytics and FirebaseCrashlytics keep what the app hands them (the shadows
 * beside this class) instead of sending it.
 */
public class FirebaseShadowProvider implements ShadowProvider {
    private static final String ANALYTICS = "com.google.firebase.analytics.FirebaseAnalytics";
    private static final String CRASHLYTICS = "com.google.firebase.crashlytics.FirebaseCrashlytics";

    @Override
    public void reset(ClassTracker classTracker) {
    }

    @Override
    public String[] getProvidedPackageNames() {
        return new String[] {ANALYTICS, CRASHLYTICS};
    }

    @Override
    public Collection<Map.Entry<String, String>> getShadows() {
        return Arrays.asList(
                new AbstractMap.SimpleImmutableEntry<>(ANALYTICS, ShadowFirebaseAnalytics.class.getName()),
                new AbstractMap.SimpleImmutableEntry<>(CRASHLYTICS, ShadowFirebaseCrashlytics.class.getName()));
    }
}
