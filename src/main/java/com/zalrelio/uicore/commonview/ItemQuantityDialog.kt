/*
 * Dialog fragment for editing one item's quantity, either by typing in a text field or with add
 * and remove buttons. Its settings arrive as fragment arguments, and the mutable `quantity` field
 * is the state shared by the text watcher, the button listeners, `updateButtonsState` and
 * `updateOkButtonState`. `onCreateView` must create the binding before `onViewCreated` wires the
 * listeners, because every view access goes through the nullable `viewBinding`. Confirming or
 * deleting calls `sendResult`, which posts the id, barcode and quantity to the fragment manager,
 * and then dismisses. Each dismiss then posts an empty bundle under the same request key.
 */
package com.zalrelio.uicore.commonview

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

import androidx.core.os.bundleOf

import com.zalrelio.translations.R
import com.zalrelio.ui.dialog.KLDialog
import com.zalrelio.uicore.databinding.ItemQuantityDialogBinding
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.ui.util.gone
import com.zalrelio.ui.util.visible

import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EFragment
import org.androidannotations.annotations.FragmentArg

/**
 * Request key shared by the data-carrying result from `sendResult` and by the empty bundle posted
 * in `onDismiss`.
 */
const val CHANGE_QUANTITY_REQUEST_KEY = "MSS Change Quantity"
const val CHANGE_QUANTITY_ITEM_ID = "Item Id"
const val CHANGE_QUANTITY_ITEM_BARCODE = "Item Barcode"
const val CHANGE_QUANTITY_NEW_QUANTITY = "New quantity"

@EFragment
open class ItemQuantityDialog : KLDialog() {
    @JvmField
    @FragmentArg
    final var productBarcode: String? = null

    @JvmField
    @FragmentArg
    final var productId: String? = null

    @JvmField
    @FragmentArg
    final var productName: String? = null

    @JvmField
    @FragmentArg
    final var quantity: Int = 0

    @JvmField
    @FragmentArg
    final var allowChangeQuantity: Boolean = true

    @JvmField
    @FragmentArg
    final var allowDelete: Boolean = true

    @JvmField
    @FragmentArg
    final var isCalledFromBasketOrShoppingList: Boolean = false

    @JvmField
    @FragmentArg
    final var isSpecialMultipack: Boolean = false

    /**
     * SHOPPING_LIST swaps the layout to the shopping-list name field and the remove-from-list
     * label, and all other values show the plain product name.
     */
    @JvmField
    @FragmentArg
    final var quantitySelectionType: QuantitySelectionType = QuantitySelectionType.BASKET

    @Bean
    protected open lateinit var viewManager: ViewManager

    protected open var viewBinding: ItemQuantityDialogBinding? = null
    /**
     * Accepts two zeros or fewer followed by a 1, or one to three zeros, for example "001" or
     * "000" but not "2" or "0001".
     */
    private val weightArticlesAllowedInputsRegex = "^(0{1,2}1|0{1,3})$".toRegex()

    /**
     * The limit is 99 for special multipacks and 999 otherwise; minQuantity is the lowest quantity the OK
     * button accepts.
     */
    private fun getOkButtonEnableCondition(minQuantity: Int) =
        if (isSpecialMultipack) {
            // Example: with quantity 100 on a special multipack this yields false, while a regular
            // item stays valid up to 999.
            allowChangeQuantity && quantity >= minQuantity && quantity <= 99
        } else {
            allowChangeQuantity && quantity >= minQuantity && quantity <= 999
        }

    private fun setErrorTextWhenNotAllowedChangeQuantity() = viewBinding?.apply {
        // The error shows only when a positive quantity is held in a dialog that forbids changes.
        if (quantity >= 1 && !allowChangeQuantity) {
            errorText.visible()
        } else errorText.gone()
    }

    private fun setInputWhenChangeQuantityIsNotAllowed(
        watcher: TextWatcher,
        s: String
    ) = viewBinding?.apply {
        quantityValue.apply {
            // Detaching the watcher stops `setText` from re-entering `afterTextChanged`
            // recursively, and it is re-attached once `quantity` is synced.
            removeTextChangedListener(watcher)
            setText(s)
            // `toInt` cannot throw here because the caller only passes text that matched the
            // digits-only regex.
            quantity = s.toInt()
            addTextChangedListener(watcher)
        }
    }

