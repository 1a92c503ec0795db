/*
 * Shows one data breach in detail and hosts that screen in a fragment. The fragment reads a
 * BreachData from its arguments and passes it, with an injected analytics manager, to
 * UmbrellaBreachDetailScreen. The screen hands the data to its view model and draws a toolbar
 * whose back click goes to the model. Below the toolbar, a scrolling column shows the breach title
 * and date, a read-more link, the masked email, telephone and password values, and a
 * recommendation card. Create the fragment through newInstance so the arguments carry the data;
 * without them every text falls back to an empty string.
 */
package com.zalrelio.umbrella.onboarding.result

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.zalrelio.ui.composeutils.getZalrelioFontFamily
import com.zalrelio.ui.composeutils.getSFProFontFamily
import com.zalrelio.ui.toolbar.compose.ComposableToolbar
import com.zalrelio.ui.toolbar.compose.ComposableToolbarData
import com.zalrelio.umbrella.R
import com.zalrelio.umbrella.entities.MaskedValue
import com.zalrelio.umbrella.onboarding.util.BreachData
import com.zalrelio.umbrella.onboarding.util.UmbrellaAnalyticsManager
import com.zalrelio.umbrella.onboarding.views.HiddenDataView
import com.zalrelio.umbrella.onboarding.views.SpaceDividerView
import com.zalrelio.util.DateUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Emits a Spacer and a Box with no container of its own, so it depends on the caller's Column to
 * stack them vertically. The box holds a fixed description heading above a white card with the
 * breach's recommendation.
 */
@Composable
private fun AdditionalInfoView(data: BreachData?) {
    Spacer(modifier = Modifier.height(30.dp))
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = colorResource(id = R.color.kis_info_light_blue))
            .padding(16.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        Column {
            InfoTitleView(description = stringResource(id = R.string.umbrella_breach_result_info_description))
            Spacer(modifier = Modifier.height(20.dp))
            // A null BreachData or a null recommendation gives an empty string, so the white card
            // is still drawn at its padded height with no text.
            SmallInfoView(info = data?.recommendation.orEmpty())
        }
    }
}

@Preview
@Composable
private fun AdditionalInfoViewPreview() {
    // A null argument previews the blank-recommendation path described above.
    AdditionalInfoView(data = null)
}

/**
 * Modifier.shadow clips to its shape by default when the elevation is positive, so the white
 * background applied after it takes the 8dp rounded corners. Moving background before shadow would
 * leave square corners. The trailing Spacer sits outside the Box, so it adds 20dp below the card
 * in the caller's layout.
 */
