/*
 * Opens the materials screen with one material built in the test, then follows it to the PDF
 * screen. The material's URL points at a file on the ExpoServer that the class starts. One test
 * waits for the PDF screen to show its page label. The other clears the active network first and
 * expects an error toast as soon as the PDF screen launches.
 */
package com.alibaba.digitalexpo.workspace.live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.digitalexpo.base.utils.storage.PreferencesManage;
import com.alibaba.digitalexpo.workspace.AppRunner;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.live.bean.MaterialsInfo;
import com.google.gson.Gson;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import app.router.Router;
import server.ExpoServer;

/** A live's materials and the PDF screen that shows one. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveMaterialsActivityTest {

    /**
     * Started once for the class; only its base URL is used here, inside the material's address.
     */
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

    @Test
    public void aMaterialOpensAsPdf() throws Exception {
        Activity materials = open(AppRunner.signIn(server, "sponsor@expo.test"));
        RecyclerView rows = materials.findViewById(R.id.rv_materials);
        // The row reads the material name taken from the JSON, which checks that the Parcelable
        // list arrived intact through the Router.
        assertEquals("Agenda.pdf", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_materials_name)).getText().toString());
        rows.getChildAt(0).performClick();
        Activity pdf = AppRunner.launch(AppRunner.nextStartedActivity());
        ViewGroup document = pdf.findViewById(R.id.v_pdf);
        // The first child of v_pdf is expected to be a page label. "1 / 2" means the downloaded
        // file has two pages and the first one is showing.
        AppRunner.waitFor(() -> ((TextView) document.getChildAt(0)).getText().toString().equals("1 / 2"));
        AppRunner.screenshot(pdf, "Pdf");
    }

    @Test
    public void withoutNetworkThePdfScreenSaysSo() throws Exception {
        Activity materials = open(AppRunner.signIn(server, "sponsor@expo.test"));
        // A null active network makes the device look offline before the row is tapped. The PDF
        // screen therefore reports the error as it launches, without any download.
        shadowOf((ConnectivityManager) materials.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ((RecyclerView) materials.findViewById(R.id.rv_materials)).getChildAt(0).performClick();
        AppRunner.launch(AppRunner.nextStartedActivity());
        assertEquals("Network error, please try again", ShadowToast.getTextOfLatestToast());
    }

    /** The materials of the live l1 as the server describes them. */
    private static Activity open(Activity from) throws Exception {
        // The material is parsed with Gson from JSON with the keys materialName, materialUrl and
        // materialSize. Its URL is on this test's server, so the PDF screen downloads from it.
        String json = "{\"materialName\":\"Agenda.pdf\",\"materialUrl\":\"" + server.url() + "/files/live/agenda.pdf\",\"materialSize\":750}";
        ArrayList<MaterialsInfo> list = new ArrayList<>();
        list.add(new Gson().fromJson(json, MaterialsInfo.class));
        Bundle bundle = new Bundle();
        // Sent as a Parcelable list under "materials", so MaterialsInfo must implement Parcelable
        // for this bundle to hold it.
        bundle.putParcelableArrayList("materials", list);
        Router.navigateWithBundle(from, "/app/liveMaterialsActivity", bundle);
        return AppRunner.launch(AppRunner.nextStartedActivity());
    }
}
