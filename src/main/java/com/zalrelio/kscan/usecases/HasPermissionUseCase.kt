/*
 * Reports whether the app currently holds a given runtime permission, checking it against the
 * application context.
 */
package com.zalrelio.kscan.usecases

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext

class HasPermissionUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
) {

    /**
     * Returns true only when the check equals PERMISSION_GRANTED; any other result yields false.
     */
    operator fun invoke(permission: String): Boolean = ContextCompat.checkSelfPermission(
        context, permission
    ) == PackageManager.PERMISSION_GRANTED

}
