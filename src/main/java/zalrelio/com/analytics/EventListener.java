/*
 * Callback that receives an event name together with a map of parameters.
 */
package zalrelio.com.analytics;

import java.util.Map;

public interface EventListener {

  void onEvent(String eventName, Map<String, Object> parameter);
}
