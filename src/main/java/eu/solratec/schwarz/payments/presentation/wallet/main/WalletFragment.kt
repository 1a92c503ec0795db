/*
 * Runs the wallet home screen. The injected presenter drives it by calling render with a
 * WalletViewData state or one of the show methods. Each render call empties a container view,
 * inflates the layout for that state and fills it with texts from literalsProvider. User actions
 * go back to the presenter. Navigation either swaps this fragment for another one on the parent
 * back stack or starts an activity through a result launcher. Results from those screens only
 * store a success text in pendingMessage, and onResume shows it after asking the presenter to
 * reload. The lifecycle sets the order: onAttach injects the fields, onCreate sets the theme and
 * registers the card-list launcher, and onResume loads the wallet.
 */
package eu.solratec.schwarz.payments.presentation.wallet.main

import android.animation.AnimatorInflater
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textview.MaterialTextView
import dagger.Module
import dagger.Provides
import eu.solratec.schwarz.payments.R
import eu.solratec.schwarz.payments.domain.model.AppTransaction
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.domain.usecase.wallet.AddressStatus
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProvider
import eu.solratec.schwarz.payments.internalrequirements.InternalSepaRequirementsProvider
import eu.solratec.schwarz.payments.presentation.address.AddressManagerFragmentBuilder
import eu.solratec.schwarz.payments.presentation.chrometab.UrlLauncher
import eu.solratec.schwarz.payments.presentation.customviews.BannerCardView
import eu.solratec.schwarz.payments.presentation.customviews.ButtonData
import eu.solratec.schwarz.payments.presentation.customviews.CustomProgressDialog
import eu.solratec.schwarz.payments.presentation.customviews.ListItem
import eu.solratec.schwarz.payments.presentation.customviews.PaymentsTipCardView
import eu.solratec.schwarz.payments.presentation.customviews.PlaceholderView
import eu.solratec.schwarz.payments.presentation.customviews.TipCardData
import eu.solratec.schwarz.payments.presentation.enrollment.EnrollmentIntentBuilder
import eu.solratec.schwarz.payments.presentation.security.SecurityIntent
import eu.solratec.schwarz.payments.presentation.security.biometricshelper.BiometricHelper
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.getPaymentsComponent
import eu.solratec.schwarz.payments.presentation.wallet.lastpurchase.LastPurchaseFragment
import eu.solratec.schwarz.payments.presentation.wallet.main.WalletContract.WalletViewData
import eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist.PaymentMethodListActivityResultContract
import eu.solratec.schwarz.payments.presentation.wallet.sepadetail.SepaDetailFragment
import eu.solratec.schwarz.payments.presentation.wallet.settings.PaySettingsFragment
import eu.solratec.schwarz.payments.requirements.SchwarzPayMarketLauncherProvider
import eu.solratec.schwarz.payments.requirements.SchwarzPayTenderProvider
import eu.solratec.schwarz.payments.theme.ThemeManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

/**
 * Acts as the view side of WalletContract: the presenter calls render and the show methods on it,
 * and this class calls the presenter back for clicks, tracking and reloads.
 */
internal class WalletFragment : Fragment(R.layout.I), WalletContract.View {

    /**
     * Fetched from the singleton when the object is built, not injected, so onCreate can already
     * use it to theme the activity.
     */
    private val themeManager: ThemeManager = ThemeManager.getInstance()

    /**
     * Success text waiting to be shown. Result callbacks set it, and flushPendingMessage shows and
     * clears it on the next onResume. An empty string means nothing is pending, so a result that
     * carries empty text clears any earlier message.
     */
    private var pendingMessage: String = ""

    /**
     * Stays null until onCreate registers it. showPaymentMethod calls it with a safe call, so a
     * card request made before then launches nothing.
     */
    private var paymentMethodListLauncher: ActivityResultLauncher<PaymentMethodListActivityResultContract.PaymentMethodListParams>? = null


    /**
     * Built on first use with requireContext, so it must first be touched while the fragment is
     * attached. If no loading was ever shown, the hideLoading call in onStop creates the dialog at
     * that point.
     */
    private val progressDialog: CustomProgressDialog by lazy { createProgressDialog() }
    /**
     * Calls tenderProvider as a function once and capitalizes the result for the current locale.
     * It must first be read after injection in onAttach, and later changes to the provider are not
     * picked up.
     */
    private val tenderName: String by lazy { tenderProvider().capitalize(Locale.current) }
    /**
     * Reads the flag that newInstance stores. It is false when there are no arguments or the key
     * is missing.
     */
    private val shouldShowBack by lazy { arguments?.getBoolean("arg_back") ?: false }

