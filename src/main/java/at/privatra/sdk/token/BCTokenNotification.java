/*
 * Holder for one notification: a reference, title, message and type, set once in the constructor
 * and read through getters. The constructor takes the type before the message.
 */
package at.privatra.sdk.token;

final class BCTokenNotification  {

  private String reference;
  private String title;
  private String message;
  private BCNotificationType type;

  protected BCTokenNotification(String reference, String title, BCNotificationType type, String message) {
    this.reference = reference;
    this.title = title;
    this.message = message;
    this.type = type;
  }

  protected final String getTitle() {
    return title;
  }

  protected final String getMessage() {
    return message;
  }

  protected final BCNotificationType getType() {
    return type;
  }

  protected final String getReference() {
    return reference;
  }


}
