package testsupport

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper's queued work until [condition] holds or a minute has passed (a loaded machine is slow). */
fun idleMainLooperUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 60_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(25)
    }
}
