/*
 * Shows one SEPA IBAN payment method, driven by an injected presenter that calls the
 * SepaDetailContract.View methods below. onAttach injects the fragment through a Dagger
 * subcomponent. Unless the method has been deleted, onViewCreated registers the back callback and
 * asks the presenter to load the screen. The presenter's callbacks swap the content of
 * parentBinding.container between a placeholder and a freshly inflated card-detail view, which
 * bindIban fills in. Leaving the screen always goes through showDeleteDialog, and messages for the
 * previous screen are sent with setFragmentResult. Deletion is handed to ConfirmDeleteFragment,
 * and its result is handled in showDeleteConfirmation.
 */
package eu.solratec.schwarz.payments.presentation.wallet.sepadetail

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import dagger.BindsInstance
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import eu.solratec.schwarz.payments.R
import eu.solratec.schwarz.payments.databinding.PaymentsSdkFragmentMyCardsBinding
import eu.solratec.schwarz.payments.databinding.PaymentsSdkViewCardDetailBinding
import eu.solratec.schwarz.payments.domain.model.IbanStatus
import eu.solratec.schwarz.payments.domain.model.SepaIban
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProvider
import eu.solratec.schwarz.payments.presentation.customviews.CustomProgressDialog
import eu.solratec.schwarz.payments.presentation.customviews.ListItem
import eu.solratec.schwarz.payments.presentation.customviews.PlaceholderView
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.getPaymentsComponent
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.hideIme
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.hideKeyboard
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.intDpToPx
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.viewBinding
import eu.solratec.schwarz.payments.presentation.wallet.deletedatasepa.ConfirmDeleteFragment
import eu.solratec.schwarz.payments.presentation.wallet.deletedatasepa.DeleteMode
import eu.solratec.schwarz.payments.theme.ThemeManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

internal class SepaDetailFragment : Fragment(R.layout.v), SepaDetailContract.View {

    /**
     * Both injected fields are set in onAttach before super.onAttach, so they can be used from
     * onViewCreated onward.
     */
    @Inject
    lateinit var presenter: SepaDetailContract.Presenter

    @Inject
    lateinit var literalsProvider: InternalSchwarzPayLiteralsProvider

    /**
     * A new binding is inflated on each showIban and cleared in onDestroyView; while it is null,
     * every helper that uses it through ?.apply does nothing.
     */
    private var cardDetailBinding: PaymentsSdkViewCardDetailBinding? = null
    /**
     * This is set only in the 200 branch of the delete result. Once it is set, a recreated view
     * also skips registering the back callback and setting up navigation.
     */
    private var paymentMethodDeleted = false

    /**
     * This is bound to the fragment's root view, and parentBinding.container hosts whichever
     * content the presenter asks for.
     */
    private val parentBindingDelegate = viewBinding(PaymentsSdkFragmentMyCardsBinding::bind)
    private val parentBinding by parentBindingDelegate

    private val themeManager: ThemeManager = ThemeManager.getInstance()

    /**
     * The callback starts out enabled. It disables itself before re-dispatching, so the dispatcher
     * passes the press to the next handler instead of calling this one again.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            isEnabled = false
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    /**
     * The dialog is created on the first show or dismiss, which needs an attached context. It is
     * not cancelable, so only hideLoading or hideContent closes it.
     */
    private val progressDialog: CustomProgressDialog by lazy {
        CustomProgressDialog(
            requireContext(),
            R.style.e
        ).apply { setCancelable(false) }
    }

    /**
     * The IBAN id arrives here as loyaltyId and is passed to presenter.deleteCard when the item is
     * clicked.
     */
    private fun setupDeleteButton(loyaltyId: String) {
        view?.findViewById<ListItem>(R.id.t0)?.apply {
            leftDrawable = R.drawable.n
            leftDrawableColor = themeManager.getTextColor(requireContext())
            title = literalsProvider.get("schwarzpay_ibandetail_deletebutton")
            setOnClickListener { presenter.deleteCard(loyaltyId) }
        }
    }

