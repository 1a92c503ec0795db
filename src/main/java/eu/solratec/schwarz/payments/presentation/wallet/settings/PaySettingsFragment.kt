/*
 * Shows a wallet settings screen with rows for the payment address, PIN change, data deletion and
 * biometrics, built from fragment arguments and injected literal texts. Taps go to one of three
 * places: the presenter, a security activity started for a result, or a fragment transaction on
 * the parent fragment manager. The presenter is created in onAttach and reports back through the
 * View callbacks. Success texts wait in pendingMessage until the next onResume, and every pushed
 * child screen shares one back-stack label so that showResult can pop them all together and pass a
 * result to the caller.
 */
package eu.solratec.schwarz.payments.presentation.wallet.settings

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import eu.solratec.schwarz.payments.R
import eu.solratec.schwarz.payments.databinding.PaymentsSdkFragmentPaySettingsBinding
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.domain.usecase.wallet.AddressStatus
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProvider
import eu.solratec.schwarz.payments.presentation.address.AddressManagerFragmentBuilder
import eu.solratec.schwarz.payments.presentation.address.PayAddressFragment
import eu.solratec.schwarz.payments.presentation.customviews.CustomProgressDialog
import eu.solratec.schwarz.payments.presentation.security.SecurityIntent
import eu.solratec.schwarz.payments.presentation.security.biometricshelper.BiometricHelper
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.getPaymentsComponent
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.viewBinding
import eu.solratec.schwarz.payments.presentation.wallet.deletedatasepa.ConfirmDeleteFragment
import eu.solratec.schwarz.payments.presentation.wallet.deletedatasepa.DeleteMode
import eu.solratec.schwarz.payments.requirements.SchwarzPayTenderProvider
import eu.solratec.schwarz.payments.theme.ThemeManager
import javax.inject.Inject

class PaySettingsFragment : Fragment(R.layout.payments_sdk_fragment_pay_settings), PaySettingsContract.View {
    companion object {
        fun newInstance(
            paymentType: PaymentType,
            addressStatus: AddressStatus,
            addressString: String?,
            addressId: String?
        ) = PaySettingsFragment().apply {
            // Enums are stored as ordinals and read back with fromOrdinal in onViewCreated, so the
            // order of the PaymentType and AddressStatus constants must not change between writing
            // and reading; both strings may be null.
            arguments = bundleOf(
                ARG_PAYMENT_TYPE to paymentType.ordinal,
                ARG_ADDRESS_STATUS to addressStatus.ordinal,
                ARG_ADDRESS_STRING to addressString,
                ARG_ADDRESS_ID to addressId
            )
        }

        private const val ARG_PAYMENT_TYPE = "arg_payment_type"
        private const val ARG_ADDRESS_STATUS = "arg_address_status"
        private const val ARG_ADDRESS_STRING = "arg_address_string"
        private const val ARG_ADDRESS_ID = "arg_address_id"
        private const val ARG_DELETE_DATA = "delete_data"
        /**
         * deleteData forwards the confirmation result only when its ARG_DELETE_DATA value equals
         * this number; any other value is ignored.
         */
        private const val RESULT_TO_DELETE = 300
        /**
         * Every transaction pushed by deleteData and showFragment uses this name, so the inclusive
         * pop in showResult removes all of them at once.
         */
        private const val STACK_LABEL = "stack_wallet"
        /**
         * Request key under which showResult publishes its result bundle to the fragment manager.
         */
        private const val RESULT_KEY = "4"
        private const val RESULT = "RESULT"
        /**
         * showFragment listens on this key and reads RESULT and ARG_ADDED_ADDRESS from the
         * delivered bundle.
         */
        private const val ADDRESS_REQUEST_KEY = "45"
        private const val ARG_ADDED_ADDRESS = "arg_added_address"
    }

    @Inject internal lateinit var presenterFactory: PaySettingsPresenter.Factory
    /**
     * Assigned in onAttach, so any use before attachment throws an uninitialized-property error.
     */
    lateinit var presenter: PaySettingsContract.Presenter
    @Inject lateinit var literals: InternalSchwarzPayLiteralsProvider
    @Inject lateinit var biometrics: BiometricHelper
    @Inject lateinit var tenderProvider: SchwarzPayTenderProvider

