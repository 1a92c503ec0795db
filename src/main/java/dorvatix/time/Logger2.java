/*
 * Declares a single method that logs one message string.
 */
package dorvatix.time;

public interface Logger2 {
  void log(String msg);
}
