package com.alibaba.digitalexpo.workspace.common.contract;

import android.os.Parcelable;

/**
 * A parcelable choice with display text and an identifying string.
 */
public interface IChoiceData extends Parcelable {
    /**
     * 数据展示
     */
    String getContent();

    /**
     * 数据编号
     */
    String getId();
}