    /**
     * Lazy because tenderProvider is injected only in onAttach; it is first read in setupViews and
     * is capitalized with the current locale.
     */
    private val tenderName by lazy { tenderProvider().capitalize(Locale.current) }

    private val themeManager = ThemeManager.getInstance()
    private val binding by viewBinding(PaymentsSdkFragmentPaySettingsBinding::bind)

    private lateinit var paymentType: PaymentType
    /**
     * Lazy because requireContext needs an attached fragment; not cancelable, so only hideLoading,
     * showError, showResult or onDestroyView close it.
     */
    private val progressDialog by lazy {
        CustomProgressDialog(
            requireContext(),
            R.style.PaymentsSdkProgressDialog
        ).apply { setCancelable(false) }
    }

    /**
     * Registered in a property initializer because registerForActivityResult must run before the
     * fragment is started.
     */
    private val modifyPinLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                // The message is stored, not shown at once; onResume runs after the result is
                // delivered and shows it then.
                pendingMessage = literals.get("schwarzpay_pin_modify_success")
                updateBiometricSwitch()
            }
            // Result code 4 is handled the same way as RESULT_OK.
            4 -> {
                pendingMessage = literals.get("schwarzpay_pin_modify_success")
                updateBiometricSwitch()
            }
            // Result codes 2 and 5 close the settings screen
            2, 5 -> {
                // The isAdded check avoids touching parentFragmentManager when the fragment is no
                // longer attached.
                if (isAdded) parentFragmentManager.popBackStack()
            }
            else -> updateBiometricSwitch()
        }
    }

    /**
     * Codes 2 and 5 close the screen. Any other code re-reads the stored biometric state, so the
     * switch shows whether enrollment really succeeded rather than what the user tapped.
     */
    private val enableBiometricsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == 2 || result.resultCode == 5) {
            if (isAdded) parentFragmentManager.popBackStack()
        } else {
            updateBiometricSwitch()
        }
    }

    override fun onAttach(context: Context) {
        // Injection has to come first, because presenterFactory and biometrics are used on the
        // next lines.
        context.getPaymentsComponent().inject(this)

        // lifecycleScope is cancelled when the fragment is destroyed, which bounds the lifetime of
        // any coroutines the presenter starts in it.
        presenter = presenterFactory.create(
            view = this,
            mainScope = lifecycleScope
        )

        super.onAttach(context)
        // Must run before setupViews calls isBiometricAvailable.
        biometrics.initialize(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments the ordinal falls back to 0.
        paymentType = PaymentType.fromOrdinal(arguments?.getInt(ARG_PAYMENT_TYPE, 0) ?: 0)

        setupViews()
        // Pads the root by the system bar insets and returns the insets unconsumed, so child views
        // still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(
                systemBars.left, systemBars.top,
                systemBars.right, systemBars.bottom
            )
            insets
        }

        // An absent status falls back to ordinal 2.
        val addressStatus = AddressStatus.fromOrdinal(arguments?.getInt(ARG_ADDRESS_STATUS, 2) ?: 2)

        val addressString = arguments?.getString(ARG_ADDRESS_STRING)
        val addressId = arguments?.getString(ARG_ADDRESS_ID)

        // Runs on every view creation, including recreation, so the presenter receives the address
        // data again each time.
        presenter.saveAddress(
            paymentType = paymentType,
            addressStatus = addressStatus,
            addressString = addressString,
            addressId = addressId
        )
    }

    /**
     * An empty string means nothing is pending.
     */
    private var pendingMessage: String = ""

    override fun onResume() {
        super.onResume()
        showPendingMessage()
    }

    private fun showPendingMessage() {
        // Cleared after showing so the message appears only once.
        if (pendingMessage.isNotEmpty()) {
            showSnackbar(pendingMessage)
            pendingMessage = ""
        }
    }

    private fun setupViews() {
        // The row is visible only for Iban; a tap asks the presenter to load settings, and its
        // answer comes back through showLoading, showSuccess, showAddress or showError.
        with(binding.addressListitem) {
            title = literals.get("schwarzpay_configuration_lidlpayaddress", tenderName)
            setOnClickListener {
                presenter.loadSettings()
            }
            isVisible = paymentType == PaymentType.Iban
        }

        with(binding.changePinListitem) {
            title = literals.get("schwarzpay_configuration_changepincelltext")
            setOnClickListener { startPinModify() }
        }

        with(binding.deleteDataListitem) {
            title = literals.get("schwarzpay_configuration_deletedatabutton")
            setOnClickListener { deleteData() }
        }

        // The biometric row is shown only when the device supports biometrics, and its initial
        // switch state comes from updateBiometricSwitch.
        if (biometrics.isBiometricAvailable()) {
            with(binding.biometricListitem) {
                isVisible = true
                title = literals.get("schwarzpay_configuration_biometricstext")
                listSwitchListener = { checked -> onBiometricToggle(checked) }
            }
            updateBiometricSwitch()
        } else {
            binding.biometricListitem.isVisible = false
        }

        with(binding.toolbar) {
            title = literals.get("schwarzpay_configuration_title", tenderName)
            setNavigationOnClickListener {
                // Routing through the activity's dispatcher lets any registered back callbacks run
                // before the default back handling.
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
            navigationContentDescription = literals.get("schwarzpay_component_icon_backbutton")
        }
    }

    private fun startPinModify() {
        // Does nothing when the fragment is detached.
        val context = context ?: return
        modifyPinLauncher.launch(
            SecurityIntent.createIntent(
                context = context,
                securityMode = SecurityIntent.SecurityMode.Modify,
                customer = "wallet",
                paymentType = paymentType,
            )
        )
    }

    private fun onBiometricToggle(isSwitchEnabled: Boolean) {
        // Switching on stores nothing here; enrollment runs in the security activity, and the
        // switch is then set from its result. Switching off clears the stored data at once.
        if (isSwitchEnabled) {
            startBiometricEnrollment()
        } else {
            biometrics.clearStoredData()
            updateBiometricSwitch()
        }
    }

    private fun deleteData() {
        // Iban opens a confirmation screen; other payment types get a dialog that calls
        // presenter.onRefresh.
        if (paymentType == PaymentType.Iban) {
            parentFragmentManager.beginTransaction().apply {
                // This listener is bound to this fragment's lifecycle and fires once the fragment
                // is started again after the confirmation screen pops. For example,
                // ARG_DELETE_DATA = 300 leads to showResult(300).
                setFragmentResultListener(ARG_DELETE_DATA) { requestKey, result ->
                    if (requestKey == ARG_DELETE_DATA && result.getInt(ARG_DELETE_DATA) == RESULT_TO_DELETE) {
                        showResult(RESULT_TO_DELETE)
                    }
                }
                // id is this fragment's own container id, so the confirmation screen replaces it
                // in the same container.
                replace(
                    id,
                    ConfirmDeleteFragment.newInstance(
                        deleteMode = DeleteMode.DeletePaymentProfile,
                        paymentMethodId = null
                    )
                )
                addToBackStack(STACK_LABEL)
                commit()
            }
        } else {
            showResetDataDialog()
        }
    }

    private fun showFragment(fragment: Fragment) {
        // Skipped when detached, because a transaction needs the parent fragment manager.
        if (isAdded) {
            parentFragmentManager.beginTransaction().apply {
                // On RESULT_OK the added address, or "" if it is missing, opens PayAddressFragment
                // with the congratulations text. That call re-enters showFragment and registers
                // the listener again.
                setFragmentResultListener(ADDRESS_REQUEST_KEY) { _, bundle ->
                    if (bundle.getInt(RESULT) == Activity.RESULT_OK) {
                        val addedAddress = bundle.getString(ARG_ADDED_ADDRESS, "")
                        showFragment(PayAddressFragment.newInstance(addedAddress, literals.get("lidlpay_lidlpayaddress_congratstext")))
                    }
                }
                replace(id, fragment)
                addToBackStack(STACK_LABEL)
                commit()
            }
        }
    }

    private fun startBiometricEnrollment() {
        val context = context ?: return
        enableBiometricsLauncher.launch(
            SecurityIntent.createIntent(
                context = context,
                securityMode = SecurityIntent.SecurityMode.EnableBiometrics,
                customer = "wallet",
                paymentType = paymentType,
            )
        )
    }

    override fun showLoading() {
        progressDialog.show()
    }

    override fun hideLoading() {
        progressDialog.dismiss()
    }

    override fun onDestroyView() {
        // Dismissed here so the dialog does not outlive the fragment's view.
        progressDialog.dismiss()
        super.onDestroyView()
    }

    override fun hideError() {
        // Despite its name, this shows a pending-payment alert whose only button just dismisses
        // it.
        AlertDialog.Builder(requireContext())
            .setTitle(literals.get("schwarzpay_configurationpendingpayment_title"))
            .setMessage(literals.get("schwarzpay_configurationpendingpayment_text"))
            .setPositiveButton(literals.get("schwarzpay_configurationpendingpayment_positivebutton")) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    override fun showError() {
        // The spinner is closed first; the snackbar appears only when both a context and a view
        // exist, tinted with the theme's error color.
        progressDialog.dismiss()
        context?.let { ctx ->
            view?.let {
                Snackbar.make(
                    it,
                    literals.get("schwarzpay_component_snackbar_wentwrongerrortext"),
                    Snackbar.LENGTH_LONG
                )
                    .setBackgroundTint(themeManager.getErrorColor(requireContext()))
                    .setTextColor(ContextCompat.getColor(ctx, R.color.payments_sdk_snackbar_text))
                    .show()
            }
        }
    }

    override fun showSuccess() {
        // Opens the address manager; its outcome arrives through the ADDRESS_REQUEST_KEY listener
        // registered in showFragment.
        showFragment(AddressManagerFragmentBuilder.newInstance(null, true, origin = "wallet", customer = "wallet"))
    }

    override fun showAddress(address: String) {
        showFragment(PayAddressFragment.newInstance(address))
    }

    override fun setButtonsVisible(show: Boolean) {
    }

    override fun showResult(result: Int) {
        // Clears stored biometric data and publishes the result under RESULT_KEY, e.g. RESULT =
        // 300 after a confirmed deletion, then pops back past the first STACK_LABEL entry.
        biometrics.clearStoredData()
        progressDialog.dismiss()
        setFragmentResult(RESULT_KEY, bundleOf(RESULT to result))
        parentFragmentManager.popBackStack(
            STACK_LABEL,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
    }

    private fun showResetDataDialog() {
        context?.let { ctx ->
            AlertDialog.Builder(ctx)
                .setTitle(literals.get("schwarzpay_configurationresetdata_title"))
                .setMessage(literals.get("schwarzpay_configurationresetdata_text", tenderName))
                .setPositiveButton(literals.get("schwarzpay_configurationresetdata_positivebutton")) { _, _ ->
                    progressDialog.show()
                    presenter.onRefresh()
                }
                .setNegativeButton(literals.get("schwarzpay_configurationresetdata_negativebutton")) { _, _ -> }
                .show()
        }
    }

    private fun showSnackbar(message: String) {
        // Uses the theme's success color and is dropped silently when there is no view.
        view?.let { v ->
            context?.let { ctx ->
                Snackbar.make(v, message, Snackbar.LENGTH_LONG)
                    .setBackgroundTint(themeManager.getSuccessColor(requireContext()))
                    .setTextColor(ContextCompat.getColor(ctx, R.color.payments_sdk_snackbar_text))
                    .show()
            }
        }
    }

    private fun updateBiometricSwitch() {
        // The switch always reflects the stored biometric data, never the last tap, and its
        // content description follows the same state.
        val isEnabled = biometrics.hasStoredData()
        binding.biometricListitem.checkSwitch = isEnabled
        binding.biometricListitem.checkSwitchContentDescription = (
            if (isEnabled)
                literals.get("schwarzpay_configuration_biometricsactivebutton")
            else
                literals.get("schwarzpay_configuration_biometricsinactivebutton")
        )
    }
}
