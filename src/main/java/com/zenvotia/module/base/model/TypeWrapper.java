/*
 * Captures the type argument of an anonymous subclass at construction, so a generic type survives
 * erasure.
 */
package com.zenvotia.module.base.model;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Keeps a generic type for SerializationService: new TypeWrapper&lt;Foo&gt;(){}.getType().
 */
public abstract class TypeWrapper<T> {
    private final Type type;

    protected TypeWrapper() {
        // Reads the first type argument of the direct superclass; for new
        // TypeWrapper<List<String>>(){} that is List<String>.
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public Type getType() {
        return type;
    }
}
