/*
 * Shows the installed app version and opens the user or privacy agreement in the web view screen.
 * initView reads versionName from the package manager and wires the two rows. onClick builds a
 * title and URL for the tapped row and routes to "/app/webViewActivity" with them in a bundle,
 * under the "title" and "url" keys that screen reads.
 */
package com.alibaba.digitalexpo.workspace.setting.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import app.http.HttpHelper;
import app.event.StringUtils;
import app.router.Router;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.digitalexpo.base.ui.BaseActivity;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.AboutActivityBinding;

/**
 * About: the installed version, and the user and privacy agreements.
 */
@Route(path = "/app/aboutActivity")
public class AboutActivity extends BaseActivity<AboutActivityBinding> implements View.OnClickListener {

    @Override
    public void initView(Bundle savedInstanceState) {
        // Stays empty if the lookup of the app's own package fails, so the text shows the version
        // format with an empty value instead of crashing.
        String versionName = "";
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        binding.tvVersion.setText(getString(R.string.version_code, versionName));
        binding.vUserAgreement.setOnClickListener(this);
        binding.vPrivacyAgreement.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        Bundle bundle = new Bundle();
        if (id == R.id.v_user_agreement) {
            bundle.putString("title", getString(R.string.text_user_agreement));
            // Both agreements use the same server base; only the second argument to buildUrl,
            // "service" or "privacy", differs.
            bundle.putString("url", StringUtils.buildUrl(HttpHelper.serverUrl("https://agreements.example/"), "service"));
        } else if (id == R.id.v_privacy_agreement) {
            bundle.putString("title", getString(R.string.text_privacy_agreement));
            bundle.putString("url", StringUtils.buildUrl(HttpHelper.serverUrl("https://agreements.example/"), "privacy"));
        } else {
            // Any other view returns before navigation, so no web screen opens without a URL.
            return;
        }
        Router.navigateWithBundle(this, "/app/webViewActivity", bundle);
    }
}
