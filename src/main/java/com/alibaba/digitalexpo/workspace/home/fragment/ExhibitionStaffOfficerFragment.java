/*
 * Shows the workspace home screen for exhibition staff: two horizontal navigation rows above an
 * embedded web view, whose URL comes from the selected navigation item and the current exhibition.
 * initView creates the loading dialog and asks the presenter for data. The presenter answers
 * through onError, showAuthInfo or showExhibitionsWithNavigation; the last of these creates the
 * adapters, wires their listeners, fills the rows and attaches WebViewRefreshFragment. Tapping the
 * switch icon opens SwitchExhibitionActivity. On RESULT_OK the rows are rebuilt from
 * NavigationDataHolder and the page is reloaded. The current exhibition lives in UserSession, and
 * the fragment remembers selectedNavigation.
 */
package com.alibaba.digitalexpo.workspace.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.session.UserSession;
import app.event.StringUtils;
import app.http.HttpHelper;
import app.common.ImageLoader;
import app.util.collection.CollectionUtils;
import app.common.log.Logger;
import app.ui.util.ClickUtil;
import app.ui.util.ToastUtil;
import app.exhibition.contract.ExhibitionHomeContract;
import app.workspace.navigation.NavigationDataHolder;
import app.exhibition.home.ExhibitionHomePresenter;
import app.exhibition.common.ExhibitionTextUtils;

import com.alibaba.digitalexpo.base.biz.bean.ExhibitionInfo;
import com.alibaba.digitalexpo.base.biz.bean.LanguageModel;
import com.alibaba.digitalexpo.base.dialogs.LoadingDialog;
import com.alibaba.digitalexpo.base.ui.BaseMvpFragment;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.ExhibitionStaffOfficerFragmentBinding;
import com.alibaba.digitalexpo.workspace.home.activity.SwitchExhibitionActivity;
import com.alibaba.digitalexpo.workspace.home.adapter.NavigationFirstAdapter;
import com.alibaba.digitalexpo.workspace.home.adapter.NavigationSecondAdapter;
import com.alibaba.digitalexpo.workspace.home.bean.AuthInfo;
import com.alibaba.digitalexpo.workspace.home.bean.NavigationData;
import com.alibaba.digitalexpo.workspace.web.WebViewRefreshFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * @description: 首页展商fragment
 */
public class ExhibitionStaffOfficerFragment extends BaseMvpFragment<ExhibitionHomePresenter, ExhibitionStaffOfficerFragmentBinding> implements ExhibitionHomeContract.ExhibitionHomeView {

    /**
     * Both adapters are null until showExhibitionsWithNavigation creates them, so setupListeners
     * and setupNavigation must not run before that.
     */
    public NavigationFirstAdapter navigationFirstAdapter;
    public NavigationSecondAdapter navigationSecondAdapter;

    /**
     * Created in showExhibitionsWithNavigation; loadNavigationUrl does nothing while it is null.
     */
    public WebViewRefreshFragment webViewFragment;
    /**
     * Second-row item to reload. The switch callback falls back to it when the new navigation has
     * no second-row items. A first-row tap loads that group's first item without changing this
     * field.
     */
    private NavigationData.NavigationBean selectedNavigation;
    private LoadingDialog loadingDialog;
    private final static int switchRequestCode = 1005;

