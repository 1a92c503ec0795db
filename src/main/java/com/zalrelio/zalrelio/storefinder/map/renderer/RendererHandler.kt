package com.zalrelio.zalrelio.storefinder.map.renderer

import android.view.View
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.common.model.store.StoreEntity
import com.zalrelio.zalrelio.R
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

/**
 * Renders the store bottom sheet's home-store button and distance (StoreBottomSheetView hands
 * them in through init). On the map the button picks the store as the home store, or reads
 * "change store" once it is the home store; the home store's own card (isHomeStore) shows no
 * distance.
 */
@EBean
open class RendererHandler {

    @Bean
    protected lateinit var settingsPersister: SettingsPersister

    private var homeStoreButton: MaterialButton? = null
    private var distanceView: TextView? = null

    open fun init(homeStoreButton: MaterialButton?, distanceView: TextView?) {
        this.homeStoreButton = homeStoreButton
        this.distanceView = distanceView
    }

    open fun renderBottomSheet(storeEntity: StoreEntity?, isHomeStore: Boolean) {
        val isChosen = isHomeStore ||
            (storeEntity?.storeId != null && settingsPersister.homeStoreId == storeEntity.storeId)
        homeStoreButton?.setText(if (isChosen) R.string.change_store else R.string.pick_as_main_store)
        distanceView?.visibility = if (isHomeStore) View.GONE else View.VISIBLE
    }
}
