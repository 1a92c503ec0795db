/*
 * Drives the charging-status screen: it builds a ChargeStatusViewModel as its presenter, renders
 * each state the view model emits, and forwards every user action back to it through handleAction.
 * In onAttach the presenter and literals are created, so both must exist before onViewCreated
 * wires listeners and texts. Two collectors started in onViewCreated run while the view is at
 * least STARTED: one maps ChargeState values onto view groups, the other handles AssistanceEvent
 * commands such as snackbars, loading overlays, the assistance panel and the stopped-error bottom
 * sheet. The last rendered status is kept in chargeStatus and passed along with stop, cancel and
 * contact actions.
 */
package dorvatix.charging

import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.addCallback
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import eu.solratec.schwarz.emobility.FragmentNavigator2
import eu.solratec.schwarz.emobility.R
import eu.solratec.schwarz.emobility.domain.model.ChargeLog
import eu.solratec.schwarz.emobility.presentation.chargestatus.stoppederror.StoppedErrorView
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import dorvatix.events.EventForwarder
import dorvatix.bottomsheet.BottomSheetSlideCallback
import dorvatix.di.DispatcherProvider
import dorvatix.di.getEmobilityComponent
import dorvatix.marker.DefaultMarker
import dorvatix.storage.LocalStorageDataSource
import dorvatix.repository.GsonStorage
import dorvatix.settings.CountryConfigStore
import dorvatix.state.attachScrollElevation
import dorvatix.state.showSnackbar
import dorvatix.common.FragmentViewBindingProperty
import dorvatix.views.bindPendingPayment
import dorvatix.theme2.ThemeResolver
import eu.solratec.schwarz.emobility.databinding.SchwarzEmobFragmentChargeStatusBinding
import dorvatix.usecase.ChargePointSubmitter
import dorvatix.usecase.ClearStartChargingInfoUseCase
import dorvatix.usecase.GetStartChargingInfoUseCase

class ChargeStatusFragment : Fragment(R.layout.schwarz_emob_fragment_charge_status) {
	/**
	 * The binding is created from the fragment's root view, so it is only usable between
	 * onViewCreated and the view's destruction.
	 */
	internal val binding by FragmentViewBindingProperty(this) {
		SchwarzEmobFragmentChargeStatusBinding.bind(it)
	}

	private val colors = ThemeResolver.getInstance()

	/**
	 * Set in onAttach; the collectors cast it to ChargeStatusViewModel, so assigning any other
	 * ChargingListener would make the cast throw.
	 */
	internal lateinit var presenter: ChargingListener

	private lateinit var literals: SchwarzEmobLiteralsProvider

	/**
	 * Holds the status of the last rendered state; it stays null until a Waiting, LastAttempt,
	 * Charging, Finished or Cancelling state arrives, and Hidden, Retry and Unavailable leave it
	 * unchanged.
	 */
	internal var chargeStatus: ChargeLog.ChargeStatus? = null
	private var menu: Menu? = null

	/**
	 * Null until onViewCreated; the command collector dereferences it with !!, which holds because
	 * collection only starts after this is assigned.
	 */
	internal var bottomSheetBehavior: BottomSheetBehavior<StoppedErrorView>? = null

	/**
	 * Kept so a newer LastAttempt or Cancelling state can cancel the countdown it replaces instead
	 * of running two countdowns on the same timer view.
	 */
	private var lastAttemptJob: Job? = null
	private var cancellingJob: Job? = null

	private fun onAssistancePositiveClicked() {
		presenter.handleAction(ChargingState.ChargingEventEight.INSTANCE)
	}

	private fun onsecondaryretry() {
		presenter.handleAction(ChargingState.ChargingEventSix.INSTANCE)
	}

	// region :: Fragment Lifecycle ::

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// A fresh presenter is built on every attach. The transaction id comes from the fragment
		// arguments: requireArguments throws if none were set, and a missing key yields null.
		val component = requireContext().getEmobilityComponent().client.component

		presenter = ChargeStatusViewModel(
			chargePointId = requireArguments().getString("charge_status_transaction_id"),
			chargePointsDataSource = component.apiProvider.get(),
			navigator = FragmentNavigator2(this),
			literalsProvider = component.literalsProvider,
			ioDispatcher = DispatcherProvider.provideDispatcher(),
			mainScope = this.lifecycleScope,
			tracker = AnalyticsTracker(EventForwarder(component.trackEventUseCase)),
			countryConfiguration = CountryConfigStore(LocalStorageDataSource(component.sharedPreferencesProvider.get())),
			buildConfigProvider = DefaultMarker(),
			assetProvider = component.createSiteInfoUseCase(),
			getStartChargingInfoUseCase = GetStartChargingInfoUseCase(GsonStorage(LocalStorageDataSource(component.sharedPreferencesProvider.get()))),
			startChargingUseCase = ChargePointSubmitter(component.apiProvider.get()),
			deleteStartChargingInfoUseCase = ClearStartChargingInfoUseCase(GsonStorage(LocalStorageDataSource(component.sharedPreferencesProvider.get()))),
		)