    /**
     * Order matters: bindSepaDetails runs after bindIbanStatus and hides the cardNumber that
     * bindIbanStatus filled, because the IBAN is shown again in ibanGroup.
     */
    private fun bindIban(sepaIban: SepaIban) {
        setupToolbar(sepaIban)
        bindIbanStatus(sepaIban)
        bindAliasField(
            alias = sepaIban.alias,
            isExpired = sepaIban.isExpired
        )
        hideDefaultCardViews()
        bindSepaDetails(sepaIban)
        setupDeleteButton(sepaIban.id)
        hideActionButton()
    }

    /**
     * If both blocks apply, the status text wins. For example, an expired IBAN with status
     * NotValidated ends with the pending text in expiredTag, and the card image stays at alpha
     * 0.3.
     */
    private fun bindIbanStatus(sepaIban: SepaIban) {
        cardDetailBinding?.apply {
            cardImage.setImageResource(R.drawable.y)

            // An empty alias hides the alias view rather than showing blank text.
            if (sepaIban.alias.isNotEmpty()) {
                cardAlias.text = sepaIban.alias
            } else {
                cardAlias.isVisible = false
            }

            cardNumber.text = sepaIban.number

            if (sepaIban.isExpired) {
                expiredTag.isVisible = true
                expiredTag.text = literalsProvider.get("schwarzpay_carddetail_expiredtext")
                cardImage.alpha = 0.3f
            }

            // NotValidated maps to the pending text; any other status that is not Validated maps
            // to the blocked text.
            if (sepaIban.ibanStatus != IbanStatus.Validated) {
                val labelKey = if (sepaIban.ibanStatus == IbanStatus.NotValidated) {
                    "schwarzpay_ibandetail_paymentmethodpendingtext"
                } else {
                    "schwarzpay_ibandetail_paymentmethodblockedtext"
                }
                expiredTag.isVisible = true
                expiredTag.text = literalsProvider.get(labelKey)
                cardImage.alpha = 0.3f
            }
        }
    }

    /**
     * The save action reads the alias text when it is clicked, so it sends what the user typed,
     * not the alias that was bound.
     */
    private fun setupToolbar(sepaIban: SepaIban) {
        setupToolbarMenu(
            title = literalsProvider.get("schwarzpay_ibandetail_title"),
            menuTitle = literalsProvider.get("schwarzpay_carddetail_savebutton"),
            isExpired = sepaIban.isExpired
        ) { presenter.updateAlias(sepaIban, getAliasText()) }
    }

    /**
     * For an expired IBAN the field is disabled and dimmed to alpha 0.3, and the save action is
     * disabled in setupToolbarMenu as well.
     */
    private fun bindAliasField(alias: String, isExpired: Boolean) {
        cardDetailBinding?.apply {
            aliasLayout.apply {
                hint = literalsProvider.get("schwarzpay_ibandetail_namelabel")
                editText?.setText(alias)
                editText?.isEnabled = !isExpired
                if (isExpired) alpha = 0.3f
            }
            view?.findViewById<TextInputEditText>(R.id.N)?.apply {
                // On touch, the end icon is set to a clear action. Returning false lets the edit
                // text still handle the touch itself, for focus and cursor placement.
                setOnTouchListener { _, _ ->
                    aliasLayout.endIconDrawable = ContextCompat.getDrawable(
                        context,
                        R.drawable.h
                    )
                    aliasLayout.setEndIconOnClickListener {
                        aliasLayout.editText?.text?.clear()
                    }
                    false
                }
            }
        }
    }

    private fun setupToolbarMenu(
        title: String, menuTitle: String, isExpired: Boolean, onItemClickListener: () -> Unit
    ) {
        view?.findViewById<MaterialToolbar>(R.id.p3)?.apply {
            setTitle(title)
            inflateMenu(R.menu.a)
            menu.findItem(R.id.Y1)?.let { menuItem ->
                menuItem.title = menuTitle
                // The right padding becomes DEFAULT_SPACING, which is 8 dp, converted to pixels;
                // the other sides keep their padding.
                setPadding(
                    paddingLeft,
                    paddingTop,
                    DEFAULT_SPACING.intDpToPx(),
                    paddingBottom
                )
                menuItem.isEnabled = !isExpired
                if (isExpired) {
                    // The dimming is applied to the menu item's view, which is looked up inside
                    // the toolbar.
                    findViewById<View>(R.id.Y1).alpha = 0.3f
                }
            }
            // Only this item is consumed; returning false for any other item leaves it to default
            // handling.
            setOnMenuItemClickListener { menuItem ->
                if (menuItem.itemId == R.id.Y1) {
                    onItemClickListener()
                    true
                } else false
            }
        }
    }

