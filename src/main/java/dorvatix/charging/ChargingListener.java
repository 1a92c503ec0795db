package dorvatix.charging;

/**
 * The charge status screen's presenter as its fragment holds it (ChargeStatusViewModel implements it).
 */
public interface ChargingListener {
    void handleAction(ChargingState action);
}
