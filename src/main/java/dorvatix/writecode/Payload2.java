/*
 * Declares one method that renders from a given WriteCodeState.
 */
package dorvatix.writecode;

public interface Payload2 {
    void render(WriteCodeState state);
}
