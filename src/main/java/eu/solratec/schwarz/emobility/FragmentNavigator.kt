/*
 * Implements EmobilityNavigator on top of one host fragment. Screen changes are transactions on
 * the host's parent fragment manager that put a new fragment into the host's own container,
 * `fragment.id`. Other actions go out through intents started from the host's context or activity:
 * map navigation, the dialer, the settings screens, PDFs and the activity restart. Each screen
 * method builds a transaction, may record it on the back stack, sets animations through
 * AnimationHelper or directly, passes arguments in a Bundle and commits. Because
 * `parentFragmentManager`, `requireContext` and `requireActivity` throw on a detached fragment,
 * the host must be attached when these methods run.
 */
package eu.solratec.schwarz.emobility

import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import eu.solratec.schwarz.emobility.domain.model.ChargePointSearchResult
import eu.solratec.schwarz.emobility.domain.model.Connector
import eu.solratec.schwarz.emobility.presentation.EmobilityActivity
import eu.solratec.schwarz.emobility.presentation.overview.OverviewFragment
import dorvatix.assistance.AssistanceFragment
import dorvatix.acceptance.AcceptanceFragment as AssistanceDetailFragment
import dorvatix.charging.ChargeStatusFragment
import dorvatix.chargecancelled.ChargeCancelledFragment
import dorvatix.chargehistory.ChargingHistoryFragment
import dorvatix.chargers.ChargersFragment as ChargerMapFragment
import dorvatix.chargersearch.SearchChargerFragment
import dorvatix.chargesummary.ChargingSummaryFragment
import dorvatix.stampcard.StampcardFragment as InfoFragment
import dorvatix.model.ChargePoint
import dorvatix.R.PlugConnectorFragment
import dorvatix.filter.FilterFragment as PushedScreenFragment
import dorvatix.qrscan.QrScanFragment
import dorvatix.writecode.WriteCodeFragment
import dorvatix.ui.OnboardingFragment
import dorvatix.update.EmobilityUpdateFragment
import dorvatix.webview.WebViewFragment

/**
 * The host fragment: its id is the container every screen transaction targets, and its parent
 * manager holds the back stack that goBack pops.
 */
internal class FragmentNavigator(val fragment: Fragment) : EmobilityNavigator {
    override fun openNavigation(lat: Double, lng: Double) {
        // Builds a turn-by-turn navigation URI from the raw coordinates; for example lat 52.5 and
        // lng 13.4 give q=52.5,13.4.
        val gmmIntentUri = "google.navigation:q=$lat,$lng".toUri()

        // Any exception inside, including `requireContext` throwing on a detached host, is caught
        // here rather than crashing the caller.
        runCatching {
            val packageName = "com.google.android.apps.maps"
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            // Pinning the package means only that maps app may handle the intent; when it is not
            // installed, `resolveActivity` returns null and the case is logged instead of started.
            mapIntent.setPackage(packageName)
            fragment.requireContext().let { context ->
                if (mapIntent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(mapIntent)
                } else {
                    Log.e(
                        EmobilityNavigator::class.java.simpleName,
                        "Missing navigation app"
                    )
                }
            }
            // Makes Unit the block's result, so the value of the if-expression is discarded.
            Unit
        }.onFailure {
            // Failures are logged and not rethrown.
            Log.e(
                EmobilityNavigator::class.java.simpleName,
                "Could not open navigation",
                it
            )
        }
    }

    override fun showWebPage(url: String, animationMode: EmobilityNavigator.AnimationMode) {
        fragment.parentFragmentManager.apply {
            val transaction = beginTransaction()
            // Recorded on the back stack so goBack or the system back press returns to the host
            // screen.
            transaction.addToBackStack(null)
            AnimationHelper.applyAnimation(transaction, animationMode)
            val frag = WebViewFragment()
            frag.arguments = Bundle().apply {
                // The address is stored under the key URL, so the receiving side must read that
                // exact key.
                putString("URL", url)
            }
            // `replace` removes the fragments currently in the host's container, the host
            // included; popping the back stack entry brings them back.
            transaction.replace(fragment.id, frag)
            transaction.commit()
        }
    }

