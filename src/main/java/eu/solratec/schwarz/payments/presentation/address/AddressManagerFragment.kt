/*
 * Shows the user's saved addresses, lets them pick, add or edit one, and hands the chosen address
 * back to whoever opened the screen. The fragment acts as the view of a presenter contract: taps,
 * menu, back and retry become Actions sent to the presenter, and the presenter answers through
 * render with a State. Each State either picks which one of the shimmer, placeholder, list group
 * or loading view is visible, or starts navigation or a dialog. Injection, presenter and adapter
 * creation all happen in onAttach, so they are ready before onViewCreated builds the UI and asks
 * for addresses. The "id" argument carries the address to preselect across reloads and edit
 * results.
 */
package eu.solratec.schwarz.payments.presentation.address

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import eu.solratec.schwarz.payments.R
import eu.solratec.schwarz.payments.databinding.PaymentsSdkFragmentAddressManagerBinding
import eu.solratec.schwarz.payments.domain.model.Address
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProvider
import eu.solratec.schwarz.payments.presentation.ProcessContainer
import eu.solratec.schwarz.payments.presentation.security.sepalaunch.SecuritySepaLaunchFragment
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.getPaymentsComponent
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.intDpToPx
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.setVisibilityExcept
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.viewBinding
import eu.solratec.schwarz.payments.requirements.SchwarzPayTenderProvider
import eu.solratec.schwarz.payments.theme.ThemeManager
import javax.inject.Inject

/**
 * Implements OnClickAddress and OnEditAddress so the adapter built in onAttach reports row taps
 * and edit taps back here, where they become presenter Actions.
 */
