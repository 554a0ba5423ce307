/*
 * Hosts four tab fragments in one container and switches between them from a bottom navigation
 * bar; it also acts as the update view and the unread-count listener. On a fresh start
 * createFragments adds all four hidden. After recreation, restoreFragments pulls them from the
 * saved state, where onSaveInstanceState stored them under fixed tags. switchTab hides the visible
 * fragment, shows the chosen one and records its index in currentTabIndex. A default-network
 * callback starts a version check through the presenter whenever the network reports validated
 * capabilities, and onIndexChanged keeps the message tab's badge in step with the count.
 */
package com.alibaba.digitalexpo.workspace.home.activity;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import app.common.log.Logger;
import app.common.thread.MainThreadHandler;
import app.exhibition.contract.UpdateContract;
import app.exhibition.home.CustomerPresenter;
import app.chat.tab.presenter.ReceptionIndexListener;
import app.im.reception.ImBiz;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.digitalexpo.base.ui.BaseMvpActivity;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.MainActivityBinding;
import com.alibaba.digitalexpo.workspace.home.bean.UpdateInfo;
import com.alibaba.digitalexpo.workspace.home.fragment.ExhibitionStaffOfficerFragment;
import com.alibaba.digitalexpo.workspace.home.fragment.HomeFragment;
import com.alibaba.digitalexpo.workspace.home.fragment.MainFragment;
import com.alibaba.digitalexpo.workspace.home.fragment.MineFragment;
import com.alibaba.digitalexpo.workspace.utils.UpdateUtil;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@Route(path = "/app/mainActivity")
public class MainActivity extends BaseMvpActivity<CustomerPresenter, MainActivityBinding> implements ReceptionIndexListener, UpdateContract.UpdateView {
    /**
     * Set in initView and null before then, which onIndexChanged checks for.
     */
    public BottomNavigationView bottomNavigation;
    private BadgeDrawable messageBadge;

    /**
     * Keys under which onSaveInstanceState stores each fragment and restoreFragments reads it
     * back; both sides must use the same constant.
     */
    private static final String homeFragmentTag = "homeFragment";
    private static final String exhibitionStaffFragmentTag = "exhibitionStaffOfficerFragment";
    private static final String mainFragmentTag = "mainFragment";
    private static final String mineFragmentTag = "mineFragment";

    private HomeFragment homeFragment;

    private ExhibitionStaffOfficerFragment exhibitionStaffOfficerFragment;

    private MainFragment mainFragment;

    private MineFragment mineFragment;

    /**
     * Slot order is the tab order: 0 home, 1 exhibition staff, 2 message (MainFragment), 3 mine,
     * matching the navigation listener in initView. A null slot makes switchTab return without
     * change for that index.
     */
    private Fragment[] fragments = new Fragment[4];

    /**
     * -1 means no tab is shown yet, so the first switchTab has nothing to hide.
     */
    private int currentTabIndex = -1;

    private UpdateUtil updateUtil = new UpdateUtil(this);

    /**
     * Reads each fragment back from the Bundle and fills both its field and its slot; a fragment
     * missing from the Bundle leaves its slot null. MainFragment gets this activity as its
     * listener again, as createFragments does on a fresh start.
     */
    private void restoreFragments(Bundle savedInstanceState) {
        FragmentManager fm = getSupportFragmentManager();
        HomeFragment h = (HomeFragment) fm.getFragment(savedInstanceState, homeFragmentTag);
        if (h != null) {
            homeFragment = h;
            fragments[0] = h;
        }
        ExhibitionStaffOfficerFragment s = (ExhibitionStaffOfficerFragment) fm.getFragment(savedInstanceState, exhibitionStaffFragmentTag);
        if (s != null) {
            exhibitionStaffOfficerFragment = s;
            fragments[1] = s;
        }
        MainFragment m = (MainFragment) fm.getFragment(savedInstanceState, mainFragmentTag);
        if (m != null) {
            mainFragment = m;
            mainFragment.setListener(this);
            fragments[2] = mainFragment;
        }
        MineFragment u = (MineFragment) fm.getFragment(savedInstanceState, mineFragmentTag);
        if (u != null) {
            mineFragment = u;
            fragments[3] = mineFragment;
        }
    }

    /**
     * Static entry used by the network callback; it only forwards to checkVersion.
     */
    public static void runVersionCheck(MainActivity activity) {
        activity.checkVersion();
    }

    private void checkVersion() {
        Logger.log("checkVersion check: ");
        // The check is skipped while no presenter is attached.
        if (presenter != null) {
            presenter.downloadUpdate();
        }
    }

    private void initListener() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(@NonNull Network network) {
                    super.onAvailable(network);
                    Logger.log("The default network is now: " + network);
                }

                @Override
                public void onCapabilitiesChanged(@NonNull Network network, @NonNull NetworkCapabilities networkCapabilities) {
                    super.onCapabilitiesChanged(network, networkCapabilities);
                    // Only a validated network triggers the check. The callback can fire several
                    // times for one network, and each validated report calls downloadUpdate again.
                    boolean networkValidated = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
                    Logger.log("The default network changed capabilities: " + networkCapabilities);
                    Logger.log("The default network changed validated: " + networkValidated);
                    if (networkValidated) {
                        runVersionCheck(MainActivity.this);
                    }
                }

