package dorvatix.browser;

public interface Event {
}
