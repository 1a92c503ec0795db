/*
 * Defines the contract every dynamic form field view implements, so the renderer can bind,
 * validate and read each one the same way.
 */
package com.zalrelio.crm.ui.join.dynamicform

import com.zalrelio.common.model.loyalty.InputField

interface InputView {
    fun bind(inputField: InputField, cachedValue: String)
    val inputValue: String?
    val inputName: String?
    fun isValid(): Boolean

    fun setInputChangeListener(listener: () -> Unit)
}
