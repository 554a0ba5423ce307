/*
 * Checks sign-in by verification code against an ExpoServer that is started once for the class.
 * The tests cover a single brand and organization, the select screens for several of each, an
 * organization without an app role, a wrong code, an unknown account, language switching, the
 * agreement link and an expired session. Before each test, the preferences are cleared and
 * splashAgree is set in a separate preference store. Later screens are reached by taking the next
 * started intent and launching it, or by polling until that intent appears. The assertions look at
 * the screen reached, the session state in UserSession, the saved preferences and the latest
 * toast.
 */
package com.alibaba.digitalexpo.workspace.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.prefs.PrefsStore;
import app.im.core.ImEngine;
import app.session.UserSession;

import com.alibaba.digitalexpo.base.utils.storage.PreferencesManage;
import com.alibaba.digitalexpo.workspace.AppRunner;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.home.activity.MainActivity;
import com.alibaba.digitalexpo.workspace.login.activity.LoginActivity;
import com.alibaba.digitalexpo.workspace.select.activity.SelectActivity;
import com.alibaba.digitalexpo.workspace.web.activity.WebViewActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import server.ExpoServer;

/** Signing in by code against the stand-in server: the chain, the choice of brand and organization, the errors. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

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
        // PrefsStore is a different store from the one cleared above. The flag is set again here,
        // so every test starts with it true.
        PrefsStore.getDefault().putBooleanAsync("splashAgree", true);
    }

    @Test
    public void oneBrandAndOrganizationSignsStraightInAndIntoTheIm() throws Exception {
        Activity reached = AppRunner.signIn(server, "sponsor@expo.test");

        assertTrue(reached instanceof MainActivity);
        assertTrue(UserSession.getInstance().isLoggedIn());
        assertEquals("SPONSOR_BOSS", UserSession.getInstance().getUserRole());
        assertEquals("cs1", UserSession.getInstance().getCustomerInfo().getCustomerServiceId());
        assertEquals("im-2001", UserSession.getInstance().getAppUid());
        // Signing in also logs the user's app uid into the IM engine. The test polls until the
        // manager for im-2001 exists and reports a local login.
        AppRunner.waitFor(() -> ImEngine.getInstance().getEngine().getDPSManager("im-2001") != null
                && ImEngine.getInstance().getEngine().getDPSManager("im-2001").getAuthService().isLocalLogin());
    }

    @Test
    public void severalBrandsAndOrganizationsAreChosenOnTheSelectScreen() throws Exception {
        // This phone number has more than one brand, so sign-in stops on SelectActivity and does
        // not go to the main screen.
        Activity brands = AppRunner.signIn(server, "13800000000");
        assertTrue(brands instanceof SelectActivity);
        clickRow(brands, 0);
        brands.findViewById(R.id.tv_submit).performClick();

        Activity organizations = AppRunner.launch(AppRunner.nextStartedActivity());
        // The organization list loads asynchronously. Picking row 1 is only safe once the adapter
        // holds both rows.
        AppRunner.waitFor(() -> rows(organizations).getAdapter().getItemCount() == 2);
        clickRow(organizations, 1);
        organizations.findViewById(R.id.tv_submit).performClick();
        // A one-element array lets the lambda store the intent it found, because a lambda cannot
        // assign to a local variable.
        Intent[] next = new Intent[1];
        AppRunner.waitFor(() -> (next[0] = AppRunner.nextStartedActivity()) != null);

        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("2003", UserSession.getInstance().getOrganizationInfo().getUserId());
        assertEquals("im-2003", UserSession.getInstance().getAppUid());
    }

    @Test
    public void anOrganizationWithoutAppRoleIsRefused() throws Exception {
        Activity brands = AppRunner.signIn(server, "13800000000");
        // The second brand leads to an organization without the app role. The app refuses it with
        // a toast and never logs in.
        clickRow(brands, 1);
        brands.findViewById(R.id.tv_submit).performClick();
        AppRunner.waitFor(() -> brands.getString(R.string.text_no_access_app).equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(UserSession.getInstance().isLoggedIn());
    }

    @Test
    public void aWrongCodeOrAnUnknownAccountShowsTheServersMessageAndStays() throws Exception {
        Activity login = AppRunner.launch(AppRunner.launcherIntent());
        type(login, R.id.et_login_name, "nobody@expo.test");
        login.findViewById(R.id.tv_send_code).performClick();
        // String.valueOf turns a missing toast into "null", so the poll keeps waiting instead of
        // throwing before the first toast appears.
        AppRunner.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("No such account"));

        type(login, R.id.et_login_name, "sponsor@expo.test");
        login.findViewById(R.id.tv_send_code).performClick();
        // The resend countdown starts once the server says the code went out.
        AppRunner.waitFor(() -> !login.findViewById(R.id.tv_send_code).isEnabled());
        // Picks whichever of 000000 and 111111 differs from the code the server issued, so the
        // typed code is always wrong.
        type(login, R.id.et_code, server.lastCode("sponsor@expo.test").equals("000000") ? "111111" : "000000");
        // Login stays disabled until the agreement box is ticked, even with a name and a code
        // filled in.
        assertFalse(login.findViewById(R.id.tv_login).isEnabled());
        login.findViewById(R.id.iv_agreement_select).performClick();
        login.findViewById(R.id.tv_login).performClick();
        AppRunner.waitFor(() -> ShadowToast.getTextOfLatestToast().contains("Wrong verification code"));

        // A null next intent shows that the failed sign-in started no other screen.
        assertNull(AppRunner.nextStartedActivity());
        assertFalse(UserSession.getInstance().isLoggedIn());
    }

    @Test
    public void theLanguageSwitchRestartsTheScreenInTheChosenLanguageAndIsKept() throws Exception {
        Activity login = AppRunner.launch(AppRunner.launcherIntent());
        // Choosing a language starts the login screen again, so the new screen has to be launched
        // from the next started intent.
        login.findViewById(R.id.tv_chinese).performClick();
        Activity chinese = AppRunner.launch(AppRunner.nextStartedActivity());
        assertEquals("zh", PrefsStore.getDefault().getString("languageConfig", ""));
        assertEquals("登录", ((TextView) chinese.findViewById(R.id.tv_login)).getText().toString());
        chinese.findViewById(R.id.tv_english).performClick();
        Activity restarted = AppRunner.launch(AppRunner.nextStartedActivity());

        // The first login screen finishes after the switch, the "en" choice is saved, and the new
        // screen runs with an English locale and the English tab selected.
        assertTrue(login.isFinishing());
        assertEquals("en", PrefsStore.getDefault().getString("languageConfig", ""));
        assertEquals("en", restarted.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertTrue(restarted.findViewById(R.id.tv_english).isSelected());
    }

    @Test
    public void theAgreementLinkOpensThePageOnTheWebScreen() throws Exception {
        Activity login = AppRunner.launch(AppRunner.launcherIntent());
        TextView agreement = login.findViewById(R.id.tv_agreement);
        ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class)[0].onClick(agreement);
        Activity web = AppRunner.launch(AppRunner.nextStartedActivity());

        assertTrue(web instanceof WebViewActivity);
        WebView page = AppRunner.findView(web, WebView.class);
        // The web screen is expected to load the service page from this server, server.url() +
        // "/service".
        assertEquals(server.url() + "/service", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void anExpiredSessionLogsOutToTheLoginScreen() throws Exception {
        AppRunner.signIn(server, "sponsor@expo.test");
        // The toasts are reset after the sessions expire, so showedToast can only match a toast
        // from this logout.
        server.expireSessions();
        ShadowToast.reset();

        // Building a new main screen makes it call the server with the expired session, and that
        // sends the app back to the login screen.
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent[] next = new Intent[1];
        AppRunner.waitFor(() -> (next[0] = AppRunner.nextStartedActivity()) != null);

        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertTrue(ShadowToast.showedToast("登录已失效，请重新登录 Sign-in expired, please sign in again"));
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static RecyclerView rows(Activity activity) {
        return activity.findViewById(R.id.rv_select);
    }

    private static void clickRow(Activity activity, int position) {
        // Idles after the tap, so the row's selection is applied before the caller presses submit.
        AppRunner.row(rows(activity), position).performClick();
        AppRunner.idle();
    }
}
