/*
 * Lists the materials passed in the launching intent and opens a tapped item as a PDF page.
 * initView sets up the adapter and empty view first, then the click listener, then loads the list
 * from the extras.
 */
package com.alibaba.digitalexpo.workspace.live.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import app.router.Router;
import app.util.collection.CollectionUtils;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.digitalexpo.base.ui.BaseActivity;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.LiveMaterialsActivityBinding;
import com.alibaba.digitalexpo.workspace.live.adapter.MaterialsAdapter;
import com.alibaba.digitalexpo.workspace.live.bean.MaterialsInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

@Route(path = "/app/liveMaterialsActivity")
public class LiveMaterialsActivity extends BaseActivity<LiveMaterialsActivityBinding> {
    public MaterialsAdapter adapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        adapter = new MaterialsAdapter();
        binding.rvMaterials.setAdapter(adapter);
        // The empty-view layout shows whenever the adapter holds no items, including when the
        // intent carried no materials.
        adapter.setEmptyView(R.layout.view_empty);
        initListener();
        loadMaterials();
    }

    private void initListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The activity's adapter field is read instead of the callback parameter, which
                // lets the item keep its MaterialsInfo type.
                MaterialsInfo info = LiveMaterialsActivity.this.adapter.getItemOrNull(position);
                if (null != info) {
                    openPdf(info);
                }
            }
        });
    }

    private void loadMaterials() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // The list is read from the "materials" extra. Missing extras or an empty list leaves
            // the adapter empty, so the empty view stays.
            ArrayList<MaterialsInfo> materialList = bundle.getParcelableArrayList("materials");
            if (CollectionUtils.isNotEmpty(materialList)) {
                adapter.setList(materialList);
            }
        }
    }

    private void openPdf(MaterialsInfo materialsInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("title", materialsInfo.getMaterialName());
        bundle.putString("url", materialsInfo.getMaterialUrl());
        // The PDF route gets the material's name as title and its URL; neither is checked for
        // emptiness here.
        Router.navigateWithBundle(LiveMaterialsActivity.this, "/app/pdfActivity", bundle);
    }
}
