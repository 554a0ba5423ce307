/*
 * Failure screen opened by its router path; it fills its title bar and empty-state message from
 * the launching intent's extras.
 */
package com.alibaba.digitalexpo.base.biz.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.digitalexpo.base.biz.databinding.ActivityFailureBinding;
import com.alibaba.digitalexpo.base.ui.BaseActivity;

@Route(path = "/expo_base/failureActivity")
public class FailureActivity extends BaseActivity<ActivityFailureBinding> {
    @Override
    public void initView(Bundle bundle) {
        Bundle extras = getIntent().getExtras();
        // Without extras the layout stays as inflated.
        if (extras == null) {
            return;
        }
        // A missing title becomes an empty string; the message is read under the key keyDate.
        String title = extras.getString("title", "");
        String message = extras.getString("keyDate");
        ((ActivityFailureBinding) this.binding).ctbTitle.setTitle(title);
        // An empty or absent message keeps the empty view's default text.
        if (!TextUtils.isEmpty(message)) {
            ((ActivityFailureBinding) this.binding).emptyView.setMsg(message);
        }
    }
}
