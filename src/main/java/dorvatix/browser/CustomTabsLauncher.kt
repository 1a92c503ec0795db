package dorvatix.browser

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import eu.solratec.schwarz.emobility.R
import dorvatix.theme2.ThemeResolver

internal class CustomTabsLauncher : BrowserLauncher {

    companion object {

        /**
         * Finds the browser package name for the custom tab.
         * It takes the first entry that has a process name and does not belong to the
         * excluded app.
         * @param resolvedServices the list of resolved services.
         * @return the process name of that entry, or null if there is none.
         */
        private fun findBrowserPackage(resolvedServices: ArrayList<ResolveInfo>): String? {
            var info: ResolveInfo? = null
            for (item in resolvedServices) {
                val processName = item.activityInfo?.applicationInfo?.processName
                // The excluded app is matched ignoring case, so it is passed over as the tab's
                // browser.
                if (processName != null && !processName.equals("com.lidl.eci.lidlplus", true)) {
                    info = item
                    break
                }
            }
            // Returns the process name rather than activityInfo.packageName, and the caller pins
            // the intent to it.
            return info?.activityInfo?.applicationInfo?.processName
        }

        /**
         * Queries the package manager for activities that can handle the given URL
         * and keeps those that look like web browsers.
         * @param pm the package manager.
         * @param url the URL to query.
         * @return the browser activities that can handle the given URL.
         */
        private fun queryBrowserActivities(pm: PackageManager, url: String): ArrayList<ResolveInfo> {
            val queryIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // GET_RESOLVED_FILTER fills info.filter. Without it every filter is null and the
            // browser filter below drops all entries. API 33 added the ResolveInfoFlags overload.
            val resolvedActivityList = if (Build.VERSION.SDK_INT >= 33) {
                pm.queryIntentActivities(
                    queryIntent,
                    PackageManager.ResolveInfoFlags.of(
                        (PackageManager.MATCH_ALL or PackageManager.GET_RESOLVED_FILTER).toLong()
                    )
                )
            } else {
                pm.queryIntentActivities(queryIntent, PackageManager.MATCH_ALL or PackageManager.GET_RESOLVED_FILTER)
            }
            val resolvedBrowsers = ArrayList<ResolveInfo>()

            /* Filter list to only include browsers. */
            for (info in resolvedActivityList) {
                val filter = info.filter
                if (filter != null &&
                    (filter.hasAction(Intent.ACTION_VIEW) || filter.hasCategory(Intent.CATEGORY_BROWSABLE)) &&
                    filter.authoritiesIterator() == null
                ) {
                    /* A web browser handles both http and https. */
                    var hasHttp = false
                    var hasHttps = false
                    val schemes = filter.schemesIterator()
                    while (schemes.hasNext()) {
                        val scheme = schemes.next()
                        hasHttp = hasHttp or ("http" == scheme)
                        hasHttps = hasHttps or ("https" == scheme)
                        // Adds each entry once, as soon as both schemes are seen, then stops
                        // scanning its schemes.
                        if (hasHttp && hasHttps) {
                            resolvedBrowsers.add(info)
                            break
                        }
                    }
                }
            }

            return resolvedBrowsers
        }
    }

    override fun openCustomTab(context: Context, url: String, title: String) {
        val themeResolver = ThemeResolver.getInstance()

        var packageName: String? = null
        val packageManager = context.packageManager
        val resolvedActivityList = queryBrowserActivities(packageManager, url)
        val resolvedBrowserServicesList = ArrayList<ResolveInfo>()
        for (info in resolvedActivityList) {
            val serviceIntent = Intent()
            serviceIntent.action = "android.support.customtabs.action.CustomTabsService"
            // Asks whether this browser's package exposes the Custom Tabs service. Entries without
            // it are dropped.
            serviceIntent.setPackage(info.activityInfo.packageName)
            val supportsCustomTabs = if (Build.VERSION.SDK_INT >= 33) {
                packageManager.resolveService(
                    serviceIntent,
                    PackageManager.ResolveInfoFlags.of(
                        (PackageManager.MATCH_ALL or PackageManager.GET_RESOLVED_FILTER).toLong()
                    )
                )
            } else {
                packageManager.resolveService(serviceIntent, PackageManager.MATCH_ALL or PackageManager.GET_RESOLVED_FILTER)
            }?.let { info }
            if (supportsCustomTabs != null) resolvedBrowserServicesList.add(supportsCustomTabs)
        }

        packageName = findBrowserPackage(resolvedBrowserServicesList)
        // If this also finds nothing, the intent is left unpinned and the system picks the
        // handler.
        if (packageName == null) {  // no browser with Custom Tabs support, fall back to any browser
            val defaultBrowser =
                queryBrowserActivities(context.packageManager, url)
            packageName = findBrowserPackage(defaultBrowser)
        }

        /* Now we have the browser, we can signal the intent to open the custom tab. */
        val builder = CustomTabsIntent.Builder()
        val scheme = CustomTabColorSchemeParams.Builder()
        // R.attr.j must resolve to a color resource. If resourceId stays 0, getColor throws
        // Resources.NotFoundException.
        context.theme.resolveAttribute(R.attr.j, themeResolver.typedValue, true)
        val params =
            scheme.setToolbarColor(ContextCompat.getColor(context, themeResolver.typedValue.resourceId))
                .build()

        builder.setDefaultColorSchemeParams(params)
        builder.setStartAnimations(context, R.anim.b, R.anim.e)
        builder.setExitAnimations(context, android.R.anim.slide_in_left, android.R.anim.slide_out_right)
        val customTabsIntent = builder.build()
        if (packageName != null) customTabsIntent.intent.setPackage(packageName)
        customTabsIntent.launchUrl(context, Uri.parse(url))
    }
}
