package at.privatra.sdk.bluecodesdk.features.scan

import androidx.fragment.app.FragmentFactory
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The scan fragment as the fragment manager handles it when its activity is recreated.
 */
@RunWith(RobolectricTestRunner::class)
class BCUiScanFragmentTest {

    @Test
    fun theFragmentManagerCanRecreateTheScanFragment() {
        // On recreation the fragment manager builds each fragment by its class name through its factory.
        val fragment = FragmentFactory().instantiate(javaClass.classLoader!!, BCUiScanFragmentImpl::class.java.name)

        assertTrue(fragment is BCUiScanFragmentImpl)
    }
}
