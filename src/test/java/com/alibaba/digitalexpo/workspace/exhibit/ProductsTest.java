package com.alibaba.digitalexpo.workspace.exhibit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.router.Router;
import app.session.UserSession;

import com.alibaba.digitalexpo.base.biz.activity.FailureActivity;
import com.alibaba.digitalexpo.base.utils.storage.PreferencesManage;
import com.alibaba.digitalexpo.workspace.AppRunner;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.view.ImageSelectView;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import server.ExpoServer;

/** The exhibitor's products, from the main screen, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProductsTest {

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

    /** Signs in as the exhibitor of organization 2002 and opens the product list from the main screen. */
    private static Activity openList() throws Exception {
        Activity main = AppRunner.select(AppRunner.select(AppRunner.signIn(server, "13800000000"), 0), 0);
        AppRunner.waitFor(() -> UserSession.getInstance().getDefaultExhibitionCount() > 0);
        Router.navigate(main, "/app/exhibitListActivity");
        Activity list = AppRunner.launch(AppRunner.nextStartedActivity());
        AppRunner.waitFor(() -> rows(list, R.id.rv_exhibit).getItemCount() > 0);
        return list;
    }

    public static RecyclerView.Adapter<?> rows(View root, int id) {
        return ((RecyclerView) root.findViewById(id)).getAdapter();
    }

    public static RecyclerView.Adapter<?> rows(Activity activity, int id) {
        return rows(activity.getWindow().getDecorView(), id);
    }

    public static View row(View root, int id, int position) {
        return AppRunner.row(root.findViewById(id), position);
    }

    /** Taps a view and opens the screen it started. */
    public static Activity open(View view) throws Exception {
        view.performClick();
        return AppRunner.launch(AppRunner.nextStartedActivity());
    }

    public static void type(View field, int editId, String text) {
        ((EditText) field.findViewById(editId)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static JsonObject record(String list, String id) {
        return server.first(list, list.equals("products") ? "productId" : "projectId", id);
    }

    interface Step {
        void run(Activity screen) throws Exception;
    }

    /** Runs a screen that was started for a result and hands its result back to the caller. */
    static void pickFor(Activity caller, Intent started, Step pick) throws Exception {
        Activity picker = AppRunner.launch(started);
        pick.run(picker);
        shadowOf(caller).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** As if the user took one picture or video (by the suffix) in the picker that ImageSelectView opened. */
    public static void pick(View imageSelect, String suffix) throws Exception {
        List<String> before = ((ImageSelectView) imageSelect).getContent();
        Thread.sleep(1000); // the picker drops a second opening within a moment
        row(imageSelect, R.id.rv_img_selected, before.size()).performClick();
        File media = File.createTempFile("media", suffix);
        Files.write(media.toPath(), new byte[] {1, 2, 3});
        LocalMedia picked = new LocalMedia();
        picked.setPath(media.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(picked));
        AppRunner.waitFor(() -> ((ImageSelectView) imageSelect).getContent().size() == before.size() + 1);
    }

    @Test
    public void listPagesRefreshesAndOpensDetail() throws Exception {
        Activity list = openList();
        AppRunner.screenshot(list, "ExhibitListActivity");
        assertEquals(10, rows(list, R.id.rv_exhibit).getItemCount());

        RefreshLayout refresh = list.findViewById(R.id.srl_refresh);
        refresh.autoLoadMore();
        AppRunner.idle();
        int all = server.where("products", "ownerEntityId", "p2").size();
        AppRunner.waitFor(() -> rows(list, R.id.rv_exhibit).getItemCount() == all);
        refresh.autoRefresh();
        AppRunner.idle();
        AppRunner.waitFor(() -> rows(list, R.id.rv_exhibit).getItemCount() == 10);

        View first = row(list.getWindow().getDecorView(), R.id.rv_exhibit, 0);
        assertEquals("Longjing Tea", text(first, R.id.tv_exhibit_name));
        first.performClick();
        Intent detail = AppRunner.nextStartedActivity();
        assertEquals("pr1", detail.getStringExtra("keyProductId"));
    }

    @Test
    public void searchFindsByNameOrShowsEmptyView() throws Exception {
        Activity search = open(openList().findViewById(R.id.et_search_disable));
        EditText box = search.findViewById(R.id.et_search);
        box.setText("teapot");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRunner.waitFor(() -> rows(search, R.id.rv_exhibit).getItemCount() == 1);
        assertEquals("Teapot", text(row(search.getWindow().getDecorView(), R.id.rv_exhibit, 0), R.id.tv_exhibit_name));

        box.setText("tea");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRunner.waitFor(() -> rows(search, R.id.rv_exhibit).getItemCount() == 10);
        ((RefreshLayout) search.findViewById(R.id.srl_refresh)).autoLoadMore();
        AppRunner.idle();
        AppRunner.waitFor(() -> rows(search, R.id.rv_exhibit).getItemCount() > 10);

        box.setText("coffee");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRunner.waitFor(() -> search.findViewById(R.id.tv_exhibit_name) == null);
        AppRunner.screenshot(search, "ExhibitSearchActivity");
    }

    @Test
    public void detailShowsTheProductAndOpensVideoAndAttachment() throws Exception {
        Activity detail = open(row(openList().getWindow().getDecorView(), R.id.rv_exhibit, 0));
        AppRunner.waitFor(() -> text(detail, R.id.tv_review_status).length() > 0);
        AppRunner.screenshot(detail, "ExhibitDetailActivity");
        assertEquals(detail.getString(R.string.text_passed_review), text(detail, R.id.tv_review_status));
        assertTrue(text(detail.findViewById(R.id.item_exhibit_name), R.id.tv_item_name).endsWith("西湖龙井"));
        assertTrue(text(detail.findViewById(R.id.item_exhibit_name_en), R.id.tv_item_name).endsWith("Longjing Tea"));
        assertEquals("Green tea", ((TextView) row(detail.findViewById(R.id.item_exhibit_category), R.id.flow_box, 0)).getText().toString());
        assertEquals("https://shop.taobao.com/tea", text(detail.findViewById(R.id.view_external_link), R.id.tv_content));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.fl_bottom_bar).getVisibility());

        row(detail.findViewById(R.id.view_video_select), R.id.rv_img_selected, 0).performClick();
        assertEquals("https://cdn.example/tea.mp4", AppRunner.nextStartedActivity().getStringExtra("url"));
        row(detail.getWindow().getDecorView(), R.id.rv_attachment, 0).findViewById(R.id.tv_scan_attachment).performClick();
        assertEquals("https://cdn.example/brochure.pdf", AppRunner.nextStartedActivity().getStringExtra("url"));
    }

    /** A failed product shows why, review opens it read-only, a missing one opens the failure page, and adding needs an exhibition. */
    @Test
    public void detailStatesAndAddingWithoutExhibition() throws Exception {
        Activity list = openList();
        Activity failed = open(row(list.getWindow().getDecorView(), R.id.rv_exhibit, 1));
        AppRunner.waitFor(() -> failed.findViewById(R.id.tv_reject_reason).getVisibility() == View.VISIBLE);
        assertTrue(text(failed, R.id.tv_reject_reason).endsWith("Blurred picture"));

        Bundle review = new Bundle();
        review.putString("keyProductId", "pr1");
        review.putBoolean("exhibitDetailEditable", false);
        Router.navigateWithBundle(list, "/app/exhibitDetailActivity", review);
        Activity readOnly = AppRunner.launch(AppRunner.nextStartedActivity());
        AppRunner.waitFor(() -> text(readOnly, R.id.tv_review_status).length() > 0);
        assertEquals(View.GONE, readOnly.findViewById(R.id.fl_bottom_bar).getVisibility());

        Bundle missing = new Bundle();
        missing.putString("keyProductId", "nothing");
        Router.navigateWithBundle(list, "/app/exhibitDetailActivity", missing);
        Activity shown = AppRunner.launch(AppRunner.nextStartedActivity());
        AppRunner.waitFor(() -> shown.isFinishing() || shown instanceof FailureActivity);
        assertTrue(shown instanceof FailureActivity || AppRunner.nextStartedActivity().getComponent().getClassName().equals(FailureActivity.class.getName()));

        UserSession.getInstance().setDefaultExhibitionCount(0);
        list.findViewById(R.id.btn_add_exhibit).performClick();
        assertNull(AppRunner.nextStartedActivity());
        assertEquals(list.getString(R.string.text_add_exhibit_not_settled_exhibition_tips), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addSendsTheFormOnceTheRequiredFieldsAndLinkAreRight() throws Exception {
        Activity add = open(openList().findViewById(R.id.btn_add_exhibit));
        View submit = add.findViewById(R.id.btn_submit);
        assertFalse(submit.isEnabled());
        type(add.findViewById(R.id.item_exhibit_name), R.id.et_edit, "白茶");
        type(add.findViewById(R.id.item_exhibit_name_en), R.id.et_edit, "White tea");
        type(add.findViewById(R.id.item_exhibit_price), R.id.et_edit, "66");
        type(add.findViewById(R.id.view_exhibit_desc), R.id.et_content, "清甜");
        type(add.findViewById(R.id.view_edit_detail), R.id.et_content, "福鼎白茶");
        assertFalse(submit.isEnabled());
        AppRunner.screenshot(add, "ExhibitAddActivity");

        add.findViewById(R.id.item_exhibit_category).performClick();
        pickFor(add, AppRunner.nextStartedActivity(), picker -> {
            for (String name : new String[] {"Food", "Tea", "Green tea"}) {
                AppRunner.waitFor(() -> shownLevel(picker).findViewById(R.id.tv_category_name) != null);
                RecyclerView level = shownLevel(picker).findViewById(R.id.rv_category);
                for (int i = 0; i < level.getAdapter().getItemCount(); i++) {
                    if (name.equals(text(level.findViewHolderForAdapterPosition(i).itemView, R.id.tv_category_name))) {
                        level.findViewHolderForAdapterPosition(i).itemView.performClick();
                    }
                }
                AppRunner.idle();
            }
            AppRunner.screenshot(picker, "CategoryActivity");
            shownLevel(picker).findViewById(R.id.btn_submit).performClick();
        });
        assertFalse(submit.isEnabled());
        add.findViewById(R.id.item_exhibition).findViewById(R.id.tv_select).performClick();
        pickFor(add, AppRunner.nextStartedActivity(), exhibitions -> {
            AppRunner.waitFor(() -> rows(exhibitions, R.id.rv_switch).getItemCount() == 2);
            row(exhibitions.getWindow().getDecorView(), R.id.rv_switch, 1).performClick();
            exhibitions.findViewById(R.id.tv_submit).performClick();
        });
        assertTrue(text(add.findViewById(R.id.item_exhibition), R.id.tv_selected).endsWith("Autumn Expo"));
        pick(add.findViewById(R.id.view_image_select), ".png");
        pick(add.findViewById(R.id.view_video_select), ".mp4");
        assertTrue(submit.isEnabled());

        int before = server.data.getAsJsonArray("products").size();
        type(add.findViewById(R.id.view_external_link), R.id.et_content, "https://example.com/tea");
        submit.performClick();
        assertEquals(add.getString(R.string.text_external_line_error), ShadowToast.getTextOfLatestToast());
        AppRunner.idle();
        assertEquals(before, server.data.getAsJsonArray("products").size());

        type(add.findViewById(R.id.view_external_link), R.id.et_content, "https://shop.tmall.com/white");
        Thread.sleep(1100); // the screen drops a second tap within a second
        submit.performClick();
        AppRunner.waitFor(add::isFinishing);
        JsonObject product = server.data.getAsJsonArray("products").get(before).getAsJsonObject();
        assertEquals("White tea", product.getAsJsonObject("productName").get("en-us").getAsString());
        assertEquals("66", product.get("productPrice").getAsString());
        assertEquals("e2", product.get("exhibitionId").getAsString());
        assertEquals("INIT", product.get("productStatus").getAsString());
        assertEquals("https://shop.tmall.com/white", product.getAsJsonObject("extParam").get("externalLink").getAsString());
        assertEquals("c111", product.getAsJsonArray("productCategoryInfoList").get(0).getAsJsonObject().getAsJsonArray("children")
                .get(0).getAsJsonObject().getAsJsonArray("children").get(0).getAsJsonObject().get("categoryId").getAsString());
        assertTrue(product.getAsJsonArray("productPics").get(0).getAsString().endsWith(".png"));
        assertTrue(product.get("coverVideo").getAsString().endsWith(".mp4"));
    }

    /** Each language's plain description content is that language's text (the button's rules are the case above). */
    @Test
    public void addStoresTheEnglishDescriptionContent() throws Exception {
        Activity add = open(openList().findViewById(R.id.btn_add_exhibit));
        type(add.findViewById(R.id.item_exhibit_name), R.id.et_edit, "白茶");
        type(add.findViewById(R.id.view_edit_detail), R.id.et_content, "福鼎白茶");
        type(add.findViewById(R.id.view_edit_detail_en), R.id.et_content, "Fuding white tea");
        int before = server.data.getAsJsonArray("products").size();
        add.findViewById(R.id.btn_submit).performClick();
        AppRunner.waitFor(add::isFinishing);
        JsonObject content = server.data.getAsJsonArray("products").get(before).getAsJsonObject().getAsJsonObject("productDescriptionContent");
        assertEquals("Fuding white tea", content.get("en-us").getAsString());
    }

    @Test
    public void editFromTheDetailUpdatesTheProduct() throws Exception {
        Activity search = open(openList().findViewById(R.id.et_search_disable));
        EditText box = search.findViewById(R.id.et_search);
        box.setText("Teapot");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRunner.waitFor(() -> rows(search, R.id.rv_exhibit).getItemCount() == 1);
        Activity detail = open(row(search.getWindow().getDecorView(), R.id.rv_exhibit, 0));
        AppRunner.waitFor(() -> text(detail, R.id.tv_review_status).length() > 0);
        Activity edit = open(detail.findViewById(R.id.btn_edit));
        AppRunner.waitFor(() -> text(edit.findViewById(R.id.item_exhibit_name), R.id.et_edit).equals("茶壶"));
        assertEquals(View.GONE, edit.findViewById(R.id.item_exhibition).getVisibility());

        type(edit.findViewById(R.id.item_exhibit_price), R.id.et_edit, "120");
        pick(edit.findViewById(R.id.view_image_select), ".png");
        edit.findViewById(R.id.btn_submit).performClick();
        AppRunner.waitFor(edit::isFinishing);
        assertEquals("120", record("products", "pr4").get("productPrice").getAsString());
        assertEquals("INIT", record("products", "pr4").get("productStatus").getAsString());
    }

    /** The category level on screen: the last fragment that the picker added. */
    static View shownLevel(Activity picker) {
        List<Fragment> levels = ((FragmentActivity) picker).getSupportFragmentManager().getFragments();
        return levels.get(levels.size() - 1).getView();
    }
}
