package dorvatix.update

/**
 * The update screen's presenter as its fragment holds it (EmobilityUpdatePresenter implements it).
 */
interface UpdatePresenterContract