    private fun updateOkButtonState(isInputCorrect: Boolean? = null) {
        // If changes are forbidden and quantity is 0 or 1, OK stays enabled regardless of input. A
        // null `isInputCorrect` counts as valid, and basket or shopping-list callers accept 0
        // (removal) while others need at least 1.
        if (allowChangeQuantity || quantity > 1) {
            viewBinding?.okButton?.isEnabled =
                if (isInputCorrect == true || isInputCorrect == null) {
                    if (isCalledFromBasketOrShoppingList) getOkButtonEnableCondition(0) else getOkButtonEnableCondition(
                        1
                    )
                } else {
                    false
                }
        } else {
            viewBinding?.okButton?.isEnabled = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The fragment's view is this binding root, and whatever `super.onCreateView` returned is
        // discarded.
        viewBinding = ItemQuantityDialogBinding.inflate(inflater, container, false)
        return viewBinding?.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs after every dismissal, including the one right after `sendResult`, so listeners
        // under this key also receive an empty bundle.
        viewManager.contextDependentFragmentManager?.setFragmentResult(
            CHANGE_QUANTITY_REQUEST_KEY, Bundle()
        )
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // display text
        if (quantitySelectionType == QuantitySelectionType.SHOPPING_LIST) {
            viewBinding?.apply {
                shoppingListItemName.apply {
                    setText(this@ItemQuantityDialog.productName)
                    visible()
                }
                deleteButton.setText(R.string.shopping_list_remove_from_list)
                productName.gone()
                basketIcon.gone()
                quantityText.gone()
            }
        } else {
            viewBinding?.productName?.text = productName
        }

        // hide error text if changing quantity is allowed or show otherwise
        viewBinding?.errorText?.apply {
            if (!allowChangeQuantity) {
                visible()
            } else {
                gone()
            }
        }

        // display quantity
        viewBinding?.quantityValue?.setText(quantity.toString())

        // add listener for IME done action
        viewBinding?.quantityValue?.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val imm =
                    v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Hides the keyboard and drops focus, and returning true marks the IME action as
                // consumed.
                imm.hideSoftInputFromWindow(v.windowToken, 0)
                v.clearFocus()
                return@setOnEditorActionListener true
            } else {
                return@setOnEditorActionListener false
            }
        }

        // add listener for quantity change - update quantity parameter and buttons state
        viewBinding?.quantityValue?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val sText = s.toString()
                // In locked mode, text matching the regex is written back with the watcher
                // detached. Any other text falls through to normal parsing.
                if (!allowChangeQuantity && sText.isNotEmpty() && weightArticlesAllowedInputsRegex.matches(
                        sText
                    )
                ) {
                    setInputWhenChangeQuantityIsNotAllowed(this, sText)
                } else {
                    // Empty or non-numeric text (or a number too large for Int) keeps the previous
                    // quantity. For example, clearing the field leaves `quantity` unchanged but
                    // disables OK below.
                    quantity = s?.toString()?.toIntOrNull() ?: quantity
                    viewBinding?.errorText?.gone()
                }
                // Runs after the branch above so the error reflects the final quantity, overriding
                // the unconditional hide.
                setErrorTextWhenNotAllowedChangeQuantity()

                updateButtonsState()

                updateOkButtonState(!s.isNullOrEmpty())
            }
        })

        // add listener for addProduct button
        viewBinding?.apply {
            addProduct.setOnClickListener {
                // `setText` fires the watcher, which reparses the same value and refreshes both
                // button states and OK.
                quantity++
                quantityValue.setText(quantity.toString())
                updateButtonsState()

                // In locked mode add is only enabled at 0, so this click lands on 1 and the change
                // warning appears.
                if (!allowChangeQuantity) {
                    errorText.visible()
                }
            }

            // add listener for removeProduct button
            removeProduct.setOnClickListener {
                // Remove is disabled at 0 by `updateButtonsState`, which keeps this from going
                // negative through the button.
                quantity--
                quantityValue.setText(quantity.toString())
                errorText.gone()

                updateButtonsState()

                setErrorTextWhenNotAllowedChangeQuantity()
            }

            // add listener for delete button (set quantity to 0 to delete product)
            if (allowDelete) {
                deleteButton.setOnClickListener {
                    // Quantity 0 is the delete signal that result listeners receive.
                    quantity = 0
                    sendResult()
                    dismiss()
                }
            } else {
                deleteButton.gone()
            }

            // add listener for confirm button
            okButton.setOnClickListener {
                sendResult()
                dismiss()
            }
        }

        updateButtonsState()
    }

    open fun sendResult() {
        // Copies the fields into locals for the null check. No result is posted without a product
        // id, though the barcode may be null.
        val itemID = productId
        val productBarcode = productBarcode

        itemID?.let { itemId ->
            viewManager.contextDependentFragmentManager?.setFragmentResult(
                CHANGE_QUANTITY_REQUEST_KEY, bundleOf(
                    CHANGE_QUANTITY_ITEM_ID to itemId,
                    CHANGE_QUANTITY_ITEM_BARCODE to productBarcode,
                    CHANGE_QUANTITY_NEW_QUANTITY to quantity
                )
            )
        }
    }

    open fun updateButtonsState() {
        viewBinding?.removeProduct?.let {
            if (!allowChangeQuantity) {
                // Locked mode lets the user only step down from a positive value, for example 1 to
                // 0.
                it.isEnabled = quantity >= 1
            } else {
                it.isEnabled =
                    quantity != 0 && (quantity != 1 || allowDelete) && (quantity <= 1 || allowChangeQuantity)
            }
        }

        val multipackCondition: Boolean
        if (isSpecialMultipack) {
            // Add stops one below the OK limit, so at 98 on a multipack one click reaches 99 and
            // then add turns off.
            multipackCondition = (allowChangeQuantity || quantity == 0) && quantity < 99
        } else {
            multipackCondition = (allowChangeQuantity || quantity == 0) && quantity < 999
        }

        viewBinding?.addProduct?.let {
            if (!allowChangeQuantity) {
                // Locked mode enables add only at quantity 0.
                it.isEnabled = quantity >= 0 && quantity < 1
            } else {
                it.isEnabled = multipackCondition
            }
        }
    }
}
