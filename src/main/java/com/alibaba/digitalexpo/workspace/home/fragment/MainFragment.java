package com.alibaba.digitalexpo.workspace.home.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.exhibition.home.CustomerPresenter;
import app.chat.tab.presenter.ReceptionIndexListener;
import app.exhibition.contract.UpdateContract;
import app.router.Router;
import app.session.UserSession;

import com.alibaba.digitalexpo.base.dialogs.LoadingDialog;
import com.alibaba.digitalexpo.base.ui.BaseMvpFragment;
import com.alibaba.digitalexpo.workspace.databinding.MainFragmentBinding;
import com.alibaba.digitalexpo.workspace.home.bean.UpdateInfo;
import com.alibaba.digitalexpo.workspace.im.conversation.fragment.ConversationFragment;

/**
 * Hosts one child screen chosen by the customer service flag: the system message list without it,
 * a conversation list with it.
 */
public class MainFragment extends BaseMvpFragment<CustomerPresenter, MainFragmentBinding> implements UpdateContract.UpdateView, ReceptionIndexListener {

    private static final int TAB_NONE = 0;
    private static final int TAB_MESSAGE = 1;
    private static final int TAB_CONVERSATION = 2;

    private int currentTab = TAB_NONE;


    private Fragment currentFragment = null;
    public LoadingDialog loadingDialog;
    private ReceptionIndexListener listener;

    @Override
    public void showUpdateMessage(String msg) {
        dismissLoading();
    }

    @Override
    public void dismissUpdate() {
        // The tab is chosen again once the update prompt closes.
        switchTab();
    }


    /**
     * Example: the message tab is shown and hasCustomerService becomes true, so pendingSwitch is
     * true and the conversation list replaces it. TAB_NONE always builds the first tab.
     */
    private void switchTab() {
        // Nothing to do when the tab matching the customer service state is already shown
        boolean pendingSwitch = (currentTab == TAB_NONE)
                || !((currentTab == TAB_MESSAGE && !UserSession.getInstance().hasCustomerService())
                || (currentTab == TAB_CONVERSATION && UserSession.getInstance().hasCustomerService()));

        if (!pendingSwitch) {
            return;
        }

        String path;
        Bundle bundle;
        // Captured before currentFragment is replaced, so the old child is removed in the same
        // transaction and the container holds only one child.
        Fragment lastFragment = currentFragment;
        Fragment fragment;
        if (!UserSession.getInstance().hasCustomerService()) {
            path = "/app/systemMsgFragment";
            bundle = new Bundle();
            bundle.putBoolean("hideNavigation", true);
            fragment = Router.getFragmentWithBundle(path, bundle);
            currentTab = TAB_MESSAGE;
        } else {
            ConversationFragment conversationFragment = new ConversationFragment();
            fragment = conversationFragment;
            // Unread counts from the conversation list come back through onIndexChanged.
            conversationFragment.setUnreadListener(this);
            currentTab = TAB_CONVERSATION;
        }
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (lastFragment != null && lastFragment.isAdded()) {
            fragmentTransaction.remove(lastFragment);
        }
        // commitNow applies the change before returning, so currentFragment is already added when
        // onHiddenChanged checks it.
        fragmentTransaction.add(binding.fcvFragmentContainer.getId(), fragment).show(fragment).commitNow();
        currentFragment = fragment;

        dismissLoading();
    }

    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(requireContext());
        }

        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void initView() {
        switchTab();
    }

    public void setListener(ReceptionIndexListener listener) {
        this.listener = listener;
    }

    @Override
    public void onIndexChanged(int unread) {
        // Without a listener from setListener, the count is dropped.
        if (listener != null) {
            listener.onIndexChanged(unread);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isAdded()) {
            if (presenter != null) {
                presenter.checkUpdate();
            }
        }
        // The hidden state is forwarded by hand, because a child fragment is not told when its
        // parent is hidden or shown.
        if (currentFragment != null && currentFragment.isAdded()) {
            currentFragment.onHiddenChanged(hidden);
        }

    }

    @Override
    public void showUpdateProgress() {
    }

    @Override
    public void showUpdate(UpdateInfo updateInfo) {

    }
}
