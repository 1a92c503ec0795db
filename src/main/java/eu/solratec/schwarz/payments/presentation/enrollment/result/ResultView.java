package eu.solratec.schwarz.payments.presentation.enrollment.result;

/**
 * Three no-argument display actions a result presenter can call.
 */
public interface ResultView {
    void close();

    void showRetry();

    void showStatus();
}
