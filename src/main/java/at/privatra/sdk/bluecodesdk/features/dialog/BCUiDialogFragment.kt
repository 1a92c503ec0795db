package at.privatra.sdk.bluecodesdk.features.dialog

import at.privatra.sdk.bluecodesdk.business.models.BCUiDialogModel
import at.privatra.sdk.bluecodesdk.public_.views.base.BCUiBaseFragment

/**
 * Abstract class for a standard dialog that will be inflated using a model
 * @see [at.privatra.sdk.bluecodesdk.business.models.BCUiDialogModel]
 */
internal abstract class BCUiDialogFragment : BCUiBaseFragment() {

    internal companion object {

        /**
         * Callers get the abstract type; the implementation's factory stores the model in the
         * fragment arguments.
         */
        fun createInstance(dialogModel: BCUiDialogModel): BCUiDialogFragment {
            return BCUiDialogFragmentImpl.createInstance(dialogModel)
        }
    }
}
