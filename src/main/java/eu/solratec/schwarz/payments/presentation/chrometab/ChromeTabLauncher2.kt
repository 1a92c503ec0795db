/*
 * Opens a URL in a Custom Tab and pins it to a browser package when one can be found. launch first
 * asks queryCustomTabServices for browsable apps that also expose a Custom Tabs service. If none
 * qualifies, it falls back to plain browsable apps from queryBrowsableActivities. In both cases it
 * takes the first entry whose process name is not the excluded one. It then builds a
 * CustomTabsIntent tinted with the theme hint color and with custom start and exit animations. If
 * no package was found, the intent stays unpinned and the system picks the handler.
 */
package eu.solratec.schwarz.payments.presentation.chrometab

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService
import eu.solratec.schwarz.payments.AnimRes2
import eu.solratec.schwarz.payments.theme.ThemeManager

class ChromeTabLauncher2 : ChromeTabHelper {

    /**
     * Resolves all apps on the device that can handle a given URL.
     */
    private fun queryBrowsableActivities(
        packageManager: PackageManager,
        url: String
    ): List<ResolveInfo> {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

        // API 33 added the ResolveInfoFlags overload, and older releases take the int flags
        // directly.
        val resolvedActivityList = if (Build.VERSION.SDK_INT >= 33) {
            packageManager.queryIntentActivities(
                intent,
                PackageManager.ResolveInfoFlags.of(getResolveFlags().toLong())
            )
        } else {
            packageManager.queryIntentActivities(intent, getResolveFlags())
        }

        // Filter out apps that don't support browser activities
        val browsableActivities: MutableList<ResolveInfo> = ArrayList()
        // Rejected apps are dropped silently, so an empty result is possible and then makes
        // findBrowserPackage return null.
        for (info in resolvedActivityList) {
            val specializedFilter = info.filter
            if (isValidFilter(specializedFilter)) {
                browsableActivities.add(info)
            }
        }
        return browsableActivities
    }

    /**
     * Resolves the browsable apps for the URL that also provide a Custom Tabs service.
     */
    private fun queryCustomTabServices(
        packageManager: PackageManager,
        url: String
    ): List<ResolveInfo> {
        val browsableActivities = queryBrowsableActivities(packageManager, url)

        // Now filter out apps that do not support custom tabs.
        val customTabServices: MutableList<ResolveInfo> = ArrayList()
        for (info in browsableActivities) {
            // An app counts as Custom Tabs capable when a service for the Custom Tabs connection
            // action resolves inside its own package.
            val serviceIntent = Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
                .setPackage(info.activityInfo.packageName)
            val resolvedService = if (Build.VERSION.SDK_INT >= 33) {
                packageManager.resolveService(
                    serviceIntent,
                    PackageManager.ResolveInfoFlags.of(getResolveFlags().toLong())
                )
            } else {
                packageManager.resolveService(
                    serviceIntent,
                    getResolveFlags()
                )
            }
            if (resolvedService != null) {
                customTabServices.add(info)
            }
        }
        return customTabServices
    }

    // Process name of the first resolved app that is not this app itself
    private fun findBrowserPackage(customTabServices: List<ResolveInfo>): String? =
        customTabServices
            .firstOrNull {
                // firstOrNull keeps query order and skips entries with a null process name. The
                // process name, not the package name, is what launch later passes to setPackage.
                val process = it.activityInfo?.applicationInfo?.processName
                process != null && !process.equals("com.example.storeapp", ignoreCase = true)
            }
            ?.activityInfo
            ?.applicationInfo
            ?.processName

    /**
     * A filter qualifies only when all three checks pass: VIEW action or BROWSABLE category, no
     * authorities, and both http and https schemes. A filter limited to specific hosts declares
     * authorities and is rejected.
     */
    private fun isValidFilter(specializedFilter: IntentFilter): Boolean =
        hasViewOrBrowsableCategory(specializedFilter) && hasNoAuthorities(specializedFilter) &&
                hasHttpAndHttps(specializedFilter)

    private fun hasViewOrBrowsableCategory(specializedFilter: IntentFilter): Boolean =
        specializedFilter.hasAction(Intent.ACTION_VIEW) ||
                specializedFilter.hasCategory(Intent.CATEGORY_BROWSABLE)

    private fun hasHttpAndHttps(specializedFilter: IntentFilter): Boolean {
        var hasHttp = false
        var hasHttps = false

        val i = specializedFilter.schemesIterator()
        while (i.hasNext()) {
            val scheme = i.next()
            // Each scheme can set at most one flag. The loop returns as soon as both schemes have
            // been seen, so a filter listing only https yields false.
            hasHttp = hasHttp or ("http".equals(scheme))
            hasHttps = hasHttps or ("https".equals(scheme))
            if (hasHttp && hasHttps) {
                return true
            }
        }
        return false
    }

    /**
     * authoritiesIterator returns null when the filter declares no authorities.
     */
    private fun hasNoAuthorities(specializedFilter: IntentFilter): Boolean =
        specializedFilter.authoritiesIterator() == null

    /**
     * MATCH_ALL widens matching beyond default-category handlers, and GET_RESOLVED_FILTER fills in
     * each ResolveInfo.filter read by queryBrowsableActivities.
     */
    private fun getResolveFlags() =
        PackageManager.MATCH_ALL or PackageManager.GET_RESOLVED_FILTER

    override fun launch(
        context: Context,
        url: String,
        title: String
    ) {
        val packageManager = context.packageManager

        val customTabServices = queryCustomTabServices(packageManager, url)
        var packageName: String? = findBrowserPackage(customTabServices)

        if (packageName == null) {
            val browsableActivities = queryBrowsableActivities(context.packageManager, url)
            packageName = findBrowserPackage(browsableActivities)
        }

        val builder = CustomTabsIntent.Builder()
        builder.setDefaultColorSchemeParams(
            CustomTabColorSchemeParams.Builder()
                .setToolbarColor(ThemeManager.getInstance().getHintColor(context))
                .build()
        )

        builder.setStartAnimations(
            context,
            AnimRes2.startEnter,
            AnimRes2.startExit
        )
        builder.setExitAnimations(
            context,
            android.R.anim.slide_in_left,
            android.R.anim.slide_out_right
        )

        val customTabsIntent = builder.build()

        if (packageName != null) {
            customTabsIntent.intent.setPackage(packageName)
        }

        customTabsIntent.launchUrl(context, Uri.parse(url))
    }
}
