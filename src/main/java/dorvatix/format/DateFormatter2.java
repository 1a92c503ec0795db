/*
 * Single-method contract that renders a Joda DateTime as text using a pattern string supplied by
 * the caller.
 */
package dorvatix.format;

import org.joda.time.DateTime;

public interface DateFormatter2 {
    String format(DateTime dateTime, String pattern);
}
