/*
 * Static helpers that close an input stream while ignoring IOException and that form-encode
 * strings as UTF-8.
 */
package zalrelio.com.accountkit.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public abstract class NetUtils {

  public static void closeQuietly(final InputStream input) {
    try {
      input.close();
    } catch (IOException ex) {
      ex.getMessage();
    }
  }

  /**
   * Null or empty input gives an empty string; otherwise "a b&c" becomes "a+b%26c".
   */
  public static String urlEncode(final String url) {
    try {
      return url == null || url.isEmpty() ? "" : URLEncoder.encode(url, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      throw new RuntimeException(e);
    }
  }
}
