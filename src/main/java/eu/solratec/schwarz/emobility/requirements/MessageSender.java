package eu.solratec.schwarz.emobility.requirements;

import kotlin.v;

public interface MessageSender {
    /**
     * Sends a named message with any number of parameters.
     */
    void invoke(String name, v... params);
}
