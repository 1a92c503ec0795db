/*
 * Picks one installed browser package that can host Custom Tabs and caches it in packageName. It
 * resolves a plain https VIEW intent and keeps only the handlers that also answer the Custom Tabs
 * service action. When more than one qualifies, it prefers the user's default handler and then a
 * fixed order of Chrome channels. A non-blank cached value is returned without querying the
 * PackageManager again.
 */
package com.zalrelio.common.auth

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.zalrelio.util.StringUtils

class CustomTabsHelper {
    private var packageName: String? = null

    fun getPackageName(context: Context): String? {
        // Only a non-blank result short-circuits, so a null result means the whole PackageManager
        // lookup runs again on every call.
        packageName?.takeIf { it.isNotBlank() }?.let { return packageName }
        val pm = context.packageManager

        val activityIntent = Intent(Intent.ACTION_VIEW, Uri.parse(CUSTOM_URL))
        val defaultViewHandlerInfo = pm.resolveActivity(activityIntent, 0)
        val defaultViewHandlerPackageName =
            defaultViewHandlerInfo?.activityInfo?.packageName

        val resolvedActivityList =
            context.packageManager.queryIntentActivities(activityIntent, 0)
        val packagesSupportingCustomTabs = ArrayList<String>()
        for (info in resolvedActivityList) {
            val serviceIntent = Intent()
            serviceIntent.action = ACTION_CUSTOM_TABS_CONNECTION
            serviceIntent.setPackage(info.activityInfo.packageName)
            // A browser counts as supporting Custom Tabs only if a service in that same package
            // resolves for the connection action.
            if (pm.resolveService(serviceIntent, 0) != null) {
                packagesSupportingCustomTabs.add(info.activityInfo.packageName)
            }
        }
        // Order of choice: no candidates gives null; exactly one wins outright; then the default
        // handler if it is a candidate and no specialized handler exists; then stable, beta, dev
        // and local. If none of these match, packageName keeps its earlier value.
        if (packagesSupportingCustomTabs.isEmpty()) {
            packageName = null
        } else if (packagesSupportingCustomTabs.size == 1) {
            packageName = packagesSupportingCustomTabs[0]
        } else if (defaultViewHandlerPackageName != null
            && StringUtils.isNotBlank(defaultViewHandlerPackageName)
            && !hasSpecializedHandlerIntents(context, activityIntent)
            && packagesSupportingCustomTabs.contains(defaultViewHandlerPackageName)
        ) {
            packageName = defaultViewHandlerPackageName
        } else if (packagesSupportingCustomTabs.contains(STABLE_CHROME_PACKAGE)) {
            packageName = STABLE_CHROME_PACKAGE
        } else if (packagesSupportingCustomTabs.contains(BETA_PACKAGE)) {
            packageName = BETA_PACKAGE
        } else if (packagesSupportingCustomTabs.contains(DEV_PACKAGE)) {
            packageName = DEV_PACKAGE
        } else if (packagesSupportingCustomTabs.contains(LOCAL_PACKAGE)) {
            packageName = LOCAL_PACKAGE
        }
        return packageName
    }

    /**
     * Returns true as soon as one handler's resolved filter declares both data authorities and
     * data paths, meaning an app claims specific URLs rather than every web link. Any
     * RuntimeException from the query is swallowed and reported as false.
     */
    private fun hasSpecializedHandlerIntents(context: Context, intent: Intent): Boolean {
        try {
            val pm = context.packageManager
            val handlers = pm.queryIntentActivities(
                intent, PackageManager.GET_RESOLVED_FILTER
            )
            if (handlers.isEmpty()) {
                return false
            }
            for (resolveInfo in handlers) {
                val filter = resolveInfo.filter ?: continue
                // A filter lacking either authorities or paths is treated as a generic browser
                // filter and skipped.
                if (filter.countDataAuthorities() == 0 || filter.countDataPaths() == 0) continue
                if (resolveInfo.activityInfo == null) continue
                return true
            }
        } catch (e: RuntimeException) {
        }
        return false
    }

    companion object {
        const val STABLE_CHROME_PACKAGE = "com.android.chrome"

        private const val CUSTOM_URL = "https://www.google.com"

        private const val TAG = "CustomTabsHelper"

        // Custom Tabs service action
        private const val ACTION_CUSTOM_TABS_CONNECTION =
            "android.support.customtabs.action.CustomTabsService"

        private const val BETA_PACKAGE = "com.chrome.beta"

        private const val DEV_PACKAGE = "com.chrome.dev"

        private const val LOCAL_PACKAGE = "com.google.android.apps.chrome"
    }
}
