package com.zalrelio.util

import android.app.Activity
import androidx.fragment.app.Fragment

object LifecycleUtil {

    /*
       Before invoking any method from Fragment or Activity lifecycle,
       make sure you have all the objects regarded as not null and marked lifecycles are not destroyed.
     */
    @JvmStatic
    fun isReadyForInvocation(vararg objects: Any?): Boolean {
        // Returns true for no arguments, and any argument that is neither Fragment nor Activity
        // only has to be non-null.
        for (o in objects) {
            if (o == null)
                return false
            if (o is Fragment) {
                // A fragment that is added but hidden still fails this check, so hidden fragments
                // count as not ready.
                if (!o.isAdded || !o.isVisible || o.isDetached)
                    return false
            }
            if (o is Activity) {
                if (o.isFinishing || o.isDestroyed)
                    return false
            }
        }
        return true
    }
}

/**
 * [LifecycleUtil.isReadyForInvocation] for Kotlin and Java callers (LifecycleUtilKt).
 */
fun isReadyForInvocation(vararg objects: Any?): Boolean = LifecycleUtil.isReadyForInvocation(*objects)

fun Any?.isReadyForInvocation(): Boolean = LifecycleUtil.isReadyForInvocation(this)

val Any?.isReadyForInvocation: Boolean
    @JvmName("isReadyForInvocationProperty") get() = LifecycleUtil.isReadyForInvocation(this)
