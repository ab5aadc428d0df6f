package com.zenvotia.module.core.facade.template;

/**
 * Fills a page's fields from its extras; the router loads it as "<page class>$$ModuleRouter$$Autowired".
 */
public interface ISyringe {
    void inject(Object target);
}