                @Override
                public void onLinkPropertiesChanged(@NonNull Network network, @NonNull LinkProperties linkProperties) {
                    super.onLinkPropertiesChanged(network, linkProperties);
                    Logger.log("The default network changed link properties: " + linkProperties);
                }
            };
            // The callback follows the system default network only, not every network the device
            // holds.
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
            // Unregistered when the activity is destroyed, so a recreated one doesn't add a second.
            getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    connectivityManager.unregisterNetworkCallback(networkCallback);
                }
            });
        }
    }

    /**
     * Adds and hides all four fragments in one transaction. commitNow applies it before returning,
     * so the switchTab call that follows sees them as added and only needs to show and hide.
     */
    private void createFragments() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < 4; i++) {
            switch (i) {
                case 0:
                    homeFragment = new HomeFragment();
                    fragments[0] = homeFragment;
                    break;
                case 1:
                    exhibitionStaffOfficerFragment = new ExhibitionStaffOfficerFragment();
                    fragments[1] = exhibitionStaffOfficerFragment;
                    break;
                case 2:
                    mainFragment = new MainFragment();
                    mainFragment.setListener(this);
                    fragments[2] = mainFragment;
                    break;
                case 3:
                    mineFragment = new MineFragment();
                    fragments[3] = mineFragment;
                    break;
            }
            transaction.add(R.id.fcv_fragment, fragments[i]);
            transaction.hide(fragments[i]);
        }
        transaction.commitNow();
    }

    private void selectHomeTab() {
        switchTab(0);
    }

    /**
     * Example: with 0 current and index 2, it adds fragment 2 if needed, hides 0, shows 2 and
     * records 2; calling with 2 again changes nothing. commitNowAllowingStateLoss lets the switch
     * run even after state is saved. Any exception, such as an index outside 0..3, is caught and
     * dropped, leaving currentTabIndex unchanged.
     */
    public void switchTab(int index) {
        try {
            if (fragments[index] == null) {
                return;
            }
            if (currentTabIndex != index) {
                FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
                if (!fragments[index].isAdded()) {
                    trx.add(R.id.fcv_fragment, fragments[index]);
                }
                if (currentTabIndex != -1 && fragments[currentTabIndex] != null) {
                    trx.hide(fragments[currentTabIndex]);
                }
                trx.show(fragments[index]).commitNowAllowingStateLoss();
                currentTabIndex = index;
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void showUpdateMessage(String content) {
    }

    @Override
    public void showUpdateProgress() {
        Logger.log("MainActivity switchToMsg: " + this);
        // Selecting the message item runs the navigation listener, which calls switchTab(2).
        bottomNavigation.setSelectedItemId(R.id.tab_message);
    }

    @Override
    public void showUpdate(UpdateInfo info) {
        // Recreates the helper if the field is null before handing it the update info.
        if (updateUtil == null) {
            updateUtil = new UpdateUtil(this);
        }
        updateUtil.checkUpdate(info);
    }

    @Override
    public void dismissUpdate() {

    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        bottomNavigation = findViewById(R.id.v_navigation);
        // Ids other than home, exhibition and message all map to index 3; returning true lets the
        // bar show the tapped item as selected.
        bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                if (item.getItemId() == R.id.tab_home) {
                    switchTab(0);
                } else if (item.getItemId() == R.id.tab_exhibition) {
                    switchTab(1);
                } else if (item.getItemId() == R.id.tab_message) {
                    switchTab(2);
                } else {
                    switchTab(3);
                }
                return true;
            }
        });
        // 设置 itemIconTintList 为 null 以保持图标原始颜色
        bottomNavigation.setItemIconTintList(null);
        // Reset here so the first switchTab below treats no tab as shown.
        currentTabIndex = -1;

        // A non-null Bundle means the activity is being recreated, so the saved fragments are
        // reused instead of adding a second set.
        if (savedInstanceState != null) {
            restoreFragments(savedInstanceState);
        } else {
            createFragments();
        }

        // 若 IM 已启动，直接进入“消息”tab；否则默认进入“首页”
        switchTab(2);
        // The message fragment is already shown. If IM is started, selecting its item calls
        // switchTab(2) again, which changes nothing. Otherwise selectHomeTab switches to index 0
        // after 100 ms; it swaps only the fragments and leaves the bar's selected item as it is.
        if (ImBiz.getInstance().isStarted()) {
            bottomNavigation.setSelectedItemId(R.id.tab_message);
        } else {
            MainThreadHandler.postToMainDelayed(this::selectHomeTab, 100L);
        }
        initListener();
        Logger.log("MainActivity initView: " + this);
    }

    @Override
    public void onIndexChanged(int count) {
        if (bottomNavigation == null) {
            return;
        }

        // The badge is created on the first call and reused for later counts.
        if (messageBadge == null) {
            // “消息”tab 的 id
            int msgItemId = R.id.tab_message;
            messageBadge = bottomNavigation.getOrCreateBadge(msgItemId);
            messageBadge.setMaxCharacterCount(3); // 显示最多3个字符，如 "99+"
        }

        // Zero or negative counts hide the badge; a count of 5 shows it with 5.
        if (count <= 0) {
            // 隐藏徽章
            messageBadge.setVisible(false);
        } else {
            messageBadge.setVisible(true);
            messageBadge.setNumber(count);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull @NotNull String[] permissions, @NonNull @NotNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to every fragment the manager holds, hidden tabs included, so the
        // fragment that asked for the permission gets the answer.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null && !fragments.isEmpty()) {
            for (Fragment fragment : fragments) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Each non-null fragment is stored under its tag before super runs; restoreFragments reads
        // them back on recreation.
        FragmentManager fm = getSupportFragmentManager();
        if (homeFragment != null) fm.putFragment(outState, homeFragmentTag, homeFragment);
        if (exhibitionStaffOfficerFragment != null)
            fm.putFragment(outState, exhibitionStaffFragmentTag, exhibitionStaffOfficerFragment);
        if (mainFragment != null) fm.putFragment(outState, mainFragmentTag, mainFragment);
        if (mineFragment != null) fm.putFragment(outState, mineFragmentTag, mineFragment);
        super.onSaveInstanceState(outState);
    }
}
