package com.alibaba.digitalexpo.workspace.im.conversation.fragment;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.chat.tab.ChatTab;
import app.chat.tab.presenter.ReceptionIndexListener;
import app.reception.contract.ConversationContract;
import app.reception.contract.SystemContract;
import app.reception.presenter.SystemPresenter;
import app.router.Router;
import app.util.time.DateUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.digitalexpo.base.ui.BaseMvpFragment;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.ImFragmentConversationBinding;
import com.alibaba.digitalexpo.workspace.im.conversation.bean.SystemConversationInfo;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 消息页 for customer-service users: the latest system message on top and the reception tabs
 * (mine, waiting, others, finished). The unread counts of the tabs and of the system messages
 * go up to the unread listener.
 */
@Route(path = "/app/conversationFragment")
public class ConversationFragment extends BaseMvpFragment<SystemPresenter, ImFragmentConversationBinding> implements SystemContract.SystemViewContract {

    private final List<ChatTab> tabs = new ArrayList<>();
    private final SparseIntArray tabUnread = new SparseIntArray();
    private ReceptionIndexListener unreadListener;

    public void setUnreadListener(ReceptionIndexListener unreadListener) {
        this.unreadListener = unreadListener;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .statusBarView(binding.vBar)
                .navigationBarColorInt(0xFFFFFFFF)
                .init();
        binding.ctbTitle.setNavigationHidden(true);
        binding.ctbTitle.setTitle(getString(R.string.tab_message));

        String[] types = {ConversationContract.ConversationPresenterContract.TYPE_MINE, ConversationContract.ConversationPresenterContract.TYPE_WAITING,
                ConversationContract.ConversationPresenterContract.TYPE_OTHERS, ConversationContract.ConversationPresenterContract.TYPE_FINISHED};
        tabs.clear();
        for (int i = 0; i < types.length; i++) {
            // After a restore the pager keeps the tab it saved under "f" + position; that one gets
            // the listener, not a new one that the pager would never show.
            Fragment restored = getChildFragmentManager().findFragmentByTag("f" + i);
            ChatTab tab = restored instanceof ChatTab ? (ChatTab) restored : ReceptionFragment.newInstance(types[i], i);
            int position = i;
            tab.attachPresenter(unread -> {
                tabUnread.put(position, unread);
                notifyUnread();
            });
            tabs.add(tab);
        }
        binding.vpConversation.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return tabs.get(position).getFragment();
            }

            @Override
            public int getItemCount() {
                return tabs.size();
            }
        });
        // Every tab stays loaded, so each one follows the IM changes and reports its unread count.
        binding.vpConversation.setOffscreenPageLimit(tabs.size());
        new TabLayoutMediator(binding.tbConversation, binding.vpConversation,
                (tab, position) -> tab.setText(tabs.get(position).getTitle())).attach();

        binding.itemSystemMsg.tvConversationName.setText(R.string.im_system_msg);
        binding.itemSystemMsg.sivPortrait.setImageResource(R.drawable.ic_default_system_msg);
        binding.itemSystemMsg.tvUnread.setVisibility(View.GONE);
        binding.itemSystemMsg.getRoot().setOnClickListener(v -> Router.navigate(requireContext(), "/app/systemMsgActivity"));
    }

    private void notifyUnread() {
        int unread = presenter == null ? 0 : presenter.getUnreadNum();
        for (int i = 0; i < tabUnread.size(); i++) {
            unread += tabUnread.valueAt(i);
        }
        if (unreadListener != null) {
            unreadListener.onIndexChanged(unread);
        }
    }

    @Override
    public void showSystemConversation(SystemConversationInfo info) {
        binding.itemSystemMsg.tvConversationMessage.setText(info.getTitle());
        binding.itemSystemMsg.tvConversationDate.setText(info.getSendTimestamp() > 0
                ? DateUtils.formatDate(requireContext(), new Date(info.getSendTimestamp())) : "");
        binding.itemSystemMsg.tvUnread.setText(info.getUnreadNum() > 99 ? "99+" : String.valueOf(info.getUnreadNum()));
        binding.itemSystemMsg.tvUnread.setVisibility(info.getUnreadNum() > 0 ? View.VISIBLE : View.GONE);
        notifyUnread();
    }

    @Override
    public void onError(String string) {
    }

    /**
     * Nothing here outlives the presenter.
     */
    @Override
    public void detachView() {
    }

    /**
     * The system message row is loaded again each time the page comes back.
     */
    @Override
    public boolean shouldRefresh() {
        return true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isAdded() && presenter != null) {
            presenter.loadLatestMessage();
        }
    }
}
