/*
 * Hosts the chat fragment. On first creation it fetches /app/chatFragment from the router, passing
 * the activity's extras as arguments, and adds it to the container. Activity results are passed on
 * to every fragment it holds.
 */
package com.alibaba.digitalexpo.workspace.im.chat.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.router.Router;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.digitalexpo.base.ui.BaseActivity;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.ImActivityChatBinding;

/**
 * 聊天页面: hosts /app/chatFragment; the extras (keyDate, receptionType) become its arguments.
 */
@Route(path = "/app/chatActivity")
public class ChatActivity extends BaseActivity<ImActivityChatBinding> {

    @Override
    public void initView(Bundle savedInstanceState) {
        // After a recreation the fragment manager restores the existing chat fragment, so adding a
        // new one here would stack a second chat in the container.
        if (getSupportFragmentManager().findFragmentById(R.id.fcv_fragment_container) != null) {
            return;
        }
        Fragment fragment = Router.getFragmentWithBundle("/app/chatFragment", getIntent().getExtras());
        // commitNow adds the fragment synchronously, so it is in place when initView returns.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fcv_fragment_container, fragment)
                .show(fragment)
                .commitNow();
    }

    /**
     * The chat fragment opens the transfer page through this activity, so the result is handed on
     * to it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
