/*
 * Builds a device description from app, SDK, OS and hardware details and caches it in the config's
 * deviceInfo field. The result has the form "<app> <version>#<build> | BCSDK ... | Android
 * <sdk>#build<id>, <device>", with umlauts replaced.
 */
package at.privatra.sdk.token

import android.content.pm.PackageManager
import android.os.Build

private fun getDeviceName(): String {
    val manufacturer = Build.MANUFACTURER
    val model = Build.MODEL
    // When the model already starts with the manufacturer, the manufacturer is not repeated; only
    // the model's first character is capitalised. Pipe characters become spaces, so the name adds
    // no extra "|" separators.
    return if (model.startsWith(manufacturer)) {
        "${model[0].uppercaseChar()}" + model.substring(1).replace("\\|".toRegex(), " ")
    } else {
        "$manufacturer $model".replace("\\|".toRegex(), " ")
    }
}

private fun BCTokenHttpsClientConfig.getAppInfo(): String {
    val applicationInfo = context.applicationInfo
    val stringId = applicationInfo.labelRes
    // A labelRes of 0 means there is no string resource, so the non-localized label is used
    // instead.
    val appName = if (stringId == 0)
        applicationInfo.nonLocalizedLabel.toString() else
        context.getString(stringId)
    val packageManager = context.packageManager
    var appVersion: String? = null
    var appBuildNumber = 0
    try {
        appVersion = packageManager.getPackageInfo(context.packageName, 0).versionName
        appBuildNumber = packageManager.getPackageInfo(context.packageName, 0).versionCode
    } catch (e: PackageManager.NameNotFoundException) {
        // On failure the version stays null and the build number stays 0, which gives text such as
        // "App null#0".
        BCLog.e("BCTokenHttpsClient", "Failed to get app version name and/or code.")
    }
    return "$appName $appVersion#$appBuildNumber"
}

private fun getOsInfo(): String {
    return "Android ${Build.VERSION.SDK_INT}#build${Build.ID}"
}

internal fun BCTokenHttpsClientConfig.getDeviceInfo(): String {
    // A cached value is reused only when it is longer than 10 characters; otherwise the string is
    // rebuilt and stored again.
    if (deviceInfo != null && deviceInfo!!.length > 10) {
        return deviceInfo!!
    }

    deviceInfo = "${getAppInfo()} | BCSDK 7.2.54#70254 | ${getOsInfo()}, ${getDeviceName()}".replaceUmlauts()
    return deviceInfo!!
}
