/*
 * Bound zero-argument function reference whose invoke casts the receiver to ChargerMapFragment and
 * resets its bottom sheets. A receiver of any other type throws ClassCastException when invoked.
 */
package dorvatix.chargermap

import kotlin.jvm.internal.FunctionReferenceImpl

class CollapseUiRefFunction(fragment: Any?) :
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
