/*
 * Implements Navigator by running fragment transactions on the parent fragment manager of the
 * wrapped fragment, always putting the new screen into that fragment's own container, and by
 * starting outside activities for settings, PDFs, the dialer and map navigation. Each screen
 * method builds one transaction, may put it on the back stack, sets animations before the add or
 * replace, attaches arguments under string keys the target fragment must read, and commits. The
 * wrapped fragment is the only state, and the requireContext and requireActivity calls throw if it
 * is detached.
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
import dorvatix.acceptance.AcceptanceFragment
import dorvatix.assistance.AssistanceFragment
import dorvatix.chargecancelled.ChargeCancelledFragment
import dorvatix.chargesummary.ChargingSummaryFragment
import dorvatix.charging.ChargeStatusFragment
import dorvatix.chargehistory.ChargingHistoryFragment
import dorvatix.chargers.ChargersFragment as ChargerMapFragment
import dorvatix.qrscan.QrScanFragment
import dorvatix.filter.FilterFragment
import dorvatix.update.EmobilityUpdateFragment as ScreenGFragment
import dorvatix.model.ChargePoint
import eu.solratec.schwarz.emobility.Navigator.AnimationMode
import eu.solratec.schwarz.emobility.Navigator.NavigatorFactory
import dorvatix.ui.OnboardingFragment
import dorvatix.R.PlugConnectorFragment
import dorvatix.chargersearch.SearchChargerFragment
import dorvatix.stampcard.StampcardFragment
import dorvatix.web.WebFragment
import dorvatix.writecode.WriteCodeFragment

/**
 * fragment.id is the id of the container the current fragment sits in, which is why every add and
 * replace below targets it.
 */
class FragmentNavigator2(@JvmField val fragment: Fragment) : Navigator {
    override fun showChargeStopped(transactionId: String, finishingProcess: Boolean, useAdd: Boolean, chargeStopped: Boolean) {
        val tr = fragment.parentFragmentManager.beginTransaction()
        tr.addToBackStack(null)
        tr.setCustomAnimations(AnimationResources.enter, AnimationResources.exit)
        // add keeps the current fragment alive underneath the summary, while replace removes it;
        // both are reversible with back because the transaction is on the back stack.
        if (useAdd) {
            tr.add(fragment.id, ChargingSummaryFragment().apply {
                arguments = bundleOf(Pair("arg_finishing_process", finishingProcess),
                    Pair("arg_transaction_id", transactionId),
                    Pair("arg_is_charge_Stopped", chargeStopped))
            })
        }else{
            tr.replace(fragment.id, ChargingSummaryFragment().apply {
                arguments = bundleOf(Pair("arg_finishing_process", finishingProcess),
                    Pair("arg_transaction_id", transactionId),
                    Pair("arg_is_charge_Stopped", chargeStopped))
            })
        }

        // commit is asynchronous and throws if the fragment manager has already saved its state.
        tr.commit()
    }

    override fun showStartScreen() {
        val tr = fragment.parentFragmentManager.beginTransaction()
        tr.addToBackStack(null)
        tr.setCustomAnimations(AnimationResources.enter, AnimationResources.exit)

        // Added rather than replaced, so the calling screen stays underneath.
        tr.add(fragment.id, ChargingHistoryFragment())
        tr.commit()
    }

    /**
     * Shows WriteCodeFragment; when skipFragmentInBackStack is true the replace cannot be undone,
     * so back skips straight to the previous back-stack entry.
     */
    override fun replaceFragmentAnimated(skipFragmentInBackStack: Boolean, animationMode: AnimationMode) {
        val tr = fragment.parentFragmentManager.beginTransaction()
        if (!skipFragmentInBackStack) {
            tr.addToBackStack(null)
        }
        FragmentAnimations.applyAnimation(tr, animationMode)
        tr.replace(fragment.id, WriteCodeFragment())
        tr.commit()
    }

    /**
     * Same pattern as replaceFragmentAnimated, but the target is QrScanFragment.
     */
    override fun navigateToScreenC(skipFragmentInBackStack: Boolean, animationMode: AnimationMode) {
        val tr = fragment.parentFragmentManager.beginTransaction()
        if (!skipFragmentInBackStack) {
            tr.addToBackStack(null)
        }
        FragmentAnimations.applyAnimation(tr, animationMode)
        tr.replace(fragment.id, QrScanFragment())
        tr.commit()
    }

    override fun restartActivity() {
        val activity = fragment.requireActivity()
        val intent = Intent(activity, EmobilityActivity::class.java)
        // The activity is still usable after finish until it is destroyed, so starting the new
        // EmobilityActivity from it still works; the intent carries no flags.
        activity.finish()
        activity.startActivity(intent)
    }

