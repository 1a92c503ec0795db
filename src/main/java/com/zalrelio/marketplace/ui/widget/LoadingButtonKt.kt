/*
 * Exposes LoadingButton.isLoading to data-binding layouts through an isLoading attribute.
 */
@file:JvmName("LoadingButtonKt")

package com.zalrelio.marketplace.ui.widget

import androidx.databinding.BindingAdapter

//Data bindings
@BindingAdapter("isLoading")
fun setIsLoading(button: LoadingButton, isLoading: Boolean) {
    button.isLoading = isLoading
}
