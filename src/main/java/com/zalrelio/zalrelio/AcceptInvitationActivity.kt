/*
 * Handles a shopping-list invitation link. It copies the link's list and code parameters into
 * Invite and shows either a login prompt or a placeholder, depending on login state. When the user
 * is logged in, it joins the list in a background coroutine. onResume drives the whole flow, so
 * setInvite always runs before joinShoppingList reads the invitation. joinJob is shared between
 * onResume and onDestroy, and each reported outcome is passed to a freshly started MainActivity as
 * a ShoppingListInvitationResult extra.
 */
package com.zalrelio.zalrelio

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.featureflags.RemoteConfigKeys
import com.zalrelio.common.model.shoppingList.Invite
import com.zalrelio.zalrelio.databinding.AcceptInvitationActivityBinding
import com.zalrelio.network.fetcher.base.Result
import com.zalrelio.network.rest.HttpUnhandledException
import com.zalrelio.network.rest.RestCaller_
import com.zalrelio.shoppinglist.sync.ShoppingListV2InvitationWorker
import com.zalrelio.ui.util.gone
import com.zalrelio.uicore.navigation.KlCustomBackHandling
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.snackbar.KSnackbarManager
import com.zalrelio.uicore.snackbar.SnackBarCallback
import javax.inject.Inject
import zalrelio.com.accountkit.oauth.AuthController
import kotlin.reflect.full.isSubclassOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EActivity

@EActivity
open class AcceptInvitationActivity: Hilt_AcceptInvitationActivity(), KlCustomBackHandling {

    @Bean
    lateinit var viewManager: ViewManager

    @Bean
    lateinit var snackbarManager: KSnackbarManager

    @Bean
    lateinit var authController: AuthController

    @Inject
    lateinit var featuresManager: FeaturesManager

    @Inject
    lateinit var shoppingListV2InvitationWorker: ShoppingListV2InvitationWorker

