package com.zalrelio.zalrelio.applinking

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Browser
import com.zalrelio.marketplace.util.UriWrapper

/**
 * Transform link to browser Intent where:
 * - remove www from host
 * - the app which sent this referrer is targeted, if it is known
 */
class GetWebIntentUseCase(private val uriWrapper: UriWrapper, private val packageManager: PackageManager) {

    operator fun invoke(target: String, intent: Intent): Intent? = runCatching {
        val linkUri: Uri = runCatching { uriWrapper.parse(target) }
            .fold(onSuccess = { it }, onFailure = { throw it })

        runCatching {
            val browserIntent = Intent(Intent.ACTION_VIEW)
            val referrerPackageName = getReferrerPackageName(linkUri, intent)
            // A blank name leaves the intent unpinned, so the system chooses the handler.
            if (referrerPackageName.isNotBlank()) {
                browserIntent.putExtra(Browser.EXTRA_APPLICATION_ID, referrerPackageName)
                browserIntent.setPackage(referrerPackageName)
            }
            browserIntent.apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or
                    Intent.FLAG_FROM_BACKGROUND
                data = removeWwwFromHost(linkUri)
            }
        }.fold(onSuccess = { it }, onFailure = { throw it })
    }.getOrNull()

    /**
     * The extra on the incoming intent wins, and resolveActivity is consulted only when it is
     * absent. An unresolved link yields "".
     */
    private fun getReferrerPackageName(link: Uri, referrerIntent: Intent): String {
        return referrerIntent.getStringExtra(Browser.EXTRA_APPLICATION_ID) ?: packageManager.resolveActivity(
            Intent(Intent.ACTION_VIEW, link),
            PackageManager.MATCH_DEFAULT_ONLY
        )?.resolvePackageName.orEmpty()
    }

    private fun removeWwwFromHost(uri: Uri): Uri = uri
        .buildUpon()
        .authority(uri.host?.removePrefix("www."))
        .build()
}
