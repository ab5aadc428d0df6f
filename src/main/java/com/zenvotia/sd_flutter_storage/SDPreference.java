/*
 * Typed key-value store backed by the single MMKV instance with ID "sd_flutter_hybrid". The typed
 * getters and setters wrap decode and encode. get and put dispatch on a case-insensitive type name
 * ("bool", "double", "int", "String"), so a caller that only has the type as a string can still
 * read and write. Values of type "int" are stored as long.
 */
package com.zenvotia.sd_flutter_storage;

import android.content.Context;

import com.tencent.mmkv.MMKV;

public class SDPreference {

    public MMKV mmkv;


    public SDPreference(Context context) {
        // MMKV must be initialized with a context before mmkvWithID can open the instance.
        MMKV.initialize(context);
        mmkv = MMKV.mmkvWithID("sd_flutter_hybrid");
    }

    public boolean getBool(String key, boolean defValue) {
        return mmkv.decodeBool(key, defValue);
    }

    public double getDouble(String key, double defValue) {
        return mmkv.decodeDouble(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return mmkv.decodeLong(key, defValue);
    }

    public String getString(String key, String defalut) {
        return mmkv.decodeString(key, defalut);
    }

    /**
     * An unknown type returns null. A default of the wrong class throws ClassCastException, and a
     * null default for "bool" or "double" throws on unboxing.
     */
    public Object get(String key, String type, Object defaultValue) {
        if ("bool".equalsIgnoreCase(type)) {
            return getBool(key, (Boolean) defaultValue);
        } else if ("double".equalsIgnoreCase(type)) {
            return getDouble(key, (Double) defaultValue);
        } else if ("int".equalsIgnoreCase(type)) {
            // The default is parsed from its string form, so Integer 5 and "5" both become 5L; a
            // non-numeric default throws NumberFormatException.
            return getLong(key, Long.parseLong(defaultValue.toString()));
        } else if ("String".equalsIgnoreCase(type)) {
            return getString(key, (String) defaultValue);
        }
        return null;
    }

    public boolean remove(String key) {
        mmkv.remove(key).apply();
        // Returns true whether or not the key existed.
        return true;
    }

    //PUT
    public boolean putBool(String key, boolean value) {
        return mmkv.encode(key, value);
    }

    public boolean putDouble(String key, double value) {
        return mmkv.encode(key, value);
    }

    public boolean putLong(String key, long value) {
        return mmkv.encode(key, value);
    }

    public boolean putString(String key, String value) {
        return mmkv.encode(key, value);
    }


    /**
     * An unknown type writes nothing and returns false. A value of the wrong class throws
     * ClassCastException.
     */
    public boolean put(String key, String type, Object value) {
        if ("bool".equalsIgnoreCase(type)) {
            return putBool(key, (Boolean) value);
        } else if ("double".equalsIgnoreCase(type)) {
            return putDouble(key, (Double) value);
        } else if ("int".equalsIgnoreCase(type)) {
            // small ints may arrive as Integer rather than Long
            return putLong(key, ((Number) value).longValue());
        } else if ("String".equalsIgnoreCase(type)) {
            return putString(key, (String) value);
        }
        return false;
    }

}
