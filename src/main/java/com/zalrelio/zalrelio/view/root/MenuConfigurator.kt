/*
 * Builds the ordered list of visible navigation modules and splits it into bottom bar items and
 * overflow items. The constructor registers fixed module lists, then update filters them by
 * visibility, gives each a NavigationHandler, inserts the profile module and publishes the result
 * to a state flow. bottomBarItems derives the leading entries from that flow, while findRootModule
 * and getMoreItems read its current value.
 */
package com.zalrelio.zalrelio.view.root

import com.zalrelio.storefeatures.wifi.data.WifiRepository
import android.content.Context

import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.featureflags.XtraFeaturesManagerImpl
import com.zalrelio.zalrelio.login.LoginHelper
import com.zalrelio.zalrelio.view.root.usecase.PrivaTraRootModule
import com.zalrelio.zalrelio.view.root.usecase.CouponRootModule
import com.zalrelio.zalrelio.view.root.usecase.HomeScreenRootModule
import com.zalrelio.zalrelio.view.root.usecase.MPayRootModule
import com.zalrelio.zalrelio.view.root.usecase.MarketplaceRootModule
import com.zalrelio.zalrelio.view.root.usecase.OfferAlarmRootModule
import com.zalrelio.zalrelio.view.root.usecase.OfferRootModule
import com.zalrelio.zalrelio.view.root.usecase.ProfileRootModule
import com.zalrelio.zalrelio.view.root.usecase.RecipeRootModule
import com.zalrelio.zalrelio.view.root.usecase.ShoppingHistoryRootModule
import com.zalrelio.zalrelio.view.root.usecase.ShoppingListRootModule
import com.zalrelio.zalrelio.view.root.usecase.XtraRootModule

import kotlin.math.min

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The class is responsible for the functionality of the bottom bar. It provides the list of
 * bottom bar items and "more" items.
 */
class MenuConfigurator(
    private val featuresManager: FeaturesManager,
    private val loginHelper: LoginHelper,
    private val xtraFeaturesManager: XtraFeaturesManagerImpl,
    private val context: Context,
    private val profileRootModule: ProfileRootModule,
    private val xtraRootModule: XtraRootModule,
    private val wifiRepository: WifiRepository
) {

    /**
     * Candidates filtered by isMenuItemVisible on each update; their order sets bottom bar order.
     */
    private val menuItems = mutableListOf<RootModule>()
    /**
     * Always appended after the visible menu items, whatever their own visibility check.
     */
    private val extraMenuItems = mutableListOf<RootModule>()
    private val visibleModules = MutableStateFlow<List<RootModule>>(emptyList())

    /**
     * Shared eagerly on Dispatchers.Default, so it follows visibleModules from construction; seven
     * modules, for example, yield only indices 0 to 4.
     */
    val bottomBarItems = visibleModules
        .map { modules ->
            if (modules.size <= MAX_BOTTOM_BAR_ITEMS) {
                modules
            } else {
                modules.subList(0, MAX_BOTTOM_BAR_ITEMS)
            }
        }
        .stateIn(CoroutineScope(Dispatchers.Default), SharingStarted.Eagerly, emptyList())

    init {
        menuItems.add(HomeScreenRootModule(featuresManager, wifiRepository))
        menuItems.add(OfferRootModule())
        menuItems.add(xtraRootModule)
        menuItems.add(CouponRootModule(xtraFeaturesManager))
        menuItems.add(MarketplaceRootModule())
        menuItems.add(RecipeRootModule())
        menuItems.add(OfferAlarmRootModule())
        menuItems.add(ShoppingListRootModule())
        menuItems.add(ShoppingHistoryRootModule())

        extraMenuItems.add(MPayRootModule(featuresManager))
        extraMenuItems.add(PrivaTraRootModule(loginHelper))
        // Runs after both lists are filled so the first published value contains them.
        update()
    }

    /**
     * Matches the exact runtime class, so a subclass of the requested class is not found.
     */
    fun findRootModule(rootModule: Class<out RootModule>): RootModule? {
        return visibleModules.value.find {
            it.javaClass == rootModule
        }
    }

    /**
     * Returns modules beyond the fifth position plus any module whose isBottomBarItem is false;
     * the set drops a module found in both parts.
     */
    fun getMoreItems(): Set<RootModule> {
        val allItems = visibleModules.value
        // min keeps fromIndex valid, so with fewer than five modules this part is empty.
        val bottomBarComparisonItems = allItems.subList(
            fromIndex = min(MAX_BOTTOM_BAR_ITEMS, allItems.size),
            toIndex = allItems.size
        )
        val operatingModeItems = allItems.filterNot { it.isBottomBarItem(context) }
        return (bottomBarComparisonItems + operatingModeItems).toSet()
    }

    fun update() {
        val visible = menuItems.filter { it.isMenuItemVisible(context) }
        // Only the first five visible menu items get a handler flagged true; later ones get false.
        visible.forEachIndexed { index, rootModule ->
            rootModule.init(context, NavigationHandler(index < MAX_BOTTOM_BAR_ITEMS))
        }

        val modules: MutableList<RootModule> = visible.toMutableList()

        // Extra items are flagged by their own isBottomBarItem rather than by position.
        extraMenuItems.onEach {
            it.init(context, NavigationHandler(it.isBottomBarItem(context)))
        }

        modules.addAll(extraMenuItems)


        // With at least five modules the profile takes index 4, pushing the former fifth module
        // out of the bottom bar; with three modules it goes at index 3, the end.
        val profileIndex =
            if (modules.size >= MAX_BOTTOM_BAR_ITEMS) MAX_BOTTOM_BAR_ITEMS - 1 else modules.size
        profileRootModule.init(context, NavigationHandler(profileRootModule.isBottomBarItem(context)))
        modules.add(profileIndex, profileRootModule)
        // Assigning a new list emits to bottomBarItems; another update call re-initializes every
        // module and rebuilds the list.
        visibleModules.value = modules
    }

    companion object {
        /**
         * Limit used for slicing, handler flags and the profile position.
         */
        private const val MAX_BOTTOM_BAR_ITEMS = 5
    }

}
