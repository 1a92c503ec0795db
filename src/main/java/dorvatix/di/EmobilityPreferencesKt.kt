@file:JvmName("EmobilityPreferencesKt")

package dorvatix.di

import android.content.Context
import at.favre.lib.armadillo.Armadillo
import at.favre.lib.armadillo.ArmadilloSharedPreferences
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobSessionDataProvider

fun createPreferences(
  context: Context,
  sessionDataProvider: SchwarzEmobSessionDataProvider
): ArmadilloSharedPreferences {
  val env = sessionDataProvider.environment.name
  val appPackageName = context.packageName
  // The store name includes package and environment, so each environment keeps separate data and
  // switching environments does not reuse it.
  return Armadillo.create(context, "emobility_preferences_$appPackageName$env")
    .encryptionFingerprint(context)
    .build()
}