    override fun showAssistance() {

        val tr = fragment.parentFragmentManager.beginTransaction()
        // A named entry can later be popped by this name together with everything above it.
        tr.addToBackStack("ASSISTANCE")
        FragmentAnimations.applyAnimation(tr, AnimationMode.BOTTOM_UP_AND_UP_TO_BOTTOM)
        tr.add(fragment.id, AssistanceFragment())
        tr.commit()
    }

    /**
     * No back-stack entry, so this replace is permanent and back will not return to the previous
     * screen; showScreenG behaves the same way.
     */
    override fun showOnboarding() {
        val tr = fragment.parentFragmentManager.beginTransaction()
        tr.setCustomAnimations(AnimationResources.enter, AnimationResources.exit)
        tr.replace(fragment.id, OnboardingFragment())
        tr.commit()
    }

    override fun showScreenG() {
        val tr = fragment.parentFragmentManager.beginTransaction()
        tr.setCustomAnimations(AnimationResources.enter, AnimationResources.exit)
        tr.replace(fragment.id, ScreenGFragment())
        tr.commit()
    }

    override fun showStampcard() {
        val tr = fragment.parentFragmentManager.beginTransaction()
        tr.addToBackStack(null)
        FragmentAnimations.applyAnimation(tr, AnimationMode.BOTTOM_UP_AND_UP_TO_BOTTOM)
        tr.add(fragment.id, StampcardFragment())
        tr.commit()
    }

