/*
 * Builds strings that identify the host app and the device. getUserAgent joins the app, SDK and OS
 * details with " | ", adds the device type after a comma, and then replaces umlauts in the whole
 * result. getDeviceType can also be called on its own.
 */
package at.privatra.sdk.bluecodesdk.business.models

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat
import at.privatra.sdk.token.replaceUmlauts
import timber.log.Timber

/**
 * Aggregates data about the application and the device.
 *
 */
object DeviceInfo {

    private fun buildOsVersion(): String =
        "Android ${Build.VERSION.RELEASE}#build${Build.ID}"

    private fun buildAppInfo(context: Context, appScheme: String): String {
        val applicationInfo = context.applicationInfo
        // A labelRes of 0 means there is no string resource, so the non-localized label is used
        // instead.
        val appLabel = if (applicationInfo.labelRes == 0) {
            applicationInfo.nonLocalizedLabel.toString()
        } else {
            context.getString(applicationInfo.labelRes)
        }

        val packageManager: PackageManager = context.packageManager

        // These defaults remain if the package lookup throws, which puts "null#0" into the result.
        var appVersionCode = 0
        var appVersionName: String? = null
        try {
            appVersionName = packageManager.getPackageInfo(context.packageName, 0).versionName
            appVersionCode =
                PackageInfoCompat.getLongVersionCode(packageManager.getPackageInfo(context.packageName, 0)).toInt()
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.e("Failed to get app version name and/or code.")
        }

        return "$appLabel ($appScheme) $appVersionName#$appVersionCode"
    }

    private fun buildSdkVersion() =
        "BCSDK ${"7.2.54".substringBefore("-SNAPSHOT")}#70254"

    fun getDeviceType(): String {
        val make = Build.MANUFACTURER
        val model = Build.MODEL

        // If the model already starts with the manufacturer, only the model is used, with its
        // first letter in upper case. Any "|" becomes a space because getUserAgent uses "|" as its
        // separator.
        return if (model.startsWith(make)) {
            model[0].uppercaseChar() + model.substring(1).replace("\\|".toRegex(), " ")
        } else {
            "$make $model".replace("\\|".toRegex(), " ")
        }
    }

    fun getUserAgent(context: Context, appScheme: String): String =
        "${buildAppInfo(context, appScheme)} | ${buildSdkVersion()} | ${buildOsVersion()}, ${getDeviceType()}"
            .replaceUmlauts()
}
