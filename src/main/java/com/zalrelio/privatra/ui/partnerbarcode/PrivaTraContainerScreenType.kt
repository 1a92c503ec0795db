/*
 * A closed set of two singleton screen kinds, so a when over them needs no else branch.
 */
package com.zalrelio.privatra.ui.partnerbarcode

internal sealed class PrivaTraContainerScreenType(){
    data object PrivaTraFullScreen : PrivaTraContainerScreenType()
    data object PrivaTraBarcode : PrivaTraContainerScreenType()
}
