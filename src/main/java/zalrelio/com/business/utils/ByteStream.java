/*
 * Static helpers that drain an InputStream, copying it in fixed-size chunks to an OutputStream or
 * collecting it into a byte array.
 */
package zalrelio.com.business.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ByteStream {

    private static final int BUF_SIZE = 0x2000; //8K

    public static long copy(InputStream from, OutputStream to)
            throws IOException {
        byte[] buf = new byte[BUF_SIZE];
        long total = 0;
        while (true) {
            // read returns how many bytes it filled, possibly fewer than the buffer holds, or -1
            // at end of stream; only r bytes are written, and total is a long so counts beyond int
            // range still add up.
            int r = from.read(buf);
            if (r == -1) {
                break;
            }
            to.write(buf, 0, r);
            total += r;
        }
        return total;
    }

    public static byte[] toByteArray(InputStream from) throws IOException {
        ByteArrayOutputStream to = new ByteArrayOutputStream();
        // Neither method closes the streams; the caller keeps ownership of both.
        copy(from, to);
        return to.toByteArray();
    }
}