    @Inject
    lateinit var presenter: WalletContract.Presenter

    @Inject
    lateinit var literalsProvider: InternalSchwarzPayLiteralsProvider

    @Inject
    lateinit var tenderProvider: SchwarzPayTenderProvider

    @Inject
    lateinit var marketLauncherProvider: SchwarzPayMarketLauncherProvider

    @Inject
    lateinit var walletOutLoginNavigator: SchwarzPayWalletOutLoginNavigator

    @Inject
    lateinit var biometricHelper: BiometricHelper

    @Inject
    lateinit var sepaRequirementsProvider: InternalSepaRequirementsProvider

    @Inject
    lateinit var internalWalletOutTicketsNavigator: InternalWalletOutTicketsNavigator

    @Inject
    lateinit var internalWalletOutShoppingListNavigator: InternalWalletOutShoppingListNavigator

    @Inject
    lateinit var urlLauncher: UrlLauncher

    /**
     * Registered while the object is built, which meets the Activity Result API rule that
     * registration happens before the fragment is created. Both showAddCard and showAddIban launch
     * through it.
     */
    private val enrollmentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleEnrollmentResult(result)
    }

    // Result code 4 refreshes the wallet as well as RESULT_OK
    private val verifyLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK || result.resultCode == 4) {
            // Any other result code, including a cancel, does nothing here.
            presenter.openAddPaymentMethod()
        }
    }

    /**
     * Handles results the same way as verifyLauncher, but showAddPaymentMethod launches it with
     * the Create security mode instead of Verify.
     */
    private val createLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK || result.resultCode == 4) {
            presenter.openAddPaymentMethod()
        }
    }

    /**
     * Called from onCreate, the latest point where the Activity Result API still accepts
     * registration. A later lifecycle callback would throw IllegalStateException.
     */
    private fun registerPaymentMethodListLauncher() {
        paymentMethodListLauncher =
            registerForActivityResult(PaymentMethodListActivityResultContract(), ::handlePaymentMethodListResult)
    }

    /**
     * A null result keeps any earlier pending text. A non-null result overwrites it, and an empty
     * one clears it.
     */
    private fun handlePaymentMethodListResult(snackBarText: String?) {
        snackBarText?.let { pendingMessage = it }
    }

    /**
     * Set to not cancelable, so back presses and outside taps leave it open and only hideLoading
     * closes it.
     */
    private fun createProgressDialog() =
        CustomProgressDialog(requireContext(), R.style.e).apply { setCancelable(false) }

    /**
     * Whether a card or an IBAN enrollment was launched, RESULT_OK opens the card payment method
     * list. Other codes are ignored.
     */
    private fun handleEnrollmentResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            showPaymentMethod(paymentType = PaymentType.Card)
        }
    }

    /**
     * Does nothing if the view or the container is missing. Because inflate is given the container
     * as root, the new layout is attached straight away. The earlier children are removed along
     * with their listeners, so every state must bind its views again after this call.
     */
    private fun replaceContent(layoutId: Int) {
        view?.findViewById<ViewGroup>(R.id.v3)?.run {
            removeAllViews()
            layoutInflater.inflate(layoutId, this)
        }
    }

    /**
     * Restores the toolbar title, the back icon and the version text. Both helpers return early
     * while there is no view.
     */
    override fun resetErrors() {
        setupToolbar()
        bindVersionText()
    }

    /**
     * The back icon and its listener are set only when shouldShowBack is true. Otherwise the
     * toolbar stays as the layout defines it.
     */
    private fun setupToolbar() {
        val rootView = view ?: return
        setupAppBarAnimator()
        val collapsingBar: CollapsingToolbarLayout = rootView.findViewById(R.id.e0)
        collapsingBar.title = literalsProvider.get("schwarzpay_wallet_title")

        if (shouldShowBack) {
            val toolbar: MaterialToolbar = rootView.findViewById(R.id.D1)
            toolbar.setNavigationIcon(
                AppCompatResources.getDrawable(requireContext(), R.drawable.g)
            )
            // Tracks the tap before dispatching back, so the event is sent even if the back press
            // closes this screen.
            toolbar.setNavigationOnClickListener {
                presenter.trackProfileViewed()
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }

    /**
     * Replaces the AppBarLayout's default state list animator with the one loaded from resources.
     * It is skipped when there is no view.
     */
    private fun setupAppBarAnimator() {
        view?.findViewById<AppBarLayout>(R.id.x3)?.apply {
            stateListAnimator = AnimatorInflater.loadStateListAnimator(this@WalletFragment.context, R.animator.a)
        }
    }

    /**
     * Passes "3.14.6" as a format argument to the literal. Returns the text view, or null when
     * there is no view, and the callers ignore that value.
     */
    private fun bindVersionText(): MaterialTextView? {
        return view?.let {
            val versionText = literalsProvider.get(
                key = "schwarzpay_wallet_versiontext",
                "3.14.6"
            )
            it.findViewById<MaterialTextView>(R.id.T0).apply {
                text = versionText
            }
        }
    }

    /**
     * Worked example: tickets available and shopping list not. Then the title is set, the tickets
     * row is shown with isLastItem true and no bottom separator, and the shopping list row is
     * GONE. With both available, the tickets row is not last and shows its separator. With
     * neither, only the w3 group is hidden and the rows are not touched.
     */
    private fun updateShortcutItems() {
        val showTickets = internalWalletOutTicketsNavigator.isAvailable()
        val showShoppingList = internalWalletOutShoppingListNavigator.isAvailable()

        if (showTickets || showShoppingList) {
            view?.findViewById<TextView>(R.id.a2)?.apply {
                text = literalsProvider.get("schwarzpay_wallet_purchasestitle")
            }

            val lineItemConfigTickets = view?.findViewById<ListItem>(R.id.c2)
            lineItemConfigTickets?.apply {
                title = internalWalletOutTicketsNavigator.getTitle()
                setOnClickListener { openTickets() }
                visibility = if (showTickets) View.VISIBLE else View.GONE
                isLastItem = !showShoppingList
                isBottomSeparatorVisible = showShoppingList
            }

            val lineItemConfigShoppingList = view?.findViewById<ListItem>(R.id.b2)
            lineItemConfigShoppingList?.apply {
                title = internalWalletOutShoppingListNavigator.getTitle()
                setOnClickListener { openShoppingList() }
                visibility = if (showShoppingList) View.VISIBLE else View.GONE
            }

        } else {
            view?.findViewById<LinearLayout>(R.id.w3)?.apply {
                visibility = View.GONE
            }
        }
    }

    override fun showLoading() {
        progressDialog.show()
    }

    override fun hideLoading() {
        // Also runs from onStop, so it must not fail when the dialog is not showing.
        progressDialog.dismiss()
    }

    /**
     * The component is created for this fragment and injects it before super.onAttach. That way
     * every injected field is set before any later callback, and the module can take
     * lifecycleScope from this same instance.
     */
    override fun onAttach(context: Context) {
        context.getPaymentsComponent()
            .walletComponentFactory()
            .create(this)
            .inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Sets the activity theme before super.onCreate, so views inflated afterwards from the
        // activity context use the style chosen by the theme manager.
        activity?.setTheme(themeManager.getThemeStyle())
        super.onCreate(savedInstanceState)
        registerPaymentMethodListLauncher()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time a view is created, so the biometric helper is prepared again after the
        // view is recreated.
        biometricHelper.initialize(requireContext())
    }

    /**
     * Runs on the first show and whenever this fragment comes back from the back stack. That is
     * when results stored by settings, SEPA detail or address screens get shown.
     */
    override fun onResume() {
        super.onResume()
        presenter.loadWallet()

        flushPendingMessage()
    }

    /**
     * Worked example: countryHasOnlyStore true chooses the stores image and the stores title and
     * text keys, and false chooses the generic ones. The button and legal texts always use the
     * generic keys, and only the title takes tenderName as an argument.
     */
    private fun bindOnboarding(countryHasOnlyStore: Boolean) {
        val image = if (countryHasOnlyStore) themeManager.getStoresOnboardingImage() else themeManager.getGenericOnboardingImage()
        val titleKey = if (countryHasOnlyStore) "schwarzpay_wallet_storesonboardingtitle" else "schwarzpay_wallet_genericonboardingtitle"
        val textKey = if (countryHasOnlyStore) "schwarzpay_wallet_storesonboardingtext" else "schwarzpay_wallet_genericonboardingtext"

        val ctaKey = "schwarzpay_wallet_genericonboardingpositivebutton"

        val legalKey = "schwarzpay_wallet_genericonboardinglegaltext"

        view?.findViewById<ImageView>(R.id.M)?.setImageResource(image)
        view?.findViewById<TextView>(R.id.h)?.text = literalsProvider.get(titleKey, tenderName)
        view?.findViewById<TextView>(R.id.g)?.text = literalsProvider.get(textKey)
        view?.findViewById<Button>(R.id.e)?.apply {
            text = literalsProvider.get(ctaKey)
            setOnClickListener { presenter.onAddPaymentMethodClicked() }
        }

        view?.findViewById<TextView>(R.id.f)?.apply {
            // The legal literal is parsed as HTML in legacy mode. LinkMovementMethod is needed so
            // the links in it respond to taps.
            text = HtmlCompat.fromHtml(literalsProvider.get(legalKey), HtmlCompat.FROM_HTML_MODE_LEGACY)
            movementMethod = LinkMovementMethod.getInstance()
            // Reports the tap and still lets the links handle the event
            setOnTouchListener { v, event ->
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    // Only ACTION_DOWN is tracked, so one tap gesture sends one event.
                    presenter.trackPrimaryAction()
                }
                // Returns the view's own touch handling so the link movement method still gets the
                // event. A null view falls back to true, which consumes the event.
                v?.onTouchEvent(event) ?: true
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Closes the dialog when the fragment stops, so it does not stay on screen over another
        // activity or fragment.
        hideLoading()
    }

    override fun showInvalidPin() {
        // An invalid PIN only cancels the running biometric authentication. Nothing else is shown
        // here.
        biometricHelper.cancelAuthentication()
    }

    /**
     * Only the two menu states call trackScreenShown. The login, blocked, update and error states
     * render without tracking.
     */
    override fun render(walletViewData: WalletViewData) {
        when (walletViewData) {
            is WalletViewData.FirstTimeMainMenu -> {
                showFirstTimeMenu(walletViewData.countryHasOnlyStore)
                presenter.trackScreenShown()
            }

            is WalletViewData.MainMenu -> {
                showMainMenu(walletViewData)
                presenter.trackScreenShown()
            }

            WalletViewData.UserNotLogged -> showUserNotLogged()
            WalletViewData.ProfileBlocked -> showProfileBlocked()
            WalletViewData.VersionNotSupported -> showVersionNotSupported()
            WalletViewData.ConnectionError -> showConnectionError()
            WalletViewData.TechnicalError -> showTechnicalError()
        }
    }

    private fun showFirstTimeMenu(countryHasOnlyStore: Boolean) {
        // The layout has to be inflated first, because the binding steps look up views inside the
        // new content.
        replaceContent(R.layout.a0)
        bindOnboarding(countryHasOnlyStore)

        updateShortcutItems()
    }

    /**
     * The last purchase card appears only when appTransaction is not null, and the address tip
     * only when addressIsMissing is true. Otherwise both keep the visibility the layout gives
     * them.
     */
    private fun showMainMenu(walletViewData: WalletViewData.MainMenu) {
        replaceContent(R.layout.Z)

        bindMainMenuItems(walletViewData.paymentType, walletViewData.expiredPaymentMethods)
        updateShortcutItems()

        walletViewData.appTransaction?.let { lastTransaction -> showLastTransaction(lastTransaction) }

        if (walletViewData.addressIsMissing) showAddAddressTip()
    }

    /**
     * Worked example: OneAboutToExpired sets the oneabouttoexpire text with the about-to-expire
     * color. None sets an empty tag but still gets the expired color, as both expired states do.
     */
    private fun bindMainMenuItems(paymentType: PaymentType, expiredPaymentMethods: ExpiredPaymentMethods) {
        view?.findViewById<TextView>(R.id.o1)
            ?.text = literalsProvider.get("schwarzpay_wallet_paymentclient", tenderName)

        view?.findViewById<ListItem>(R.id.l1)?.apply {
            title = literalsProvider.get("schwarzpay_wallet_paymentmethodcell")

            val message = when (expiredPaymentMethods) {
                ExpiredPaymentMethods.None -> ""
                ExpiredPaymentMethods.OneExpired -> literalsProvider.get("schwarzpay_wallet_oneexpired")
                ExpiredPaymentMethods.SeveralExpired -> literalsProvider.get("schwarzpay_wallet_morethanoneexpired")
                ExpiredPaymentMethods.OneAboutToExpired -> literalsProvider.get("schwarzpay_wallet_oneabouttoexpire")
                ExpiredPaymentMethods.SeveralAboutToExpired -> literalsProvider.get("schwarzpay_wallet_morethanoneabouttoexpire")
            }
            expiredTag = message

            val tagColor = when (expiredPaymentMethods) {
                ExpiredPaymentMethods.None,
                ExpiredPaymentMethods.OneExpired,
                ExpiredPaymentMethods.SeveralExpired -> {
                    themeManager.getExpiredTagColor(requireContext())
                }

                ExpiredPaymentMethods.OneAboutToExpired,
                ExpiredPaymentMethods.SeveralAboutToExpired -> {
                    themeManager.getAboutToExpireTagColor(requireContext())
                }
            }
            expiredTagColor = tagColor

            // The click passes along the paymentType received from the render state, not a value
            // read later.
            setOnClickListener { presenter.onPaymentMethodClicked(paymentType) }
        }

        view?.findViewById<ListItem>(R.id.p1)?.apply {
            title = literalsProvider.get("schwarzpay_wallet_configurationcell")
            setOnClickListener { presenter.showPaymentDetails() }
        }
    }

    /**
     * The card is made visible only after its data is set. Its button opens the given transaction
     * in LastPurchaseFragment.
     */
    private fun showLastTransaction(lastTransaction: AppTransaction) {
        view?.findViewById<PaymentsTipCardView>(R.id.g3)?.apply {
            setData(
                TipCardData(
                    imageId = R.drawable.I,
                    title = literalsProvider.get("schwarzpay_wallet_recentpurchasetitle"),
                    description = literalsProvider.get("schwarzpay_wallet_recentpurchasetext"),
                    mainButton = ButtonData(
                        text = literalsProvider.get("schwarzpay_wallet_recentpurchasepositivebutton"),
                        onClickAction = { openLastPurchase(lastTransaction) }
                    )
                )

            )
            visibility = View.VISIBLE
        }
    }

    /**
     * trackSettings is sent when the tip is shown, and trackSupport only when its button is
     * clicked, before the address manager opens.
     */
    private fun showAddAddressTip() {
        view?.findViewById<PaymentsTipCardView>(R.id.q)?.apply {
            setData(
                TipCardData(
                    imageId = R.drawable.U,
                    title = literalsProvider.get("schwarzpay_wallet_addaddresstitle", tenderName),
                    description = literalsProvider.get("schwarzpay_wallet_addaddresstext", tenderName),
                    mainButton = ButtonData(
                        text = literalsProvider.get("schwarzpay_wallet_addaddresspositivebutton"),
                        onClickAction = {
                            presenter.trackSupport()
                            openAddressManager()
                        }
                    )
                )
            )
            visibility = View.VISIBLE
            presenter.trackSettings()
        }
    }

    /**
     * Uses the same placeholder layout as the update, connection error and technical error states.
     * Only the PlaceholderView binding differs between them.
     */
    private fun showUserNotLogged() {
        replaceContent(R.layout.b0)

        showLoginPlaceholder()
    }

    private fun showVersionNotSupported() {
        replaceContent(R.layout.b0)

        showUpdatePlaceholder()
    }

    private fun showUpdatePlaceholder() {
        view?.findViewById<PlaceholderView>(R.id.U1)?.run {
            val title = literalsProvider.get(
                key = "schwarzpay_wallet_updatetitle",
                tenderName
            )
            val text = literalsProvider.get(
                key = "schwarzpay_wallet_updatetext",
                tenderName
            )
            val buttonText = literalsProvider.get("schwarzpay_wallet_updatebutton")
            // Does nothing if the fragment has no activity when the button is clicked.
            showPlaceholder(title, text, buttonText) {
                activity?.let { marketLauncherProvider(it) }
            }
        }
        // Like the other placeholder states, it sets the background view to white. That is skipped
        // if the view is missing.
        findBackgroundView()?.setBackgroundColor(Color.WHITE)
    }

    private fun showConnectionError() {
        replaceContent(R.layout.b0)

        showErrorPlaceholder()
    }

    private fun showTechnicalError() {
        replaceContent(R.layout.b0)

        // The placeholder gets a lookup function for its literal keys and a retry callback that
        // reloads the wallet.
        view?.findViewById<PlaceholderView>(R.id.U1)
            ?.showTechnicalError(
                { literalsProvider.get(it) },
                { presenter.loadWallet() }
            )

        findBackgroundView()?.setBackgroundColor(Color.WHITE)
    }

    private fun showLoginPlaceholder() {
        view?.findViewById<PlaceholderView>(R.id.U1)?.apply {
            image = R.drawable.Z
            title = literalsProvider.get("schwarzpay_wallet_logintitle")
            // The wallet title literal is passed as the format argument of the login text.
            description = literalsProvider.get("schwarzpay_wallet_logintext", *arrayOf<Any>(literalsProvider.get("schwarzpay_wallet_title")))
            buttonText = literalsProvider.get("schwarzpay_wallet_loginpositivebutton")
            // Passes shouldShowBack so the presenter can decide how the login screen is opened.
            setOnButtonClick { presenter.onMoreSectionOpened(shouldShowBack) }
        }
        findBackgroundView()?.setBackgroundColor(Color.WHITE)
    }

    private fun showErrorPlaceholder() {
        view?.findViewById<PlaceholderView>(R.id.U1)
            ?.showNoConnectionError(
                { literalsProvider.get(it) },
                { presenter.loadWallet() }
            )

        findBackgroundView()?.setBackgroundColor(Color.WHITE)
    }

    /**
     * Reuses the main menu layout, shows the blocked group with the client title and banner, and
     * hides N1. The payment method rows are never bound here, so they keep their layout defaults.
     */
    private fun showProfileBlocked() {
        replaceContent(R.layout.Z)

        updateShortcutItems()

        view?.findViewById<View>(R.id.M1)?.run {
            visibility = View.VISIBLE

            view?.findViewById<TextView>(R.id.n1)?.apply {
                text = literalsProvider.get("schwarzpay_wallet_paymentclient", tenderName)
                visibility = View.VISIBLE
            }

            view?.findViewById<BannerCardView>(R.id.m1)?.apply {
                visibility = View.VISIBLE

                title = literalsProvider.get("schwarzpay_wallet_blockedtitle")
                description = literalsProvider.get("schwarzpay_wallet_blockedtext", tenderName)
                setImage(R.drawable.L)

                view?.findViewById<View>(R.id.N1)?.visibility = View.GONE
            }
        }
    }

    /**
     * Returns null when there is no view or the layout has no view with that id.
     */
    private fun findBackgroundView() = view?.findViewById<View>(R.id.n0)

    /**
     * Only acts while the fragment is added. The result listener goes on the parent fragment
     * manager under key "4", and a later registration under the same key replaces it.
     */
    override fun showDetails(
        paymentType: PaymentType,
        addressStatus: AddressStatus,
        addressString: String?,
        addressId: String,
    ) {
        if (isAdded) {
            val fragmentManager = parentFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()

            setFragmentResultListener("4") { _, bundle ->
                if (bundle.getInt("RESULT") == 1) {
                    // Worked example: RESULT 1 or 300 sets the same data-deleted text, and any
                    // other value leaves pendingMessage unchanged.
                    pendingMessage = literalsProvider.get("schwarzpay_wallet_datadeleted", tenderName)
                } else if (bundle.getInt("RESULT") == 300) {
                    pendingMessage = literalsProvider.get("schwarzpay_wallet_datadeleted", tenderName)
                }
            }
            // Replaces this fragment inside its own container id. The back stack entry brings the
            // wallet back, and its onResume then shows any pending text.
            fragmentTransaction.replace(id, PaySettingsFragment.newInstance(paymentType, addressStatus, addressString, addressId))
            fragmentTransaction.addToBackStack("stack_wallet")
            fragmentTransaction.commit()
        }
    }

    override fun showPaymentMethod(paymentType: PaymentType) {
        // Cards go to the payment method list activity. Any other type opens the SEPA detail
        // fragment in this container.
        if (paymentType == PaymentType.Card) {

            paymentMethodListLauncher?.launch(
                PaymentMethodListActivityResultContract.PaymentMethodListParams(
                    customer = "wallet",
                    paymentType = paymentType
                )
            )

        } else {
            if (isAdded) {
                val fragmentManager = parentFragmentManager
                val fragmentTransaction = fragmentManager.beginTransaction()

                setFragmentResultListener(
                    "57",
                ) { key, bundle ->
                    if (key == "57") {
                        // Only code 58 sets the message. A missing my_cards_data entry gives an
                        // empty string, which clears the pending text.
                        val resultCode = bundle.getInt("57")
                        if (resultCode == 58) {
                            pendingMessage = bundle.getString("my_cards_data", "")
                        }
                    }
                }
                fragmentTransaction.replace(id, SepaDetailFragment.newInstance())

                fragmentTransaction.addToBackStack("stack_wallet")
                fragmentTransaction.commit()
            }
        }
    }

    /**
     * Only RESULT_OK sets the address-added text. Other results leave pendingMessage unchanged.
     */
    private fun openAddressManager() {
        if (isAdded) {
            val fragmentManager = parentFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            setFragmentResultListener("45") { _, bundle ->
                if (bundle.getInt("RESULT") == Activity.RESULT_OK) {
                    pendingMessage = literalsProvider.get("schwarzpay_wallet_addressaddedtext", tenderName)
                }
            }
            // The call passes null as its first argument and true as its second, with wallet as
            // both origin and customer.
            fragmentTransaction.replace(id, AddressManagerFragmentBuilder.newInstance(null, true, origin = "wallet", customer = "wallet"))
            fragmentTransaction.addToBackStack("stack_wallet")
            fragmentTransaction.commit()
        }
    }

    /**
     * Skipped when the fragment has no view or context. The error and success snackbars differ
     * only in background tint.
     */
    private fun showErrorSnackbar(errorText: String) {
        view?.let { v ->
            context?.let { context ->
                Snackbar.make(v, errorText, Snackbar.LENGTH_LONG)
                    .setBackgroundTint(themeManager.getErrorSnackbarColor(requireActivity()))
                    .setTextColor(ContextCompat.getColor(context, R.color.e))
                    .show()
            }
        }
    }

    private fun showSuccessSnackbar(successText: String) {
        view?.let { v ->
            context?.let { context ->
                Snackbar.make(v, successText, Snackbar.LENGTH_LONG)
                    .setBackgroundTint(themeManager.getSuccessSnackbarColor(requireActivity()))
                    .setTextColor(ContextCompat.getColor(context, R.color.e))
                    .show()
            }
        }
    }

    /**
     * Shows the message once and then clears it, so a later resume does not repeat it.
     */
    private fun flushPendingMessage() {
        if (pendingMessage.isNotEmpty()) {
            showSuccessSnackbar(pendingMessage)
            pendingMessage = ""
        }
    }

    override fun showInternetError() {
        showErrorSnackbar(literalsProvider.get("schwarzpay_component_snackbar_interneterrortext"))
    }

    override fun showGenericError() {
        showErrorSnackbar(literalsProvider.get("schwarzpay_component_snackbar_wentwrongerrortext"))
    }

    override fun showMoreSection() {
        activity?.let {
            // Each branch uses the same enter and exit animations. overrideActivityTransition is
            // used from API 34 on, and overridePendingTransition on older versions.
            it.startActivity(walletOutLoginNavigator.getLoginIntent(requireContext()))
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                it.overridePendingTransition(R.anim.c, R.anim.a)
            } else {
                it.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, R.anim.c, R.anim.a)
            }
        }
    }

    /**
     * The result reaches handleEnrollmentResult, which opens the card list on RESULT_OK.
     */
    override fun showAddCard() {
        enrollmentLauncher.launch(
            EnrollmentIntentBuilder(
                paymentType = PaymentType.Card,
                origin = "wallet", customer = "wallet"
            ).createIntent(requireActivity())
        )
    }

    override fun showAddIban() {
        enrollmentLauncher.launch(
            EnrollmentIntentBuilder(
                paymentType = PaymentType.Iban,
                origin = "wallet", customer = "wallet"
            ).createIntent(requireActivity())
        )
    }

    override fun showAddressMissing() {
        // The cancel and dismiss callbacks are empty, so closing the requirements dialog leaves
        // the wallet as it is.
        sepaRequirementsProvider.showSepaRequirements(
            context = requireContext(),
            onCancel = {},
            onDismiss = {})
    }

    override fun showStoreOnly(paymentType: PaymentType) {
        // The biometric result and the requested paymentType go unchanged to
        // presenter.onPinResult.
        biometricHelper.decrypt(
            screen = "wallet_mywallet_view",
            fragment = this,
        ) { result ->
            presenter.onPinResult(result, paymentType)
        }
    }

    override fun showCardAdded(paymentType: PaymentType) {
        // Nothing is launched if the fragment is detached or if createIntent returns null. A
        // successful result goes through verifyLauncher.
        context?.let { context ->
            SecurityIntent.createIntent(
                context = context,
                securityMode = SecurityIntent.SecurityMode.Verify,
                customer = "wallet",
                paymentType = paymentType
            )?.let { intent -> verifyLauncher.launch(intent) }
        }
    }

    override fun showAddPaymentMethod(paymentType: PaymentType) {
        context?.let { context ->
            SecurityIntent.createIntent(
                context = context,
                securityMode = SecurityIntent.SecurityMode.Create,
                customer = "wallet",
                paymentType = paymentType
            )?.let { intent -> createLauncher.launch(intent) }
        }
    }

    /**
     * Returns early when detached. If the navigator gives no fragment, nothing is tracked and
     * nothing is navigated. The back stack entry is named after the fragment class.
     */
    fun openTickets() {
        if (activity == null || !isAdded) return

        internalWalletOutTicketsNavigator
            .getFragment(requireActivity())
            ?.let { fragmentToAdd ->
                presenter.trackEvent()

                parentFragmentManager.beginTransaction()
                    .replace(id, fragmentToAdd)
                    .addToBackStack(fragmentToAdd::class.java.name)
                    .commit()
            }
    }

    /**
     * Follows the same flow as openTickets, but with the shopping list navigator and
     * trackNavigation.
     */
    fun openShoppingList() {
        if (activity == null || !isAdded) return

        internalWalletOutShoppingListNavigator
            .getFragment(requireActivity())
            ?.let { fragmentToAdd ->
                presenter.trackNavigation()

                parentFragmentManager.beginTransaction()
                    .replace(id, fragmentToAdd)
                    .addToBackStack(fragmentToAdd::class.java.name)
                    .commit()
            }
    }

    /**
     * Uses add instead of replace, so the wallet stays underneath. When this entry is popped,
     * onResume does not run here, the wallet is not reloaded and pendingMessage is not flushed.
     */
    fun openLastPurchase(lastTransaction: AppTransaction) {
        if (isAdded) {
            val fragmentTransaction = parentFragmentManager.beginTransaction()
            // Only the enter and pop exit animations are set. The zeros leave exit and pop enter
            // without animation.
            fragmentTransaction.setCustomAnimations(R.anim.c, 0, 0, R.anim.d)
            fragmentTransaction.add(id, LastPurchaseFragment.newInstance(lastTransaction))
            fragmentTransaction.addToBackStack(LastPurchaseFragment::class.java.name)
            fragmentTransaction.commit()
        }
    }

    interface Component {
        fun inject(fragment: WalletFragment)

        interface Factory {
            fun create(fragment: WalletFragment): Component
        }
    }

    @Module
    interface WalletFragmentModule {
        @Module
        companion object {
            /**
             * Provides a scope tied to this fragment's lifecycle. It is cancelled when the
             * fragment is destroyed.
             */
            @Provides
            fun provideScope(fragment: WalletFragment): CoroutineScope = fragment.lifecycleScope
        }
    }

    companion object {
        /**
         * Stores the flag under the key read by shouldShowBack. A fragment built with the plain
         * constructor has no arguments and reads false.
         */
        fun newInstance(shouldShowBack: Boolean): WalletFragment =
            WalletFragment()
                .apply {
                    arguments = bundleOf(
                        "arg_back" to shouldShowBack
                    )
                }
    }
}
