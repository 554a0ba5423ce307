/*
 * Startup task named "Im" that initialises IMClient with the Application and then registers
 * UserInfoProviderImpl as its user provider, so the provider is set only after init.
 */
package com.alibaba.digitalexpo.workspace.launcher.task;

import android.app.Application;

import com.alibaba.digitalexpo.base.laucher.Initialization;
import com.alibaba.digitalexpo.im.common.IMClient;
import com.alibaba.digitalexpo.workspace.im.UserInfoProviderImpl;

public class ImInitialization extends Initialization {
    @Override
    protected String getName() {
        return "Im";
    }

    @Override
    protected void doInitialization(Application application) {
        IMClient.init(application);
        IMClient.setUserProvider(new UserInfoProviderImpl());
    }
}