    override fun showFinishedCharge(
        transactionId: String,
        finishingProcess: Boolean,
        addInsteadOfReplace: Boolean,
        chargeStopped: Boolean,
    ) {
        fragment.parentFragmentManager.apply {
            val transaction = this.beginTransaction()
            transaction.addToBackStack(null)
            // Uses the same fixed pair as PUSH in AnimationHelper, whatever screen opened the
            // summary.
            transaction.setCustomAnimations(R.anim.b, R.anim.e)
            // `add` keeps the current screen alive beneath the summary, while `replace` removes
            // it. Both branches pass the same three arguments, and the back stack entry undoes
            // either one.
            if (addInsteadOfReplace) {
                transaction.add(
                    fragment.id,
                    ChargingSummaryFragment().apply {
                        arguments = bundleOf(
                            "arg_finishing_process" to finishingProcess,
                            "arg_transaction_id" to transactionId,
                            "arg_is_charge_Stopped" to chargeStopped,
                        )
                    }
                )
            } else {
                transaction.replace(
                    fragment.id,
                    ChargingSummaryFragment().apply {
                        arguments = bundleOf(
                            "arg_finishing_process" to finishingProcess,
                            "arg_transaction_id" to transactionId,
                            "arg_is_charge_Stopped" to chargeStopped,
                        )
                    }
                )
            }
            transaction.commit()
        }
    }

    override fun dialPhone(phoneNumber: String) {
        // ACTION_DIAL only opens the dialer with the number filled in and places no call, so no
        // call permission is needed.
        val intent = Intent(Intent.ACTION_DIAL, "tel:${phoneNumber}".toUri())
        // The context is null when the host is detached; then nothing is launched and nothing
        // throws.
        fragment.context?.let {
            ContextCompat.startActivity(it, intent, null)
        }
    }

    override fun goBack() {
        fragment.parentFragmentManager.popBackStack()
    }

