package dorvatix.consent;

public interface ChargeLogSource {
    ChargeLogData getData();
}