    /**
     * Inflated on first access, which happens in onCreate on the main thread;
     * LazyThreadSafetyMode.NONE skips locking, so the binding should be touched only from that
     * thread.
     */
    private val binding: AcceptInvitationActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        AcceptInvitationActivityBinding.inflate(layoutInflater)
    }

    /**
     * Null until the first logged-in resume; it lets onResume skip a second join while one is
     * active and lets onDestroy cancel it.
     */
    private var joinJob: Job? = null

    private val acceptInvitationViewModel: AcceptInvitationViewModel by viewModels {
        AcceptInvitationViewModel.Factory(application)
    }

    /**
     * Fragments pushed through viewManager are placed in this container, and no toolbar is shown.
     */
    override fun getRootFrame(): Int? {
        return R.id.fragment_container_accept_invitation
    }

    override fun isToolbarVisible(): Boolean {
        return false
    }

    override fun getToolbarParentView(): ViewGroup? {
        return null
    }

    override fun onBackPressed() {
        onBack()
    }

    /**
     * Pops at most one fragment and then reruns onResume, so login state and the join are
     * re-evaluated; with an empty back stack the activity finishes, and either way the press
     * counts as handled.
     */
    override fun onBack(): Boolean {
        if (viewManager.backStackCount > 0) {
            viewManager.contextDependentFragmentManager?.popBackStack()
            onResume()
        } else {
            finish()
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun onDestroy() {
        joinJob?.cancel()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so the next onResume, through setInvite, reads the new link
        // rather than the one that first launched the activity.
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // Drops one fragment from the back stack on every resume.
        if (viewManager.backStackCount > 0) {
            viewManager.contextDependentFragmentManager?.popBackStack()
        }

        setInvite()

        // Listeners are re-set on each resume, and each call replaces the previous listener.
        binding.btnAcceptInvite.setOnClickListener {
            binding.layNotLoggedIn.gone()
            acceptInvitationViewModel.startLogin()
        }

        binding.txAbort.setOnClickListener {
            startMainActivity(ShoppingListInvitationResult.ABORTED)
            finish()
        }

        // The two layouts are shown exclusively: logged out shows the login prompt, logged in
        // shows the placeholder while the join runs.
        binding.layNotLoggedIn.visibility = if (authController.isUserLoggedIn()) View.GONE else View.VISIBLE
        binding.layPlaceholder.visibility = if (authController.isUserLoggedIn()) View.VISIBLE else View.GONE

        if (authController.isUserLoggedIn() && joinJob?.isActive != true) {
            // Runs off the main thread; a new join starts only when no earlier join is still running,
            // including the one that onBack triggers.
            joinJob = CoroutineScope(Dispatchers.Default).launch {
                val result = joinShoppingList()
                if (result is Result.Success) {
                    val isShoppingListReDesignEnabled =
                        featuresManager.isFeatureEnabled(RemoteConfigKeys.SHOPPING_LIST_REDESIGN)
                    // The success snackbar appears only when the redesign flag is off;
                    // MainActivity receives SUCCESS in both cases.
                    if (!isShoppingListReDesignEnabled) {
                        snackbarManager.showInfoSnackbar(
                            messageId = R.string.invite_success_used,
                            duration = 5000
                        )
                    }
                    startMainActivity(ShoppingListInvitationResult.SUCCESS)
                }
                if (result is Result.Error) {
                    // An error result that carries no exception ends the coroutine without opening
                    // MainActivity.
                    val error = result.error ?: return@launch
                    // Only an unhandled HTTP 400 is reported as an invalid invitation link; any
                    // other failure goes to the retry dialog.
                    if (error is HttpUnhandledException && error.httpCode == 400) {
                        startMainActivity(ShoppingListInvitationResult.ERROR_INVALID_INVITATION_URL)
                    } else {
                        snackbarManager.showErrorRetryDialog(
                            messageId = R.string.invite_failed_used,
                            callback = object : SnackBarCallback {
                                override fun onActionPressed() {
                                    // The retry runs in its own scope rather than in joinJob, so
                                    // onDestroy does not cancel it.
                                    CoroutineScope(Dispatchers.Default).launch {
                                        val retryResult = joinShoppingList()
                                        startMainActivity(
                                            if (retryResult is Result.Success) ShoppingListInvitationResult.SUCCESS
                                            else ShoppingListInvitationResult.ERROR_UNKNOWN
                                        )
                                    }
                                }

                                override fun onDismissed() {
                                }
                            }
                        )
                        // Runs immediately after the dialog is requested, without waiting for the
                        // user to press retry or dismiss it.
                        startMainActivity(ShoppingListInvitationResult.ERROR_UNKNOWN)
                    }
                }
            }
        }
    }

    /**
     * Overwrites Invite only when the link has a list parameter, e.g. ?list=a&code=b sets list "a"
     * and code "b", while ?code=b alone leaves earlier values in place; code becomes null when it
     * is absent.
     */
    fun setInvite() {
        intent.data?.apply {
            if (getQueryParameter("list") == null) {
                return
            } else {
                Invite.code = getQueryParameter("code")
                Invite.list = getQueryParameter("list")
            }
        }
    }

    /**
     * Builds the request from the invitation worker, executes it through the app-wide RestCaller,
     * and maps the response with the worker's mapTo.
     */
    suspend fun joinShoppingList(): Result<Unit> {
        val fetcher = shoppingListV2InvitationWorker
        val caller = RestCaller_.getInstance_(fetcher.context.applicationContext)
        val invoker = fetcher.derivedCall()
        return caller.callApi(invoker) { data ->
            // Tells the mapper whether the expected result type is a list
            val isList = Unit::class.isSubclassOf(List::class) ||
                Unit::class.java.isAssignableFrom(List::class.java)
            // Unit is neither a subtype of List nor assignable to it, so isList is false here.
            fetcher.mapTo(isList, data)
        }
    }

    private fun startMainActivity(result: ShoppingListInvitationResult) {
        // CLEAR_TASK together with NEW_TASK clears the existing task so MainActivity starts fresh;
        // the enum travels as a Serializable extra.
        startActivity(
            Intent(this, MainActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .putExtra("shopping_list_invitation_result", result)
        )
    }

    /**
     * The outcomes MainActivity receives under the key "shopping_list_invitation_result".
     */
    enum class ShoppingListInvitationResult {
        SUCCESS,
        ERROR_INVALID_INVITATION_URL,
        ERROR_UNKNOWN,
        ABORTED
    }
}
