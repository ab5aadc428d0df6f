/*
 * Lists the two kinds of route target: an activity or a fragment.
 */
package lib.framework.module.annotation.enums;

public enum RouteType {
    ACTIVITY,
    FRAGMENT
}
