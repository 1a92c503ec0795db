package dorvatix.buildconfig;

public interface BuildConfig {
}
