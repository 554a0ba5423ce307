/*
 * Supplies SearchActivity with a ProjectFragment as its search content, built with the
 * "keyBoolean" argument set to true.
 */
package com.alibaba.digitalexpo.workspace.project.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;

import app.tab.contract.TabHost;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.digitalexpo.workspace.project.fragment.ProjectFragment;
import com.alibaba.digitalexpo.workspace.search.SearchActivity;

import org.jetbrains.annotations.NotNull;

/**
 * 搜索项目
 */
@Route(path = "/app/projectSearchActivity")
public class ProjectSearchActivity extends SearchActivity {
    @NonNull
    @Override
    @NotNull
    public TabHost createSearchFragment() {
        // Each call builds a new fragment with its own argument bundle.
        ProjectFragment fragment = new ProjectFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("keyBoolean", true);
        fragment.setArguments(bundle);
        return fragment;
    }
}
