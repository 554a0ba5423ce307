/*
 * Describes a parcelable picker node with name, parent code, value and child nodes.
 */
package com.alibaba.digitalexpo.workspace.picker;

import android.os.Parcelable;

import java.util.ArrayList;

public interface IPickerData extends Parcelable {

    String getName();

    String getSuperCode();

    String getValue();

    ArrayList<? extends IPickerData> getChildren();
}
