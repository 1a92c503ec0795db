/*
 * Shows a placeholder screen (icon, title, description and one button) whose content comes from
 * the view model's UI state. In onCreate the activity reads an optional placeholder type from the
 * launching intent and sends it to the view model as an event. The toolbar close icon and the
 * button both send a close event. The view model answers with a FinishActivity side effect, which
 * the activity turns into RESULT_OK and finish(). The view model must be injected before any of
 * this runs, and effects are collected only while the activity is at least STARTED.
 */
package eu.solratec.schwarz.payments.presentation.security.profileblocked

import android.app.Activity
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import eu.solratec.schwarz.payments.presentation.composables.FullContainedButton
import eu.solratec.schwarz.payments.presentation.composables.PlaceHolderViewCompose
import eu.solratec.schwarz.payments.presentation.composables.ToolbarClose
import eu.solratec.schwarz.payments.presentation.security.profileblocked.viewmodel.ProfileBlockedEvent
import eu.solratec.schwarz.payments.presentation.security.profileblocked.viewmodel.ProfileBlockedSideEffect
import eu.solratec.schwarz.payments.presentation.security.profileblocked.viewmodel.ProfileBlockedViewModel
import eu.solratec.schwarz.payments.presentation.utils.enableEdgeToEdge
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.getPaymentsComponent
import eu.solratec.schwarz.payments.theme.ThemeManager
import kotlinx.coroutines.launch

internal class ProfileBlockedActivity : AppCompatActivity() {
    /**
     * Set by getPaymentsComponent().inject(this) in onCreate; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var profileBlockedViewModel: ProfileBlockedViewModel

    /**
     * The lambda reads the view model only when invoked, so creating it at construction time,
     * before injection, does not touch the lateinit field.
     */
    private val closeAction: () -> Unit = {
        profileBlockedViewModel.sendEvent(ProfileBlockedEvent.OnCloseClicked)
    }

    /**
     * The PENDING default never reaches the view model, because onCreate overwrites this field
     * with the parcel value or null before sending it.
     */
    private var placeholderType: PlaceHolderEnum? = PlaceHolderEnum.PENDING

    /**
     * Needed for the untyped getParcelable call used below API 33.
     */
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first because observeEffects and sendEvent below both use the view
        // model.
        getPaymentsComponent().inject(this)
        // The theme is set before super.onCreate so that it applies when the window is created.
        setTheme(ThemeManager.getInstance().getButtonStyle())
        this.enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // Launched once per activity instance; repeatOnLifecycle stops collecting below STARTED
        // and restarts collecting each time the activity is STARTED again.
        observeEffects()

        val extras = intent.getBundleExtra("PLACEHOLDER_BUNDLE")

        // Without the bundle no placeholder type is passed on to the view model
        placeholderType = if (extras != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Returns null when the key is missing, so a bundle without a type still sends
                // null.
                extras.getParcelable("PLACEHOLDER_TYPE", PlaceHolderEnum::class.java)
            } else {
                extras.getParcelable("PLACEHOLDER_TYPE")
            }
        } else {
            null
        }

        // Sent on every onCreate, so a recreated activity sends its placeholder type again.
        profileBlockedViewModel.sendEvent(ProfileBlockedEvent.PlaceholderTypeSelected(placeholderType))

        setContent {
            // Each new state emitted by the view model recomposes the view.
            val uiState by profileBlockedViewModel.uiState.collectAsState()
            // A missing icon resource becomes a null painter, and missing texts become empty
            // strings rather than nulls.
            ProfileBlockedView(
                uiState.data.iconRes?.let { painterResource(it) },
                uiState.data.title ?: "",
                uiState.data.description ?: "",
                uiState.data.buttonText ?: ""
            )
        }
    }

    @Composable
    fun ProfileBlockedView(
        painter: Painter?,
        title: String,
        description: String,
        buttonText: String
    ) {
        Surface(color = Color.White) {
            Scaffold(
                topBar = {
                    ToolbarClose(onCloseClickListener = { closeAction.invoke() })
                }
            ) { innerPadding ->
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(innerPadding)
                        .background(Color.White),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {

                    // weight(1f) gives this column all the height left over, which keeps the
                    // button column at the bottom; verticalScroll lets long content scroll inside
                    // that space.
                    Column(
                        modifier = Modifier
                            .verticalScroll(rememberScrollState())
                            .fillMaxSize()
                            .weight(1f)
                            .padding(16.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start
                    ) {
                        PlaceHolderViewCompose(
                            image = painter,
                            title = title,
                            description = description,
                            modifier = Modifier
                                .padding(start = 24.dp, top = 65.dp, end = 24.dp)
                        )
                    }

                    Column(
                        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Bottom),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The button uses the same closeAction as the toolbar, so both ways out go
                        // through the view model's close handling.
                        FullContainedButton(
                            text = buttonText,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp),
                            textModifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 8.dp),
                            onClickAction = closeAction
                        )
                    }
                }
            }
        }
    }

    private fun observeEffects() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                profileBlockedViewModel.effects.collect { effect ->
                    when (effect) {
                        ProfileBlockedSideEffect.FinishActivity -> {
                            // RESULT_OK is set before finish() on every FinishActivity effect,
                            // whichever control sent the close event.
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    }
                }
            }
        }
    }
}
