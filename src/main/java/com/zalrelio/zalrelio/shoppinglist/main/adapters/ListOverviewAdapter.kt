/*
 * Backs a RecyclerView of shopping lists: each row is a ShoppingListOverviewItemView filled from a
 * list entity and from that list's item count, which is kept in a map keyed by list id. Callers
 * push new data through refresh and refreshCount, and each of these rebinds every row. The adapter
 * also receives row events as the view's OnChangedListener. A cell click wires one shared expand
 * view to that row's entity and hands it to ExpandViewHelper to attach or detach. The expand
 * view's buttons open participant or color dialogs, share, rename, or ask for deletion. Deletion
 * is only forwarded to an OnListActionsListener, and deleteShoppingList then updates the
 * selection, the rows and persistence.
 */
package com.zalrelio.zalrelio.shoppinglist.main.adapters

import android.annotation.SuppressLint
import android.util.Log
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.common.cbl.persistence.shoppingList.ShoppingListCblFetcher
import com.zalrelio.common.cbl.persistence.shoppingList.ShoppingListPersister
import com.zalrelio.common.model.shoppingList.ShoppingListEntity
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.shoppinglist.ShareIntentController
import com.zalrelio.zalrelio.shoppinglist.colorpicker.views.CircularColorSelectView_
import com.zalrelio.zalrelio.shoppinglist.main.fragments.ShoppingListDialogFragment
import com.zalrelio.zalrelio.shoppinglist.main.fragments.ShoppingListDialogFragment_
import com.zalrelio.zalrelio.shoppinglist.main.helper.ExpandViewHelper
import com.zalrelio.zalrelio.shoppinglist.main.views.ShoppingListExpandView
import com.zalrelio.zalrelio.shoppinglist.main.views.ShoppingListExpandView_
import com.zalrelio.zalrelio.shoppinglist.main.views.ShoppingListOverviewItemView
import com.zalrelio.zalrelio.shoppinglist.main.views.ShoppingListOverviewItemView_
import com.zalrelio.zalrelio.shoppinglist.participants.views.ParticipantsView_
import com.zalrelio.uicore.adapter.ViewWrapper
import com.zalrelio.uicore.util.SystemUtil
import com.zalrelio.util.parseHexCodeToColor
import zalrelio.com.coachbasebinderapi.CoachBinderException
import org.androidannotations.annotations.AfterInject
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Created as an AndroidAnnotations bean; the injected fields below are only set after
 * construction, which is why setup happens in init rather than in a constructor.
 */
