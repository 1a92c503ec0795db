package dorvatix.chargermap

/**
 * The menu sheet's dimming as BottomSheetStateListener calls it: the slide offset, passed on unchanged.
 */
typealias DimMenuSheetReference = (Float) -> Unit
