/*
 * Tests the investment-project screens against the ExpoServer started once for the class: the list
 * with its audit-status filters, search, the detail screen, and the add and edit form. Every test
 * starts from openList. It signs in, passes the result twice through AppRunner.select with index
 * 0, waits until the session has a default exhibition, and routes to the list. It then waits for
 * rows. The row, text, type, pick and open helpers come from ProductsTest, and choose drives the
 * single-choice dialogs of the form. Assertions compare the screens with the server's stored
 * records, so expected counts are taken from that data where possible.
 */
package com.alibaba.digitalexpo.workspace.project;

import static com.alibaba.digitalexpo.workspace.exhibit.ProductsTest.open;
import static com.alibaba.digitalexpo.workspace.exhibit.ProductsTest.pick;
import static com.alibaba.digitalexpo.workspace.exhibit.ProductsTest.row;
import static com.alibaba.digitalexpo.workspace.exhibit.ProductsTest.rows;
import static com.alibaba.digitalexpo.workspace.exhibit.ProductsTest.text;
import static com.alibaba.digitalexpo.workspace.exhibit.ProductsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import app.router.Router;
import app.session.UserSession;

import com.alibaba.digitalexpo.base.utils.storage.PreferencesManage;
import com.alibaba.digitalexpo.workspace.AppRunner;
import com.alibaba.digitalexpo.workspace.R;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.ExpoServer;

