/*
 * Checks a runtime permission from a fragment and routes the result to one of three callbacks; a
 * separate Context check returns the result as a boolean.
 */
@file:JvmName("PermissionExtensionsKt")

package com.zalrelio.util.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun Fragment.handlePermission(
    permission: String,
    onGranted: () -> Unit,
    onDenied: () -> Unit,
    onRationaleNeeded: () -> Unit
) {
    // Nothing is invoked while the fragment has no context, such as when it is detached.
    context?.let { context ->
        when (ContextCompat.checkSelfPermission(context, permission)) {
            -1 -> when {
                shouldShowRequestPermissionRationale(permission) -> onRationaleNeeded.invoke()
                else -> onDenied.invoke()
            }
            PackageManager.PERMISSION_GRANTED -> onGranted.invoke()
        }
    }
}

fun Context.isPermissionGranted(permission: String) =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