    /**
     * Registered in a field initializer, so registration happens during construction, as the
     * Activity Result API requires before the fragment starts.
     */
    private final ActivityResultLauncher<Intent> exhibitionSwitchLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Any other result code, such as a cancelled switch, leaves the screen as it
                    // was.
                    if (result.getResultCode() == Activity.RESULT_OK){
                        // bindExhibitionInfo ignores null; otherwise it writes the exhibition back
                        // to UserSession and refreshes the header.
                        bindExhibitionInfo(UserSession.getInstance().getExhibitionInfo());
                        //选择展会
                        ExhibitionInfo exhibitionInfo = UserSession.getInstance().getExhibitionInfo();
                        //初始化导航数据
                        NavigationData navigationData = NavigationDataHolder.getInstance().getNavigationData();
                        // Without cached navigation data the rows keep their old items, and only
                        // the page reload below runs.
                        if (navigationData!=null){
                            List<NavigationData.NavigationInfo> navigationList;
                            NavigationData.NavigationInfo defaultTabInfo;
                            // Sponsors get organizer navigation. Others get exhibitor navigation,
                            // or the exhibitor-group list when the exhibition is a group.
                            if (!UserSession.getInstance().isSponsor()){
                                navigationList = navigationData.getExhibitor();
                                if (exhibitionInfo!=null && exhibitionInfo.isExhibitorGroup()){
                                    navigationList = navigationData.getExhibitorGroup();
                                }
                                defaultTabInfo = CollectionUtils.first(navigationList);
                            }else {
                                navigationList = navigationData.getOrganizer();
                                defaultTabInfo = CollectionUtils.first(navigationList);
                            }
                            setupNavigation(navigationList,defaultTabInfo);
                            // selectedNavigation is updated only when the default group has items;
                            // otherwise the previous item is reloaded against the new exhibition.
                            if (defaultTabInfo!=null&&CollectionUtils.isNotEmpty(defaultTabInfo.getNavigation())){
                                selectedNavigation = CollectionUtils.first(defaultTabInfo.getNavigation());
                            }
                        }
                        //加载第一个导航
                        loadNavigationUrl(selectedNavigation);
                    }

                }
            });

    /**
     * Guards against a dialog that was never created or is already hidden, since several presenter
     * callbacks call this.
     */
    private void dismissLoading(){
        if (loadingDialog!=null&&loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    /**
     * Appends exhibition_id to the localized URL, then exhibitor_group_id or exhibitor_id for
     * non-sponsors, then tenant_id. It joins with & when the URL already has a query and with ?
     * otherwise. It returns an empty string if the item, exhibition, language model or URL text is
     * missing. Example: an exhibitor that is not a group, URL /p?a=1, exhibition 7, exhibitor 9,
     * tenant 3 gives /p?a=1&exhibition_id=7&exhibitor_id=9&tenant_id=3.
     */
    @NotNull
    private String buildNavigationUrl(NavigationData.NavigationBean navigationBean, ExhibitionInfo exhibitionInfo){
        if (navigationBean==null||exhibitionInfo==null){
            return "";
        }
        LanguageModel urlLang = navigationBean.getUrlLang();
        if (urlLang==null){
            return "";
        }
        String t = urlLang.get();
        if (StringUtils.isEmpty(t)){
            return "";
        }
        StringBuilder builder = new StringBuilder(t);
        Uri uri = Uri.parse(t);
        String query = uri.getQuery();
        // A non-empty query means parameters already exist, so the first added one joins with &.
        if (StringUtils.isNotEmpty(query)){
            builder.append("&");
        }else {
            builder.append("?");
        }
        builder.append("exhibition_id=").append(exhibitionInfo.getExhibitionId());
        // Sponsors send no exhibitor parameter. For group exhibitions, getExhibitorId is sent
        // under the group key.
        if (!UserSession.getInstance().isSponsor()){
            if (exhibitionInfo.isExhibitorGroup()){
                builder.append("&exhibitor_group_id=");
            }else {
                builder.append("&exhibitor_id=");
            }
            builder.append(exhibitionInfo.getExhibitorId());
        }
        builder.append("&tenant_id=").append(exhibitionInfo.getTenantId());
        return builder.toString();
    }

    /**
     * Dereferences both adapters, so it must run after they exist; showExhibitionsWithNavigation
     * calls it right after creating them.
     */
    private void setupListeners(){
        ClickUtil.setDebouncedClickListener(binding.ivSwitchExhibition, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The EXHIBITION_STAFF extra tells the switch screen which list to show; its
                // result arrives in exhibitionSwitchLauncher's callback.
                Intent intent = new Intent();
                intent.putExtra("exhibitionType","EXHIBITION_STAFF");
                intent.setClass(requireContext(), SwitchExhibitionActivity.class);
                if (exhibitionSwitchLauncher!=null)exhibitionSwitchLauncher.launch(intent);
            }
        });

        // A first-row tap refills the second row with that group's items and loads the first one.
        // Groups with no items are ignored, so the current page stays.
        navigationFirstAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                NavigationData.NavigationInfo item = navigationFirstAdapter.getItemOrNull(position);
                if (item!=null && CollectionUtils.isNotEmpty(item.getNavigation())){
                    List<NavigationData.NavigationBean> navigation = item.getNavigation();
                    int count = navigation.size();
                    // Shadow and second-row contents are updated together so they stay consistent
                    // with the item count.
                    updateShadowVisibility(count);
                    populateSecondNavigation(navigation,count);
                    NavigationData.NavigationBean mNavigationBean = CollectionUtils.first(navigation);
                    loadNavigationUrl(mNavigationBean);
                }
            }
        });

        navigationSecondAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // getItemOrNull returns null for an out-of-range position, and in that case
                // nothing is loaded.
                selectedNavigation = navigationSecondAdapter.getItemOrNull(position);
                if (selectedNavigation!=null){
                    loadNavigationUrl(selectedNavigation);
                }
            }
        });
    }

    /**
     * Always builds the URL from the session's exhibition, so after a switch the same item points
     * at the new exhibition. An empty URL from buildNavigationUrl is still handed to the web view.
     */
    private void loadNavigationUrl(NavigationData.NavigationBean mNavigationBean) {
        ExhibitionInfo exhibitionInfo = UserSession.getInstance().getExhibitionInfo();
        String url = buildNavigationUrl(mNavigationBean, exhibitionInfo);
        Logger.debug("navigation","name "+"-----"+" "+(mNavigationBean!=null?mNavigationBean.getName():null)+" "+"url"+" "+"----------"+" "+url);
        // Before showExhibitionsWithNavigation creates the web view fragment, no page is loaded.
        if (webViewFragment!=null){
            webViewFragment.loadUrl(url);
        }
    }

    /**
     * Replaces the first row. The second row and shadow change only when the default group has
     * items; otherwise they keep their previous state.
     */
    private void setupNavigation(List<NavigationData.NavigationInfo> result, NavigationData.NavigationInfo defaultTabInfo) {
        navigationFirstAdapter.replaceList(result);
        if (defaultTabInfo!=null&&CollectionUtils.isNotEmpty(defaultTabInfo.getNavigation())){
            int count = defaultTabInfo.getNavigation().size();
            updateShadowVisibility(count);
            populateSecondNavigation(defaultTabInfo.getNavigation(),count);
        }
    }

    /**
     * Stores the exhibition in UserSession first, so later URL builds use it, then shows its name
     * and logo. An empty logo text falls back to the default portrait. Null input changes nothing.
     */
    private void bindExhibitionInfo(ExhibitionInfo exhibitionInfo){
        if (exhibitionInfo!=null){
            UserSession.getInstance().setExhibitionInfo(exhibitionInfo);
            if (exhibitionInfo.getExhibitionName()!=null){
                binding.tvExhibitionName.setText(exhibitionInfo.getExhibitionName().get());
            }
            String s = ExhibitionTextUtils.getText(exhibitionInfo.getExhibitionMobileLogo());
            if (StringUtils.isEmpty(s)){
                ImageLoader.loadCircleResource(requireContext(), R.drawable.ic_default_portrait,binding.ivExhibitionAvatar);
            }else {
                ImageLoader.loadWithCurrentDrawable(requireContext(),s,binding.ivExhibitionAvatar);
            }

        }
    }

    private void populateSecondNavigation(List<NavigationData.NavigationBean> navigationItems, int count){
        // Replaces the second row's items wholesale rather than merging them.
        navigationSecondAdapter.replaceList(navigationItems);
    }

    /**
     * Shows the pull-to-refresh empty view with an error tip and hides the content group; pulling
     * it calls fetchData again.
     */
    private void showErrorState(){
        hideRefreshing();
        binding.vEmpty.setVisibility(View.VISIBLE);
        binding.vGroup.setVisibility(View.GONE);
        binding.tvExhibitionTip.setText(getString(R.string.text_data_center_error));
    }

    private void hideRefreshing(){
        // Clears the spinner only when it is actually showing.
        if (binding.vEmpty.isRefreshing()){
            binding.vEmpty.setRefreshing(false);
        }
    }

    /**
     * The shadow is shown for more than three second-row items: 4 items show it, 3 or fewer hide
     * it.
     */
    private void updateShadowVisibility(int count){
        binding.ivShadow.setVisibility(count>3?View.VISIBLE:View.GONE);
    }

    private void showLoading(){
        if (loadingDialog!=null){
            loadingDialog.show();
        }
    }

    /**
     * loadingDialog is created first because showLoading and dismissLoading depend on it. When
     * offline, it returns before fetching, after attaching the refresh listener.
     */
    @Override
    public void initView() {
        loadingDialog = new LoadingDialog(requireContext());
        // ImmersionBar sizes the vBar placeholder for the status bar and sets a white navigation
        // bar.
        ImmersionBar.with(this)
                .statusBarView(binding.vBar)
                .navigationBarColorInt(Color.WHITE)
                .init();
        // Pull-to-refresh fetches again without the loading dialog. onError and showAuthInfo stop
        // the spinner, while showExhibitionsWithNavigation hides the empty view instead.
        binding.vEmpty.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (presenter!=null)presenter.fetchData();
            }
        });
        // When offline, the pull-to-refresh view is the only way to retry.
        if (!HttpHelper.isNetworkAvailable(requireContext())){
            showErrorState();
            return;
        }
        if (presenter!=null){
            showLoading();
            presenter.fetchData();
        }
    }

    /**
     * Any non-empty message is shown as a toast before the error state replaces the content.
     */
    @Override
    public void onError(String message) {
        dismissLoading();
        hideRefreshing();
        if (StringUtils.isNotEmpty(message)){
            ToastUtil.showToast(message);
        }
        showErrorState();
    }

    /**
     * Shows the empty view with a contact line instead of content. The mobile number is preferred,
     * the email is used when the mobile is empty, and an empty string is used when both are
     * missing.
     */
    @Override
    public void showAuthInfo(AuthInfo authInfo) {
        dismissLoading();
        hideRefreshing();
        binding.vEmpty.setVisibility(View.VISIBLE);
        binding.vGroup.setVisibility(View.GONE);
        //展示联系人
        String contactMobile = authInfo.getContactMobile();
        if (StringUtils.isEmpty(contactMobile)){
            contactMobile = authInfo.getContactEmail();
        }
        String text = contactMobile==null||StringUtils.isEmpty(contactMobile) ? "" : contactMobile;
        binding.tvContact.setText(getString(R.string.text_data_center_contact,text));
    }

    @Override
    public void showExhibitions(List<ExhibitionInfo> exhibitionInfos) {

    }

    /**
     * Builds the main screen. It creates new adapters and listeners, takes the first navigation
     * group as the default, and adds a new WebViewRefreshFragment to fcv_container with the first
     * item's URL. With an empty exhibition list, webViewFragment is created but never added.
     */
    @Override
    public void showExhibitionsWithNavigation(List<ExhibitionInfo> exhibitionInfoList, List<NavigationData.NavigationInfo> navigationList) {
        dismissLoading();
        binding.vEmpty.setVisibility(View.GONE);
        binding.vGroup.setVisibility(View.VISIBLE);
        // New adapters are created on each call, so setupListeners must run again right after to
        // attach listeners to them.
        navigationFirstAdapter = new NavigationFirstAdapter();
        navigationSecondAdapter = new NavigationSecondAdapter();
        binding.rvNavigationFirst.setLayoutManager(new LinearLayoutManager(requireContext(),LinearLayoutManager.HORIZONTAL,false));
        binding.rvNavigationSecond.setLayoutManager(new LinearLayoutManager(requireContext(),LinearLayoutManager.HORIZONTAL,false));
        binding.rvNavigationFirst.setAdapter(navigationFirstAdapter);
        binding.rvNavigationSecond.setAdapter(navigationSecondAdapter);
        setupListeners();
        NavigationData.NavigationInfo defaultTabInfo = null;
        // With no navigation groups, defaultTabInfo stays null, and the web view later gets an
        // empty URL.
        if (CollectionUtils.isNotEmpty(navigationList)){
            defaultTabInfo = CollectionUtils.first(navigationList);
            setupNavigation(navigationList,defaultTabInfo);
        }
        //获取exhibitions
        webViewFragment = new WebViewRefreshFragment();
        if (CollectionUtils.isNotEmpty(exhibitionInfoList)){
            ExhibitionInfo exhibitionInfo = UserSession.getInstance().getExhibitionInfo();
            // The switch icon is shown only when there is more than one exhibition to choose from.
            binding.ivSwitchExhibition.setVisibility(exhibitionInfoList.size()<=1? View.GONE:View.VISIBLE);
            ExhibitionInfo exhibitionInfoTemp = CollectionUtils.first(exhibitionInfoList);
            // An exhibition already in the session takes precedence over the first one in the
            // list.
            if (exhibitionInfo==null){
                exhibitionInfo = exhibitionInfoTemp;
            }
            //初始化展会标题
            bindExhibitionInfo(exhibitionInfo);
            //导航
            String url = "";
            NavigationData.NavigationBean mNavigationBean;
            if (defaultTabInfo!=null && CollectionUtils.isNotEmpty(defaultTabInfo.getNavigation())){
                mNavigationBean = CollectionUtils.first(defaultTabInfo.getNavigation());
                // Recorded so the switch callback has an item to reload if the new navigation has
                // none.
                selectedNavigation = mNavigationBean;
                url = buildNavigationUrl(mNavigationBean,exhibitionInfo);
                Logger.debug("navigation","url"+" "+"----------"+" "+url);
            }
            //使用fragment
            Bundle bundle = new Bundle();
            // The URL stays empty when the default group has no items; the web fragment reads it
            // from the "url" argument.
            bundle.putString("url",url);
            webViewFragment.setArguments(bundle);
            try {
                FragmentManager childFragmentManager = getChildFragmentManager();
                FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
                fragmentTransaction.add(R.id.fcv_container,webViewFragment);
                // commitNowAllowingStateLoss adds the fragment synchronously and tolerates an
                // already-saved state. Any exception from the transaction is caught and ignored.
                fragmentTransaction.show(webViewFragment).commitNowAllowingStateLoss();
            }catch (Exception e){
                e.getMessage();
            }
        }
    }
}
