package com.zenvotia.module.core.facade.service;

import java.lang.reflect.Type;

/**
 * Turns a string extra into the object a page field wants.
 */
public interface SerializationService {
    <T> T parseObject(String input, Type type);
}
