/*
 * Connects energy-label views to the image gallery: every click path here ends in
 * navigateToLaunchGalleryOnClicked, which opens the gallery destination holding only the clicked
 * URL. The root view must sit in a hierarchy that has a NavController when the click happens.
 */
package com.zalrelio.marketplace.ui.energy

import android.graphics.Paint
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.TextView
import androidx.navigation.Navigation
import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.model.EnergyLabel

/**
 * Forwards everything to setData and supplies gallery navigation as the PDS click handler, so the
 * URL passed to that handler is the one the gallery shows.
 */
fun EnergyCompoundView.setDataAndNavigateToLaunchGalleryOnClicked(
    energyLabels: List<EnergyLabel>,
    productDataSheetUrl: String?,
    root: View,
    showLegacyLabel: Boolean = false,
    showDataSheet: Boolean = false,
) {
    setData(
        energyLabels = energyLabels,
        pdsLink = productDataSheetUrl,
        showLegacyLabel = showLegacyLabel,
        showDataSheet = showDataSheet,
        onPdsClicked = { navigateToLaunchGalleryOnClicked(it, root) }
    )
}

internal fun TextView.setupLegacyEnergyLabel(
    legacyEnergyLabel: String,
    url: String,
    root: View,
    showLabel: Boolean = false,
    onImageLinkClicked: (String) -> Unit = { navigateToLaunchGalleryOnClicked(url, root) },
) {
    if (showLabel) {
        visibility = VISIBLE
        text = legacyEnergyLabel
        setOnClickListener {
            onImageLinkClicked(url)
        }
    } else {
        visibility = GONE
    }
}

internal fun navigateToLaunchGalleryOnClicked(url: String, root: View) {
    // findNavController throws if root has no NavController; the action receives a one-element
    // array plus the values 0 and 1.
    Navigation.findNavController(root)
        .navigate(
            NavGraphDirections.actionLaunchImageGallery(
                arrayOf(url),
                0,
                1,
            ),
        )
}

/**
 * Underlines this TextView as a link
 * if the provided [productDataSheetUrl] is not null nor empty, otherwise hides it.
 * Also assigns an [navigateToLaunchGalleryOnClicked] if the link is provided.
 */
internal fun TextView.handleProductDataSheet(
    productDataSheetUrl: String?,
    root: View,
) {
    // Both null and empty hide the view; a present link does not set visibility, so it stays as
    // the caller left it.
    if (productDataSheetUrl.isNullOrEmpty()) {
        visibility = GONE
    } else {
        setOnClickListener {
            navigateToLaunchGalleryOnClicked(url = productDataSheetUrl, root = root)
        }
        // The OR keeps the existing paint flags while adding the underline.
        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }
}
