package eu.solratec.schwarz.payments.data.network;

public abstract class RetryHelper {

    /**
     * Turns a zero-based retry index into a one-based attempt label: for example, retry 0 gives
     * "1" and retry 2 gives "3".
     */
    public static final String formatAttemptNumber(int retry) {
        return String.valueOf(retry + 1);
    }

    /**
     * Zero or any negative count means no retries.
     */
    public static final boolean hasNoRetries(int retries) {
        return retries < 1;
    }

    /**
     * Reads the number of retries from the "RequestRetryCount" header.
     * @return the header value, or 0 if the header is missing.
     */
    public static final int getRetryCount(okhttp3.d0 retriedResponse){
        return readRetryCountHeader(retriedResponse);
    }

    private static final int readRetryCountHeader(okhttp3.d0 retriedResponse) {
        String headerFieldRetryCount = retriedResponse.z().d("RequestRetryCount");
        // A header that is present but not numeric makes parseInt throw NumberFormatException
        // rather than return 0.
        return headerFieldRetryCount != null ? Integer.parseInt(headerFieldRetryCount) : 0;
    }
}
