/*
 * Shows a title and description passed as "title" and "desc" extras, and closes when either is
 * missing or empty.
 */
package com.alibaba.digitalexpo.workspace.task.activity;

import android.os.Bundle;

import app.event.StringUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.digitalexpo.base.ui.BaseActivity;
import com.alibaba.digitalexpo.workspace.databinding.TipActivityBinding;

@Route(path = "/app/tipActivity")
public class TipActivity extends BaseActivity<TipActivityBinding> {

    @Override
    public void initView(Bundle savedInstanceState) {
        final Bundle params = getIntent().getExtras();
        // With no extras at all, neither branch runs and the screen stays open as laid out.
        if(params != null) {
            String title = params.getString("title");
            String desc = params.getString("desc");
            if(StringUtils.isNotEmpty(title) && StringUtils.isNotEmpty(desc)) {
                showTitleAndDesc(title, desc);
            } else {
                finish();
            }
        }
    }

    private void showTitleAndDesc(String title, String desc) {
        binding.vTitle.setTitle(title);
        binding.tvDesc.setText(desc);
    }
}
