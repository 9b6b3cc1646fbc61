// Stand-in for the app's server (its API host cannot be had here): one request as the routes see it.
package com.garrilix.server;

import java.util.Collections;
import java.util.Map;

/**
 * One request: its path (without the leading "/"), its form fields (the app posts every call
 * form-encoded, query parameters are merged in) and the fields of its "HEADER" header, which the
 * app sends as JSON {"token":..,"user_id":..,"device_id":..}.
 */
public final class ServerRequest {

    private final String path;
    private final Map<String, String> fields;
    private final Map<String, String> header;
    private final StateStore store;
    private final String baseUrl;

    ServerRequest(String path, Map<String, String> fields, Map<String, String> header, StateStore store, String baseUrl) {
        this.path = path;
        this.fields = Collections.unmodifiableMap(fields);
        this.header = Collections.unmodifiableMap(header);
        this.store = store;
        this.baseUrl = baseUrl;
    }

    /** The address the app reaches this server at (its base-URL setting), e.g. "http://127.0.0.1:40123/". */
    public String baseUrl() {
        return baseUrl;
    }

    public String path() {
        return path;
    }

    public Map<String, String> fields() {
        return fields;
    }

    /** A form field, or null when it was not sent. */
    public String param(String name) {
        return fields.get(name);
    }

    /** A form field, or def when it was not sent or is empty. */
    public String param(String name, String def) {
        String v = fields.get(name);
        return v == null || v.isEmpty() ? def : v;
    }

    /** A form field as an int, or def when it is missing or not a number. */
    public int intParam(String name, int def) {
        try {
            return Integer.parseInt(fields.get(name).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    public Map<String, String> header() {
        return header;
    }

    public String token() {
        return headerField("token");
    }

    public String userId() {
        return headerField("user_id");
    }

    public String deviceId() {
        return headerField("device_id");
    }

    /** True when the HEADER carries a token, i.e. the app has a logged-in user. */
    public boolean isLoggedIn() {
        return !token().isEmpty();
    }

    /** The key the user's state is kept under: the user id, else the token, else the device id. */
    public String userKey() {
        if (!userId().isEmpty()) return userId();
        if (!token().isEmpty()) return token();
        return deviceId();
    }

    /** All users' state and the server-wide state. */
    public StateStore store() {
        return store;
    }

    private String headerField(String name) {
        String v = header.get(name);
        return v == null ? "" : v;
    }
}
