/*
 * Supplies a Gson with default settings, usable as a lazy initializer.
 */
package dorvatix.repository

import com.google.gson.Gson
import com.google.gson.GsonBuilder

internal object GsonProvider : () -> Gson {

    override fun invoke(): Gson {
        return GsonBuilder().create()
    }
}
