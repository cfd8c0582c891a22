/*
 * Wraps org.json's object with lenient getters. A missing key, or a value of the wrong type, is
 * printed and turned into a default instead of an exception: an empty object or array, 0, null or
 * false. Only the String constructor can throw, so callers parsing raw text must handle
 * JSONException.
 */
package com.calvidor.utils;

import org.json.JSONException;

public class JSONObject {
    org.json.JSONObject json;

    public JSONObject()
    {
        json = new org.json.JSONObject();
    }

    public JSONObject(org.json.JSONObject json) {
        this.json = json;
    }

    public JSONObject(String json) throws JSONException {
        this.json = new org.json.JSONObject(json);
    }

    public JSONObject getJSONObject(String name) {
        // The has check skips the exception path for absent keys; a present key whose value is not
        // an object still ends in the empty default below.
        if (json.has(name)) {
            try {
                return new JSONObject(json.getJSONObject(name));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return new JSONObject();
    }

    public JSONArray getJSONArray(String name) {
        if (json.has(name)) {
            try {
                return new JSONArray(json.getJSONArray(name));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return new JSONArray();
    }

    public int getInt(String name) {
        if (json.has(name)) {
            try {
                return json.getInt(name);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return 0;
    }

    public boolean has(String key)
    {
        return json.has(key);
    }

    public double getDouble(String name) {
        if (json.has(name)) {
            try {
                return json.getDouble(name);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return 0;
    }

    public String getString(String name) {
        if (json.has(name)) {
            try {
                return json.getString(name);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Unlike the numeric and boolean getters, a missing string comes back as null, so callers
        // must check it before use.
        return null;
    }

    public boolean getBoolean(String name) {
        if (json.has(name)) {
            try {
                return json.getBoolean(name);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
