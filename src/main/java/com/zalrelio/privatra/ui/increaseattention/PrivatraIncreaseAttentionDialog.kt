/*
 * A dialog fragment that introduces payment registration, drawn with Compose inside a ComposeView,
 * with a scrollable body of header, texts and three numbered steps, and a fixed footer holding the
 * primary button and the agreement links. newInstance stores exactly one of three argument sets in
 * the Bundle, and the getters below read them back when the primary button picks its navigation
 * path: home, Disney or the default holder screen. Every close path tracks a click and sets
 * registrationStarted to false, while the primary button sets it to true. Each dismissal ends in
 * onDismiss, which posts a fragment result and then runs the constructor callback.
 */
package com.zalrelio.privatra.ui.increaseattention

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.zalrelio.privatra.R
import com.zalrelio.privatra.facade.PrivaTraFacade
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.customercard.CustomerCardActions
import com.zalrelio.common.customercard.CustomerCardNavController
import com.zalrelio.common.customercard.CustomerCardNavHandler
import com.zalrelio.common.facade.LoyaltyCustomerManagerFacade
import com.zalrelio.common.facade.privatra.PrivaTraActivityOpenedFromEnum
import com.zalrelio.common.facade.privatra.PrivaTraManager
import com.zalrelio.common.facade.privatra.PrivaTraPaymentController
import com.zalrelio.common.facade.privatra.PrivaTraRegistrationStateTrackingInfo
import com.zalrelio.common.facade.privatra.PrivatraOpenedFromEnum
import com.zalrelio.common.facade.privatra.OpenPrivaTraKCardUseCase
import com.zalrelio.common.facade.privatra.analytics.PrivaTraAnalyticsManager
import com.zalrelio.common.facade.privatra.disney.DisneyOutNavigator
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.core.common.api.XtraFeaturesManager
import com.zalrelio.ui.buttons.ZalrelioPrimaryButton
import com.zalrelio.ui.compose.view.GenericScrollableDialog
import com.zalrelio.ui.composeutils.robotoFontFamily
import com.zalrelio.ui.composeutils.sfProFontFamily
import com.zalrelio.ui.textwithlinks.TextWithLinksView
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.util.qr.KQRCodeParser
import com.zalrelio.util.qr.QRCode
import zalrelio.com.analytics.analytics.util.PrivaTraPageTypeEnum
import java.util.TreeMap
import javax.inject.Inject
import kotlin.math.abs

/**
 * Serves as the first view of the privatra
 */
