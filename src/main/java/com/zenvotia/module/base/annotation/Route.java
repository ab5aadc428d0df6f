package com.zenvotia.module.base.annotation;

/**
 * Marks a page with its router path; the module's route tables register it.
 */
public @interface Route {
    String path();
}
