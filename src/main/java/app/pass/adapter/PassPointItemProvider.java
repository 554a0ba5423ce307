/*
 * Binds one pass point row under an exhibition: the row's selected state mirrors the point's
 * select flag and its text shows the point name.
 */
package app.pass.adapter;

import com.alibaba.digitalexpo.pass.R;
import com.alibaba.digitalexpo.pass.bean.PassPointInfo;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class PassPointItemProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_pass_poion;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseNode item) {
        if (item instanceof PassPointInfo) {
            PassPointInfo node = (PassPointInfo) item;
            // The state is set on every bind because recycled holders would otherwise keep the
            // previous row's selected state.
            helper.itemView.setSelected(node.isSelect());
            helper.setText(R.id.tv_pass_point_name, node.getName());
        }
    }
}
