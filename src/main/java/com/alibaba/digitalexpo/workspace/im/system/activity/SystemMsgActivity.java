/*
 * Hosts the system message list screen. On first view setup it looks up the fragment registered at
 * the router path, adds it to the container and commits at once.
 */
package com.alibaba.digitalexpo.workspace.im.system.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.router.Router;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.digitalexpo.base.ui.BaseActivity;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.ImActivitySystemMsgBinding;

/**
 * 消息通知页面
 */
@Route(path = "/app/systemMsgActivity")
public class SystemMsgActivity extends BaseActivity<ImActivitySystemMsgBinding> {

    @Override
    public void initView(Bundle savedInstanceState) {
        // After a configuration change the fragment manager has already restored a fragment into
        // this container, so adding another one here would stack a duplicate.
        if (getSupportFragmentManager().findFragmentById(R.id.fcv_fragment_container) != null) {
            return;
        }
        Fragment fragment = Router.getFragment("/app/systemMsgFragment");

        // commitNow applies the transaction right away instead of queuing it, so the fragment is
        // attached before initView returns.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fcv_fragment_container, fragment)
                .show(fragment)
                .commitNow();
    }
}
