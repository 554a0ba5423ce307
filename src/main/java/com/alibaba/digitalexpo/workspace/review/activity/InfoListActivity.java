/*
 * Shows one list of review items chosen by the "infoListType" extra (exhibits, project, venue,
 * agenda, guest or exhibitionArea), taking the items from the "infoList" parcelable extra.
 * initView builds all five adapters, adds spacing and registers the click listener, then
 * loadListFromIntent sets the title, picks one adapter and fills it. The activity finishes when
 * the extras or the list are missing. The isExhibitsList field, set during loading, later decides
 * in openDetailPage where a tapped row leads.
 */
package com.alibaba.digitalexpo.workspace.review.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import app.router.Router;
import app.util.collection.CollectionUtils;
import app.util.system.DisplayUtils;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.digitalexpo.base.decoration.SpaceItemDecoration;
import com.alibaba.digitalexpo.base.ui.BaseActivity;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.InfoListActivityBinding;
import com.alibaba.digitalexpo.workspace.review.adapter.AgendaAdapter;
import com.alibaba.digitalexpo.workspace.review.adapter.ExhibitionAreaAdapter;
import com.alibaba.digitalexpo.workspace.review.adapter.GuestAdapter;
import com.alibaba.digitalexpo.workspace.review.adapter.InfoAdapter;
import com.alibaba.digitalexpo.workspace.review.adapter.VenueAdapter;
import com.alibaba.digitalexpo.workspace.review.bean.CommonInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

@Route(path = "/app/infoListActivity")
public class InfoListActivity extends BaseActivity<InfoListActivityBinding> {

    private InfoAdapter infoAdapter;
    private VenueAdapter venueAdapter;
    private AgendaAdapter agendaAdapter;
    private GuestAdapter guestAdapter;
    private ExhibitionAreaAdapter exhibitionAreaAdapter;
    /**
     * True only for the "exhibits" type; it drives both price display and detail routing.
     */
    private boolean isExhibitsList;

    @Override
    public void initView(Bundle savedInstanceState) {
        infoAdapter = new InfoAdapter();
        venueAdapter = new VenueAdapter();
        agendaAdapter = new AgendaAdapter();
        guestAdapter = new GuestAdapter();
        exhibitionAreaAdapter = new ExhibitionAreaAdapter();
        // Spacing values are given in dp and converted to pixels so they scale with screen
        // density.
        binding.rvInfo.addItemDecoration(new SpaceItemDecoration(0, DisplayUtils.dpToPx(this, 10.0F), 0, DisplayUtils.dpToPx(this, 20.0F), 0));
        initListener();
        loadListFromIntent();
    }

    private void initListener() {
        // Only infoAdapter gets a click listener, so only exhibit and project rows navigate;
        // venue, agenda, guest and area rows do not.
        infoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A null item from a stale position is dropped by openDetailPage.
                openDetailPage(infoAdapter.getItemOrNull(position));
            }
        });
    }

    private void loadListFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Defaults to an empty string, which matches no type.
            String type = bundle.getString("infoListType", "");
            isExhibitsList = TextUtils.equals(type, "exhibits");
            boolean isExhibitsListType = TextUtils.equals(type, "exhibits");
            boolean isProjectListType = TextUtils.equals(type, "project");
            boolean isVenueListType = TextUtils.equals(type, "venue");
            boolean isAgendaListType = TextUtils.equals(type, "agenda");
            boolean isGuestListType = TextUtils.equals(type, "guest");
            boolean isExhibitionAreaType = TextUtils.equals(type, "exhibitionArea");
            // An unrecognized type leaves the title empty and attaches no adapter, yet the
            // activity stays open with an empty list.
            String title = "";
            if (isExhibitsListType) {
                title = getString(R.string.text_review_exhibits_list);
            } else if (isProjectListType) {
                title = getString(R.string.text_review_project_list);
            } else if (isVenueListType) {
                title = getString(R.string.text_exhibition_area_venue_list);
            } else if (isAgendaListType) {
                title = getString(R.string.text_review_meeting_agenda);
            } else if (isGuestListType) {
                title = getString(R.string.text_review_meeting_guest_info);
            } else if (isExhibitionAreaType) {
                title = getString(R.string.text_booth_info);
            }
            binding.vTitle.setTitle(title);
            // Set for every type, but only exhibit and project lists use infoAdapter, and a
            // project list gets false, so its prices are not shown.
            infoAdapter.setShowPrice(isExhibitsList);
            // Exhibit and project lists share infoAdapter and hold CommonInfo items.
            if (isExhibitsListType || isProjectListType) {
                binding.rvInfo.setAdapter(infoAdapter);
                ArrayList<CommonInfo> infoList = bundle.getParcelableArrayList("infoList");
                if (CollectionUtils.isNotEmpty(infoList)) {
                    infoAdapter.setList(infoList);
                } else {
                    // An empty or missing list closes the page instead of showing an empty screen;
                    // the same rule holds in each branch below.
                    finish();
                }
            } else if (isVenueListType) {
                binding.rvInfo.setAdapter(venueAdapter);
                // The untyped list is passed straight to the matching adapter.
                ArrayList venueList = bundle.getParcelableArrayList("infoList");
                if (CollectionUtils.isNotEmpty(venueList)) {
                    venueAdapter.setList(venueList);
                } else {
                    finish();
                }
            } else if (isAgendaListType) {
                binding.rvInfo.setAdapter(agendaAdapter);
                ArrayList agendaList = bundle.getParcelableArrayList("infoList");
                if (CollectionUtils.isNotEmpty(agendaList)) {
                    agendaAdapter.setList(agendaList);
                } else {
                    finish();
                }
            } else if (isGuestListType) {
                binding.rvInfo.setAdapter(guestAdapter);
                ArrayList guestList = bundle.getParcelableArrayList("infoList");
                if (CollectionUtils.isNotEmpty(guestList)) {
                    guestAdapter.setList(guestList);
                } else {
                    finish();
                }
            } else if (isExhibitionAreaType) {
                binding.rvInfo.setAdapter(exhibitionAreaAdapter);
                ArrayList areaList = bundle.getParcelableArrayList("infoList");
                if (CollectionUtils.isNotEmpty(areaList)) {
                    exhibitionAreaAdapter.setList(areaList);
                } else {
                    finish();
                }
            }
        } else {
            // An intent with no extras at all also closes the page.
            finish();
        }
    }

    private void openDetailPage(CommonInfo details) {
        if (details == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // Exhibit rows pass only the id, with editing disabled, to the exhibit detail page;
        // project rows pass the whole parcelable CommonInfo to the project detail page.
        if (isExhibitsList) {
            bundle.putString("keyProductId", details.getId());
            bundle.putBoolean("exhibitDetailEditable", false);
            Router.navigateWithBundle(this, "/app/exhibitDetailActivity", bundle);
        } else {
            bundle.putParcelable("detailsInfo", details);
            Router.navigateWithBundle(this, "/app/projectDetailsActivity", bundle);
        }
    }
}
