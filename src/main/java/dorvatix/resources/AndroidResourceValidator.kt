/*
 * Accepts a resource id only if it names a drawable. It logs and returns false for any other
 * resource type, and for ids that cannot be found.
 */
package dorvatix.resources

import android.content.Context
import android.content.res.Resources
import android.util.Log

internal class AndroidResourceValidator(
    private val context: Context
) : FeatureFlags {

    override fun isEnabled(name: String, resourceId: Int): Boolean {
        return try {
            // getResourceTypeName throws Resources.NotFoundException for an unknown id, and that
            // is handled below.
            val isValid = context.resources.getResourceTypeName(resourceId) == "drawable"
            if (!isValid) {
                Log.i(
                    "Emobility Resource Validator",
                    "Found invalid image named $name. Please make sure the resource is a drawable."
                )
            }
            isValid
        } catch (e: Resources.NotFoundException) {
            // An unknown id counts as invalid rather than crashing, so callers fall back to their
            // defaults.
            Log.i(
                "Emobility Resource Validator",
                "Resource named $name not found. Please make sure the resource exists and is a valid one."
            )
            false
        }
    }
}