@Suppress("TooManyFunctions")
class AddressManagerFragment :
    Fragment(R.layout.payments_sdk_fragment_address_manager),
    AddressManagerContract.View,
    OnClickAddress,
    OnEditAddress {

    @Inject
    internal lateinit var presenterFactory: AddressManagerPresenter.Factory

    /**
     * Assigned in onAttach from presenterFactory; any use before attach throws because the
     * property is lateinit.
     */
    lateinit var presenter: AddressManagerContract.Presenter

    @Inject
    lateinit var literalsProvider: InternalSchwarzPayLiteralsProvider

    @Inject
    lateinit var addressAdapterFactory: AddressAdapter.Factory

    /**
     * Holds the current selection, which the continue button, the snackbar action and
     * onAddressClick read at the moment of the click.
     */
    lateinit var addressAdapter: AddressAdapter

    @Inject
    lateinit var tenderProvider: SchwarzPayTenderProvider

    /**
     * Lazy so tenderProvider is read only after injection; the first letter is uppercased for the
     * current locale before the value is inserted into alert texts.
     */
    private val tenderTitle by lazy { tenderProvider.invoke().capitalize(Locale.current) }

    private val binding by viewBinding(PaymentsSdkFragmentAddressManagerBinding::bind)

    private val themeManager = ThemeManager.getInstance()

    /**
     * Starts enabled; the handler disables itself before leaving, so a further back press is not
     * routed through this callback again.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            this.isEnabled = false
            navigateBack()
        }
    }

    /**
     * A getter rather than a stored list, because it reads the binding, which is only valid while
     * the view exists; these four views are shown one at a time by setVisibilityExcept.
     */
    private val stateViews get() = listOf(binding.shimmerBinding.root, binding.placeholderView, binding.group, binding.loadingView)

    /**
     * Each State leads to exactly one reaction; both retry states go to showRetry, which tells
     * them apart by type.
     */
    override fun render(state: AddressManagerContract.State) {
        when (state) {
            is AddressManagerContract.State.Loaded -> showLoaded(state)
            is AddressManagerContract.State.ServiceRetry -> showRetry(state)
            is AddressManagerContract.State.ConnectionRetry -> showRetry(state)
            is AddressManagerContract.State.NavigateToSecurity -> navigateToSecurity()
            is AddressManagerContract.State.NavigateToLidlPay -> returnAddressResult(state.address)
            is AddressManagerContract.State.SendAddressRetry -> showSendAddressError()
            is AddressManagerContract.State.Loading -> showLoading()
            is AddressManagerContract.State.ShimmerLoading -> showShimmer()
            is AddressManagerContract.State.AddAddress -> openEditAddress(null)
            is AddressManagerContract.State.EditAddress -> openEditAddress(state.address.id)
            is AddressManagerContract.State.Alert -> showAlert(state)
        }
    }

    override fun onAddressEdit(address: Address) {
        presenter.dispatch(AddressManagerContract.Actions.OnAddressEditClicked(address))
    }

    /**
     * Sends the adapter's selection at tap time together with the tapped address, so the presenter
     * receives both values in one action.
     */
    override fun onAddressClick(address: Address) {
        presenter.dispatch(
            AddressManagerContract.Actions.OnAddressClicked(
                addressAdapter.currentSelection(),
                address
            )
        )
    }

    /**
     * Tells the presenter first, then leaves according to the host: an AddressManagerActivity is
     * finished, any other host has its parent back stack popped.
     */
    private fun navigateBack() {
        presenter.dispatch(AddressManagerContract.Actions.OnBackClicked)
        when (activity) {
            is AddressManagerActivity -> {
                activity?.finish()
            }

            is ProcessContainer -> {
                parentFragmentManager.popBackStack()
            }

            else -> {
                parentFragmentManager.popBackStack()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must come before the two factory calls below, because both factories are injected here.
        context.getPaymentsComponent().inject(this)
        // The presenter runs on this fragment's lifecycleScope; a missing "ORIGIN KEY" argument is
        // passed as an empty string.
        presenter = presenterFactory.create(
            view = this,
            scope = this.lifecycleScope,
            origin = arguments?.getString("ORIGIN KEY") ?: ""
        )
        addressAdapter = addressAdapterFactory.create(
            onClickAddress = this,
            onEditAddress = this
        )
        Log.d("PaymentsSDK", "onViewCreated, onAttach")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Forwards view teardown to the presenter; the binding and stateViews are not usable after
        // this point.
        presenter.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pads the root by the system bar insets so content does not sit under the status or
        // navigation bar; the insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        setUpUi()
        // The view is rebuilt when this fragment returns from the edit screen's back stack entry,
        // so this reads the id onEditResult stored and preselects the edited address.
        val showPostId = arguments?.getString("id")

        Log.d("PaymentsSDK", "onViewCreated, preselectedAddressId: ${showPostId ?: "preselectedAddressId = null"}")

        presenter.loadAddresses(showPostId, isAddingMissing())
    }

    private fun setUpUi() {
        setUpToolbar()
        setUpAddressList()
        with(binding.actionButton) {
            text = literalsProvider.get("schwarzpay_addresslist_positivebutton")
            setOnClickListener { presenter.dispatch(AddressManagerContract.Actions.OnContinueClicked(addressAdapter.selectedAddress())) }
        }
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // added again with each new view.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }

    private fun setUpToolbar() {
        // The add entry is created in code, always shown in the toolbar, and its listener returns
        // true to mark the click as handled.
        binding.toolbar.menu.add(literalsProvider.get("schwarzpay_addresslist_addbutton")).apply {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            setOnMenuItemClickListener {
                presenter.dispatch(AddressManagerContract.Actions.OnAddClicked)
                true
            }
        }
        with(binding.toolbar) {
            navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.payments_sdk_ic_back)
            title = literalsProvider.get("schwarzpay_addresslist_title")
            setNavigationOnClickListener { navigateBack() }
        }
    }

    private fun setUpAddressList() {
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = addressAdapter
            // Adds a 16dp top gap above every row, the first one included.
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    outRect.top = 16.intDpToPx()
                }
            })
        }
    }

    /**
     * An activity host gets RESULT_OK and finishes; in every case the back stack is popped and a
     * result carrying the address text and RESULT_OK is published under "45".
     */
    private fun returnAddressResult(address: Address) {
        (activity as? AddressManagerActivity)?.apply {
            setResult(Activity.RESULT_OK)
            finish()
        }
        parentFragmentManager.popBackStack()
        setFragmentResult(
            requestKey = "45",
            result = bundleOf(
                "arg_added_address" to address.toString(),
                "RESULT" to Activity.RESULT_OK
            )
        )
    }

    private fun openEditAddress(addressId: String?) {
        // A null id opens the edit screen for a new address, otherwise for that id. The listener
        // is registered through the Fragment extension on parentFragmentManager, tied to this
        // fragment's lifecycle, so the result reaches onEditResult once this fragment is started
        // again. replace uses this fragment's container id, and the back stack entry lets a pop
        // return here.
        parentFragmentManager.beginTransaction().apply {
            setFragmentResultListener(
                requestKey = "ADRESS_REQUEST_CODE",
                listener = ::onEditResult
            )
            replace(
                id,
                EditAddressFragmentBuilder.create(addressId)
            )
            addToBackStack("stackAddress")
            commit()
        }
    }

    /**
     * A missing argument counts as false.
     */
    private fun isAddingMissing() = arguments?.getBoolean("IS_ADDING_MISSING") ?: false

    /**
     * Shows the list group, then swaps this fragment in its container for the security screen,
     * passing "arg_customer" or an empty string; the unnamed back stack entry lets back return
     * here.
     */
    private fun navigateToSecurity() {
        stateViews.setVisibilityExcept(binding.group)
        parentFragmentManager.beginTransaction().apply {
            addToBackStack(null)
            replace(
                id,
                SecuritySepaLaunchFragment.newInstance(arguments?.getString("arg_customer") ?: "")
            )
            commit()
        }
    }

    private fun showLoaded(state: AddressManagerContract.State.Loaded) {
        // The adapter is told whether every address is invalid; for example anyValid = false gives
        // setAllInvalid(true).
        addressAdapter.setAllInvalid(!state.anyValid)
        addressAdapter.submitAddresses(state.addresses)
        stateViews.setVisibilityExcept(binding.group)
        // With no selected address an empty id is set, which leaves no row matched by id.
        addressAdapter.setSelectedAddressId(state.selected?.id.orEmpty())
        // Clears the preselection so later reloads do not reapply an id that was already used.
        arguments?.putString("id", null)
    }

    private fun showLoading() {
        stateViews.setVisibilityExcept(binding.group, binding.loadingView)
    }

    /**
     * A ServiceRetry shows the technical error, any other state the no-connection error; both
     * retry through retryRequest, and only the placeholder stays visible.
     */
    private fun showRetry(state: AddressManagerContract.State) {
        if (state is AddressManagerContract.State.ServiceRetry) {
            binding.placeholderView.showTechnicalError(
                literalsProvider = ::translateServiceRetryKey,
                onClick = ::retryRequest
            )
        } else {
            binding.placeholderView.showNoConnectionError(
                literalsProvider = ::translateConnectionRetryKey,
                onClick = ::retryRequest
            )
        }
        stateViews.setVisibilityExcept(binding.placeholderView)
    }

    /**
     * Keeps the list visible and offers an action that dispatches OnContinueClicked again with the
     * current selection.
     */
    private fun showSendAddressError() {
        stateViews.setVisibilityExcept(binding.group)
        val message = literalsProvider.get("schwarzpay_component_snackbar_wentwrongerrortext")
        val actionText = literalsProvider.get("schwarzpay_technicalerrorsnackbar_button")
        Snackbar.make(
            binding.root,
            message,
            Snackbar.LENGTH_LONG
        )
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.payments_sdk_snackbar_text))
            .setBackgroundTint(
                themeManager.getTextColor(
                    context = requireContext()
                )
            )
            .setAction(actionText, ::onSnackbarActionClicked)
            .show()
    }

    private fun showShimmer() {
        stateViews.setVisibilityExcept(binding.shimmerBinding.root)
    }

    /**
     * Messages are translated here, two of them with tenderTitle filled in; titles and buttons are
     * passed as keys and translated in showDialog. Only the incomplete-address alert's positive
     * button does anything beyond closing: it opens editing for that address.
     */
    private fun showAlert(state: AddressManagerContract.State.Alert) {
        when (state) {
            is AddressManagerContract.State.Alert.IncompleteAddressSelected -> {
                showDialog(
                    message = literalsProvider.get("schwarzpay_addresslist_incompletealerttext", tenderTitle),
                    title = "schwarzpay_addresslist_incompletealerttitle",
                    cancel = "schwarzpay_addresslist_incompletealertnegativebutton",
                    ok = "schwarzpay_addresslist_incompletealertpositivebutton",
                    okAction = { presenter.dispatch(AddressManagerContract.Actions.OnAddressEditClicked(state.address)) }
                )
            }

            is AddressManagerContract.State.Alert.NoAddressSelected -> {
                showDialog(
                    message = literalsProvider.get("schwarzpay_addresslist_noselectionalerttext"),
                    title = "schwarzpay_addresslist_noselectionalerttitle",
                    ok = "schwarzpay_addresslist_noselectionalertpositivebutton",
                    okAction = { }
                )
            }

            is AddressManagerContract.State.Alert.AddressNotInCountrySelected -> {
                showDialog(
                    message = literalsProvider.get("schwarzpay_addresslist_invalidalerttext", tenderTitle),
                    title = "schwarzpay_addresslist_invalidalerttitle",
                    ok = "schwarzpay_addresslist_invalidalertpositivebutton",
                    okAction = { }
                )
            }
        }
    }

    /**
     * The two checks are independent: a cancel while adding a missing address leaves the whole
     * screen, and a returned id shows a confirmation and is stored as "id" for the next load.
     */
    private fun onEditResult(requestKey: String, bundle: Bundle) {
        when (requestKey) {
            "ADRESS_REQUEST_CODE" -> {
                if (bundle.getBoolean("EDIT ADDRESS USER CANCELED") && isAddingMissing()) {
                    navigateBack()
                }
                val editedAddressId = bundle.getString("EDIT ADDRESS ID")
                if (editedAddressId != null) {
                    showMessage(literalsProvider.get("lidlpay_addresslist_updatedmessage"))
                    arguments?.putString("id", editedAddressId)
                }
            }
        }
    }

    /**
     * Uses view and context through safe calls, so nothing is shown when the fragment has neither.
     */
    private fun showMessage(message: String) {
        view?.let { rootView ->
            context?.let { ctx ->
                Snackbar.make(
                    rootView,
                    message,
                    Snackbar.LENGTH_LONG
                )
                    .setBackgroundTint(themeManager.getErrorColor(context = ctx))
                    .setTextColor(
                        ContextCompat.getColor(
                            ctx,
                            R.color.payments_sdk_snackbar_text
                        )
                    )
                    .show()
            }
        }
    }

    /**
     * Asks for the addresses again with whatever "id" the arguments hold now; the View parameter
     * only matches the click callback type.
     */
    private fun retryRequest(view: View) {
        presenter.dispatch(
            AddressManagerContract.Actions.OnAddressesRequested(
                arguments?.getString(
                    "id"
                )
            )
        )
    }

    /**
     * Both translators only look up the key; each is passed as a function reference to its
     * placeholder error.
     */
    private fun translateServiceRetryKey(key: String) = literalsProvider.get(key)

    private fun translateConnectionRetryKey(key: String) = literalsProvider.get(key)

    private fun onSnackbarActionClicked(view: View) {
        presenter.dispatch(AddressManagerContract.Actions.OnContinueClicked(addressAdapter.selectedAddress()))
    }

    /**
     * The ok key is always translated; title and cancel are translated only when they are non-null
     * and not blank, so a missing cancel key gives a one-button dialog. The positive button runs
     * okAction before dismissing.
     */
    private fun showDialog(
        message: String,
        title: String?,
        cancel: String? = null,
        ok: String,
        okAction: () -> Unit
    ) {
        with(AlertDialog.Builder(requireContext())) {
            setMessage(message)
            setPositiveButton(literalsProvider.get(ok)) { dialog, _ ->
                okAction.invoke()
                dialog.dismiss()
            }
            title?.let {
                if (it.isNotBlank()) {
                    this.setTitle(literalsProvider.get(title))
                }
            }
            cancel?.let {
                if (it.isNotBlank()) {
                    setNegativeButton(literalsProvider.get(it)) { dialog, _ ->
                        dialog.dismiss()
                    }
                }
            }
            show()
        }
    }
}
