/*
 * Lets the user pick another exhibition from a list and, on submit, stores it in UserSession under
 * the setter that matches the type given by the presenter. The presenter supplies the list through
 * showExhibitions, and the current exhibition and type through showExhibitionDetail. A click on an
 * exhibition other than the current one enables submit and remembers the pick. Submit writes the
 * pick, returns RESULT_OK and closes the screen.
 */
package com.alibaba.digitalexpo.workspace.home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import app.session.UserSession;
import app.event.StringUtils;
import app.util.collection.CollectionUtils;
import app.util.system.DisplayUtils;
import app.ui.util.ClickUtil;
import app.ui.util.ToastUtil;
import app.exhibition.contract.ExhibitionListContract;
import app.exhibition.home.ExhibitionListPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.digitalexpo.base.biz.bean.ExhibitionInfo;
import com.alibaba.digitalexpo.base.decoration.SpaceItemDecoration;
import com.alibaba.digitalexpo.base.ui.BaseMvpActivity;
import com.alibaba.digitalexpo.workspace.databinding.SwitchExhibitionActivityBinding;
import com.alibaba.digitalexpo.workspace.home.adapter.SwitchExhibitionAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

@Route(path = "/app/switchExhibitionActivity")
public class SwitchExhibitionActivity extends BaseMvpActivity<ExhibitionListPresenter, SwitchExhibitionActivityBinding> implements ExhibitionListContract.ExhibitionListView {

    private SwitchExhibitionAdapter adapter;
    /**
     * Id of the current exhibition, set by showExhibitionDetail and compared against each click.
     */
    private String selectedExhibitionId;
    private ExhibitionInfo selectedExhibition;
    private String selectedType;

    /**
     * True only when the current id is non-empty and equal to the clicked one, so with no current
     * id every click counts as a different exhibition. Example: with e1 current, clicking e1 is
     * the same and clicking e2 is not.
     */
    private boolean isSameExhibition(String exhibitionId, String clickExhibitionId) {
        return StringUtils.isNotEmpty(exhibitionId) && TextUtils.equals(exhibitionId, clickExhibitionId);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The adapter receives the id value held at this point; a later change from
        // showExhibitionDetail updates only the field that isSameExhibition reads.
        adapter = new SwitchExhibitionAdapter(selectedExhibitionId);
        binding.rvSwitch.addItemDecoration(new SpaceItemDecoration(0, 0, 0, DisplayUtils.dpToPx(this, 14f), 0));
        binding.rvSwitch.setAdapter(adapter);
        initListener();
    }

    private void initListener() {
        ClickUtil.setDebouncedClickListener(binding.tvSubmit, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The type decides which UserSession setter receives the pick. An unmatched type
                // writes nothing but still returns RESULT_OK.
                if (TextUtils.equals(selectedType, "EXHIBITION_STAFF")) {
                    // 展会员工切换
                    UserSession.getInstance().setExhibitionInfo(selectedExhibition);
                } else if (TextUtils.equals(selectedType, "INQUIRY")) {
                    // 询盘切换
                    UserSession.getInstance().setCurrentExhibition(selectedExhibition);
                } else if (TextUtils.equals(selectedType, "TICKET")) {
                    // 电子门票切换
                    UserSession.getInstance().setSelectedExhibition(selectedExhibition);
                }
                setResult(RESULT_OK);
                finish();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ExhibitionInfo clickExhibition = SwitchExhibitionActivity.this.adapter.getItemOrNull(position);
                if (clickExhibition == null) {
                    return;
                }
                // A click on the current exhibition changes nothing and keeps any earlier pick and
                // submit state.
                if (!isSameExhibition(selectedExhibitionId, clickExhibition.getExhibitionId())) {
                    binding.tvSubmit.setEnabled(true);
                    selectedExhibition = clickExhibition;
                }
            }
        });
    }

    @Override
    public void showExhibitions(List<ExhibitionInfo> info) {
        // A null or empty list leaves the adapter's data as it was.
        if (CollectionUtils.isNotEmpty(info)) {
            adapter.setList(info);
        }
    }

    @Override
    public void showExhibitionDetail(String type, ExhibitionInfo detail) {
        // 取当前展会id
        selectedExhibitionId = detail.getExhibitionId();
        selectedType = type;
    }

    @Override
    public void onError(String err) {
        // Empty or null messages show no toast.
        if (StringUtils.isNotEmpty(err)) {
            ToastUtil.showToast(err);
        }
    }

    @Override
    public void exit() {
        finish();
    }
}
