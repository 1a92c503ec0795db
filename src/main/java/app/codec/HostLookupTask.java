package app.codec;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * HostLookupTask is a simple task used to lookup a DNS value.
 */
public class HostLookupTask implements Runnable {

    /** Tag used for log messages */
    private static String logTag;

    static {
        logTag = LogHelper.getLogTag(HostLookupTask.class);
    }

    private String host;

    /**
     * Constructor
     * @param host - host to perform DNS lookup on
     */
    public HostLookupTask(final String host) {
        this.host = host;
    }

    public static char[] decodeTable;

    /**
     * Decodes an obfuscated string resource.
     * @param source - encoded string
     * @return the decoded string
     */
    public static String decodeString(final String source) {

        // Key table is built lazily on first use
        if (decodeTable == null) {
            decodeTable = new char[32767];
            for (int i = 0, j = 3; i < 32767; i++) {
                j = (((j + (j ^ i)) + 88) % 63);
                decodeTable[i] = (char)j;
            }
        }

        final char ch[] = new char[source.length()];
        final char source_ch[] = source.toCharArray();

        for (int i = 0; i < source.length(); i++) {
            ch[i] += (char)(source_ch[i] ^ decodeTable[i]);
        }

        return new String(ch);
    }

    /**
     * The actual method being executed to perform a DNS lookup.
     */
    @Override
    public void run() {

        InetAddress inetAddress;
        try {
            LogHelper.logger.logDebug(logTag, decodeString(""));

            inetAddress = InetAddress.getByName(host);

            LogHelper.logger.logInfo(logTag, decodeString("") +
                    inetAddress + decodeString(""));
        } catch (UnknownHostException e) {
            LogHelper.logger.logDebug(logTag, decodeString(""));
        }
    }
}
