// Stand-in for the app's server (its API host cannot be had here): its in-memory data.
package com.garrilix.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Every user's state, plus one server-wide state for values that belong to no user (e.g. the
 * latest app version). Lost when the server stops.
 */
public final class StateStore {

    private final Map<String, UserState> users = new LinkedHashMap<>();
    private final UserState global = new UserState("");

    /** The state of the user with this key, made empty on first use. */
    public synchronized UserState user(String key) {
        UserState state = users.get(key);
        if (state == null) {
            state = new UserState(key);
            users.put(key, state);
        }
        return state;
    }

    /** Every user's state, in the order they first appeared (e.g. for rankings). */
    public synchronized List<UserState> users() {
        return new ArrayList<>(users.values());
    }

    /** Forgets the user with this key. */
    public synchronized void remove(String key) {
        users.remove(key);
    }

    public UserState global() {
        return global;
    }
}
