/*
 * Opens an Armadillo-encrypted SharedPreferences store. Its name joins the package name and the
 * environment name with no separator, so TEST and PROD data go to separate stores.
 */
package dorvatix.component

import android.content.Context
import at.favre.lib.armadillo.Armadillo
import at.favre.lib.armadillo.ArmadilloSharedPreferences
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobSessionDataProvider

fun createEncryptedPreferences(
    context: Context,
    sessionDataProvider: SchwarzEmobSessionDataProvider
): ArmadilloSharedPreferences {
    return Armadillo.create(
        context,
        "emobility_preferences_${context.packageName}${sessionDataProvider.environment.name}"
    ).encryptionFingerprint(context).build()
}
