/*
 * Holds the string key selectType shared by the select package.
 */
package com.alibaba.digitalexpo.workspace.select;

public class Constants {

    public static final String SELECT_TYPE_KEY = "selectType";
}
