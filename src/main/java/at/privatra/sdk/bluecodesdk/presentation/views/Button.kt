/*
 * Builds a dialog action button whose style, colors, text and click handler come from an action
 * model. createInstance picks a theme attribute from the model type, builds the view, then stores
 * the model and the optional colors. Nothing is applied until the view is attached, when bindUi
 * sets the text, colors, a full-width layout with a top margin, and the click listener. The button
 * must come from createInstance, because the model is never set otherwise and reading it in bindUi
 * would throw.
 */
package at.privatra.sdk.bluecodesdk.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import at.privatra.sdk.bluecodesdk.R
import at.privatra.sdk.bluecodesdk.business.models.BCUiDialogModel
import at.privatra.sdk.bluecodesdk.presentation.extensions.dpToPx
import at.privatra.sdk.bluecodesdk.presentation.extensions.setTextColorRes
import at.privatra.sdk.bluecodesdk.presentation.extensions.setBackgroundTint
import at.privatra.sdk.bluecodesdk.presentation.extensions.setBackgroundTintRes
import com.google.android.material.button.MaterialButton

internal class Button @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialButton(context, attrs, defStyleAttr) {

    /**
     * Set only by createInstance; bindUi and the click handler read it, so it must be set before
     * the view is attached.
     */
    private lateinit var actionModel: BCUiDialogModel.ActionModel
    private var textColor: Int? = null
    private var backgroundColor: Int? = null

    companion object {

        private fun runAction(button: Button, view: View) {
            button.actionModel.action?.invoke()
        }

        fun createInstance(
            context: Context,
            actionModel: BCUiDialogModel.ActionModel,
            @ColorInt textColor: Int? = null,
            @ColorInt backgroundColor: Int? = null
        ): Button {
            // PRIMARY and ERROR share one theme attribute and differ only in the colors bindUi
            // applies; as a value, this when must cover every type.
            val defStyleRes = when (actionModel.type) {
                BCUiDialogModel.ActionModel.Type.PRIMARY -> R.attr.bcuiButton
                BCUiDialogModel.ActionModel.Type.CANCEL -> R.attr.bcuiButtonTextButton
                BCUiDialogModel.ActionModel.Type.ERROR -> R.attr.bcuiButton
            }

            val button = Button(
                context = context,
                defStyleAttr = defStyleRes
            )
            // The fields are assigned after construction but before attachment, which is when
            // bindUi reads them.
            button.apply {
                this.actionModel = actionModel
                this.textColor = textColor
                this.backgroundColor = backgroundColor
            }
            return button
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Binding runs on every attach, so a re-attached button reapplies its text, colors and
        // layout and replaces its click listener.
        this.bindUi()
    }

    private fun bindUi() {

        this.text = this.actionModel.title

        // An explicit color always wins over the type's default. For example, PRIMARY with
        // textColor null and backgroundColor black gets its text color from R.color.privatra_white
        // and a black tint.
        when (actionModel.type) {
            BCUiDialogModel.ActionModel.Type.PRIMARY -> {
                textColor?.let {
                    setTextColor(it)
                } ?: run {
                    setTextColorRes(R.color.privatra_white)
                }
                backgroundColor?.let {
                    setBackgroundTint(it)
                } ?: run {
                    setBackgroundTintRes(R.color.privatra_blue)
                }
            }
            BCUiDialogModel.ActionModel.Type.ERROR -> {
                textColor?.let {
                    setTextColor(it)
                } ?: run {
                    setTextColorRes(android.R.color.white)
                }
                backgroundColor?.let {
                    setBackgroundTint(it)
                } ?: run {
                    setBackgroundTintRes(R.color.privatra_light_red)
                }
            }
            BCUiDialogModel.ActionModel.Type.CANCEL -> {
                textColor?.let {
                    setTextColor(it)
                } ?: run {
                    setTextColorRes(R.color.privatra_blue)
                }
                backgroundColor?.let {
                    setBackgroundTint(it)
                } ?: run {
                    setBackgroundTintRes(android.R.color.transparent)
                }
            }
        }

        // Full width and content height, with an 8 dp top margin converted to pixels for the
        // screen density; these are LinearLayout params.
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(
            /* left = */ 0,
            /* top = */ context.dpToPx(8),
            /* right = */ 0,
            /* bottom = */ 0
        )

        this.layoutParams = layoutParams
        // The listener reads actionModel.action at click time, so an action replaced after binding
        // is the one that runs. A null action makes the click do nothing.
        this.setOnClickListener { Companion.runAction(this, it) }
    }
}
