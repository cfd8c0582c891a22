/*
 * Wraps org.json's array so that reads never throw: parse failures and bad elements are printed
 * and replaced by empty arrays or objects. Elements come out as this package's JSONObject wrapper,
 * through get or through a for-each iterator whose remove rebuilds the array without the element
 * just returned.
 */
package com.calvidor.utils;

import java.util.Iterator;

import org.json.JSONException;

public class JSONArray implements Iterable<JSONObject>{
    org.json.JSONArray json;

    public JSONArray()
    {
        json = new org.json.JSONArray();
    }

    public JSONArray(org.json.JSONArray json) {
        this.json = json;
    }

    /**
     * On a parse error the stack trace is printed and the array is left empty.
     */
    public JSONArray(String json) {
        try {
            this.json = new org.json.JSONArray(json);
        } catch (Exception e) {
            e.printStackTrace();
            this.json = new org.json.JSONArray();
        }
    }

    @Override
    public Iterator<JSONObject> iterator() {
        return new Iterator<JSONObject>() {
            private int currentIndex = 0;

            @Override
            public boolean hasNext() {
                return currentIndex < json.length();
            }

            @Override
            public JSONObject next() {
                JSONObject object;
                try {
                    // The index advances before the lookup, so a non-object element still counts
                    // as consumed and yields an empty object instead of stalling the loop.
                    object = new JSONObject(json.getJSONObject(currentIndex++));
                } catch (Exception e) {
                    e.printStackTrace();
                    object = new JSONObject();
                }
                return object;
            }

            public void remove() {
                // Builds a new array of every element except the one last returned by next, at
                // index currentIndex - 1, then swaps it in; after next returned index 2 of five
                // elements, the new array has four and index 2 holds the old index 3.
                org.json.JSONArray newJson = new org.json.JSONArray();

                for (int i = 0; i < json.length(); i++) {
                    if (currentIndex - 1 != i) {
                        try {
                            newJson.put(json.get(i));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                json = newJson;
                // the following elements shifted down by one
                currentIndex--;
            }
        };
    }

    public JSONObject get(int i) {
        JSONObject object;
        try {
            // Out-of-range indexes and non-object elements both give an empty JSONObject instead
            // of an exception.
            object = new JSONObject(json.getJSONObject(i));
        } catch (Exception e) {
            e.printStackTrace();
            object = new JSONObject();
        }
        return object;
    }

    public int size() {
        return json.length();
    }

    @Override
    public String toString() {
        return json.toString();
    }

    public void add(JSONObject json) {
        // Stores the wrapped org.json object, not the wrapper.
        this.json.put(json.json);
    }
}