class PrivatraIncreaseAttentionDialog(
    private val onDismiss: (() -> Unit)? = null,
) : Hilt_PrivatraIncreaseAttentionDialog() {

    /**
     * Hilt fills these lateinit fields when the fragment is attached. Reading one earlier throws
     * UninitializedPropertyAccessException, so they are only used from view creation onward.
     */
    @Inject
    lateinit var privaTraAnalyticsManagerImpl: PrivaTraAnalyticsManager

    @Inject
    lateinit var privaTraFacade: PrivaTraFacade

    @Inject
    lateinit var kqrCodeParser: KQRCodeParser

    @Inject
    lateinit var loyaltyCustomerManagerFacade: LoyaltyCustomerManagerFacade

    @Inject
    lateinit var privaTraManager: PrivaTraManager

    @Inject
    lateinit var featuresManager: FeaturesManager

    @Inject
    lateinit var privaTraPaymentController: PrivaTraPaymentController

    @Inject
    lateinit var customerCardNavController: CustomerCardNavController

    @Inject
    lateinit var openPrivaTraKCardUseCase: OpenPrivaTraKCardUseCase

    @Inject
    lateinit var customerCardNavigator: CustomerCardNavHandler

    @Inject
    lateinit var viewManager: ViewManager

    @Inject
    lateinit var disneyOutNavigator: DisneyOutNavigator

    @Inject
    lateinit var xtraFeaturesManager: XtraFeaturesManager

    // region arguments

    /**
     * Show toast indicating that the save paper toggle was set to 'off'
     */
    private val showSavePaperToggleOffToast: Boolean?
        get() {
            // The local copy shadows the fragment property so the let block reads one Bundle
            // reference. getBoolean without a default returns false for a missing key, so this is
            // null only when no Bundle was set at all. A dialog built for HOME or DISNEY has a
            // Bundle without this key and yields false.
            val arguments = arguments
            return arguments?.let {
                arguments.getBoolean(SHOW_SAVE_PAPER_TOGGLE_OFF_TOAST)
            }
        }

    /**
     * Show toast indicating that the save paper toggle was set to 'on'
     */
    private val showSavePaperToggleOnToast: Boolean?
        get() {
            // Same rule as the off-toast getter: null only with no arguments, and false when the
            // key is absent, as in the HOME and DISNEY argument sets.
            val arguments = arguments
            return arguments?.let {
                arguments.getBoolean(SHOW_SAVE_PAPER_TOGGLE_ON_TOAST)
            }
        }

    /**
     * Show blue code dialog opened from the 'Disney banner' flow
     */
    private val isOpenedFromDisney: Boolean
        get() {
            val arguments = arguments
            // Both a missing Bundle and a missing key give false. The click handler tests this
            // only after isOpenedFromHome was false.
            return arguments?.getBoolean(BLUE_CODE_IS_OPENED_FROM_DISNEY, false) ?: false
        }

    /**
     * Show blue code dialog opened from the 'Home screen' flow
     */
    private val isOpenedFromHome: Boolean
        get() {
            // Checked first in the primary button handler, so it takes precedence over the Disney
            // flag. newInstance never sets both flags, though.
            val arguments = arguments
            return arguments?.getBoolean(BLUE_CODE_IS_OPENED_FROM_HOME, false) ?: false
        }

    // region view
    @OptIn(ExperimentalComposeUiApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // requireContext is safe here because onCreateView only runs while the fragment is
        // attached.
        val composeView = ComposeView(requireContext())

        composeView.setContent {
            // The trailing lambda is the dialog's own close action. It repeats the close icon's
            // steps exactly: track the close click, clear registrationStarted, then dismiss.
            GenericScrollableDialog(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 20.dp)
                    .semantics { testTagsAsResourceId = true }
                    .testTag("retention_dialog_layout"),
                shape = RoundedCornerShape(10.dp),
                elevation = 16,
                scrollableContent = { ScrollableView() },
                fixedContent = { FixedView() },
            ) {
                // Page type, element and action label must match the close icon's call so both
                // close paths report the same event.
                privaTraAnalyticsManagerImpl.trackPrivaTraClickEvent(
                    PrivaTraPageTypeEnum.ONBOARDING.pageType,
                    "Registration Popup",
                    "Close"
                )
                // Cleared before safeDismiss, so the flag is already false when onDismiss runs for
                // this path.
                PrivaTraRegistrationStateTrackingInfo.registrationStarted = false
                safeDismiss()
            }
        }

        // Runs on every onCreateView, so a recreated view reports the onboarding screen again.
        privaTraAnalyticsManagerImpl.trackPrivaTraScreen(PrivaTraPageTypeEnum.ONBOARDING.pageType)

        return composeView
    }

    /**
     * Runs for every way the dialog closes: close icon, dialog close lambda, primary button and
     * touch outside. Only the first two track a close click.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Posts an empty Bundle under the key "Dialog Dismissed". If viewManager has no fragment
        // manager for the current context, the safe call skips it silently, while the callback
        // below still runs.
        viewManager.contextDependentFragmentManager?.setFragmentResult("Dialog Dismissed", Bundle())
        onDismiss?.invoke()
    }

    /**
     * Body shown inside the scrollable area: header row, title, message, steps heading, three step
     * rows and the link text, stacked top to bottom.
     */
    @Composable
    fun ScrollableView() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header background drawable depends on the Xtra feature flag and is stretched
            // with FillBounds to the row's full width and height, so its aspect ratio is not kept.
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .paint(
                        painter = painterResource(
                            if (xtraFeaturesManager.isXtraFeatureEnabled()) {
                                R.drawable.zalrelio_pay_privatra_popup_header_xtra
                            } else {
                                R.drawable.privatra_increase_attention_background
                            }
                        ),
                        contentScale = ContentScale.FillBounds
                    )
            ) {
                // The 12 dp paddings apply inside the fixed 24 dp size, so the icon is laid out in
                // the remaining 12 by 12 dp area.
                IconButton(
                    modifier = Modifier
                        .size(24.dp)
                        .padding(start = 12.dp, top = 12.dp)
                        .testTag("exit_button"),
                    onClick = {
                        privaTraAnalyticsManagerImpl.trackPrivaTraClickEvent(
                            PrivaTraPageTypeEnum.ONBOARDING.pageType,
                            "Registration Popup",
                            "Close"
                        )
                        PrivaTraRegistrationStateTrackingInfo.registrationStarted = false
                        safeDismiss()
                    }
                ) {
                    // The close icon reuses the back button string as its accessibility label.
                    Icon(
                        painter = painterResource(R.drawable.ic_close_red_24dp),
                        contentDescription = stringResource(R.string.mpay_privatra_button_back),
                    )
                }

                // Decorative stamp with no content description, so screen readers skip it.
                Image(
                    painter = painterResource(R.drawable.privatra_increase_attention_stamp),
                    contentDescription = null,
                    modifier = Modifier.padding(start = 12.dp, top = 14.dp)
                )

                // Only without the Xtra feature: the weighted Spacer takes all leftover row width,
                // pushing the marketing image to the end edge.
                if(!xtraFeaturesManager.isXtraFeatureEnabled()){
                    Spacer(modifier = Modifier.weight(1F))
                    Image(
                        painter = painterResource(R.drawable.marketing),
                        contentDescription = null,
                        alignment = Alignment.CenterEnd,
                        modifier = Modifier
                            .height(108.dp)
                            .padding(end = 24.dp),
                    )
                }
            }

            // Title centred across the full width. Its two padding modifiers add up to 16 dp on
            // the sides and 24 dp on top.
            Text(
                text = stringResource(R.string.mpay_privatra_increase_attention_title),
                color = colorResource(R.color.kis_red),
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 16.dp)
                    .padding(top = 24.dp)
                    .testTag("title"),
                style = TextStyle(
                    fontFamily = robotoFontFamily,
                    fontWeight = FontWeight.Medium,
                    fontSize = 20.sp,
                    textAlign = TextAlign.Center
                )
            )

            // Message under the title with a 16 dp top gap, same centring and side padding as the
            // title.
            Text(
                text = stringResource(R.string.mpay_privatra_increase_attention_message),
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp)
                    .testTag("message"),
                color = colorResource(R.color.kis_secondary_dark_grey),
                style = TextStyle(
                    fontFamily = robotoFontFamily,
                    fontWeight = FontWeight.Normal,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                )
            )

            // Bold heading for the steps. Unlike the title and message it sets no textAlign, so it
            // keeps the default start alignment.
            Text(
                text = stringResource(R.string.mpay_privatra_increase_steps_message),
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 16.dp)
                    .padding(top = 24.dp)
                    .testTag("steps_message"),
                color = colorResource(R.color.kis_secondary_dark_grey),
                style = TextStyle(fontFamily = robotoFontFamily, fontWeight = FontWeight.Bold, fontSize = 16.sp)
            )

            // Numbers 1 to 3 are shown in red circles. Each row gets its own pair of test tags so
            // UI tests can find number and text separately.
            RegistrationStepView(
                1,
                stringResource(R.string.mpay_privatra_increase_first_point_description),
                "first_point",
                "first_point_description"
            )
            RegistrationStepView(
                2,
                stringResource(R.string.mpay_privatra_increase_second_point_description),
                "second_point",
                "second_point_description"
            )
            RegistrationStepView(
                3,
                stringResource(R.string.mpay_privatra_increase_third_point_description),
                "third_point",
                "third_point_description"
            )

            // Only the text matching the app name string becomes a link, and it points to the
            // fixed store payment page.
            TextWithLinksView(
                text = stringResource(R.string.mpay_privatra_increase_attention_second_message),
                linkTexts = listOf(stringResource(R.string.mpay_privatra_name)),
                urls = listOf("https://store.example/customer-card/pay.html"),
                textStyle = TextStyle(
                    color = colorResource(R.color.kis_secondary_dark_grey),
                    fontSize = 12.sp,
                    fontFamily = FontFamily(Font(com.zalrelio.ui.R.font.roboto_regular)),
                    textAlign = TextAlign.Center,
                ),
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 24.dp)
                    .testTag("blue_code_message"),
            )
        }
    }

    /**
     * Footer outside the scroll area, so the primary button and agreement stay visible however
     * long the body is.
     */
    @Composable
    fun FixedView() {
        Column(
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(top = 16.dp, bottom = 40.dp)
        ) {
            // The click dismisses first, then sets registrationStarted to true, then branches on
            // the origin flags. findNavController is called after safeDismiss in the home and
            // default branches.
            ZalrelioPrimaryButton(
                text = stringResource(R.string.mpay_privatra_increase_attention_primary_button),
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = 38.dp)
                    .testTag("button_primary"),
                onClick = {
                    safeDismiss()
                    PrivaTraRegistrationStateTrackingInfo.registrationStarted = true
                    if (isOpenedFromHome) {
                        // For the home origin the customer card is told not to show either save
                        // paper toast and that it was opened from HOME. It is then asked to open
                        // the payment screen, navigated to, and payment is activated.
                        customerCardNavController.setPrivaTraFragmentActions(
                            CustomerCardActions(
                                showSavePaperToggleOffToast = false,
                                showSavePaperToggleOnToast = false,
                                openedFrom = PrivatraOpenedFromEnum.HOME,
                            )
                        )
                        customerCardNavController.setShouldOpenPrivaTra()
                        customerCardNavigator.navigateFromPrivaTraIncreaseAttentionDialogWhenOpenedFromHomeToCustomerCardFragment(
                            findNavController()
                        )
                        privaTraPaymentController.activatePayment()
                    } else if (isOpenedFromDisney) {
                        // For the Disney origin the flow is handed to the Disney navigator with
                        // the DISNEY source, and no navigation controller is used.
                        disneyOutNavigator.openPrivaTraFlow(PrivaTraActivityOpenedFromEnum.DISNEY)
                    } else {
                        // The SDK is only initialised when the fragment still has an activity with
                        // an application. Navigation below runs either way.
                        activity?.application?.let {
                            privaTraManager.initPrivaTraSDK(
                                application = it,
                                backgroundColor = null,
                                backgroundImageUrl = null
                            )
                        }
                        // Header and footer fragments come from optional factories on the facade
                        // and are null when those are not set. The prefix is the QR value built by
                        // qrCodeValue. A toast flag that is null, because there was no Bundle,
                        // becomes false.
                        customerCardNavigator.navigateFromCustomerCardFragmentToPrivaTraHolderFragment(
                            navController = findNavController(),
                            headerFragment =
                            privaTraFacade.createTopFragment?.invoke(),
                            footerFragment =
                            privaTraFacade.createBottomFragment?.invoke(),
                            prefix = qrCodeValue,
                            showSavePaperToggleOffToast = showSavePaperToggleOffToast
                                ?: false,
                            showSavePaperToggleOnToast = showSavePaperToggleOnToast
                                ?: false,
                            openedFrom = PrivatraOpenedFromEnum.INCREASE_ATTENTION
                        )
                        privaTraPaymentController.activatePayment()
                    }
                },
            )
            // The two URLs are listed in the same order as the two link texts, data protection
            // then conditions. orEmpty turns a missing cached value into a string so the list
            // still has two entries.
            TextWithLinksView(
                text = stringResource(R.string.mpay_privatra_increase_attention_agreement),
                linkTexts = listOf(
                    stringResource(R.string.mpay_privatra_data_protection),
                    stringResource(R.string.mpay_privatra_conditions),
                ),
                urls = listOf(
                    StoreDataCacheProxy.loyalty?.dataProtection?.url?.toString().orEmpty(),
                    StoreDataCacheProxy.mobilePaymentTermsAndConditionsUrl.orEmpty()
                ),
                textStyle = TextStyle(
                    color = colorResource(R.color.kis_secondary_grey),
                    fontSize = 12.sp,
                    fontFamily = FontFamily(Font(com.zalrelio.ui.R.font.roboto_regular)),
                    textAlign = TextAlign.Center,
                ),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 24.dp)
                    .testTag("agreement_message"),
            )
        }
    }

    /**
     * One step row: a number in a red circle followed by its description. The number is hidden
     * from accessibility, and the description announces both.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun RegistrationStepView(
        number: Int,
        text: String,
        numberTestTag: String,
        textTestTag: String,
    ) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start, modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp)
        ) {
            // The colour is resolved here because colorResource is composable and cannot be called
            // inside the non-composable drawBehind lambda.
            val circleColor = colorResource(R.color.kis_red)
            Text(
                text = "$number",
                color = colorResource(R.color.kis_white),
                modifier = Modifier
                    .drawBehind {
                        // drawBehind comes before padding, so size includes the 2 dp padding. The
                        // radius is half the longer side, centred, so for text bounds of 20 by 16
                        // px the radius is 10 px and the circle reaches past the shorter sides.
                        drawCircle(
                            color = circleColor,
                            radius = size.maxDimension / 2f
                        )
                    }
                    .padding(2.dp)
                    .semantics {
                        // Removes the digit from the accessibility tree so it is not read twice,
                        // since the description below already includes it.
                        invisibleToUser()
                    }
                    .testTag(numberTestTag),
                style = TextStyle(
                    fontFamily = sfProFontFamily,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    fontSize = 14.sp
                )
            )
            Text(
                text = text,
                color = colorResource(R.color.kis_secondary_dark_grey),
                modifier = Modifier
                    .padding(start = 8.dp * abs(LocalDensity.current.fontScale))
                    .semantics {
                        // The number and text are joined with no separator, so number 2 and text
                        // "Scan code" are announced as "2Scan code".
                        contentDescription = "$number$text"
                    }
                    .testTag(textTestTag),
                style = TextStyle(
                    fontFamily = robotoFontFamily,
                    fontWeight = FontWeight.Normal,
                    fontSize = 16.sp
                )
            )
        }
    }

    /**
     * Check if the blue code dialog is cancelable on touch outside
     */
    override fun isCancelableOnTouchOutside(): Boolean {
        // Touching outside dismisses the dialog through onDismiss without tracking a close click
        // or clearing registrationStarted.
        return true
    }

    /**
     * Computed again on each read, so it reflects the loyalty card number at the moment the
     * primary button is clicked.
     */
    private val qrCodeValue: String
        get() {
            // TreeMap keeps its keys in their natural ordering, so buildKQRCode receives the
            // entries in that order rather than in insertion order.
            val qrCodeMap: TreeMap<QRCode, String> = TreeMap()
            // The CRM entry carries the customer's loyalty QR card number, and the MP entry is set
            // to an empty string.
            qrCodeMap[QRCode.CRM] = loyaltyCustomerManagerFacade.loyaltyCustomerQrCardNumber
            qrCodeMap[QRCode.MP] = ""

            return kqrCodeParser.buildKQRCode(qrCodeMap)
        }

    /**
     * Bundle keys for the arguments. The two origin keys are public so other code can build
     * matching Bundles, while the toast keys are only used by newInstance and the getters.
     */
    companion object {
        const val BLUE_CODE_IS_OPENED_FROM_DISNEY = "is blue code opened from disney"
        const val BLUE_CODE_IS_OPENED_FROM_HOME = "is blue code opened from home"
        private const val SHOW_SAVE_PAPER_TOGGLE_ON_TOAST = "save paper toggle on toast"
        private const val SHOW_SAVE_PAPER_TOGGLE_OFF_TOAST = "save paper toggle off toast"

        /**
         * Create the blue code dialog. Check if this dialog is opened from page
         * @param isOpenedFromHome is from the home page or not
         * @param savePaperToggleOffToast should it show the toast which is related to save paper
         * settings when it's turned off
         * @param savePaperToggleOnToast should it show the toast which is related to save paper
         * settings when it's turned on
         * @param onDismiss event when dialog is dismissed
         */
        fun newInstance(
            isOpenedFromHome: PrivatraOpenedFromEnum,
            savePaperToggleOffToast: Boolean = false,
            savePaperToggleOnToast: Boolean = false,
            onDismiss: (() -> Unit)? = null,
        ): PrivatraIncreaseAttentionDialog {
            // Exactly one argument set is stored per call. For HOME or DISNEY only the origin flag
            // is written and both toast parameters are ignored, so newInstance(HOME, true, true)
            // still makes both toast getters return false.
            val privatraIncreaseAttentionDialog =
                PrivatraIncreaseAttentionDialog(onDismiss)
            when (isOpenedFromHome) {
                PrivatraOpenedFromEnum.HOME -> {
                    privatraIncreaseAttentionDialog.arguments =
                        bundleOf(BLUE_CODE_IS_OPENED_FROM_HOME to true)
                }

                PrivatraOpenedFromEnum.DISNEY -> {
                    privatraIncreaseAttentionDialog.arguments =
                        bundleOf(BLUE_CODE_IS_OPENED_FROM_DISNEY to true)
                }

                else -> {
                    // Every other origin stores both toast flags as given and no origin flag,
                    // which sends the primary button down the default branch to the holder screen.
                    privatraIncreaseAttentionDialog.arguments = bundleOf(
                        SHOW_SAVE_PAPER_TOGGLE_OFF_TOAST to savePaperToggleOffToast,
                        SHOW_SAVE_PAPER_TOGGLE_ON_TOAST to savePaperToggleOnToast
                    )
                }
            }

            // The callback lives only in this instance's constructor field, not in the Bundle.
            return privatraIncreaseAttentionDialog
        }
    }
}
