/*
 * Tests the promotion screens of an exhibitor: the per-exhibition list under the exhibition,
 * business and booth tabs, the share-channel dialog, the detail and share screens, and switching
 * exhibitions. promote signs in, passes any SelectActivity screens by taking their first row, then
 * opens promotion from the mine tab. shownList finds the RecyclerView of whichever fragment is
 * visible and waits until it has bound rows. channelDialog looks for the ChoiceChannelDialog in
 * each fragment's child manager, then in the activity's. The helpers are static, package-visible
 * and take the server as an argument, so other tests can reuse them.
 */
package com.alibaba.digitalexpo.workspace.promote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.pm.PackageInfo;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.digitalexpo.base.utils.storage.PreferencesManage;
import com.alibaba.digitalexpo.workspace.AppRunner;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.apshare.ShareEntryActivity;
import com.alibaba.digitalexpo.workspace.ddshare.DDShareActivity;
import com.alibaba.digitalexpo.workspace.select.activity.SelectActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import server.ExpoServer;

/** Promotion from the mine tab of an exhibitor in an exhibitor group. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PromoteActivityTest {

    private static ExpoServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppRunner.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void freshInstall() {
        PreferencesManage.getInstance().clearSync();
    }

    /** Signs in as Green Tea Co. of the first brand and opens promotion from the mine tab. */
    static FragmentActivity promote(ExpoServer server) throws Exception {
        Activity main = AppRunner.signIn(server, "13800000000");
        // Sign-in may stop on one or more selection screens. Each is passed by selecting its first
        // row and submitting, until a screen of another class comes up.
        while (main instanceof SelectActivity) {
            RecyclerView list = main.findViewById(R.id.rv_select);
            // Rows load asynchronously; getChildAt(0) would be null before any row is bound.
            AppRunner.waitFor(() -> list.getChildCount() > 0);
            list.getChildAt(0).performClick();
            main.findViewById(R.id.tv_submit).performClick();
            main = AppRunner.launchNext();
        }
        ((BottomNavigationView) main.findViewById(R.id.v_navigation)).setSelectedItemId(R.id.tab_mine);
        AppRunner.idle();
        main.findViewById(R.id.v_promote).performClick();
        // Cast because shownList and channelDialog read its support fragment manager.
        return (FragmentActivity) AppRunner.launchNext();
    }

    static RecyclerView shownList(FragmentActivity promote) throws Exception {
        // A one-element array, because the lambda cannot assign a local variable but can fill an
        // array slot.
        RecyclerView[] list = new RecyclerView[1];
        AppRunner.waitFor(() -> {
            // Keeps the recycler view of the last fragment that is not hidden and has a view;
            // hidden tab fragments are skipped.
            for (Fragment fragment : promote.getSupportFragmentManager().getFragments()) {
                if (!fragment.isHidden() && fragment.getView() != null) {
                    list[0] = fragment.getView().findViewById(R.id.recycler_view);
                }
            }
            // Requires both adapter items and bound children, so callers can click getChildAt(0)
            // right away.
            return list[0] != null && list[0].getAdapter().getItemCount() > 0 && list[0].getChildCount() > 0;
        });
        return list[0];
    }

    static DialogFragment channelDialog(FragmentActivity screen) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            // The dialog may be shown from a fragment's child manager, so each fragment is
            // searched first. The result is null when neither place has it.
            if (fragment.getChildFragmentManager().findFragmentByTag("ChoiceChannelDialog") != null) {
                return (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("ChoiceChannelDialog");
            }
        }
        return (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("ChoiceChannelDialog");
    }

    @Test
    public void listsPromotionsChannelsAndTheBoothPoster() throws Exception {
        FragmentActivity promote = promote(server);
        // In this exhibition the organization is in an exhibitor group, and the booth tab shows;
        // the last part of the test sees it gone elsewhere.
        assertEquals(View.VISIBLE, promote.findViewById(R.id.btn_booth).getVisibility());
        RecyclerView exhibition = shownList(promote);
        assertEquals(1, exhibition.getAdapter().getItemCount());
        // Waits for the poster image to load so that the screenshot shows it.
        AppRunner.waitFor(() -> ((ImageView) exhibition.getChildAt(0).findViewById(R.id.iv_promote_poster)).getDrawable() != null);
        AppRunner.screenshot(promote, "PromoteActivity");

        // Its channels, offered to share.
        exhibition.getChildAt(0).findViewById(R.id.btn_share_promote).performClick();
        DialogFragment[] channels = new DialogFragment[1];
        // Assigns inside the condition, so the dialog is kept as soon as it appears.
        AppRunner.waitFor(() -> (channels[0] = channelDialog(promote)) != null);
        // This exhibition offers two share channels.
        assertEquals(2, ((RecyclerView) channels[0].requireView().findViewById(R.id.rv_choice)).getAdapter().getItemCount());
        // Dismissed so it no longer covers the tab buttons clicked next.
        channels[0].dismiss();

        promote.findViewById(R.id.btn_business).performClick();
        // The business and booth tabs each list one item here.
        assertEquals(1, shownList(promote).getAdapter().getItemCount());
        promote.findViewById(R.id.btn_booth).performClick();
        assertEquals(1, shownList(promote).getAdapter().getItemCount());
        AppRunner.screenshot(promote, "PromoteBooth");

        // Another exhibition, where the organization is in no exhibitor group: investment only.
        promote.findViewById(R.id.iv_sub_icon).performClick();
        // Kept so that the switch screen's result can be handed back by hand, since Robolectric
        // does not deliver it.
        Intent request = AppRunner.nextStartedActivity();
        Activity exhibitions = AppRunner.launch(request);
        RecyclerView list = exhibitions.findViewById(R.id.rv_switch);
        // More than one row is needed because the second exhibition is the one chosen.
        AppRunner.waitFor(() -> list.getChildCount() > 1);
        list.getChildAt(1).performClick();
        exhibitions.findViewById(R.id.tv_submit).performClick();
        // Only the result code is passed back, with no data intent.
        shadowOf(promote).receiveResult(request, shadowOf(exhibitions).getResultCode(), null);
        // After the switch, the booth tab is gone, the business tab is checked and the title names
        // the new exhibition.
        assertEquals(View.GONE, promote.findViewById(R.id.btn_booth).getVisibility());
        assertTrue(((RadioButton) promote.findViewById(R.id.btn_business)).isChecked());
        assertEquals("Autumn Expo", ((TextView) promote.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(1, shownList(promote).getAdapter().getItemCount());
    }

    @Test
    public void detailChannelThenShare() throws Exception {
        FragmentActivity promote = promote(server);
        // Clicking the first item starts its detail screen.
        shownList(promote).getChildAt(0).performClick();
        FragmentActivity detail = (FragmentActivity) AppRunner.launch(AppRunner.nextStartedActivity());
        AppRunner.waitFor(() -> ((ImageView) detail.findViewById(R.id.iv_content)).getDrawable() != null);
        AppRunner.screenshot(detail, "PromoteDetailActivity");
        detail.findViewById(R.id.btn_share_promote).performClick();
        DialogFragment[] channels = new DialogFragment[1];
        AppRunner.waitFor(() -> (channels[0] = channelDialog(detail)) != null);
        RecyclerView choices = channels[0].requireView().findViewById(R.id.rv_choice);
        // Waits until both channel rows are bound. The first is then chosen and confirmed, which
        // starts the share screen.
        AppRunner.waitFor(() -> choices.getChildCount() == 2);
        choices.getChildAt(0).performClick();
        channels[0].requireView().findViewById(R.id.btn_sure).performClick();
        Activity share = AppRunner.launch(AppRunner.nextStartedActivity());
        AppRunner.waitFor(() -> ((ImageView) share.findViewById(R.id.iv_share_content)).getDrawable() != null);
        AppRunner.screenshot(share, "PromoteShareActivity");

        // To a platform whose app is missing, then to one whose app is there.
        share.findViewById(R.id.v_dingtalk).performClick();
        // No package for this platform is installed in the test package manager, so the
        // not-installed toast appears.
        AppRunner.idle();
        assertEquals(share.getString(R.string.text_not_installed), ShadowToast.getTextOfLatestToast());
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = SHARE_MEDIA.WEIXIN.getPackageName();
        // Registering a package under WEIXIN's package name makes that platform count as installed
        // for the click below.
        shadowOf(share.getPackageManager()).installPackage(wechat);
        share.findViewById(R.id.v_wechat).performClick();
        AppRunner.idle();
        // The share request is read back from the share API to check its platform and the image it
        // carries.
        ShareAction shared = UMShareAPI.get(share).getLastShare();
        assertEquals(SHARE_MEDIA.WEIXIN, shared.getPlatform());
        assertTrue(shared.getMedia().toString().contains("/images/c1.png"));
        // The platforms' apps return to these screens, which the manifest declares.
        for (Class<?> callback : new Class<?>[]{ShareEntryActivity.class, DDShareActivity.class}) {
            // resolveActivity returns null for an activity the manifest does not declare, so
            // non-null proves each callback screen is declared.
            assertNotNull(share.getPackageManager().resolveActivity(new Intent(share, callback), 0));
        }

        // The link copied, the poster saved to the gallery.
        share.findViewById(R.id.v_copy).performClick();
        AppRunner.idle();
        ClipboardManager clipboard = share.getSystemService(ClipboardManager.class);
        // The copied link is the server's url followed by /s/ and the content id c1.
        assertEquals(server.url() + "/s/c1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Storage permissions are granted before the save click.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        share.findViewById(R.id.v_download).performClick();
        // Saving runs asynchronously, so this polls until the latest toast is the save-success
        // text.
        AppRunner.waitFor(() -> share.getString(R.string.text_save_success).equals(ShadowToast.getTextOfLatestToast()));
    }
}
