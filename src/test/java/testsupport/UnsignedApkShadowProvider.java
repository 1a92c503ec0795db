package testsupport;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;

/**
 * The app runs unsigned under Robolectric, and armadillo's encryption fingerprint reads the APK signature: in every
 * Robolectric run on this class path, its factory hashes the package name in place of the missing signature.
 */
public class UnsignedApkShadowProvider implements ShadowProvider {
    private static final String FACTORY = "at.favre.lib.armadillo.EncryptionFingerprintFactory";

    @Override
    public void reset(ClassTracker classTracker) {
    }

    @Override
    public String[] getProvidedPackageNames() {
        return new String[] {FACTORY};
    }

    @Override
    public Collection<Map.Entry<String, String>> getShadows() {
        return Collections.singletonList(
                new AbstractMap.SimpleImmutableEntry<>(FACTORY, ShadowEncryptionFingerprintFactory.class.getName()));
    }
}