/** The exhibitor's investment projects, from the main screen, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProjectsTest {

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

    /** Signs in as the exhibitor of organization 2002 and opens the project list from the main screen. */
    private static Activity openList() throws Exception {
        Activity main = AppRunner.select(AppRunner.select(AppRunner.signIn(server, "13800000000"), 0), 0);
        // Waits until the session reports at least one default exhibition before routing, so the
        // list opens with that state in place.
        AppRunner.waitFor(() -> UserSession.getInstance().getDefaultExhibitionCount() > 0);
        // Router.navigate only records the start request; the next lines launch it and wait for
        // its rows to load.
        Router.navigate(main, "/app/projectListActivity");
        Activity list = AppRunner.launch(AppRunner.nextStartedActivity());
        AppRunner.waitFor(() -> rows(list, R.id.rv_content).getItemCount() > 0);
        return list;
    }

    private static String name(Activity list, int position) {
        // Reads the tv_name text of the row at this position in rv_content, searched from the
        // window's decor view.
        return text(row(list.getWindow().getDecorView(), R.id.rv_content, position), R.id.tv_name);
    }

    /** Chooses the item with this text in the single-choice dialog that the screen shows under the tag. */
    private static void choose(Activity screen, String tag, String item) throws Exception {
        // The dialog fragment is added asynchronously after the click, so this polls the fragment
        // manager for the tag before reading its view.
        AppRunner.waitFor(() -> ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag(tag) != null);
        View dialog = ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag(tag).getView();
        // Idles so the dialog's list has bound its rows before they are read.
        AppRunner.idle();
        // Clicks the first row whose tv_content equals item and stops there. If none matches,
        // nothing is chosen, but the sure button below is still pressed.
        for (int i = 0; i < rows(dialog, R.id.rv_choice).getItemCount(); i++) {
            if (item.equals(text(row(dialog, R.id.rv_choice, i), R.id.tv_content))) {
                row(dialog, R.id.rv_choice, i).performClick();
                break;
            }
        }
        dialog.findViewById(R.id.btn_sure).performClick();
        // Lets the choice reach the form before the caller checks the submit button.
        AppRunner.idle();
    }

    @Test
    public void listFiltersByAuditStatusAndOpensDetail() throws Exception {
        Activity list = openList();
        AppRunner.screenshot(list, "ProjectActivity");
        // With no filter, the row count equals the number of server projects whose ownerEntityId
        // is p2.
        assertEquals(server.where("projects", "ownerEntityId", "p2").size(), rows(list, R.id.rv_content).getItemCount());
        assertTrue(text(row(list.getWindow().getDecorView(), R.id.rv_content, 0), R.id.tv_type).endsWith("Expansion"));

        // The passed filter narrows the list to exactly one row.
        list.findViewById(R.id.tv_filter_passed).performClick();
        AppRunner.waitFor(() -> rows(list, R.id.rv_content).getItemCount() == 1);
        assertEquals("Tea garden expansion", name(list, 0));
        list.findViewById(R.id.tv_filter_reviews).performClick();
        // The reviews filter shows every p2 project whose projectStatus is not FAIL. For example,
        // four p2 projects with one failed give three rows; the count is computed from the server
        // data.
        int shown = server.where("projects", "ownerEntityId", "p2").stream()
                .filter(project -> !project.get("projectStatus").getAsString().equals("FAIL")).toArray().length;
        AppRunner.waitFor(() -> rows(list, R.id.rv_content).getItemCount() == shown);

        // With the reviews filter on, the first row is pj1, and clicking it starts the detail with
        // that id as targetId.
        row(list.getWindow().getDecorView(), R.id.rv_content, 0).performClick();
        assertEquals("pj1", AppRunner.nextStartedActivity().getStringExtra("targetId"));
    }

    @Test
    public void searchFindsByName() throws Exception {
        // Clicking this view on the list opens the separate search screen, where the editable
        // search box is.
        Activity search = open(openList().findViewById(R.id.et_search_disable));
        EditText box = search.findViewById(R.id.et_search);
        box.setText("factory");
        // Sends the keyboard's search action to start the query after the text is set.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits for both the single result and its name view, so the row is bound before its text
        // is read.
        AppRunner.waitFor(() -> rows(search, R.id.rv_content).getItemCount() == 1 && search.findViewById(R.id.tv_name) != null);
        AppRunner.screenshot(search, "ProjectSearchActivity");
        assertEquals("Tea factory", name(search, 0));
    }

    @Test
    public void detailShowsTheProjectAndLeadsToAttachmentAndEdit() throws Exception {
        // Opens the detail of the first listed project.
        Activity detail = open(row(openList().getWindow().getDecorView(), R.id.rv_content, 0));
        // A non-empty review status is the sign that the detail data has arrived.
        AppRunner.waitFor(() -> text(detail, R.id.tv_review_status).length() > 0);
        AppRunner.screenshot(detail, "ProjectDetailActivity");
        // Labels are checked with endsWith, so any prefix the item shows before the value does not
        // affect the test.
        assertTrue(text(detail.findViewById(R.id.item_project_type), R.id.tv_item_name).endsWith("Expansion"));
        assertTrue(text(detail.findViewById(R.id.item_industry), R.id.tv_item_name).endsWith("Agriculture"));
        assertTrue(text(detail.findViewById(R.id.item_investment_method), R.id.tv_item_name).endsWith("Equity"));
        assertTrue(text(detail.findViewById(R.id.item_project_location_en), R.id.tv_item_name).endsWith("Hangzhou"));

        // The first attachment's view button starts a viewer that carries the attachment's address
        // as the url extra.
        row(detail.getWindow().getDecorView(), R.id.rv_attachment, 0).findViewById(R.id.tv_scan_attachment).performClick();
        assertEquals("https://cdn.example/plan.pdf", AppRunner.nextStartedActivity().getStringExtra("url"));
        // Edit reuses the add screen, passing the project id as keyProductId and keyIsEdit as
        // true.
        detail.findViewById(R.id.btn_edit).performClick();
        Intent edit = AppRunner.nextStartedActivity();
        assertEquals("pj1", edit.getStringExtra("keyProductId"));
        assertTrue(edit.getBooleanExtra("keyIsEdit", false));
    }

    @Test
    public void addSendsTheFormOnceTheRequiredFieldsAreThere() throws Exception {
        Activity add = open(openList().findViewById(R.id.btn_add_project));
        View submit = add.findViewById(R.id.btn_submit);
        // Both the Chinese and the English name are typed. The form sends the name as a
        // per-language object, and its en-us entry is checked below.
        type(add.findViewById(R.id.item_project_name), R.id.et_edit, "茶叶博物馆");
        type(add.findViewById(R.id.item_project_name_en), R.id.et_edit, "Tea museum");
        type(add.findViewById(R.id.item_total_amount), R.id.et_edit, "800000");
        type(add.findViewById(R.id.item_project_location_en), R.id.et_edit, "Hangzhou");
        type(add.findViewById(R.id.view_project_desc_en), R.id.et_content, "A museum of tea");
        add.findViewById(R.id.item_project_type).performClick();
        choose(add, "mChoiceProjectTypeDialog", "New project");
        add.findViewById(R.id.item_industry).performClick();
        choose(add, "mChoiceIndustryDialog", "Agriculture");
        // With type and industry chosen the form is still incomplete, so submit stays disabled.
        assertFalse(submit.isEnabled());
        add.findViewById(R.id.item_investment_method).performClick();
        choose(add, "mChoiceInvestTypeDialog", "Loan");
        // Still disabled after the investment method is chosen; an image is required as well.
        assertFalse(submit.isEnabled());
        pick(add.findViewById(R.id.view_image_select), ".png");
        // The image completes the required fields and enables submit.
        assertTrue(submit.isEnabled());
        AppRunner.screenshot(add, "ProjectAddActivity");

        // Records the array size so that the new project can be read at that index once the add
        // finishes.
        int before = server.data.getAsJsonArray("projects").size();
        submit.performClick();
        AppRunner.waitFor(add::isFinishing);
        // Reads the appended entry. Labels chosen in the dialogs arrive as codes: New project as
        // NEW, Loan as LOAN, Agriculture as i1.
        JsonObject project = server.data.getAsJsonArray("projects").get(before).getAsJsonObject();
        assertEquals("Tea museum", project.getAsJsonObject("projectName").get("en-us").getAsString());
        assertEquals("NEW", project.get("projectType").getAsString());
        assertEquals("i1", project.get("industry").getAsString());
        assertEquals("LOAN", project.get("investmentType").getAsString());
        assertEquals("800000", project.get("totalAmount").getAsString());
        // exhibitionId is never entered in the form; the screen supplies e1 itself.
        assertEquals("e1", project.get("exhibitionId").getAsString());
        // Checked with contains, so the sent description may hold more than the typed text.
        assertTrue(project.getAsJsonObject("projectDescription").get("en-us").getAsString().contains("A museum of tea"));
    }

    @Test
    public void editUpdatesTheProject() throws Exception {
        Activity list = openList();
        // Edit mode is reached by routing with the same two extras that the detail screen's edit
        // button sends.
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("keyProductId", "pj2");
        bundle.putBoolean("keyIsEdit", true);
        Router.navigateWithBundle(list, "/app/projectAddActivity", bundle);
        Activity edit = AppRunner.launch(AppRunner.nextStartedActivity());
        // Waits for pj2's stored name to appear, as the sign that the loaded project has filled
        // the form.
        AppRunner.waitFor(() -> text(edit.findViewById(R.id.item_project_name), R.id.et_edit).equals("茶厂"));
        assertEquals("Loan", text(edit.findViewById(R.id.item_investment_method), R.id.tv_selected));
        // A loaded project alone does not enable submit; the image picked below is still needed.
        assertFalse(edit.findViewById(R.id.btn_submit).isEnabled());

        type(edit.findViewById(R.id.item_total_amount), R.id.et_edit, "300000");
        pick(edit.findViewById(R.id.view_image_select), ".png");
        edit.findViewById(R.id.btn_submit).performClick();
        AppRunner.waitFor(edit::isFinishing);
        JsonObject project = server.first("projects", "projectId", "pj2");
        assertEquals("300000", project.get("totalAmount").getAsString());
        // Saving an edit sets the project's status back to INIT.
        assertEquals("INIT", project.get("projectStatus").getAsString());
    }
}