@Composable
private fun SmallInfoView(info: String) {
    Box(
        modifier = Modifier
            .shadow(
                elevation = 10.dp,
                shape = RoundedCornerShape(8.dp)
            )
            .fillMaxWidth()
            .background(color = colorResource(id = R.color.kis_white))
            .padding(
                start = 8.dp,
                end = 8.dp,
                top = 12.dp,
                bottom = 10.dp,
            ),
        contentAlignment = Alignment.CenterStart,
    ) {
        Column {
            Text(
                text = info,
                style = TextStyle(
                    color = colorResource(R.color.kis_secondary_dark_grey),
                    fontSize = 16.sp,
                    lineHeight = 20.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = getSFProFontFamily()
                ),
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
    Spacer(modifier = Modifier.height(20.dp))
}

/**
 * Keeps at most one value for each of the names "email", "telephone" and "password" and ignores
 * any other name. A null or empty list draws nothing. Sections always appear in the order email,
 * telephone, password, whatever the list order. For example, the list [telephone A, email B, email
 * C] shows email C and then telephone A.
 */
@Composable
private fun AffectedDataViews(list: List<MaskedValue>?) {
    // the last entry with a matching name wins
    val email = list?.findLast { it.name == "email" }
    val telephone = list?.findLast { it.name == "telephone" }
    val password = list?.findLast { it.name == "password" }
    email?.run {
        // Each shown section is preceded by a 30dp divider, including the first one after the
        // read-more row.
        SpaceDividerView(30.dp)
        EmailDescription(this)
    }

    // Telephone and password both go through FurtherDataDescription, which picks the icon and
    // label from the value's name.
    telephone?.run {
        SpaceDividerView(30.dp)
        FurtherDataDescription(this)
    }

    password?.run {
        SpaceDividerView(30.dp)
        FurtherDataDescription(this)
    }
}

/**
 * The title is shown twice: once as the header and again as the first argument of the formatted
 * description sentence.
 */
@Composable
private fun BreachDescription(
    data: BreachData?,
    manager: UmbrellaAnalyticsManager?,
    leakInfoOpen: () -> Unit,
) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = data?.title.orEmpty(),
            style = TextStyle(
                color = colorResource(id = R.color.kis_secondary_dark_grey),
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = getZalrelioFontFamily()
            ),
            overflow = TextOverflow.Ellipsis,
        )
        // The raw dateRegister string is parsed and then reformatted as day.month.year. orEmpty
        // turns a null format result into an empty string, so the sentence still formats without a
        // date.
        Text(
            modifier = Modifier.padding(top = 6.dp),
            text = stringResource(
                id = R.string.umbrella_breach_result_detail_description,
                data?.title.orEmpty(),
                DateUtil.formatDate(DateUtil.tryParseDate(data?.dateRegister), "dd.MM.yyyy")
                    .orEmpty()
            ),
            style = TextStyle(
                color = colorResource(R.color.kis_secondary_dark_grey),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = getSFProFontFamily()
            ),
            overflow = TextOverflow.Ellipsis,
        )
        Row(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 22.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_round_info_dark_blue),
                modifier = Modifier.size(14.dp),
                contentDescription = null
            )
            // The click offset is ignored, so a tap anywhere on the text opens the leak info first
            // and then records the visit, using the title or an empty string.
            ClickableText(
                text = AnnotatedString(stringResource(id = R.string.umbrella_breach_detail_read_more_text)),
                modifier = Modifier.padding(start = 6.dp, end = 6.dp),
                onClick = {
                    leakInfoOpen()
                    manager?.trackUmbrellaDetailInfoPageVisit(data?.title.orEmpty())
                },
                style = TextStyle(
                    color = colorResource(id = R.color.kis_link_blue),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = getSFProFontFamily(),
                    textDecoration = TextDecoration.Underline,
                    lineHeight = 17.sp,
                )
            )
        }

        // Placed inside this Column, so the affected-data sections share its 16dp padding.
        AffectedDataViews(data?.maskedValues)
    }
}

@Composable
private fun EmailDescription(value: MaskedValue) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 20.dp)
    ) {
        // The same string serves as both the section title and the row label for email.
        HiddenDescription(
            iconResId = R.drawable.ic_email,
            name = stringResource(id = R.string.umbrella_email_address_text),
            hiddenData = value.value,
            title = stringResource(id = R.string.umbrella_email_address_text),
            info = stringResource(id = R.string.umbrella_email_address_info_text)
        )
    }
}

@Composable
private fun FurtherDataDescription(value: MaskedValue) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 20.dp)
    ) {
        // Any name other than "telephone" gets the password icon and label. Both kinds share one
        // title and one info text.
        val isTelephone = value.name == "telephone"
        HiddenDescription(
            iconResId = if (isTelephone) {
                R.drawable.ic_smart_phone
            } else {
                R.drawable.ic_password_key
            },
            name = stringResource(
                id =
                if (isTelephone) {
                    R.string.umbrella_telephone_number_text
                } else {
                    R.string.umbrella_password_text
                }
            ),
            hiddenData = value.value,
            title = stringResource(id = R.string.umbrella_further_data_text),
            info = stringResource(id = R.string.umbrella_further_data_info_text)
        )
    }
}

/**
 * Emits its two texts and the HiddenDataView without a wrapper, so they stack only because both
 * callers place it inside a Column.
 */
@Composable
private fun HiddenDescription(
    @DrawableRes iconResId: Int,
    name: String,
    hiddenData: String,
    title: String,
    info: String
) {
    Text(
        text = title,
        style = TextStyle(
            color = colorResource(R.color.kis_secondary_dark_grey),
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = getZalrelioFontFamily()
        ),
        overflow = TextOverflow.Ellipsis,
    )
    Text(
        text = info,
        modifier = Modifier.padding(top = 10.dp),
        style = TextStyle(
            color = colorResource(R.color.kis_secondary_dark_grey),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = getSFProFontFamily()
        ),
        overflow = TextOverflow.Ellipsis,
    )
    HiddenDataView(
        iconId = iconResId,
        title = name,
        data = hiddenData,
        dataWidth = 30
    )
}


