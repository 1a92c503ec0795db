package dorvatix.chargermenu

/**
 * The general charger menu as its presenter sees it (ChargerMenuView implements it; the presenter
 * renders through the view's renderState).
 */
interface ChargerMenuViewContract
