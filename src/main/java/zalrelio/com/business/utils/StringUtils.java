/*
 * String helpers: blank checks, extraction of the country prefix from a store id, and literal
 * substring replacement that returns its input unchanged when nothing matches.
 */
package zalrelio.com.business.utils;

import androidx.annotation.NonNull;

@Deprecated
public class StringUtils {

    public static boolean isBlank(CharSequence charSequence) {
        int strLen;
        // Null, empty and all-whitespace sequences count as blank; the loop stops at the first
        // non-whitespace character.
        if (charSequence == null || (strLen = charSequence.length()) == 0) {
            return true;
        }
        for (int i = 0; i < strLen; i++) {
            if ((!Character.isWhitespace(charSequence.charAt(i)))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNotBlank(CharSequence charSequence) {
        return !isBlank(charSequence);
    }

    @NonNull
    public static String parseCountryFromStore(String store) {
        // A blank or too-short id is swapped for a placeholder so that substring(0, 2) cannot
        // throw. "AB1234" gives "AB", and null gives "XX".
        if(StringUtils.isBlank(store) || store.length() < 2) store = "XX0000";
        return store.substring(0, 2);
    }

    public static String replace(final String text, final String searchString, final String replacement) {
        // A limit of -1 means every occurrence is replaced.
        return replace(text, searchString, replacement, -1);
    }

    private static String replace(final String text, String searchString, final String replacement, int max) {
        // Returns text unchanged when there is nothing to replace; empty text or an empty search
        // string is never searched.
        if (text == null || text.isEmpty() || searchString == null || searchString.isEmpty() || replacement == null || max == 0) {
            return text;
        }
        int start = 0;
        int end = text.indexOf(searchString, start);
        if (end == -1) {
            return text;
        }
        final int replLength = searchString.length();
        int increase = replacement.length() - replLength;
        // Only a longer replacement grows the buffer. With an unlimited count the growth is sized
        // for 16 replacements, and with a set count it is capped at 64, so replacing "-" with "--"
        // in "a-b-c" reserves 5 + 16 characters.
        increase = (increase < 0 ? 0 : increase);
        increase *= (max < 0 ? 16 : (max > 64 ? 64 : max));
        final StringBuilder buf = new StringBuilder(text.length() + increase);
        while (end != -1) {
            buf.append(text, start, end).append(replacement);
            start = end + replLength;
            // Decrementing a negative limit never reaches 0, so an unlimited call replaces every
            // occurrence; "a-b-c" with "-" replaced by "--" gives "a--b--c".
            if (--max == 0) {
                break;
            }
            end = text.indexOf(searchString, start);
        }
        // Appends whatever text follows the last match.
        buf.append(text.substring(start));
        return buf.toString();
    }


}
