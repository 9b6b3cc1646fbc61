// Stand-in for the app's server (its API host cannot be had here): one user's data.
package com.garrilix.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One user's data on the server, kept in memory as named values (balance, gold, signed days,
 * level ...). Values are what routes put: numbers, strings, booleans, lists or maps.
 */
public final class UserState {

    private final String key;
    private final Map<String, Object> values = new HashMap<>();

    UserState(String key) {
        this.key = key;
    }

    /** The id the state is kept under: the user id, else the token, else the device id. */
    public String key() {
        return key;
    }

    public synchronized boolean has(String name) {
        return values.containsKey(name);
    }

    public synchronized Object get(String name) {
        return values.get(name);
    }

    public synchronized void put(String name, Object value) {
        values.put(name, value);
    }

    public synchronized void remove(String name) {
        values.remove(name);
    }

    public synchronized int getInt(String name, int def) {
        Object v = values.get(name);
        return v instanceof Number ? ((Number) v).intValue() : def;
    }

    public synchronized long getLong(String name, long def) {
        Object v = values.get(name);
        return v instanceof Number ? ((Number) v).longValue() : def;
    }

    public synchronized double getDouble(String name, double def) {
        Object v = values.get(name);
        return v instanceof Number ? ((Number) v).doubleValue() : def;
    }

    public synchronized boolean getBoolean(String name, boolean def) {
        Object v = values.get(name);
        return v instanceof Boolean ? (Boolean) v : def;
    }

    public synchronized String getString(String name, String def) {
        Object v = values.get(name);
        return v != null ? v.toString() : def;
    }

    /** Adds delta to an int value (0 when unset) and returns the new value. */
    public synchronized int addInt(String name, int delta) {
        int v = getInt(name, 0) + delta;
        values.put(name, v);
        return v;
    }

    /** Adds delta to a double value (0 when unset) and returns the new value. */
    public synchronized double addDouble(String name, double delta) {
        double v = getDouble(name, 0) + delta;
        values.put(name, v);
        return v;
    }

    /** The list kept under name, made empty on first use; changes to it are kept. */
    @SuppressWarnings("unchecked")
    public synchronized <T> List<T> list(String name) {
        Object v = values.get(name);
        if (!(v instanceof List)) {
            v = new ArrayList<T>();
            values.put(name, v);
        }
        return (List<T>) v;
    }

    /** The map kept under name, made empty on first use; changes to it are kept. */
    @SuppressWarnings("unchecked")
    public synchronized <V> Map<String, V> map(String name) {
        Object v = values.get(name);
        if (!(v instanceof Map)) {
            v = new HashMap<String, V>();
            values.put(name, v);
        }
        return (Map<String, V>) v;
    }
}
