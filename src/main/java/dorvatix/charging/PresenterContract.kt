package dorvatix.charging

/**
 * The overview screen's presenter as its fragment holds it (OverviewPresenter).
 */
interface PresenterContract