    override fun openAppSettings(launcher: ActivityResultLauncher<Intent>?) {
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The URI carries this app's own package name, so the settings page opens the details
            // for this app.
            val uri = Uri.fromParts("package", fragment.requireContext().packageName, null)
            data = uri
        }
        // launch returns Unit rather than null, so startActivity only runs when no launcher is
        // passed.
        launcher?.launch(intent) ?: fragment.startActivity(intent)
    }


    /**
     * Tries to open the PDF in one specific viewer package and falls back to a generic view intent
     * when that package cannot handle it.
     */
    override fun openPdf(url: String) {
        val ct = fragment.requireContext()

        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(Uri.parse(url), "application/pdf")
            .setPackage("com.google.android.apps.docs")

        // API 33 and higher need the ResolveInfoFlags overload; the else branch performs the same
        // query with the older int overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val infoList = ct.packageManager?.queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong()))
            if (infoList.isNullOrEmpty()) {
                // The fallback intent omits both the MIME type and the package, so the system
                // picks any handler for the URL.
                ct.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } else {
                ct.startActivity(Intent.createChooser(intent, "PDF Chooser"))
            }
        } else {
            val infoList = ct.packageManager?.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            if (infoList.isNullOrEmpty()) {
                ct.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } else {
                ct.startActivity(Intent.createChooser(intent, "PDF Chooser"))
            }
        }
    }

    override fun showFilterScreen() {

        val tr = fragment.parentFragmentManager.beginTransaction()
        tr.addToBackStack(null)
        FragmentAnimations.applyAnimation(tr, AnimationMode.PUSH)
        tr.replace(fragment.id, FilterFragment())
        tr.commit()
    }

    /**
     * bundleOf stores the connector as a Parcelable, which AcceptanceFragment reads back under
     * "arg_connector".
     */
    override fun showConnectorDetails(connector: Connector, skipFragmentInBackStack: Boolean, animationMode: AnimationMode) {
        val tr = fragment.parentFragmentManager.beginTransaction()
        if (!skipFragmentInBackStack) {
            tr.addToBackStack(null)
        }
        FragmentAnimations.applyAnimation(tr, animationMode)
        tr.replace(fragment.id, AcceptanceFragment().apply {
            arguments = bundleOf("arg_connector" to connector)
        })
        tr.commit()
    }

    override fun showHomeScreen(animationMode: AnimationMode) {
        val tr = fragment.parentFragmentManager.beginTransaction()
        FragmentAnimations.applyAnimation(tr, animationMode)
        tr.replace(fragment.id, ChargerMapFragment())
        // The back-stack name is the map fragment's class name, so a caller can pop back to the
        // map by that name.
        tr.addToBackStack(ChargerMapFragment::class.java.name)
        tr.commit()
    }

    override fun showChargeStatus(transactionId: String?, animationMode: AnimationMode) {
        val transaction = fragment.parentFragmentManager.beginTransaction()
        transaction.addToBackStack(null)
        FragmentAnimations.applyAnimation(transaction, animationMode)
        transaction.replace(fragment.id, ChargeStatusFragment().apply {
            // A null transactionId is still stored under the key, so ChargeStatusFragment receives
            // null rather than a missing argument.
            arguments = bundleOf(Pair("charge_status_transaction_id",transactionId))
        })

        // Unlike commit, this does not throw after state is saved, but the change can be lost if
        // the activity is recreated.
        transaction.commitAllowingStateLoss()
    }

    override fun showWebPage(url: String, animationMode: AnimationMode) {
        val transaction = fragment.parentFragmentManager.beginTransaction()
        transaction.addToBackStack(null)
        FragmentAnimations.applyAnimation(transaction, animationMode)
        transaction.replace(fragment.id, WebFragment().apply {
            arguments = Bundle().apply {
                putString("URL", url)
            }
        })

        transaction.commit()
    }

    override fun dialPhone(phoneNumber: String) {
        // A phoneNumber of 123 becomes the URI tel:123; ACTION_DIAL only prefills the dialer and
        // places no call.
        val uri = "tel:$phoneNumber".toUri()
        val intent = Intent(Intent.ACTION_DIAL, uri)
        val ct = fragment.context
        // When the fragment is detached, the method does nothing.
        if (ct != null) {
            ContextCompat.startActivity(ct, intent, null)
        }
    }


    override fun goBack() {
        val tr = fragment.parentFragmentManager
        // Pops the top back-stack entry asynchronously and does nothing when the stack is empty.
        tr.popBackStack()
    }

    override fun showChargePoints(currentLocation: Location?, chargePoints: List<ChargePoint>) {
        val tr = fragment.parentFragmentManager.beginTransaction()
        FragmentAnimations.applyAnimation(tr, AnimationMode.BOTTOM_UP_AND_UP_TO_BOTTOM)
        tr.addToBackStack(null)


        tr.add(fragment.id, SearchChargerFragment().apply {
            arguments = Bundle().apply {
                val list: ArrayList<ChargePointSearchResult> = arrayListOf()
                // One result per charge point, in the same order; distanceTo yields metres as a
                // Float, and the distance stays null when currentLocation is null.
                list.addAll(chargePoints.map {
                    ChargePointSearchResult(it.chargePointId, it.latitude, it.longitude, it.provider, it.publicName, it.address, currentLocation?.distanceTo(
                        Location("").apply {
                            latitude = it.latitude
                            longitude = it.longitude
                        }
                    ))
                })
                // SearchChargerFragment reads the list back under "arg_cps".
                putParcelableArrayList("arg_cps", list)
            }
        })
        tr.commit()
    }

    /**
     * Replaces the current screen with ChargeCancelledFragment and adds no back-stack entry.
     */
    override fun showSettingsScreen(animationMode: AnimationMode) {
        val tr = fragment.parentFragmentManager.beginTransaction()
        FragmentAnimations.applyAnimation(tr, animationMode)
        tr.replace(fragment.id, ChargeCancelledFragment())
        tr.commit()
    }

    override fun openLocationSettings(launcher: ActivityResultLauncher<Intent>?) {
        val intent = Intent(
            Settings.ACTION_LOCATION_SOURCE_SETTINGS,
        )
        // Same launcher-or-startActivity fallback as openAppSettings.
        launcher?.launch(intent) ?: fragment.startActivity(intent)
    }

    override fun showTransactionList(animationMode: AnimationMode) {
        val transaction = fragment.parentFragmentManager.beginTransaction()
        transaction.addToBackStack(null)
        FragmentAnimations.applyAnimation(transaction, animationMode)
        // Target is PlugConnectorFragment; like showChargeStatus, it commits allowing state loss.
        transaction.replace(fragment.id, PlugConnectorFragment())
        transaction.commitAllowingStateLoss()
    }

    /**
     * No back-stack entry, so back will not return to the replaced screen.
     */
    override fun showConnectorOverview(connector: Connector, animationMode: AnimationMode) {
        val tr = fragment.parentFragmentManager.beginTransaction()
        FragmentAnimations.applyAnimation(tr, animationMode)
        tr.replace(fragment.id, OverviewFragment().apply {
            arguments = Bundle().apply {
                putParcelable("arg_connector", connector)
            }
        })
        tr.commit()
    }

    override fun openNavigation(latitude: Double, longitude: Double) {
        // For example, 48.1 and 11.5 give google.navigation:q=48.1,11.5; Double formatting always
        // uses a dot, whatever the locale.
        val uri = Uri.parse("google.navigation:q=$latitude,$longitude")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.setPackage("com.google.android.apps.maps")
        try {
            val ct = fragment.requireContext()
            // resolveActivity returns null when the named maps package is not installed, and only
            // that case is logged.
            if (intent.resolveActivity(ct.packageManager) != null) {
                ct.startActivity(intent)
            } else {
                Log.e(Navigator::class.simpleName, "Missing navigation app")
            }

        } catch (e: Throwable) {
            Log.e(Navigator::class.simpleName, e.toString(), e)
        }
    }



    /**
     * Each create call returns a new navigator bound to the given fragment.
     */
    class Factory : NavigatorFactory {
        override fun create(fragment: Fragment): FragmentNavigator2 {
            return FragmentNavigator2(fragment)
        }
    }
}
