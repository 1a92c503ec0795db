/*
 * Creates a new shopping list and then closes. When the SHOPPING_LIST_REDESIGN flag is on, the
 * screen is a Compose SLCreateListView; otherwise it is the view-binding layout with OK and cancel
 * buttons. Both paths end in createShoppingListV2, which builds the list off the main thread,
 * saves it through the repository, marks it as the current list and finishes the activity. The
 * resulting id is kept in listId, a saved instance-state field, so an activity recreated after a
 * successful creation closes itself in onResume.
 */
package com.zalrelio.zalrelio.shoppinglist.main.activities

import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.coroutine.DispatcherHelper
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.featureflags.RemoteConfigKeys
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.databinding.ShoppingListCreateActivityBinding
import com.zalrelio.zalrelio.shoppinglist.ShareIntentController
import com.zalrelio.shoppinglist.entities.ShoppingListV2
import com.zalrelio.shoppinglist.repositories.ShoppingListV2Repository
import com.zalrelio.shoppinglist.views.SLCreateListView
import com.zalrelio.uicore.util.TypefaceGenerator
import com.zalrelio.util.ColorUtil
import com.zalrelio.util.StringUtils
import com.schwarz.crystalapi.PersistenceException
import javax.inject.Inject
import zalrelio.com.analytics.analytics.annotation.TrackState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.InstanceState
import kotlin.LazyThreadSafetyMode

@TrackState(featureType = "Shopping List", pageName = "", pageType = "Shopping List Add List")
@EActivity
open class ShoppingListCreateActivity : Hilt_ShoppingListCreateActivity(), ShareIntentController.OnInvitationUrlReceivedCallback {

    companion object {
        private val TAG = ShoppingListCreateActivity::class.java.simpleName
    }

    /**
     * Holds the id of the list this activity created. It is restored on recreation, and any
     * non-null value makes onResume close the screen.
     */
    @JvmField
    @InstanceState
    protected final var listId: String? = null

    @Bean
    protected lateinit var shareIntentController: ShareIntentController

    @Bean
    protected lateinit var typefaceGenerator: TypefaceGenerator

    @Bean
    protected lateinit var dispatcherHelper: DispatcherHelper

    @Inject
    lateinit var featuresManager: FeaturesManager

    @Inject
    lateinit var shoppingListV2Repository: ShoppingListV2Repository

    /**
     * Holds the running creation coroutine, so repeated taps while a save is in progress start no
     * second creation.
     */
    private var createJob: Job? = null

    /**
     * Inflated on first access, with no synchronization, because it is only read from main-thread
     * lifecycle and click code.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ShoppingListCreateActivityBinding.inflate(layoutInflater)
    }

    // region Lifecycle

    @AfterViews
    protected fun init() {
        // These views exist only in the legacy layout; the Compose path does not use them.
        binding.btnOk.typeface = typefaceGenerator.getZalrelioBold()
        binding.addListname.typeface = typefaceGenerator.getZalrelioBold()
        binding.addList.typeface = typefaceGenerator.getZalrelioBold()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag is read once per onCreate. The Compose path ignores blank names silently, while
        // the legacy path shows a field error through isUserInputValid.
        if (featuresManager.isFeatureEnabled(RemoteConfigKeys.SHOPPING_LIST_REDESIGN)) {
            setContent {
                SLCreateListView(
                    onCreateListClick = { listName ->
                        if (listName.isNotBlank()) {
                            createShoppingListV2(listName)
                        }
                    },
                    onBack = { finish() }
                )
            }
        } else {
            setContentView(binding.root)
        }
    }

    override fun onResume() {
        super.onResume()
        // A non-null id means creation already completed, for example before a configuration
        // change. Closing here stops the user from creating a second list.
        if (listId != null) {
            finish()
        }
    }

    // region Click Listeners

    @Click(R.id.btn_ok)
    protected fun onOkClicked() {
        // Invalid input leaves the screen open with the error shown on the title field.
        if (!isUserInputValid()) {
            return
        }
        createShoppingListV2(binding.textTitle.text.toString())
    }

    @Click(R.id.btn_cancel)
    protected fun onCancelClick() {
        finish()
    }

    override fun onInvitationUrlReceived() {
        finish()
    }

    // endregion Click listeners

    private fun createShoppingListV2(listName: String) {
        // A job that is still active makes this call a no-op. A finished or cancelled job allows a
        // new attempt.
        if (createJob?.isActive == true) {
            return
        }
        createJob = lifecycleScope.launch {
            // The block's result becomes listId. It is null when the repository returned no id or
            // when persistence failed.
            listId = withContext(dispatcherHelper.ioDispatcher) {
                try {
                    // The list colour is fixed: the resource colour is resolved and stored as a
                    // hex string.
                    val color = ContextCompat.getColor(
                        this@ShoppingListCreateActivity,
                        R.color.shopping_list_oci_dark_blue
                    )
                    val homeStoreId = StoreDataCacheProxy.homeStoreId
                    val newShoppingListV2 = ShoppingListV2(
                        null,
                        listName,
                        ColorUtil.convertColorToHexColor(color),
                        homeStoreId,
                        null,
                        null,
                        emptyList(),
                        null,
                        false
                    )
                    // The list is made current only when an id comes back, so a null id leaves the
                    // current selection unchanged.
                    val listId = shoppingListV2Repository.addNewShoppingList(newShoppingListV2)
                    listId?.let { listId ->
                        shoppingListV2Repository.setCurrentShoppingListId(listId)
                    }
                    listId
                } catch (ex: PersistenceException) {
                    Log.e(TAG, "ShoppingList creation FAILED" + ex.localizedMessage)
                    null
                }
            }
            // Runs after the IO work on the lifecycle scope, so the screen closes whether the list
            // was created or not.
            finish()
        }

    }

    // region Validation

    private fun isUserInputValid(): Boolean {

        // The text is read at click time. The error is placed directly on the title field.
        if (StringUtils.isBlank(binding.textTitle.text.toString())) {
            binding.textTitle.error = getString(R.string.error_empty_list_title)
            return false
        }

        return true
    }

    // endregion Validation

    //region KlToolbarActivity Implementation

    override fun getRootFrame(): Int? {
        // This activity declares no root frame and no toolbar, so all three toolbar hooks return
        // null or false.
        return null
    }

    override fun isToolbarVisible(): Boolean {
        return false
    }

    override fun getToolbarParentView(): ViewGroup? {
        return null
    }

    //endregion KlToolbarActivity Implementation
}