    override fun openLocationSettings(launcher: ActivityResultLauncher<Intent>?) {
        Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).let { intent ->
            if (launcher != null) {
                launcher.launch(intent)
            } else {
                fragment.startActivity(intent)
            }
        }
    }

    override fun openAppSettings(launcher: ActivityResultLauncher<Intent>?) {
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).let { intent ->
            intent.data = Uri.fromParts("package", fragment.requireContext().packageName, null)
            if (launcher != null) {
                launcher.launch(intent)
            } else {
                fragment.startActivity(intent)
            }
        }
    }

    override fun openPdf(url: String) {
        val context = fragment.requireContext()
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(
                url.toUri(),
                "application/pdf"
            )
            .setPackage("com.google.android.apps.docs")

        // From API 33 the flags are passed as ResolveInfoFlags; both branches ask the same
        // question with MATCH_DEFAULT_ONLY.
        val activities = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.packageManager
                ?.queryIntentActivities(
                    intent,
                    PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong())
                )
        } else {
            @Suppress("DEPRECATION")
            context
                .packageManager
                ?.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        }

        // If the pinned app can handle the intent, a chooser is shown for it. Otherwise the URL is
        // opened with a plain VIEW intent and no MIME type, so any app that handles the URL, such
        // as a browser, can take it.
        if (!activities.isNullOrEmpty()) {
            context.startActivity(
                Intent.createChooser(
                    intent,
                    "PDF Chooser"
                )
            )
        } else {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    url.toUri()
                )
            )
        }
    }

    override fun showPushedScreen() {
        fragment.parentFragmentManager.apply {
            val transaction = beginTransaction()
            transaction.addToBackStack(null)
            // Always uses the PUSH animation, since this method takes no mode.
            AnimationHelper.applyAnimation(transaction, EmobilityNavigator.AnimationMode.PUSH)
            transaction.replace(fragment.id, PushedScreenFragment())
            transaction.commit()
        }
    }

    override fun showChargeStatus(transactionId: String?, animationMode: EmobilityNavigator.AnimationMode) {
        fragment.parentFragmentManager.apply {
            val transaction = beginTransaction()
            transaction.addToBackStack(null)
            AnimationHelper.applyAnimation(transaction, animationMode)
            val chargeStatusFragment = ChargeStatusFragment()
            // The transaction id may be null; the key is still put into the bundle, with a null
            // value.
            chargeStatusFragment.arguments = bundleOf("charge_status_transaction_id" to transactionId)
            transaction.replace(fragment.id, chargeStatusFragment)
            // `commitAllowingStateLoss` lets this run even after the activity has saved its state,
            // but the transaction can then be lost if that state is later restored.
            transaction.commitAllowingStateLoss()
        }
    }

    override fun showAssistanceDetail(connector: Connector, skipBackStack: Boolean, animationMode: EmobilityNavigator.AnimationMode) {
        fragment.parentFragmentManager.apply {
            val transaction = beginTransaction()
            // With skipBackStack true the switch is one-way, and back will not return to the
            // current screen.
            if (!skipBackStack) transaction.addToBackStack(null)
            AnimationHelper.applyAnimation(transaction, animationMode)
            val detailFragment = AssistanceDetailFragment()
            // Connector is Parcelable (`putParcelable` below also takes it), so `bundleOf` stores
            // it as a Parcelable under `arg_connector`.
            detailFragment.arguments = bundleOf("arg_connector" to connector)
            transaction.replace(fragment.id, detailFragment)
            transaction.commit()
        }
    }

    override fun showSessionScreen(animationMode: EmobilityNavigator.AnimationMode) {
        fragment.parentFragmentManager.apply {
            val transaction = beginTransaction()
            AnimationHelper.applyAnimation(transaction, animationMode)
            transaction.replace(fragment.id, ChargerMapFragment())
            // The entry is named after the map fragment class, so a pop by that name can return to
            // or past this screen.
            transaction.addToBackStack(ChargerMapFragment::class.java.name)
            transaction.commit()
        }
    }

    override fun showSearchResults(originLocation: Location?, chargePoints: List<ChargePoint>) {
        fragment.parentFragmentManager.apply {
            val transaction = beginTransaction()
            AnimationHelper.applyAnimation(transaction, EmobilityNavigator.AnimationMode.BOTTOM_UP_AND_UP_TO_BOTTOM)
            transaction.addToBackStack(null)
            // Presized to the input count. Each ChargePoint is copied field by field into a search
            // result, because the results travel in a Bundle.
            val searchResults = ArrayList<ChargePointSearchResult>(chargePoints.size)
            searchResults.addAll(chargePoints.map {
                ChargePointSearchResult(
                    chargePointId = it.chargePointId,
                    latitude = it.latitude,
                    longitude = it.longitude,
                    provider = it.provider,
                    publicName = it.publicName,
                    address = it.address,
                    distance = originLocation?.let { startLocation ->
                        Location("").apply {
                            latitude = it.latitude
                            longitude = it.longitude
                        }.let { endLocation ->
                            startLocation.distanceTo(endLocation)
                        }
                    }
                )
            })
            val searchFragment = SearchChargerFragment()
            searchFragment.arguments = Bundle().apply {
                // `putParcelableArrayList` requires an ArrayList, which is why the results are
                // collected into one instead of a plain List.
                putParcelableArrayList("arg_cps", searchResults)
            }
            // `add` leaves the current screen beneath the results; popping the entry removes them
            // with the up-to-bottom pop animation.
            transaction.add(fragment.id, searchFragment)
            transaction.commit()
        }
    }

    override fun showListScreen(animationMode: EmobilityNavigator.AnimationMode) {
        fragment.parentFragmentManager.apply {
            val transaction = beginTransaction()
            AnimationHelper.applyAnimation(transaction, animationMode)
            // Nothing goes on the back stack, so back does not return to the replaced screen.
            transaction.replace(fragment.id, ChargeCancelledFragment())
            transaction.commit()
        }
    }

    override fun showConnectorOverview(connector: Connector, animationMode: EmobilityNavigator.AnimationMode) {
        fragment.parentFragmentManager.apply {
            val transaction = beginTransaction()
            AnimationHelper.applyAnimation(transaction, animationMode)
            val overviewFragment = OverviewFragment()
            overviewFragment.arguments = Bundle().apply {
                // The same `arg_connector` key as in showAssistanceDetail, here written with
                // `putParcelable`.
                putParcelable("arg_connector", connector)
            }
            // Also left off the back stack, so this overview replaces the previous screen for
            // good.
            transaction.replace(fragment.id, overviewFragment)
            transaction.commit()
        }
    }

    override fun showInfoPage(animationMode: EmobilityNavigator.AnimationMode) {
        fragment.parentFragmentManager.apply {
            val transaction = beginTransaction()
            transaction.addToBackStack(null)
            AnimationHelper.applyAnimation(transaction, animationMode)
            transaction.replace(fragment.id, PlugConnectorFragment())
            // Like showChargeStatus, this commit is allowed to run after state is saved, at the
            // risk of the transaction being lost.
            transaction.commitAllowingStateLoss()
        }
    }

    override fun showSearch(skipBackStack: Boolean, animationMode: EmobilityNavigator.AnimationMode) {
        fragment.parentFragmentManager.apply {
            val transaction = beginTransaction()
            if (!skipBackStack) transaction.addToBackStack(null)
            AnimationHelper.applyAnimation(transaction, animationMode)
            transaction.replace(fragment.id, QrScanFragment())
            transaction.commit()
        }
    }

    override fun showDashboard(skipBackStack: Boolean, animationMode: EmobilityNavigator.AnimationMode) {
        fragment.parentFragmentManager.apply {
            val transaction = beginTransaction()
            if (!skipBackStack) transaction.addToBackStack(null)
            AnimationHelper.applyAnimation(transaction, animationMode)
            transaction.replace(fragment.id, WriteCodeFragment())
            transaction.commit()
        }
    }

    /**
     * Adds the history screen on top of the current one with the push animations, and back removes
     * it again.
     */
    override fun openFirstScreen() {
        fragment.parentFragmentManager.apply {
            val transaction = beginTransaction()
            transaction.addToBackStack(null)
            transaction.setCustomAnimations(R.anim.b, R.anim.e)
            transaction.add(fragment.id, ChargingHistoryFragment())
            transaction.commit()
        }
    }

    override fun restartActivity() {
        // The intent is built first; finishing the current activity and then starting a new
        // instance gives a fresh screen stack.
        fragment.requireActivity().let { activity ->
            val intent = Intent(activity, EmobilityActivity::class.java)
            activity.finish()
            activity.startActivity(intent)
        }
    }

    override fun showAssistance() {
        fragment.parentFragmentManager.apply {
            val transaction = beginTransaction()
            // The entry is named ASSISTANCE, so it can be popped by that name together with the
            // screens above it.
            transaction.addToBackStack("ASSISTANCE")
            AnimationHelper.applyAnimation(transaction, EmobilityNavigator.AnimationMode.BOTTOM_UP_AND_UP_TO_BOTTOM)
            transaction.add(fragment.id, AssistanceFragment())
            transaction.commit()
        }
    }

    /**
     * Nothing goes on the back stack and the animation is fixed, so the replaced screen cannot be
     * reached with back.
     */
    override fun showSecondaryScreen() {
        fragment.parentFragmentManager.apply {
            val transaction = beginTransaction()
            transaction.setCustomAnimations(R.anim.b, R.anim.e)
            transaction.replace(fragment.id, OnboardingFragment())
            transaction.commit()
        }
    }

    override fun showOverviewScreen() {
        fragment.parentFragmentManager.apply {
            val transaction = beginTransaction()
            transaction.setCustomAnimations(R.anim.b, R.anim.e)
            // Same pattern as showSecondaryScreen: the update screen permanently replaces the
            // current one.
            transaction.replace(fragment.id, EmobilityUpdateFragment())
            transaction.commit()
        }
    }

    override fun showInfoScreen() {
        fragment.parentFragmentManager.apply {
            val transaction = beginTransaction()
            transaction.addToBackStack(null)
            AnimationHelper.applyAnimation(transaction, EmobilityNavigator.AnimationMode.BOTTOM_UP_AND_UP_TO_BOTTOM)
            // Added over the current screen instead of replacing it, so popping the entry leaves
            // the underlying screen intact.
            transaction.add(fragment.id, InfoFragment())
            transaction.commit()
        }
    }

    internal class Factory : EmobilityNavigator.NavigatorFactory {
        /**
         * Each call returns a new navigator bound to the given fragment; nothing is cached between
         * calls.
         */
        override fun create(fragment: Fragment) = FragmentNavigator(fragment)
    }
}
