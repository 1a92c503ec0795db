/*
 * Shows the shopping lists in a vertical RecyclerView and keeps it live through two fetchers. One
 * fetcher's query results feed the list data into the adapter, and the other's feed item counts
 * per list. Both are started in onResume and stopped in onPause, so updates arrive only while the
 * screen is in the foreground. Deleting a list goes through a confirmation dialog whose fragment
 * result carries the entity back to the adapter. When the adapter reports an empty list, the
 * screen closes and returns to the shopping list module's start. The FAB opens the create screen.
 */
package com.zalrelio.zalrelio.shoppinglist.main.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.util.Log
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.zalrelio.common.cbl.persistence.CblBaseFetcher
import com.zalrelio.common.cbl.persistence.shoppingList.ItemPerListCblFetcher
import com.zalrelio.common.cbl.persistence.shoppingList.ShoppingListCblFetcher
import com.zalrelio.common.model.shoppingList.ShoppingListEntity
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.bottombar.BottomNavigationHandler
import com.zalrelio.zalrelio.fab.FabConfigurator
import com.zalrelio.zalrelio.shoppinglist.main.adapters.ListOverviewAdapter
import com.zalrelio.zalrelio.view.root.MenuConfigurator
import com.zalrelio.zalrelio.view.root.usecase.ShoppingListRootModule
import com.zalrelio.uicore.baseview.KlActivity
import com.zalrelio.uicore.dialog.InfoDialog
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.util.TypefaceGenerator
import zalrelio.com.business.analytics.AnalyticsEventController
import zalrelio.com.business.analytics.annotation.AnalyticsPage
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById

