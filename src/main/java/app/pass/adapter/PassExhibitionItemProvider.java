/*
 * Binds an exhibition row in a node-based list: it writes the exhibition name, decides whether the
 * row counts as current, and shows either a current marker or a more arrow whose rotation follows
 * the node's expanded state. Items that are not a PassPointExhibitionInfo are left unbound.
 */
package app.pass.adapter;

import android.widget.ImageView;

import com.alibaba.digitalexpo.pass.R;
import com.alibaba.digitalexpo.pass.bean.PassPointExhibitionInfo;
import com.alibaba.digitalexpo.pass.bean.PassPointInfo;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.util.collection.CollectionUtils;
import org.jetbrains.annotations.NotNull;

public class PassExhibitionItemProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        // View type 0 keeps exhibition rows apart from point rows, which PassPointItemProvider
        // gives type 1.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_pass_point_exhibition;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseNode item) {
        if (item instanceof PassPointExhibitionInfo) {
            PassPointExhibitionInfo node = (PassPointExhibitionInfo) item;
            if (node.getExhibitionName() != null) {
                helper.setText(R.id.tv_exhibition_name, node.getExhibitionName().get());
            }

            // Example: a node with three points where only the second is selected ends true after
            // two loop passes; a node with no points falls back to its expanded flag.
            boolean isSelected = false;
            //有子节点时判断是否有选中项，否则取展开状态
            if (CollectionUtils.isNotEmpty(node.getPointList())) {
                for (PassPointInfo pointInfo : node.getPointList()) {
                    if (pointInfo.isSelect()) {
                        isSelected = true;
                        break;
                    }
                }
            } else {
                isSelected = node.isExpanded();
            }

            // The marker and the arrow are mutually exclusive, so a current row hides the arrow
            // even though its rotation is still set below.
            helper.setVisible(R.id.tv_current, isSelected);
            helper.setVisible(R.id.iv_more, !isSelected);
            ImageView imageView = (ImageView) helper.getViewOrNull(R.id.iv_more);
            if (imageView != null) {
                // The arrow turns 90 degrees while expanded and 0 while collapsed; getViewOrNull
                // returns null when the layout lacks the view, hence the check.
                if (node.isExpanded()) {
                    imageView.setRotation(90.f);
                } else {
                    imageView.setRotation(0.f);
                }
            }
        }
    }
}