		literals = component.literalsProvider
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The callback is bound to the view lifecycle, so it is removed when the view is
		// destroyed, and back presses go to the presenter instead of popping the screen.
		requireActivity().onBackPressedDispatcher.addCallback(
			owner = viewLifecycleOwner,
			onBackPressed = {
				presenter.handleAction(ChargingState.ChargingEventThree.INSTANCE)
			},
		)
		// Listener setup reads literals and presenter, which onAttach has already assigned.
		setupToolbar()
		setupButtons()
		setupIssueLink()

		lifecycle.attachScrollElevation(binding.scrollView, binding.header, binding.bottomCard)

		// region Sets text
		binding.cancellingTitle.text         = literals.get("emobility_loadingcharge_cancelingtitle")
		binding.cancellingDescription.text   = literals.get("emobility_loadingcharge_cancelingdesc")
		binding.cancellingBannerTitle.text   = literals.get("emobility_loadingcharge_cancelingbannertitle")
		binding.cancellingBannerDescription.text = literals.get("emobility_loadingcharge_cancelingbannerdesc")
		binding.cancellingButton.text        = literals.get("emobility_loadingcharge_positivebutton")
		binding.title.text = literals.get("emobility_chargestatus_title")
		binding.loadingTitle.text = literals.get("emobility_loadingcharge_title")
		binding.loadingDescription.text = literals.get("emobility_loadingcharge_description")
		setupAssistanceButtons()
		binding.timerTitle.text = literals.get("emobility_loadingcharge_timertitle")
		binding.timerDescription.text = literals.get("emobility_loadingcharge_timerdescription")
		binding.alertMessage.text = literals.get("emobility_loadingcharge_alertmessage")
		// endregion

		bottomSheetBehavior = BottomSheetBehavior.from(binding.stoppedErrorView).apply {
			addBottomSheetCallback(BottomSheetSlideCallback(ScrimAlphaSetter(this@ChargeStatusFragment)))
			peekHeight = (Resources.getSystem().displayMetrics.heightPixels * 0F).toInt()
			isFitToContents = false
			// only read, the expanded offset keeps its default
			expandedOffset
			// A half-expanded state is only used by BottomSheetBehavior when isFitToContents is
			// false; with 0.55 the sheet covers 55% of its parent when STATE_HALF_EXPANDED is set
			// by the Closed and Reloaded commands.
			halfExpandedRatio = 0.55F
			state = BottomSheetBehavior.STATE_HIDDEN
		}

