/*
 * Zero-argument function reference bound to a fragment receiver. Invoking it casts the receiver to
 * ChargerMapFragment and calls resetBottomSheets, so any other receiver type throws
 * ClassCastException.
 */
package dorvatix.chargermap

import kotlin.jvm.internal.FunctionReferenceImpl

class CollapseUiFunction(fragment: Any?) :
    FunctionReferenceImpl(
        0,
        fragment,
        ChargerMapFragment::class.java,
        "collapseUIIfRequired",
        "collapseUIIfRequired()V",
        0
    ),
    Function0<Unit> {
    override fun invoke() {
        (receiver as ChargerMapFragment).resetBottomSheets()
    }

}
