/*
 * Shows one list of reception sessions, in the state picked by the type argument from newInstance.
 * createPresenter and getTitle both branch on that type, so the presenter class and the tab title
 * always agree. The presenter loads sessions, on its own or through pull-to-refresh, and hands
 * them to showConversations. That method fills the adapter and reports the summed unread count to
 * the listener given through attachPresenter. A tapped row is marked read and opens
 * /app/chatActivity with the session and the presenter's type.
 */
package com.alibaba.digitalexpo.workspace.im.conversation.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.chat.tab.ChatTab;
import app.chat.tab.presenter.ReceptionIndexListener;
import app.reception.contract.ConversationContract;
import app.reception.presenter.AbstractConversationPresenter;
import app.reception.presenter.FinishedPresenter;
import app.reception.presenter.MinePresenter;
import app.reception.presenter.OthersPresenter;
import app.reception.presenter.WaitingPresenter;
import app.router.Router;
import app.ui.util.ToastUtil;

import com.alibaba.digitalexpo.base.ui.BaseMvpFragment;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.LayoutRefreshListBinding;
import com.alibaba.digitalexpo.workspace.im.conversation.adapter.ReceptionAdapter;
import com.alibaba.digitalexpo.workspace.im.conversation.bean.ReceptionConversationInfo;

import java.util.List;

/**
 * One reception tab (mine, waiting, others, finished): the sessions of that state. Opening one
 * marks it read and starts the chat; the tab's unread total goes to the attached listener.
 */
public class ReceptionFragment extends BaseMvpFragment<AbstractConversationPresenter, LayoutRefreshListBinding> implements ChatTab,
        ConversationContract.MineViewContract, ConversationContract.WaitingViewContract,
        ConversationContract.OthersViewContract, ConversationContract.FinishedViewContract {

    /**
     * The same string names the type extra sent to the chat screen.
     */
    private static final String KEY_TYPE = "receptionType";
    private static final String KEY_POSITION = "position";

    private ReceptionAdapter adapter;
    private ReceptionIndexListener indexListener;

    public static ReceptionFragment newInstance(String type, int position) {
        ReceptionFragment fragment = new ReceptionFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TYPE, type);
        bundle.putInt(KEY_POSITION, position);
        fragment.setArguments(bundle);
        return fragment;
    }

    private String getType() {
        // requireArguments throws if the fragment was created without newInstance, and the type
        // must not be null because createPresenter and getTitle switch on it.
        return requireArguments().getString(KEY_TYPE);
    }

    @Override
    public AbstractConversationPresenter createPresenter() {
        switch (getType()) {
            case ConversationContract.ConversationPresenterContract.TYPE_MINE:
                return new MinePresenter();
            case ConversationContract.ConversationPresenterContract.TYPE_WAITING:
                return new WaitingPresenter();
            case ConversationContract.ConversationPresenterContract.TYPE_OTHERS:
                return new OthersPresenter();
            // Any type other than the three above, including finished, gets FinishedPresenter.
            default:
                return new FinishedPresenter();
        }
    }

    @Override
    public void initView() {
        adapter = new ReceptionAdapter();
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            // getItemOrNull returns null for a position outside the list, so such a click does
            // nothing.
            ReceptionConversationInfo info = adapter.getItemOrNull(position);
            if (info == null || presenter == null) {
                return;
            }
            // The session is marked read before the chat opens.
            presenter.markAsRead(info.getAppCid(), info.getMessageId());
            Bundle bundle = new Bundle();
            // These keys become the chat fragment's arguments through ChatActivity's extras.
            bundle.putParcelable("keyDate", info);
            bundle.putString("receptionType", presenter.getType());
            Router.navigateWithBundle(requireContext(), "/app/chatActivity", bundle);
        });
        binding.rvContent.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvContent.setAdapter(adapter);
        // view_empty shows whenever the list is empty.
        adapter.setEmptyView(R.layout.view_empty);
        // Only pull-to-refresh is offered; appendConversations still adds rows when the presenter
        // sends more.
        binding.srlRefresh.setEnableLoadMore(false);
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> {
            if (presenter != null) {
                presenter.loadConversations();
            }
        });
    }

    @Override
    public void showConversations(List<ReceptionConversationInfo> conversations) {
        // Stops the refresh animation whether the load was started by a pull or by the presenter.
        binding.srlRefresh.finishRefresh();
        adapter.setNewInstance(conversations);
        int unread = 0;
        for (ReceptionConversationInfo info : conversations) {
            // Sums over every session, so unread counts of 2, 0 and 4 report 6, and an empty list
            // reports 0.
            unread += info.getUnread();
        }
        if (indexListener != null) {
            indexListener.onIndexChanged(unread);
        }
    }

    @Override
    public void updateConversations(List<ReceptionConversationInfo> conversations) {
        // An update is handled as a full replacement, so the unread total is reported again.
        showConversations(conversations);
    }

    @Override
    public void appendConversations(List<ReceptionConversationInfo> conversations) {
        // Appending leaves the unread total as it was last reported.
        adapter.addData(conversations);
    }

    @Override
    public void onError(String msg) {
        // finishRefresh(false) ends the refresh marked as failed before the message is shown.
        binding.srlRefresh.finishRefresh(false);
        ToastUtil.showToast(msg);
    }

    @Override
    public String getStringRes(int id) {
        return getString(id);
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public int getTitle() {
        switch (getType()) {
            case ConversationContract.ConversationPresenterContract.TYPE_MINE:
                return R.string.tab_conversation_my_reception;
            case ConversationContract.ConversationPresenterContract.TYPE_WAITING:
                return R.string.tab_conversation_no_reception;
            case ConversationContract.ConversationPresenterContract.TYPE_OTHERS:
                return R.string.tab_conversation_other_reception;
            default:
                return R.string.tab_conversation_over_reception;
        }
    }

    @Override
    public void attachPresenter(ReceptionIndexListener presenter) {
        // Stores the unread listener; until this runs, unread totals are computed and dropped.
        this.indexListener = presenter;
    }

    @Override
    public int getPosition() {
        // The position given to newInstance, which ConversationFragment uses as the key for this
        // tab's unread count.
        return requireArguments().getInt(KEY_POSITION);
    }

    /**
     * ViewPager2 resumes only the page on screen.
     */
    @Override
    public boolean isSelected() {
        return isResumed();
    }
}
