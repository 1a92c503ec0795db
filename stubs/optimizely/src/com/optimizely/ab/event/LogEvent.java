/*
 * Stand-in for the Optimizely SDK's log event (com.optimizely.ab, not served here): one impression or conversion
 * event as handed to the EventHandler.
 */
package com.optimizely.ab.event;

public final class LogEvent {
    public enum RequestMethod { GET, POST }

    private final RequestMethod requestMethod;
    private final String endpointUrl;
    private final String body;

    public LogEvent(RequestMethod requestMethod, String endpointUrl, String body) {
        this.requestMethod = requestMethod;
        this.endpointUrl = endpointUrl;
        this.body = body;
    }

    public RequestMethod getRequestMethod() {
        return requestMethod;
    }

    public String getEndpointUrl() {
        return endpointUrl;
    }

    public String getBody() {
        return body;
    }

    @Override
    public String toString() {
        return "LogEvent{requestMethod=" + requestMethod + ", endpointUrl='" + endpointUrl + "', body='" + body + "'}";
    }
}
