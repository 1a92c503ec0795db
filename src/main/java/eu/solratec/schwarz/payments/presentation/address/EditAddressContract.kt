/*
 * Pairs an edit-address view, which opens a URL with a token or goes back, with its presenter.
 */
package eu.solratec.schwarz.payments.presentation.address

interface EditAddressContract {
    interface View {
        fun openUrlWithToken(url: String, token: String)
        fun navigateBack()
    }

    interface Presenter {
        fun loadAddress(id: String?)
    }
}
