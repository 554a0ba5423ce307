// Stand-in for the maker's ARouter: the kinds of route target that the route tables name.
package com.alibaba.android.arouter.facade.enums;

/**
 * ARouter's enum also has PROVIDER, SERVICE and other kinds.
 */
public enum RouteType {
    ACTIVITY,
    FRAGMENT
}
