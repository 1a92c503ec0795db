/*
 * Publishes and withdraws the app's launcher shortcuts for the card, scan and search through the
 * system ShortcutManager. Each configure method either builds a MainActivity intent tagged with a
 * use-case extra and passes it to addShortcut, or removes that use case's id. The no-argument
 * forms decide from StoreDataCacheProxy flags. shortcutInfoList is shared across all calls and is
 * republished whole on each add. shortcutManager stays null until afterViews runs.
 */
package com.zalrelio.zalrelio

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.net.Uri
import android.text.TextUtils
import androidx.annotation.DrawableRes
import com.zalrelio.common.ShortcutConstants
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.uicore.servicelocator.AppShortcutFacade
import org.androidannotations.annotations.AfterInject
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

/**
 * Handles the long tap shortcuts
 */
@EBean
open class ShortcutHandler : AppShortcutFacade, com.zalrelio.common.facade.AppShortcutFacade {
    @RootContext
    lateinit var context: Context
    /**
     * While this is null, the ?. calls leave the system shortcuts untouched, but shortcutInfoList
     * still changes.
     */
    var shortcutManager: ShortcutManager? = null
    /**
     * setDynamicShortcuts replaces the system's whole dynamic set with this list, so it must hold
     * every shortcut that is meant to stay.
     */
    private val shortcutInfoList: MutableList<ShortcutInfo> = mutableListOf()

    /** The facade form the CRM facade holds: null keeps the card shortcut as the stored state says. */
    override fun configureKCardShortcut(shouldSubscribe: Boolean?) =
        if (shouldSubscribe == null) configureKCardShortcut() else configureKCardShortcut(shouldSubscribe)

    override fun configureKCardShortcut(shouldSubscribe: Boolean) {
        if (shouldSubscribe) {
            val mShortLabel = context.resources.getString(R.string.app_shortcut_label_short)
            val mLongLabel = context.resources.getString(R.string.app_shortcut_label_long)
            val intent = Intent(Intent.ACTION_VIEW, Uri.EMPTY, context, MainActivity::class.java)
                .putExtra("shortcut_use_case", "customer_qr_code_card_id")
            // NEW_TASK with CLEAR_TASK starts MainActivity in a fresh task and drops any
            // activities already in that task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            addShortcut(context,
                "customer_qr_code_card_id",
                intent,
                mShortLabel,
                mLongLabel,
                ShortcutConstants.kCardShortcutRank,
                R.drawable.ic_loyalty_qr_code_black)
        } else {
            removeShortcut("customer_qr_code_card_id")
        }
    }

    override fun configureKScanShortcut(shouldSubscribe: Boolean) {
        if (shouldSubscribe) {
            // Both labels read the same string, and an empty result is replaced below by a single
            // space, because ShortcutInfo.Builder rejects empty labels.
            val mShortLabel = context.getString(R.string.mss_incorrect_store_continue)
            val mLongLabel = context.getString(R.string.mss_incorrect_store_continue)
            val intent = Intent(Intent.ACTION_VIEW, Uri.EMPTY, context, MainActivity::class.java)
                .putExtra("mss_scan_shortcut_use_case",
                    "mss_scan_id")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            addShortcut(context,
                "mss_scan_id",
                intent,
                if (!TextUtils.isEmpty(mShortLabel)) mShortLabel else " ",
                if (!TextUtils.isEmpty(mLongLabel)) mLongLabel else " ",
                ShortcutConstants.kScanShortcutRank,
                R.drawable.ic_mss_scan_black)
        } else {
            removeShortcut("mss_scan_id")
        }
    }

    override fun configureKCardShortcut() {
        // A null loyalty flag counts as disabled, so in that case the card shortcut is removed.
        configureKCardShortcut(StoreDataCacheProxy.isLoyaltyProgramEnabled ?: false)
    }

    override fun configureKScanShortcut() {
        configureKScanShortcut(isMSSScanShortcutVisible())
    }

    private fun addShortcut(
        mContext: Context,
        id: String,
        intent: Intent,
        shortLabel: String,
        longLabel: String,
        rank: Int = 0,
        @DrawableRes icon: Int) {
        if (isAvailable()) {
            val info = ShortcutInfo.Builder(mContext, id)
                .setShortLabel(shortLabel)
                .setLongLabel(longLabel)
                .setIcon(Icon.createWithResource(mContext, icon))
                .setIntent(intent)
                .setRank(rank)
                .build()
            // Dropping any entry with the same id first means a re-add replaces the entry instead
            // of duplicating it.
            shortcutInfoList.removeAll { it.id == id }
            // The list keeps at most three entries. With card, scan and search already listed,
            // re-adding card goes from 3 to 2 and back to 3. A fourth new id is not added, but the
            // list is still republished.
            if (shortcutInfoList.size < 3) {
                shortcutInfoList.add(info)
            }
            shortcutManager?.setDynamicShortcuts(shortcutInfoList)
        }
    }

    private fun isMSSScanShortcutVisible(): Boolean {
        // The scan shortcut shows only when both self-scanning and loyalty are true, and a null
        // for either counts as false.
        val isSelfScanningEnabled = StoreDataCacheProxy.isSelfScanningEnabled ?: false
        val isLoyaltyEnabled = StoreDataCacheProxy.isLoyaltyProgramEnabled ?: false

        return isSelfScanningEnabled && isLoyaltyEnabled
    }

    private fun removeShortcut(id: String) {
        if (isAvailable()) {
            shortcutInfoList.removeAll { it.id == id }
            val toRemoveShortcutList: MutableList<String> = mutableListOf()
            // Only ids that the system currently lists as dynamic are passed on, so an empty list
            // is passed when none match.
            shortcutManager?.dynamicShortcuts?.forEach { shortcutInfo ->
                if (shortcutInfo.id == id) {
                    toRemoveShortcutList.add(shortcutInfo.id)
                }
            }
            shortcutManager?.removeDynamicShortcuts(toRemoveShortcutList)
        }
    }

    /**
     * Runs once the injected context is set, which getSystemService needs.
     */
    @AfterInject
    protected fun afterViews() {
        if (isAvailable()) {
            shortcutManager = context.getSystemService(ShortcutManager::class.java)
        }
    }

    open fun clearDynamicShortcutById(id: String) {
        if (isAvailable()) {
            shortcutInfoList.removeAll { shortcutInfo ->
                shortcutInfo.id == id
            }
            // Republishes the remaining list as the whole dynamic set, rather than removing only
            // the one id as removeShortcut does.
            shortcutManager?.setDynamicShortcuts(shortcutInfoList)
        }
    }

    override fun configureMPSearchShortcut(shouldSubscribe: Boolean) {
        if (shouldSubscribe) {
            val mShortLabel = context.getString(R.string.shortcut_search_short_label)
            val mLongLabel = context.getString(R.string.shortcut_search_long_label)
            val intent = Intent(Intent.ACTION_VIEW, Uri.EMPTY, context, MainActivity::class.java)
                .putExtra("mp_search_shortcut_use_case", "mp_search_shortcut_id")
            addShortcut(context,
                "mp_search_shortcut_id",
                intent,
                if (!TextUtils.isEmpty(mShortLabel)) mShortLabel else " ",
                if (!TextUtils.isEmpty(mLongLabel)) mLongLabel else " ",
                ShortcutConstants.mpSearchShortcutRank,
                R.drawable.ic_search)
        } else {
            removeShortcut("mp_search_shortcut_id")
        }
    }

    /**
     * Gates every system call in this class, and subclasses may override it to turn all shortcut
     * handling off.
     */
    open fun isAvailable() = true
}
