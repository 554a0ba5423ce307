/*
 * Supplies chat user info by id, creating and caching a placeholder entry the first time an id is
 * requested.
 */
package com.alibaba.digitalexpo.workspace.im;

import android.text.TextUtils;

import com.alibaba.digitalexpo.im.business.bean.ImUserInfo;
import com.alibaba.digitalexpo.im.common.provider.UserProvider;

import java.util.ArrayList;
import java.util.List;

public class UserInfoProviderImpl implements UserProvider {

    List<ImUserInfo> userInfoList = new ArrayList<>();

    @Override
    public ImUserInfo getUserInfo(String id) {

        // This is a linear search, and TextUtils.equals treats two nulls as equal, so a null id
        // reuses an earlier null-id entry.
        for (ImUserInfo userInfo : userInfoList) {
            if (TextUtils.equals(id, userInfo.getUserId())) {
                return userInfo;
            }
        }

        ImUserInfo userInfo = new ImUserInfo();
        userInfo.setUserId(id);
        // The name is a fixed prefix plus the list size before adding, so the first new id gets 0
        // and the second gets 1.
        userInfo.setUsername("测试" + userInfoList.size());

        userInfoList.add(userInfo);
        return userInfo;
    }

}
