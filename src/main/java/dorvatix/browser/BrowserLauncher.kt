/*
 * Opens a URL in a Custom Tab, preferring a browser that handles both http and https without host
 * restriction and also exposes a Custom Tabs service. queryBrowsers collects candidate activities,
 * the mapping step keeps those whose package resolves the Custom Tabs service, and
 * findBrowserPackage picks the first package not matching the excluded name. If that yields
 * nothing, it falls back to the first acceptable browser from the unfiltered list. The toolbar
 * colour comes from a theme attribute, and start and exit animations are set. With no package
 * found, the intent stays unpinned and the system picks the handler.
 */
package dorvatix.browser

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import eu.solratec.schwarz.emobility.AnimationResources
import eu.solratec.schwarz.emobility.AttrRes2
import dorvatix.theme2.ThemeResolver

class BrowserLauncher : Event {
	override fun openUrl(context: Context, url: String, title: String) {
		
		val themeResolver = ThemeResolver.getInstance()
		
		val packageManager = context.packageManager
		
		val browserActivities = queryBrowsers(packageManager, url)
		
		// Filtrar los servicios que soportan Custom Tabs
		val servicesSupportingCustomTabs = browserActivities.mapNotNullTo(ArrayList<ResolveInfo>()) { resolveInfo ->
			val serviceIntent = Intent().apply {
				// The service action identifies Custom Tabs support, and pinning the package makes
				// resolveService check only this browser.
				action = "android.support.customtabs.action.CustomTabsService"
				setPackage(resolveInfo.activityInfo.packageName)
			}
			
			// API 33 and later need the ResolveInfoFlags overload; older releases take the int
			// flags.
			val resolveInfoService: ResolveInfo? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				packageManager.resolveService(serviceIntent, PackageManager.ResolveInfoFlags.of((PackageManager.MATCH_ALL or PackageManager.GET_RESOLVED_FILTER).toLong()))
			} else {
				packageManager.resolveService(serviceIntent, PackageManager.MATCH_ALL or PackageManager.GET_RESOLVED_FILTER)
			}
			
			// A null service means this browser lacks Custom Tabs, so mapNotNullTo drops it.
			if (resolveInfoService != null) resolveInfo else null
		}
		
		// Buscar el navegador preferido, excluyendo la app anfitriona
		var browserPackage: String? = findBrowserPackage(servicesSupportingCustomTabs)
		
		// Usar el navegador por defecto si no se ha seleccionado ninguno
		if (browserPackage == null) {
			// This fallback ignores Custom Tabs support and can still be null when no browser
			// qualifies or only the excluded one does.
			browserPackage = findBrowserPackage(queryBrowsers(context.packageManager, url))
		}
		
		// Configurar y abrir el CustomTabsIntent
		val customTabsIntentBuilder = CustomTabsIntent.Builder()
		
		
		customTabsIntentBuilder.setDefaultColorSchemeParams(
			CustomTabColorSchemeParams
				.Builder()
				.setToolbarColor(
					ContextCompat.getColor(
						context,
						themeResolver.resolveResourceId(context, AttrRes2.toolbarColor)
					)
				).build()
		)
		customTabsIntentBuilder.setStartAnimations(context, AnimationResources.enter, AnimationResources.exit)
		customTabsIntentBuilder.setExitAnimations(context, android.R.anim.slide_in_left, android.R.anim.slide_out_right)
		
		val customTabsIntent = customTabsIntentBuilder.build()
		
		// When this is null the intent names no package, so Android chooses the handler.
		if (browserPackage != null) {
			customTabsIntent.intent.setPackage(browserPackage)
		}
		customTabsIntent.launchUrl(context, url.toUri())
	}
	
	companion object {
		// Actividades que abren enlaces http y https sin dominio concreto
		private fun queryBrowsers(manager: PackageManager, url: String): ArrayList<ResolveInfo> {
			// The query uses the URL itself, so the results depend on its scheme.
			val resolveIntent = Intent(Intent.ACTION_VIEW, url.toUri())
			val flags = PackageManager.MATCH_ALL or PackageManager.GET_RESOLVED_FILTER
			
			val resolveInfos = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				manager.queryIntentActivities(resolveIntent, PackageManager.ResolveInfoFlags.of(flags.toLong()))
			} else {
				manager.queryIntentActivities(resolveIntent, flags)
			}
			
			val resolvedComponents = ArrayList<ResolveInfo>()
			for (info in resolveInfos) {
				// A filter is present only because GET_RESOLVED_FILTER was requested; entries
				// without one are skipped.
				val filter = info.filter ?: continue
				if (!(filter.hasAction(Intent.ACTION_VIEW) || filter.hasCategory(Intent.CATEGORY_BROWSABLE))) {
					continue
				}
				// A non-null authorities iterator means the filter is limited to specific hosts,
				// so apps that handle only their own domains are excluded.
				if (filter.authoritiesIterator() != null) {
					continue
				}
				var supportHttp = false
				var supportHttps = false
				val schemeIter: Iterator<*> = filter.schemesIterator()
				while (schemeIter.hasNext()) {
					val scheme = schemeIter.next() as String
					// For schemes [https, http], https sets its flag first, then http completes
					// the pair, so the entry is added once; an https-only filter is never added.
					supportHttp = supportHttp or ("http" == scheme)
					supportHttps = supportHttps or ("https" == scheme)
					if (supportHttp && supportHttps) {
						resolvedComponents.add(info)
						break
					}
				}
			}
			return resolvedComponents
		}
		
		private fun findBrowserPackage(resolveInfoList: ArrayList<ResolveInfo>): String? {
			val filteredInfo = resolveInfoList
				.firstOrNull { resolveInfo ->
					val packageName = resolveInfo.activityInfo?.applicationInfo?.processName
					// The excluded name is compared case-insensitively against the process name.
					packageName != null && !packageName.equals("com.lidl.eci.lidlplus", ignoreCase = true)
				}
			
			// Returns null for an empty list or when every entry is excluded.
			return filteredInfo?.activityInfo?.applicationInfo?.processName
		}
	}
	
	
}