		// region collect state
		bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
		lifecycleScope.launch {
			// Collection restarts each time the view reaches STARTED and is cancelled when it
			// drops below, so a state emitted while stopped is only rendered after the next start.
			viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
				(presenter as ChargeStatusViewModel).viewState.collect { state ->
					binding.toolbar.visibility = View.VISIBLE
					when (state) {
						is ChargeState.Waiting -> {
							// Every state that shows its own group first hides all status views,
							// so only one group is visible at a time.
							hideStatusViews()
							chargeStatus = ChargeLog.ChargeStatus.WaitingForTransaction
							binding.waitingGroup.visibility = View.VISIBLE
							binding.cancelButton.visibility = View.VISIBLE
							// Skipping playback while already animating keeps repeated Waiting
							// emissions from restarting the animation.
							if (!binding.waitingAnimation.isAnimating) {
								binding.waitingAnimation.setAnimation(state.waitingAnimation)
								binding.waitingAnimation.playAnimation()
							}
							setStopItemVisible(true)
						}

						is ChargeState.LastAttempt -> {
							val timeoutMillis = state.maxMillis
							val remainingMillis = state.remainMillis
							hideStatusViews()
							chargeStatus = ChargeLog.ChargeStatus.WaitingForTransaction
							binding.timerGroup.visibility = View.VISIBLE
							binding.cancelButton.visibility = View.VISIBLE
							// This loop runs in the view's lifecycleScope, not in the
							// repeatOnLifecycle block, so it keeps running after the view stops
							// and ends with the view; a second LastAttempt state replaces it.
							lastAttemptJob?.cancel()
							lastAttemptJob = viewLifecycleOwner.lifecycleScope.launch {
								// Integer division drops partial seconds: remainMillis 4500 gives
								// ticks 4, 3, 2, 1, showing 4000, 3000, 2000 and 1000 ms, one per
								// second; under 1000 ms the range is empty and the timer is not
								// updated.
								for (tick in (remainingMillis / 1_000 downTo 1)) {
									(tick * 1000L).let {
										binding.timerView.setMillis(it, timeoutMillis)
									}
									delay(1.seconds)
								}
							}
							setStopItemVisible(true)
						}

						is ChargeState.Charging -> {
							val chargeDetails = state.chargeDetails
							hideStatusViews()
							chargeStatus = ChargeLog.ChargeStatus.Started
							binding.chargingGroup.visibility = View.VISIBLE
							binding.primaryButton.visibility = View.VISIBLE
							binding.issueLink.visibility = View.VISIBLE
							if (!binding.chargingAnimation.isAnimating) {
								binding.chargingAnimation.setAnimation(chargeDetails.chargeAnimation)
								binding.chargingAnimation.playAnimation()
							}

							// The expense box is shown or hidden from shouldShowExpenseBox; the
							// power and time values are bound under their translated labels.
							bindPendingPayment(
								binding.infoCard,
								R.drawable.ic_power,
								R.drawable.ic_time,
								R.drawable.ic_expense,
								chargeDetails.currency,
								chargeDetails.cost,
								literals.get("emobility_chargestatus_powerlabel"),
								chargeDetails.powerConsumption,
								null,
								literals.get("emobility_chargestatus_timelabel"),
								chargeDetails.timeAmount,
								null,
								visibility = chargeDetails.shouldShowExpenseBox,
							)
							// While charging, stopping goes through the primary button and its
							// confirmation dialog instead of the toolbar stop item.
							setStopItemVisible(false)
						}

						// Unlike other states this does not hide the current views; it lays the
						// loading overlay over them and reports the stop to the presenter with the
						// Stopped status just set.
						ChargeState.Finished -> {
							chargeStatus = ChargeLog.ChargeStatus.Stopped
							binding.globalLoadingView.visibility = View.VISIBLE
							presenter.handleAction(ChargingState.Stopped(chargeStatus))
						}

						is ChargeState.Cancelling -> {
							val timeoutMillis = state.maxMillis
							val remainingMillis = state.remainMillis
							val banner = state.bannerImage
							hideStatusViews()
							chargeStatus = ChargeLog.ChargeStatus.Cancelling
							binding.cancellingGroup.visibility = View.VISIBLE
							binding.cancellingButton.visibility = View.VISIBLE
							cancellingJob?.cancel()
							cancellingJob = viewLifecycleOwner.lifecycleScope.launch {
								// Same countdown as LastAttempt, for example remainMillis 2999
								// gives ticks 2 and 1, but on the cancelling timer view.
								for (tick in (remainingMillis / 1_000 downTo 1)) {
									(tick * 1000L).let {
										binding.cancellingTimerView.setMillis(it, timeoutMillis)
									}
									delay(1.seconds)
								}
							}
							binding.cancellingImage.setImageResource(banner)
							setStopItemVisible(false)
						}

						// No view changes here; the state is only forwarded to the presenter as an
						// event.
						ChargeState.Unavailable -> {
							presenter.handleAction(ChargingState.ChargingEventTen.INSTANCE)
						}

						ChargeState.Hidden -> {
							hideStatusViews()
							binding.viewWhiteBackground.visibility = View.VISIBLE
							binding.globalLoadingView.visibility = View.VISIBLE
						}

						is ChargeState.Retry -> {
							hideStatusViews()
							binding.retryTitle.text = state.title
							binding.retryDescription.text = state.description
							binding.retryDescriptionBanner.text = state.descriptionBanner
							binding.secondaryButton.text = state.positiveButton
							binding.tertiaryButton.text = state.negativeButton
							binding.retryIllustration.setImageResource(state.illustration)
							binding.retryGroup.visibility = View.VISIBLE
							binding.secondaryButton.visibility = View.VISIBLE
							binding.tertiaryButton.visibility = View.VISIBLE
							// The retry layout is shown without a toolbar, so neither navigation
							// nor the stop item is reachable until another state arrives.
							binding.toolbar.visibility = View.GONE
						}
					}
				}
			}
		}
		// endregion collect state

		// region collect commands
		lifecycleScope.launch {
			viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
				(presenter as ChargeStatusViewModel).commands.collect { event ->
					when (event) {
						is AssistanceEvent.ErrorEvent -> {
							// Any error removes the loading overlay before showing the message, so
							// a failed request does not leave the screen blocked.
							binding.globalLoadingView.visibility = View.GONE
							binding.root.showSnackbar(
								message = event.error,
								textColor = R.color.snackbar_background,
								backgroundColor = colors.getBackgroundColor(requireContext()),
							)
						}

						is AssistanceEvent.LoadingVisibility -> {
							// The white background from the Hidden state is removed on every
							// loading update, whether the overlay is being shown or hidden.
							binding.viewWhiteBackground.visibility = View.GONE
							binding.globalLoadingView.visibility = if (event.isLoadingVisible) View.VISIBLE else View.GONE
						}

						is AssistanceEvent.Assistance -> {
							val isVisible = event.show
							val viewData = event.viewData
							if (isVisible) {
								// With null viewData the panel is still faded in, showing whatever
								// texts and images it held before.
								viewData?.let {
									binding.assistance.apply {
										title.text = it.title
										positiveButton.text = it.positiveButton
										stepOneImage.setImageResource(it.stepOneImage)
										stepOneTitle.text = it.stepOneTitle
										stepOneDescription.text = it.stepOneDescription
										stepTwoImage.setImageResource(it.stepTwoImage)
										stepTwoTitle.text = it.stepTwoTitle
										stepTwoDescription.text = it.stepTwoDescription
										emobilityVersion.text = it.emobilityVersion
									}
								}
								binding.assistance.root.apply {
									startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in))
									visibility = View.VISIBLE
								}
							} else {
								binding.assistance.root.apply {
									startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_out))
									visibility = View.GONE
								}
							}
						}

						is AssistanceEvent.Dismissed -> {
							// Does nothing if the fragment is no longer attached to an activity.
							activity?.finish()
						}

						AssistanceEvent.Closed -> {
							// Closed and Reloaded are handled identically: the error sheet gets
							// the same three actions, each built around this fragment, and is
							// half-expanded.
							binding.stoppedErrorView.show(
								assistanceEvent = event,
								continueCharging = HideBottomSheetAction(this@ChargeStatusFragment),
								cancelCharging = HideBottomSheetAndNotifyAction(this@ChargeStatusFragment),
								contactUs = StopChargingAction(this@ChargeStatusFragment),
							)
							bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HALF_EXPANDED
						}

						AssistanceEvent.Reloaded -> {
							binding.stoppedErrorView.show(
								assistanceEvent = event,
								continueCharging = HideBottomSheetAction(this@ChargeStatusFragment),
								cancelCharging = HideBottomSheetAndNotifyAction(this@ChargeStatusFragment),
								contactUs = StopChargingAction(this@ChargeStatusFragment),
							)
							bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HALF_EXPANDED
						}
					}
				}
			}
		}
		// endregion collect commands

		presenter.handleAction(ChargingState.ChargingEventNine.INSTANCE)
	}

	// endregion :: Fragment Lifecycle ::

	// region :: View Listeners ::

	private fun onCancelButtonClicked() {
		// The dialog is shown and the event is sent immediately, before the user answers; only the
		// positive button then requests the cancellation.
		showCancelConfirmationDialog()
		presenter.handleAction(ChargingState.ChargingEventFour.INSTANCE)
	}

	private fun ontertiaryretry() {
		presenter.handleAction(ChargingState.ChargingEventFive.INSTANCE)
	}

	private fun onAssistanceBannerClicked() {
		presenter.handleAction(ChargingState.ChargingEventTwo.INSTANCE)
	}

	// endregion :: View Listeners ::

	// region :: Dialog Listeners ::

	private fun dismissCancelDialog(
		dialog: DialogInterface,
		which: Int,
	) {
		dialog.dismiss()
	}

	private fun onCancelYesClicked(
		dialog: DialogInterface,
		which: Int,
	) {
		// Passes the status captured when the button is pressed, which may differ from the one
		// when the dialog was opened if a new state arrived meanwhile.
		presenter.handleAction(ChargingState.CancellingCharge(chargeStatus))
	}

	// endregion :: Dialog Listeners ::

	// region :: UI ::


	private fun dismissStopDialog(dialog: DialogInterface, which: Int) {
		dialog.dismiss()
	}

	private fun onStopYesClicked(dialog: DialogInterface, which: Int) {
		presenter.handleAction(ChargingState.StopConfirmed(chargeStatus))
	}

	private fun onPositiveButtonClicked(view: View) {
		// As with cancelling, the click event reaches the presenter before the user confirms;
		// StopConfirmed is only sent from the dialog's positive button.
		showStopConfirmationDialog()
		presenter.handleAction(ChargingState.ClickStopButton(chargeStatus))
	}

	/**
	 * Covers every status group, button and overlay that the state branches turn on; the toolbar,
	 * the assistance panel and the error bottom sheet are left untouched.
	 */
	private fun hideStatusViews() {
		binding.run {
			chargingGroup.visibility = View.GONE
			primaryButton.visibility = View.GONE
			issueLink.visibility = View.GONE
			waitingGroup.visibility = View.GONE
			cancelButton.visibility = View.GONE
			cancellingGroup.visibility = View.GONE
			cancellingButton.visibility = View.GONE
			timerGroup.visibility = View.GONE
			viewWhiteBackground.visibility = View.GONE
			globalLoadingView.visibility = View.GONE
			retryGroup.visibility = View.GONE
			secondaryButton.visibility = View.GONE
			tertiaryButton.visibility = View.GONE
		}
	}

	/**
	 * Shares its title and button texts with the cancel dialog; only the positive action differs.
	 */
	private fun showStopConfirmationDialog() {
		MaterialAlertDialogBuilder(requireContext())
			.setTitle(literals.get("emobility_stopconfirmation_title"))
			.setNegativeButton(
				literals.get("emobility_stopconfirmation_negativebuttonandroid"),
				::dismissStopDialog,
			).setPositiveButton(
				literals.get("emobility_stopconfirmation_positivebutton"),
				::onStopYesClicked,
			).show()
	}

	private fun setStopItemVisible(isVisible: Boolean) {
		// Does nothing until onCreateMenu has stored the menu, so a state rendered before the menu
		// exists leaves the item at its inflated visibility.
		menu?.findItem(R.id.stop_item)?.isVisible = isVisible
	}

	private fun showCancelConfirmationDialog() {
		MaterialAlertDialogBuilder(requireContext())
			.setTitle(literals.get("emobility_stopconfirmation_title"))
			.setNegativeButton(
				literals.get("emobility_stopconfirmation_negativebuttonandroid"),
				::dismissCancelDialog,
			).setPositiveButton(
				literals.get("emobility_stopconfirmation_positivebutton"),
				::onCancelYesClicked,
			).show()
	}

	private fun setupIssueLink() {
		val textLabel = literals.get("emobility_chargestatus_issue")
		binding.issueLink.apply {
			text = textLabel
			// LinkMovementMethod lets link spans in the text react to taps, while the click
			// listener sends the contact action with the current status.
			movementMethod = LinkMovementMethod.getInstance()
			setOnClickListener { presenter.handleAction(ChargingState.ContactButton(chargeStatus)) }
		}
	}

	private fun setupButtons() {
		binding.primaryButton.apply {
			text = literals.get("emobility_chargestatus_positivebutton")
			setOnClickListener(::onPositiveButtonClicked)
		}
		binding.cancelButton.apply {
			text = literals.get("emobility_loadingcharge_cancelbutton")
			setOnClickListener { onCancelButtonClicked() }
		}
		// The retry buttons only forward events; their texts are set per Retry state.
		binding.secondaryButton.setOnClickListener { onsecondaryretry() }
		binding.tertiaryButton.setOnClickListener { ontertiaryretry() }
	}

	private fun setupToolbar() {
		binding.toolbar.apply {
			// The navigation icon finishes the activity directly, without notifying the presenter,
			// unlike the back press.
			setNavigationOnClickListener { activity?.finish() }
			addMenuProvider(
				object : MenuProvider {
					override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
						menuInflater.inflate(R.menu.charge_status_menu, menu)
						// Stored so setStopItemVisible can change the stop item after inflation.
						this@ChargeStatusFragment.menu = menu
					}

					// Returning true marks the stop item as handled; other items are left to other
					// menu providers.
					override fun onMenuItemSelected(menuItem: MenuItem) = when (menuItem.itemId) {
						R.id.stop_item -> {
							presenter.handleAction(ChargingState.ChargingEventOne.INSTANCE)
							true
						}

						else -> false
					}
				},
			)
		}
	}

	// endregion :: UI ::

	private fun setupAssistanceButtons() {
		// Only listeners are set here; the panel's texts and images come later from Assistance
		// commands.
		binding.assistance.run {
			bannerButton.setOnClickListener { onAssistanceBannerClicked() }
			positiveButton.setOnClickListener { onAssistancePositiveClicked() }
		}
	}

	companion object
}
