package com.zenvotia.module.core.facade.template;

import java.util.Set;

/**
 * Lists the class names of a module's route tables.
 */
public interface IRecordRoute {
    Set getPaths();
}
