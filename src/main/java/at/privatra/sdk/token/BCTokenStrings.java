/*
 * Joins three strings in order; a null first argument throws, null later ones append "null".
 */
package at.privatra.sdk.token;

public final class BCTokenStrings {
  public static String concat(String s1, String s2, String s3) {
    return new StringBuilder(s1)
        .append(s2)
        .append(s3)
        .toString();
  }
}