@EBean
open class ListOverviewAdapter : RecyclerView.Adapter<ViewWrapper<ShoppingListOverviewItemView>>(),
    ShoppingListOverviewItemView.OnChangedListener {

    /**
     * Rows in display order; refresh replaces them all and deleteShoppingList shrinks them.
     * CopyOnWriteArrayList lets iteration run while the list changes without a
     * ConcurrentModificationException.
     */
    private val data: MutableList<ShoppingListEntity> = CopyOnWriteArrayList()
    /**
     * Item counts keyed by list id. A list with no entry binds with a null count and shows 0 in
     * the color picker.
     */
    private val iemCount: MutableMap<String, Int> = HashMap()
    /**
     * The single expand view shared by all rows; it is created in init and moved between rows by
     * expandViewHelper.
     */
    private var expandView: ShoppingListExpandView? = null

    private var onListActionsListener: OnListActionsListener? = null

    @RootContext
    protected lateinit var context: AppCompatActivity

    @Bean
    protected lateinit var settingsPersister: SettingsPersister

    @Bean
    protected lateinit var shareIntentController: ShareIntentController

    @Bean
    protected lateinit var shoppingListCblFetcher: ShoppingListCblFetcher

    @Bean
    protected lateinit var listPersister: ShoppingListPersister

    @Bean
    protected lateinit var expandViewHelper: ExpandViewHelper

    @AfterInject
    fun init() {
        expandView = ShoppingListExpandView_.build(context)
        expandViewHelper.init(expandView)
    }

    override fun getItemId(position: Int): Long = 0

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        position: Int
    ): ViewWrapper<ShoppingListOverviewItemView> {
        return ViewWrapper(ShoppingListOverviewItemView_.build(context))
    }

    override fun onBindViewHolder(
        viewWrapper: ViewWrapper<ShoppingListOverviewItemView>,
        position: Int
    ) {
        val item = viewWrapper.view
        val entity = data[position]
        // Before the row is rebound, the helper gets the row's root layout and its new entity,
        // since the one shared expand view may currently sit inside this recycled row.
        expandViewHelper.removeOnRebind(item.getRootLayout(), entity)
        // The count is null when refreshCount supplied none for this id.
        item.bind(entity, iemCount[entity.id], this)
    }

    override fun getItemCount() = data.size

    @SuppressLint("NotifyDataSetChanged")
    fun refresh(items: Collection<ShoppingListEntity>?) {
        data.clear()
        items?.let { this.data.addAll(items) }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshCount(itemCount: Map<String, Int>) {
        iemCount.clear()
        iemCount.putAll(itemCount)
        notifyDataSetChanged()
    }

    fun setListActionsCallback(listener: OnListActionsListener) {
        onListActionsListener = listener
    }

    /**
     * Each click replaces the expand view's listener with one bound to this entity and row, so the
     * buttons act on the last clicked list. Visibility is set for the entity before the helper
     * attaches the view to the row or removes it.
     */
    override fun onCellClicked(entity: ShoppingListEntity, item: ShoppingListOverviewItemView) {
        expandView?.apply {
            handleViewVisibility(entity)
            setListener(object : ShoppingListExpandView.ExpandViewListener {
                override fun participantsClicked() {
                    SystemUtil.hideKeyboard(this@ListOverviewAdapter.context)
                    val participantView = ParticipantsView_.build(this@ListOverviewAdapter.context).apply {
                        init(entity)
                    }
                    // Participants open in a dialog with zero padding, shown through the
                    // activity's fragment manager.
                    val dialog = ShoppingListDialogFragment_.builder().build()
                    dialog.setContentView(participantView)
                    dialog.setCustomPadding(0, 0, 0, 0)
                    dialog.show(
                        this@ListOverviewAdapter.context.supportFragmentManager,
                        ShoppingListDialogFragment::class.java.simpleName
                    )
                }

                override fun shareClicked() {
                    SystemUtil.hideKeyboard(this@ListOverviewAdapter.context)
                    shareIntentController.share(entity.id)
                }

                override fun nameClicked() {
                    item.editName()
                }

                override fun deleteClicked() {
                    SystemUtil.hideKeyboard(this@ListOverviewAdapter.context)
                    onDeleteItemTriggered(entity)
                }

                override fun colorClicked() {
                    SystemUtil.hideKeyboard(this@ListOverviewAdapter.context)
                    // built with the expand view's context
                    val colorPickerDialogView = CircularColorSelectView_.build(context)
                    entity.color?.parseHexCodeToColor()?.let {
                        colorPickerDialogView.currentColor = it.toInt()
                    }
                    // Lists without a known count show 0 in the picker.
                    val size = iemCount[entity.id] ?: 0
                    colorPickerDialogView.setCount(size)
                    colorPickerDialogView.setupData(
                        colorPickerDialogView.context.resources.getIntArray(R.array.shoppinglist_color_app_2_0)
                    )
                    // Saving needs a non-null id and title on the entity; a CoachBinderException
                    // from the persister is only logged.
                    colorPickerDialogView.setColorDialogListener { selectedColor ->
                        try {
                            listPersister.update(entity.id!!, entity.title!!, selectedColor)
                        } catch (e: CoachBinderException) {
                            Log.e(TAG, "List color could not be updated", e)
                        }
                    }
                    val dialog = ShoppingListDialogFragment_.builder().build()
                    dialog?.setContentView(colorPickerDialogView)
                    dialog?.show(
                        this@ListOverviewAdapter.context.supportFragmentManager,
                        ShoppingListDialogFragment::class.java.simpleName
                    )
                }
            })
        }
        expandViewHelper.addOrRemoveView(item.getRootLayout(), entity)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCheckChanged(entity: ShoppingListEntity) {
        // Stores the checked list as the selected one, then rebinds every row.
        settingsPersister.setShoppingListId(entity.id)
        notifyDataSetChanged()
    }

    override fun onDeleteItemTriggered(entity: ShoppingListEntity) {
        // Nothing is removed here; the actual removal is done by deleteShoppingList.
        onListActionsListener?.onListDeleteTriggered(entity)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun deleteShoppingList(entity: ShoppingListEntity) {
        try {
            if (entity.id == shoppingListCblFetcher.currentShoppingListId) {
                listPersister.selectNextListAsDefault(entity)
            }

            notifyItemRemoved(data.indexOf(entity))
            data.remove(entity)
            listPersister.deleteOrLeaveIfMember(entity)
            if (data.isEmpty()) {
                onListActionsListener?.onEmptyList()
            }
        } catch (e: CoachBinderException) {
            Log.e(TAG, "List can not be deleted or leaved", e)
        }
    }

    /**
     * Receives the delete requests raised from rows, and the notice that the adapter has no lists
     * left.
     */
    interface OnListActionsListener {
        fun onListDeleteTriggered(entity: ShoppingListEntity)
        fun onEmptyList()
    }

    companion object {
        private val TAG = ListOverviewAdapter::class.java.name
    }
}