/**
 * The defaults let the preview call this with only a Hilt view model. The fragment supplies real
 * data and the analytics manager.
 */
@Composable
fun UmbrellaBreachDetailScreen(
    model: UmbrellaBreachDetailViewModel = hiltViewModel(),
    breachData: BreachData? = null,
    umbrellaAnalyticsManager: UmbrellaAnalyticsManager? = null,
) {
    // Runs during composition, so it is called again on every recomposition of this function, not
    // only once.
    model.updateBreach(breachData)
    // The Scaffold's content padding is applied before verticalScroll, so the scrolling area
    // starts below the toolbar instead of under it.
    Scaffold(
        topBar = {
            Column(modifier = Modifier.statusBarsPadding()) {
                ComposableToolbar(
                    toolbarData = ComposableToolbarData(
                        toolbarText = stringResource(id = R.string.umbrella_breach_result_detail_title),
                    ),
                    modifier = Modifier.padding(top = 2.dp),
                    onBackClick = { model.onBackClick() }
                )
            }
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .verticalScroll(rememberScrollState())
        ) {
            // Each tap builds a new UmbrellaLeakInfoFragment from the breach title and
            // description, using empty strings when data is missing, and gives it to the model to
            // open.
            BreachDescription(breachData, umbrellaAnalyticsManager) {
                model.openLeakInfo(
                    UmbrellaLeakInfoFragment.newInstance(
                        breachData?.title.orEmpty(),
                        breachData?.description.orEmpty()
                    )
                )
            }
            // A fixed 50dp gap separates the breach details from the recommendation box.
            Spacer(modifier = Modifier.height(50.dp))
            AdditionalInfoView(breachData)
        }
    }
}

@Preview
@Composable
private fun UmbrellaBreachDetailScreenPreview() {
    UmbrellaBreachDetailScreen(
        breachData = null,
        umbrellaAnalyticsManager = null
    )
}

/**
 * One leak of the result list in detail: what was found, the masked values and what to do.
 * Written from its caller (the result list opens it through [newInstance]) in the shape of its
 * sibling screens.
 */
@AndroidEntryPoint
class UmbrellaBreachDetailFragment :
    Hilt_UmbrellaBreachDetailFragment(),
    KlFragment,
    ToolbarModification.TCustomToolbar,
    LoyaltyButtonRenderer.NoLoyaltyCardButton,
    BNoBottomBar {

    /**
     * Hilt fills this field before onCreateView runs; it is read inside the setContent lambda when
     * the screen composes.
     */
    @Inject
    lateinit var umbrellaAnalyticsManager: UmbrellaAnalyticsManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, so the
            // screen follows the fragment's view rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Missing arguments or a missing key yield null, and the screen then renders with
                // empty texts and no affected-data sections.
                UmbrellaBreachDetailScreen(
                    breachData = arguments?.getParcelable(BREACH_DATA),
                    umbrellaAnalyticsManager = umbrellaAnalyticsManager,
                )
            }
        }

    /**
     * The getter builds a new, hidden Toolbar on every read. The visible toolbar is the one drawn
     * in Compose by the screen.
     */
    override val customToolbar: Toolbar get() = Toolbar_.build(context).apply { visibility = View.GONE }

    override fun getFragment(): Fragment = this

    /**
     * The tag is the class's simple name, so every instance of this fragment shares it.
     */
    override fun getFragmentTag(): String = UmbrellaBreachDetailFragment::class.java.simpleName

    companion object {
        /**
         * The same key is written by newInstance and read back in onCreateView.
         */
        private const val BREACH_DATA = "BREACH_DATA"

        /**
         * Puts the parcelable BreachData into the arguments bundle, which onCreateView reads back
         * after the fragment is created or restored.
         */
        fun newInstance(data: BreachData) =
            UmbrellaBreachDetailFragment().apply { arguments = bundleOf(BREACH_DATA to data) }
    }
}