@SuppressLint("Registered")
@EActivity(R.layout.shoppinglist_overview_activity)
@AnalyticsPage(
    pageType = "Shopping List Overview",
    featureType = "Shopping List",
    pageName = "",
)
class ShoppingListOverviewActivity : KlActivity(), CblBaseFetcher.QueryDataChangeCallback,
    ToolbarModification.TText, ToolbarModification.TNavigationIcon {

    @ViewById(R.id.overview_recycler_view)
    protected lateinit var recyclerView: RecyclerView

    @ViewById(R.id.fab_create_list)
    protected lateinit var fabCreateList: FloatingActionButton

    @Bean
    lateinit var viewManager: ViewManager

    @Bean
    lateinit var adapter: ListOverviewAdapter

    @Bean
    lateinit var shoppingListFetcher: ShoppingListCblFetcher

    @Bean
    lateinit var itemPerListFetcher: ItemPerListCblFetcher

    @Bean
    lateinit var bottomNavigationHandler: BottomNavigationHandler

    @Bean
    lateinit var fabConfigurator: FabConfigurator

    @Bean
    lateinit var typefaceGenerator: TypefaceGenerator

    @Bean
    lateinit var menuConfigurator: MenuConfigurator

    @Bean
    lateinit var analyticsEventController: AnalyticsEventController

    companion object {
        private val TAG = ShoppingListOverviewActivity::class.java.name

        /**
         * Used both when building the delete dialog and when registering its result listener, so a
         * confirmed result is routed back to this screen.
         */
        private const val DELETE_SHOPPING_LIST_REQUEST_KEY = "DELETE_SHOPPING_LIST_REQUEST_KEY"
        /**
         * The entity travels into the dialog's arguments under this key and is read back out of
         * the result bundle under the same key.
         */
        private const val SHOPPING_LIST_BUNDLE_ARG_KEY = "SHOPPING_LIST_BUNDLE_ARG_KEY"
    }

    /**
     * Closes the activity directly, without asking viewManager to pop anything first, unlike the
     * back button path.
     */
    @Click(R.id.overview_toolbar_close)
    protected fun onCloseClicked() {
        finish()
    }

    @AfterViews
    fun init() {
        // The activity itself receives list query results through its own onQueryResultChanged and
        // onError overrides.
        shoppingListFetcher.setQueryDataChangeCallback(this)
        itemPerListFetcher.setQueryDataChangeCallback(object : CblBaseFetcher.QueryDataChangeCallback {
            override fun onQueryResultChanged(result: Collection<Any>?) {
                if (result != null) {
                    // Only the first element of the count query result is used; it is cast
                    // unchecked to a string map before going to refreshCount.
                    adapter.refreshCount(result.first() as Map<String, String>)
                }
            }

            override fun onError(e: Exception) {
                Log.e(TAG, "Error Update Item Count", e)
            }
        })

        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter
        adapter.setListActionsCallback(object : ListOverviewAdapter.OnListActionsListener {
            override fun onEmptyList() {
                // The activity finishes first; if findRootModule finds no ShoppingListRootModule,
                // the screen simply closes with no further navigation.
                finish()
                menuConfigurator.findRootModule(ShoppingListRootModule::class.java)?.goToStart(this@ShoppingListOverviewActivity)
            }

            override fun onListDeleteTriggered(entity: ShoppingListEntity) {
                val dialog = InfoDialog.createDialog(
                    entity.title ?: "",
                    getString(R.string.shopping_list_delete_list_subtitle),
                    getString(R.string.shopping_list_delete_list_confirmation),
                    null,
                    true,
                    true,
                    DELETE_SHOPPING_LIST_REQUEST_KEY,
                    SHOPPING_LIST_BUNDLE_ARG_KEY to entity,
                )

                // Without a context-dependent fragment manager, no listener is registered and no
                // dialog is shown, so the delete request is silently dropped.
                viewManager.contextDependentFragmentManager?.let {
                    // Registered on each delete trigger with this activity as lifecycle owner; a
                    // new registration for the same key replaces the earlier listener.
                    it.setFragmentResultListener(DELETE_SHOPPING_LIST_REQUEST_KEY, this@ShoppingListOverviewActivity) { key, bundle ->
                        when (key) {
                            DELETE_SHOPPING_LIST_REQUEST_KEY -> {
                                // Deletion only proceeds when the dialog reports its primary
                                // button. The entity is taken from the result bundle rather than
                                // captured, and is type-checked before deleting.
                                if (bundle.getBoolean("Primary Button Clicked")) {
                                    val listBundle = bundle.getSerializable(SHOPPING_LIST_BUNDLE_ARG_KEY)
                                    if (listBundle is ShoppingListEntity) {
                                        adapter.deleteShoppingList(listBundle)
                                    }
                                }
                            }
                        }
                    }

                    dialog.safeShow(it, dialog.tag)
                }
            }
        })

        // The plus icon is a glyph string drawn with the app's icon font, not a drawable.
        fabConfigurator.setupFab(fabCreateList, getString(R.string.ic_app_plus), typefaceGenerator.getZalrelioIconFont())

        fabCreateList.setOnClickListener {
            this.startActivity(Intent(this, ShoppingListCreateActivity_::class.java))
        }
    }

    override fun onBackPressed() {
        // back() reports whether viewManager handled the press; only when it did not does the
        // activity finish.
        if (!viewManager.back()) {
            finish()
        }
    }

    override fun onError(e: Exception) {
        Log.e(TAG, "Error Update List", e)
    }

    override fun onQueryResultChanged(result: Collection<Any>?) {
        // List query results, including null, are handed to the adapter unchanged.
        adapter.refresh(result)
    }

    override fun onPause() {
        // Fetchers are stopped before super.onPause, mirroring onResume, which starts them after
        // super.onResume, so live queries run only while the activity is resumed.
        shoppingListFetcher.stop()
        itemPerListFetcher.stop()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        shoppingListFetcher.start()
        itemPerListFetcher.start()
    }

    override fun getRootFrame(): Int {
        return R.id.root_content
    }

    override fun getToolbarParentView(): ViewGroup? {
        return findViewById(R.id.root_frame)
    }

    override fun getToolbarText(): String {
        return getString(R.string.list_overview)
    }

    override fun getToolbarTextColor(): Int {
        return R.color.kis_secondary_dark_grey
    }

    override fun isToolbarVisible(): Boolean {
        return true
    }

    override fun getBackButton(): Int {
        return R.drawable.ic_close_black_24dp
    }

    override fun getBackButtonClickListener(): ToolbarModification.TNavigationIcon.NavigationIconClickListener? {
        // The toolbar close icon routes through onBackPressed, so it follows the viewManager back
        // logic rather than finishing outright.
        return ToolbarModification.TNavigationIcon.NavigationIconClickListener { onBackPressed() }
    }
}