    /**
     * The result is sent under request key "57". Its bundle holds that same key mapped to 58, plus
     * the snackbar text under "my_cards_data".
     */
    private fun publishResult(snackBarText: String) {
        val requestKey = "57"
        setFragmentResult(
            requestKey = requestKey,
            result = bundleOf(requestKey to 58, "my_cards_data" to snackBarText)
        )
    }

    /**
     * Returns an empty string when the binding, the edit text or its text is missing.
     */
    private fun getAliasText(): String {
        return cardDetailBinding?.aliasLayout?.editText?.text?.toString() ?: ""
    }

    private fun hideDefaultCardViews() {
        cardDetailBinding?.apply {
            defaultCardListItem.isVisible = false
            checkboxSeparator.isVisible = false
        }
    }

    private fun hideActionButton() {
        view?.findViewById<Button>(R.id.d)?.isVisible = false
    }

    /**
     * The account holder, IBAN and bank name each fill a title/value row, and the labels come from
     * the literals provider.
     */
    private fun bindSepaDetails(sepaIban: SepaIban) {
        cardDetailBinding?.apply {
            sepaDataGroup.isVisible = true
            cardNumber.isVisible = false
            accountHolderGroup.apply {
                title.text = literalsProvider.get("schwarzpay_ibandetail_accountholderlabel")
                value.text = sepaIban.accountHolder
            }
            ibanGroup.apply {
                title.text = literalsProvider.get("schwarzpay_ibandetail_ibanlabel")
                value.text = sepaIban.number
            }
            bankNameGroup.apply {
                title.text = literalsProvider.get("schwarzpay_ibandetail_banknamelabel")
                value.text = sepaIban.bankName
            }
        }
    }

    private fun setupNavigation() {
        view?.findViewById<MaterialToolbar>(R.id.p3)?.apply {
            setNavigationIcon(
                ContextCompat.getDrawable(context, R.drawable.g)
            )
            navigationContentDescription = literalsProvider.get(
                key = "schwarzpay_component_icon_backbutton"
            )
            // Navigation goes through the dispatcher, so while backPressedCallback is enabled it
            // handles the tap the same way as a system back press.
            setNavigationOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        }
    }

    override fun hideLoading() {
        progressDialog.dismiss()
    }

    /**
     * Despite its name, this method shows the blocking progress dialog; hideContent and
     * hideLoading both dismiss it.
     */
    override fun showContent() {
        progressDialog.show()
    }

    override fun hideContent() {
        progressDialog.dismiss()
    }

