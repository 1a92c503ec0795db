/*
 * Fetches an invitation code for a shopping list and hands it to the system share sheet as plain
 * text. share checks connectivity and stores the list id, then on an IO coroutine shows the
 * loading animation, calls the fetcher's endpoint through RestCaller_, and back on the main thread
 * passes the outcome to onResult or onError. onResult builds a send intent, opens the chooser and
 * notifies the optional callback, while onError turns HTTP codes into snackbar messages and logs
 * the failure remotely. The callback must be registered before a share completes for it to fire.
 */
package com.zalrelio.zalrelio.shoppinglist

import android.content.Context
import android.content.Intent
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.shoppinglist.fetcher.InvitationCodeFetcher
import com.zalrelio.network.fetcher.base.Result
import com.zalrelio.network.rest.HttpUnhandledException
import com.zalrelio.network.rest.RestCaller_
import com.zalrelio.uicore.loading.KLLoadingAnimation
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.snackbar.KSnackbarManager
import com.zalrelio.util.IOUtils
import com.zalrelio.util.isNetworkConnected
import com.zalrelio.util.isReadyForInvocation
import com.zalrelio.util.logging.RemoteLogger
import zalrelio.com.accountkit.oauth.AuthController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext
import java.net.HttpURLConnection
import kotlin.reflect.full.isSubclassOf

@EBean
open class ShareIntentController {

    companion object {
        private val TAG = ShareIntentController::class.java.simpleName
        /**
         * HTTP status codes that onError matches to pick the snackbar message.
         */
        private const val SHOPPING_LIST_NOT_FOUND = HttpURLConnection.HTTP_NOT_FOUND
        private const val SHOPPING_LIST_NO_OWNER = HttpURLConnection.HTTP_FORBIDDEN
        private const val SHOPPING_LIST_ID_MISSING = HttpURLConnection.HTTP_BAD_REQUEST
        private const val INTERNAL_SERVER_ERROR = HttpURLConnection.HTTP_INTERNAL_ERROR
    }

    /**
     * Injected root context, used for the connectivity check, string lookups and starting the
     * chooser.
     */
    @RootContext
    lateinit var context: Context

    @Bean
    lateinit var snackBarManager: KSnackbarManager

    @Bean
    lateinit var viewManager: ViewManager

    @Bean
    lateinit var authController: AuthController

    @Bean
    lateinit var loadingAnimation: KLLoadingAnimation

    @Bean
    lateinit var remoteLogger: RemoteLogger

    private var callback: OnInvitationUrlReceivedCallback? = null

    private var firstTry: Boolean = true
    private var listId: String? = null

    @JvmOverloads
    open fun share(listId: String?, breadcrumb: String? = null) {
        // Stored before the connectivity check, so it holds the last requested id even when share
        // returns early.
        this.listId = listId
        // Offline, only a 2500 ms no-internet snackbar is shown and no request starts.
        if (context.isNetworkConnected().not()) {
            snackBarManager.showInfoErrorSnackbar(
                R.string.loyalty_coupon_no_internet_error_title,
                2500
            )
            return
        }
        // A null listId does nothing beyond clearing the stored id.
        listId?.let {
            CoroutineScope(Dispatchers.IO).launch {
                val invitationCodeFetcher = InvitationCodeFetcher(context, it)
                launch(
                    context = Dispatchers.IO
                ) {
                    // Not awaited, so the request may start before the animation appears.
                    async(Dispatchers.Main) {
                        loadingAnimation.show()
                    }
                    val restCaller = RestCaller_.getInstance_(invitationCodeFetcher.context.applicationContext)
                    val invoker = invitationCodeFetcher.derivedCall()
                    // The call yields Result.Success or Result.Error, and the lambda maps the raw
                    // response body.
                    val call = restCaller.callApi(invoker) { body: ResponseBody? ->
                        // Tells the mapper whether the body has to be read as a list
                        val isList = ResponseBody::class.isSubclassOf(List::class) ||
                            ResponseBody::class.java.isAssignableFrom(List::class.java)
                        invitationCodeFetcher.mapTo(isList, body)
                    }
                    async(Dispatchers.Main) {
                        // Dismissing the animation and all result handling happen only when
                        // isReadyForInvocation accepts the fetcher's context.
                        if (isReadyForInvocation(invitationCodeFetcher.context)) {
                            loadingAnimation.dismiss()
                            // On success the body stream is read into a string and passed to
                            // onResult. A null body skips onResult, and an error passes through
                            // unchanged.
                            val mapped = when (call) {
                                is Result.Success -> Result.Success(
                                    call.data?.byteStream()?.let { stream ->
                                        onResult(IOUtils.getString(stream))
                                    }
                                )
                                is Result.Error -> call
                            }
                            // Only an error that is not null reaches onError, where it is cast to
                            // Exception.
                            if (mapped is Result.Error && mapped.error != null) {
                                onError(mapped.error as Exception)
                            }
                        }
                    }
                }
            }
        }
    }

    fun onError(error: Exception) {
        loadingAnimation.dismiss()
        // Exceptions that are not HTTP errors become null here and take the null branch. For
        // example, 403 shows the no-owner text; 400, 404 and 500 show the sync-failed text; other
        // HTTP codes show no snackbar.
        val exception = error as? HttpUnhandledException
        when (exception?.httpCode) {
            SHOPPING_LIST_ID_MISSING,
            INTERNAL_SERVER_ERROR -> snackBarManager.showInfoErrorSnackbar(
                R.string.invitecode_shopping_list_sync_failed,
                2500
            )
            SHOPPING_LIST_NO_OWNER -> snackBarManager.showInfoErrorSnackbar(
                R.string.invitecode_no_owner,
                2500
            )
            SHOPPING_LIST_NOT_FOUND -> snackBarManager.showInfoErrorSnackbar(
                R.string.invitecode_shopping_list_sync_failed,
                2500
            )
            null -> snackBarManager.showInfoErrorSnackbar(
                R.string.invitecode_no_owner,
                2500
            )
        }
        // Runs for every error. errorBody and httpCode print as "null" when the error is not an
        // HttpUnhandledException.
        remoteLogger.logException(
            RuntimeException(
                "Failed to share shopping list: " + exception?.errorBody + " " + exception?.httpCode
            )
        )
    }

    fun onResult(result: String?) {
        loadingAnimation.dismiss()
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.share_list))
        }
        // If formatting the share text fails, the error goes through onError and no chooser opens.
        try {
            sendIntent.putExtra(
                Intent.EXTRA_TEXT,
                context.getString(R.string.share_intent_text, result)
            )
        } catch (e: Exception) {
            onError(e)
            return
        }
        val shareIntent = Intent.createChooser(
            sendIntent,
            context.getString(R.string.how_to_send_invitcode)
        )
        // Assignment replaces any flags createChooser set. NEW_TASK lets startActivity run from a
        // context that is not an Activity.
        shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(shareIntent)
        // Fires only after the chooser has been started, and only when a callback is registered.
        callback?.onInvitationUrlReceived()
    }

    fun setOnInvitationUrlReceivedListener(callback: OnInvitationUrlReceivedCallback?) {
        this.callback = callback
    }

    interface OnInvitationUrlReceivedCallback {
        fun onInvitationUrlReceived()
    }

}
