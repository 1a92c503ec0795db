package infra

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    @Test
    fun starts() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertEquals("Zalrelio", app.getString(com.zalrelio.zalrelio.R.string.app_name))
        Robolectric.buildActivity(AppCompatActivity::class.java).setup()
    }
}