    /**
     * Despite its name, this method leaves the screen. It disables the callback first so the
     * dispatched back press reaches the next handler, and it hides the keyboard before going.
     */
    override fun showDeleteDialog() {
        backPressedCallback.isEnabled = false

        view?.hideIme()

        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    override fun showError(error: SepaDetailError) {
        hideKeyboard()
        // The when has a branch for each of the two error values, so it needs no else branch.
        val errorMessageKey = when (error) {
            SepaDetailError.CONNECTION_ERROR -> "schwarzpay_component_snackbar_interneterrortext"
            SepaDetailError.SERVER_ERROR -> "schwarzpay_component_snackbar_wentwrongerrortext"
        }
        view?.apply {
            Snackbar.make(this, literalsProvider.get(errorMessageKey), Snackbar.LENGTH_LONG)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.e))
                .setBackgroundTint(themeManager.getTextColor(requireContext())).show()
        }
    }

    /**
     * Replaces the content with a placeholder that shows a technical error. Its retry action calls
     * presenter.onScreenShown, which restarts loading.
     */
    override fun showTechnicalError() {
        val placeHolderView = layoutInflater.inflate(R.layout.V, null)
        parentBinding.container.removeAllViews()
        parentBinding.container.addView(placeHolderView)

        view?.findViewById<PlaceholderView>(R.id.U1)
            ?.showTechnicalError(
                literalsProvider = { literalsProvider.get(it) },
                onClick = { presenter.onScreenShown() }
            )
    }

    override fun showIban(sepaIban: SepaIban) {
        cardDetailBinding = PaymentsSdkViewCardDetailBinding.inflate(layoutInflater, null, false)
        parentBinding.container.removeAllViews()
        parentBinding.container.addView(cardDetailBinding?.root)

        bindIban(sepaIban)
    }

    /**
     * The placeholder here shows the no-connection state, and retrying again calls
     * presenter.onScreenShown.
     */
    override fun showLoading() {
        layoutInflater.inflate(R.layout.V, null).also {
            parentBinding.container.removeAllViews()
            parentBinding.container.addView(it)

            view?.findViewById<PlaceholderView>(R.id.U1)
                ?.showNoConnectionError(
                    literalsProvider = { literalsProvider.get(it) },
                    onClick = { presenter.onScreenShown() }
                )
        }
    }

    /**
     * Publishes the "payment method updated" text for the previous screen, then leaves through
     * showDeleteDialog.
     */
    override fun showProgress() {
        publishResult(
            snackBarText = literalsProvider.get(
                key = "schwarzpay_component_snackbar_paymentmethodupdatedtext"
            )
        )
        showDeleteDialog()
    }

    /**
     * Injection has to come before super.onAttach, so that presenter and literalsProvider are set
     * before any lifecycle callback uses them.
     */
    override fun onAttach(context: Context) {
        context.getPaymentsComponent()
            .sepaDetailComponentFactory()
            .create(fragment = this)
            .inject(fragment = this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cardDetailBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pads the root by the system bar insets and returns the insets without consuming them, so
        // child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(parentBinding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        if (!paymentMethodDeleted) {
            activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)
            presenter.onScreenShown()
            setupNavigation()
        }
    }

    /**
     * The listener is tied to this fragment's lifecycle, so it fires once this fragment is back in
     * the started state after the back stack pops. That is why the 200 branch finds a recreated
     * view.
     */
    override fun showDeleteConfirmation(loyaltyId: String) {
        parentFragmentManager.beginTransaction().apply {
            setFragmentResultListener("delete_data") { key, bundle ->
                if (key == "delete_data") {
                    // 200: the payment method was deleted, 300: the wallet data was deleted
                    when (bundle.getInt("delete_data")) {
                        // The payment method is gone, so this screen is left, and
                        // paymentMethodDeleted keeps a recreated view from reloading it.
                        200 -> {
                            paymentMethodDeleted = true
                            publishResult(
                                snackBarText = literalsProvider.get(
                                    key = "schwarzpay_component_snackbar_paymentmethoddeletedtext"
                                )
                            )
                            // The reload started by the recreated view has shown the progress
                            // dialog; it is dismissed before leaving, as nothing else would.
                            hideLoading()
                            showDeleteDialog()
                        }
                        300 -> {
                            publishResult(
                                snackBarText = literalsProvider.get(
                                    key = "schwarzpay_wallet_datadeleted"
                                )
                            )
                            showDeleteDialog()
                        }
                    }
                }
            }

            // Using this fragment's own container id means ConfirmDeleteFragment takes its place.
            // addToBackStack lets a back press bring this screen back, and that recreates its
            // view.
            replace(
                id,
                ConfirmDeleteFragment.newInstance(
                    deleteMode = DeleteMode.DeletePaymentMethod,
                    paymentMethodId = loyaltyId
                )
            )
            addToBackStack("stack_wallet")

            commit()
        }
    }

    /**
     * The factory binds this fragment instance into the graph, so the module can build the
     * CoroutineScope from it.
     */
    @Subcomponent
    internal interface Component {

        @Subcomponent.Factory
        interface Factory {

            fun create(@BindsInstance fragment: SepaDetailFragment): Component
        }

        fun inject(fragment: SepaDetailFragment)
    }

    @Module
    internal interface SepaDetailFragmentModule {

        companion object {

            /**
             * The scope is the fragment's lifecycleScope, so coroutines launched in it are
             * cancelled when the fragment is destroyed.
             */
            @Provides
            fun provideCoroutineScope(fragment: SepaDetailFragment): CoroutineScope {
                return fragment.lifecycleScope
            }
        }
    }

    companion object {

        fun newInstance(): SepaDetailFragment {
            return SepaDetailFragment()
        }

        /**
         * The value is in dp and is converted to pixels with intDpToPx before use.
         */
        private const val DEFAULT_SPACING = 8
    }
}
