/*
 * Shows a bottom sheet where the user picks a pass point from exhibition groups that expand to
 * list their points, then confirms it to a PassPointManager. newInstance stores the manager;
 * initView wires the buttons, builds the adapter and calls loadData, which fills the list from the
 * manager's exhibitions and takes its current point as the selection. Taps on group rows toggle
 * expansion, taps on point rows move the selection, and the confirm button passes the chosen point
 * with its parent group to the manager before closing. initAdapter must run before loadData, since
 * loadData returns early while adapter is null.
 */
package com.alibaba.digitalexpo.pass.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.collection.CollectionUtils;
import app.ui.util.ToastUtil;
import app.pass.PassPointManager;

import com.alibaba.digitalexpo.base.dialogs.BaseBottomDialogFragment;
import com.alibaba.digitalexpo.pass.R;
import com.alibaba.digitalexpo.pass.adapter.PassPointAdapter;
import com.alibaba.digitalexpo.pass.bean.PassPointExhibitionInfo;
import com.alibaba.digitalexpo.pass.bean.PassPointInfo;
import com.alibaba.digitalexpo.pass.databinding.DialogSwitchPassPointBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

public class SwitchPassPointDialog extends BaseBottomDialogFragment<DialogSwitchPassPointBinding> {

  private PassPointAdapter adapter;

  /**
   * The point currently marked selected; kept so the previous one can be cleared when another is
   * tapped, and read by the confirm button.
   */
  private PassPointInfo selectedInfo;

  private PassPointManager controller;

  private void initAdapter() {
    adapter = new PassPointAdapter();
    adapter.setOnItemClickListener(this::onItemClick);
    binding.rvPassPoint.setAdapter(adapter);
  }

  private void onItemClick(BaseQuickAdapter adapter, View view, int index) {
    final int rank = this.adapter.getItemViewType(index);
    final BaseNode target = this.adapter.getItemOrNull(index);
    if (target == null) {
      return;
    }
    // view type 1 is a pass point, every other type is an exhibition group
    if (rank != 1) {
      if (CollectionUtils.isNotEmpty(target.getChildNode())) {
        if (target instanceof BaseExpandNode) {
          if (((BaseExpandNode) target).isExpanded()) {
            this.adapter.collapse(index);
          } else {
            this.adapter.expand(index);

            final RecyclerView.LayoutManager lm = binding.rvPassPoint.getLayoutManager();
            if (lm instanceof LinearLayoutManager) {
              final int lastVisibleItem = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
              // When the expanded group sits at or below the last visible row, the list scrolls
              // one row down so its first child shows; with the last visible row at 7 and index 7
              // tapped, it scrolls to 8.
              if (index >= lastVisibleItem) {
                final int itemCount = this.adapter.getItemCount();
                if (itemCount > index + 1) {
                  binding.rvPassPoint.scrollToPosition(index + 1);
                }
              }
            }
          }
        }
      } else {
        // A group with no child points has nothing to expand, so a message is shown instead.
        ToastUtil.showResToast(requireContext(), R.string.text_not_pass_point);
      }
    } else {
      final PassPointInfo item = (PassPointInfo) target;
      // Tapping the point that is already selected changes nothing.
      if (item == this.selectedInfo) {
        return;
      }
      if (this.selectedInfo != null) {
        this.selectedInfo.setSelect(false);
      }
      item.setSelect(true);
      this.selectedInfo = item;
      // A full refresh redraws both the cleared row and the newly selected row.
      this.adapter.notifyDataSetChanged();
    }
  }

  private void onCloseClick(View view) {
    dismiss();
  }

  public static SwitchPassPointDialog newInstance(
      PassPointManager controller
  ) {
    final Bundle bundle = new Bundle();
    final SwitchPassPointDialog dlg = new SwitchPassPointDialog();
    dlg.setController(controller);
    // The bundle stays empty; the manager is held only in the field set above.
    dlg.setArguments(bundle);
    return dlg;
  }

  private void setController(
      PassPointManager controller
  ) {
    this.controller = controller;
  }

  public void loadData() {
    if (!isAdded() || adapter == null) {
      return;
    }
    List<BaseNode> list = new ArrayList<>();
    // A null or empty exhibition list leaves the adapter with an empty list.
    if (CollectionUtils.isNotEmpty(this.controller.getExhibitionList())) {
      list.addAll(this.controller.getExhibitionList());
    }
    this.adapter.setNewInstance(list);
    final PassPointInfo pointInfo = this.controller.getSelectedPoint();
    this.selectedInfo = pointInfo;
    if (null != pointInfo) {
      // Scrolls to the group row that holds the manager's current point.
      final int pos = this.adapter.findParentNode(pointInfo);
      binding.rvPassPoint.scrollToPosition(pos);
    }
  }

  @Override
  public void initView() {

    binding.btnClose.setOnClickListener(this::onCloseClick);
    binding.btnSure.setOnClickListener(view -> {
      if (this.selectedInfo == null) {
        return;
      }
      // The parent group row is looked up because selectPoint takes both the group and the point.
      int index = this.adapter.findParentNode(this.selectedInfo);
      // Nothing is confirmed when the point has no exhibition row.
      if (index < 0) {
        return;
      }

      BaseNode target = this.adapter.getItemOrNull(index);
      if (target instanceof PassPointExhibitionInfo) {
        this.controller.selectPoint((PassPointExhibitionInfo) target, this.selectedInfo);
      }
      // The dialog closes even when the row found is not an exhibition group.
      dismiss();
    });
    initAdapter();
    loadData();
  }
}
