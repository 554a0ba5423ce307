/*
 * Runs a pass-checking screen. Once camera and storage permissions are granted, it asks the
 * presenter to load pass points, then shows either a ticket-scanning or an ID-card OCR fragment in
 * one container, hiding the other. The presenter reports back through the PassCallback methods.
 * onNavigateBack chooses between the default scan fragment, the point-switching dialog, or
 * failure, and onPointSelected pushes the chosen exhibition and point ids into whichever fragments
 * exist. onPassResult starts face verification with ZIMFacade, and verification outcomes are
 * packed into a Bundle for the result page. Loading is shown before presenter calls and dismissed
 * in the callbacks.
 */
package com.alibaba.digitalexpo.pass.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.util.collection.CollectionUtils;
import app.router.Router;
import app.ui.util.ImmersiveStatusBarUtil;
import app.ui.util.ToastUtil;
import app.pass.PassContract;
import app.pass.presenter.PassCertifyPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.digitalexpo.base.biz.activity.ExpoMvpActivity;
import com.alibaba.digitalexpo.pass.R;
import com.alibaba.digitalexpo.pass.bean.PassPointExhibitionInfo;
import com.alibaba.digitalexpo.pass.bean.PassPointInfo;
import com.alibaba.digitalexpo.pass.bean.PassVerifyResultBean;
import com.alibaba.digitalexpo.pass.databinding.ActivityPassBinding;
import com.alibaba.digitalexpo.pass.dialog.SwitchPassPointDialog;
import com.alibaba.digitalexpo.pass.fragment.OcrFragment;
import com.alibaba.digitalexpo.pass.fragment.ScanFragment;
import com.aliyun.aliyunface.ToygerPresenter;
import com.aliyun.aliyunface.api.ZIMFacade;
import com.aliyun.aliyunface.api.ZIMFacadeBuilder;
import com.aliyun.aliyunface.api.ZIMResponse;
import com.aliyun.aliyunface.network.model.OCRInfo;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.ShapePath;

import java.util.ArrayList;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * 通行凭证
 */
@Route(path = "/pass_module/passActivity")
public class PassActivity extends ExpoMvpActivity<PassCertifyPresenter, ActivityPassBinding>
        implements PassContract.PassCallback {


    /**
     * All three are checked and requested together; if any one is still missing after the request,
     * the screen closes.
     */
    private final static String[] requiredPermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Created lazily with the exhibition and point ids selected at creation time; later point
     * changes reach it only through verifyExhibition/verifyTarget in onPointSelected.
     */
    private ScanFragment scanFragment;
    private OcrFragment ocrFragment;
    /**
     * Fragment currently shown, null until the first switchFragment. It drives the early returns
     * in the show methods, the button selection state, and whether onNavigateBack opens the
     * dialog.
     */
    private Fragment currentFragment;
    /**
     * Built lazily on the first onPassResult and destroyed in presenterDetach.
     */
    private ZIMFacade zimFacade;
    /**
     * Created once and reused; its data is reloaded before every show.
     */
    private SwitchPassPointDialog switchPointDialog;

    @Override
    public void initView(Bundle savedInstanceState) {
        ImmersiveStatusBarUtil.setStatusBarColor(this, Color.TRANSPARENT);
        // Keeps the display awake while this window is shown, so scanning is not interrupted by
        // screen timeout.
        this.getWindow().getDecorView().setKeepScreenOn(true);
        setupBottomShape();

        // With permissions already granted, data loads immediately; otherwise loading waits for
        // onPermissionResult.
        if (hasAllPermissions()) {
            loadData();
        } else {
            requestPermissions();
        }

        // Listeners are attached whether or not permissions are granted yet.
        initListener();
    }

    private void initListener() {
        binding.tvTicketVerify.setOnClickListener(this::onTicketVerifyClick);
        binding.tvIdCardVerify.setOnClickListener(this::onIdCardVerifyClick);
        binding.tvRealPersonVerify.setOnClickListener(this::onRealPersonVerifyClick);
        binding.btnSwitch.setOnClickListener(this::onSwitchClick);
    }

    private void setupBottomShape() {
        ShapeAppearanceModel shapeAppearanceModel =
                new ShapeAppearanceModel.Builder()
                        .setTopEdge(new EdgeTreatment() {
                            @Override
                            public void getEdgePath(float length, float center, float interpolation,
                                                    @NonNull @NotNull ShapePath shapePath) {
                                shapePath.lineTo(0, 0);
                                // The top edge is drawn as a quadratic curve from start to end
                                // with its control point offset by length/8 at the centre. For
                                // example, an 800 px wide bar gets a control offset of 100 px.
                                shapePath.quadToPoint(center, length / 8, length, 0);
                                shapePath.lineTo(length, 0);
                            }
                        }).build();
        MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable(shapeAppearanceModel);
        shapeDrawable.setFillColor(ColorStateList.valueOf(Color.BLACK));
        binding.llBottom.setBackground(shapeDrawable);
    }

    /**
     * Stops at the first permission not granted.
     */
    private boolean hasAllPermissions() {
        for (String permission : requiredPermissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * A new launcher is registered on each call, and its result is delivered to
     * onPermissionResult.
     */
    private void requestPermissions() {
        ActivityResultLauncher<String[]> requestLauncher =
                registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                        this::onPermissionResult);
        requestLauncher.launch(requiredPermissions);
    }

    /**
     * Ignores the statuses map and re-queries the real grant state, so a partial grant also
     * finishes the activity.
     */
    private void onPermissionResult(@NonNull Map<String, Boolean> statuses) {
        if (hasAllPermissions()) {
            loadData();
        } else {
            finish();
        }
    }

    @Override
    public void onViewResume() {

    }

    @Override
    public void onViewPause() {

    }

    private void onTicketVerifyClick(View view) {
        if(checkFastClick(view)){
            return;
        }
        showScanFragment();
    }

    private void onIdCardVerifyClick(View view) {
        if(checkFastClick(view)){
            return;
        }
        showOcrFragment();
    }

    /**
     * Returns early if scan is already current. Otherwise it creates the fragment once, using the
     * point manager's current selection, shows it, and then refreshes the button states, which
     * depend on currentFragment being set by switchFragment.
     */
    private void showScanFragment(){
        if(scanFragment != null && scanFragment == currentFragment){
            return;
        }

        if (scanFragment == null) {
            scanFragment = ScanFragment.newInstance(presenter.getPointManager().getSelectedExhibitionId(),presenter.getPointManager().getSelectedPointId());
        }

        switchFragment(scanFragment);
        updateVerifyButtons();
    }

    private void showOcrFragment(){
        if(ocrFragment != null && ocrFragment == currentFragment){
            return;
        }

        if (ocrFragment == null) {
            ocrFragment = OcrFragment.createWithIds(presenter.getPointManager().getSelectedExhibitionId(),presenter.getPointManager().getSelectedPointId());
        }

        switchFragment(ocrFragment);
        updateVerifyButtons();
    }


    /**
     * Installs ZIMFacade with the application context, reads its meta-info string and hands it to
     * presenter.showMessage. Both onPassResult and onMessage dismiss the loading shown here.
     */
    private void onRealPersonVerifyClick(View view) {
        if(checkFastClick(view)){
            return;
        }
        showLoading();
        ZIMFacade.install(getApplicationContext());

         String metaInfos = ZIMFacade.getMetaInfos(PassActivity.this);

         presenter.showMessage(metaInfos);
    }

    /**
     * Reloads points. Because a fragment is already current by then, onNavigateBack responds by
     * opening the switch dialog.
     */
    private void onSwitchClick(View view){
        if(checkFastClick(view)){
            return;
        }
        showLoading();
        presenter.refreshView();
    }

    /**
     * Key events go first to the scan fragment, only while it is visible; if it consumes them, the
     * activity does not process them further.
     */
    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent keyEvent) {
        if (scanFragment != null && scanFragment.isVisible()) {
            if (scanFragment.handleKeyDown(keyCode, keyEvent)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    /**
     * Adds the fragment only on first use and afterwards toggles hide/show, so each fragment
     * instance is kept. commitNow applies the change synchronously before currentFragment is
     * updated and read by updateVerifyButtons.
     */
    private void switchFragment(Fragment fragment){
        if(fragment == currentFragment){
            return;
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if(!fragment.isAdded()){
            transaction.add(binding.fcvContainer.getId(), fragment);
        }
        if(currentFragment != null){
            transaction.hide(currentFragment);
        }
        transaction.show(fragment).commitNow();
        currentFragment = fragment;
    }

    /**
     * An empty exhibition list goes to toFailure(null). On the first load, with no fragment yet,
     * scan is shown; on later loads, from the switch button, the point dialog opens instead.
     */
    @Override
    public void onNavigateBack() {
        dismissLoading();
        if(CollectionUtils.isEmpty(presenter.getPointManager().getExhibitionList())){
            toFailure(null);
            return;
        }
        if(currentFragment == null){
            // Show scan fragment by default.
            showScanFragment();
        }else{
            if (switchPointDialog == null) {
                switchPointDialog = SwitchPassPointDialog.newInstance(presenter.getPointManager());
            }
            switchPointDialog.loadData();
            switchPointDialog.show(getSupportFragmentManager(), "SwitchPassPointDialog");
        }
    }

    /**
     * A null exhibition or a null point shows the empty state. Otherwise the title becomes the
     * point name and the new ids go to any fragments already created. Fragments not yet created
     * pick up the ids from the point manager when they are built.
     */
    @Override
    public void onPointSelected(PassPointExhibitionInfo exhibition, PassPointInfo info) {
        if(exhibition == null){
            showNoPassPointState();
            return;
        }

        if(info == null){
            showNoPassPointState();
        }else{
            hideEmptyViews();
            binding.ctbTitle.setTitle(info.getName());
            if(scanFragment != null){
                scanFragment.verifyExhibition(exhibition.getExhibitionId());
                scanFragment.verifyTarget(info.getId());
            }
            if(ocrFragment != null){
                ocrFragment.verifyExhibition(exhibition.getExhibitionId());
                ocrFragment.verifyTarget(info.getId());
            }
        }
    }

    /**
     * Creates the facade if needed and starts verification for certifyId; the response goes to
     * handleFaceVerifyResponse.
     */
    @Override
    public void onPassResult(String certifyId) {
        dismissLoading();
        if(zimFacade == null){
            zimFacade = ZIMFacadeBuilder.create(PassActivity.this);
        }
        zimFacade.verify(certifyId, true, this::handleFaceVerifyResponse);
    }

    /**
     * Maps response codes to outcomes: 1000 reads the OCR info and sends its certNo to
     * presenter.showToast; 1003 shows the user-quit toast; 2002 shows the network toast; null or
     * any other code shows the failure toast. Every path returns true.
     */
    private boolean handleFaceVerifyResponse(ZIMResponse zimResponse){
        if (zimResponse == null) {
            ToastUtil.showResToast(PassActivity.this, R.string.text_face_verify_failed);
            return true;
        }

        if (zimResponse.code == 1000) {
            OCRInfo ocrInfo = ToygerPresenter.getInstance().getOcrInfo();
            // If code 1000 arrives without OCR info, nothing is shown and no loading starts.
            if (ocrInfo != null) {
                showLoading();
                presenter.showToast(ocrInfo.certNo);
            }
        } else if (zimResponse.code == 1003) {
            ToastUtil.showResToast(PassActivity.this, R.string.text_face_user_quit);
        } else if (zimResponse.code == 2002) {
            ToastUtil.showResToast(PassActivity.this, R.string.text_network_error);
        } else {
            ToastUtil.showResToast(PassActivity.this, R.string.text_face_verify_failed);
        }
        return true;
    }

    /**
     * These keys are read back by PassVerifyResultActivity; the success flag selects its layout.
     */
    @Override
    public void onVerifyResults(ArrayList<PassVerifyResultBean> verifyResults) {
        dismissLoading();
        Bundle bundle = new Bundle();
        bundle.putBoolean("keyVerifyResultSuccess", true);
        bundle.putParcelableArrayList("keyTickets", verifyResults);
        openVerifyResultPage(bundle);
    }

    /**
     * Any message from the presenter is shown as a failed check, with the message as the reason.
     */
    @Override
    public void onMessage(String message) {
        dismissLoading();
        Bundle bundle = new Bundle();
        bundle.putBoolean("keyVerifyResultSuccess", false);
        bundle.putString("keyVerifyFailedReason", message);
        openVerifyResultPage(bundle);
    }

    /**
     * This path matches the route declared on PassVerifyResultActivity.
     */
    private void openVerifyResultPage(Bundle bundle){
        Router.newRequest("/pass_module/passVerifyResultActivity")
                .with(bundle)
                .navigation(PassActivity.this);
    }

    @Override
    public void onRefresh() {
        finish();
    }

    /**
     * The facade is destroyed before the base class detaches the presenter.
     */
    @Override
    public void presenterDetach() {
        if(zimFacade != null){
            zimFacade.destroy();
        }
        super.presenterDetach();
    }

    /**
     * Resets the title to the generic ticket-check text, shows the icon-less empty message and
     * title background, and hides the background mark.
     */
    private void showNoPassPointState(){
        binding.ctbTitle.setTitle(getString(R.string.text_ticket_check));
        binding.emptyView.setVisibleIcon(false);
        binding.emptyView.setMsg(R.string.text_not_pass_point);
        binding.emptyView.setVisibility(View.VISIBLE);

        binding.ctbTitleBackground.setVisibility(View.VISIBLE);
        binding.viewBackgroundMark.setVisibility(View.GONE);
    }

    private void hideEmptyViews(){
        binding.emptyView.setVisibility(View.GONE);

        binding.ctbTitleBackground.setVisibility(View.GONE);
        binding.viewBackgroundMark.setVisibility(View.GONE);
    }

    /**
     * Selection mirrors currentFragment; neither button is selected before any fragment is shown.
     */
    private void updateVerifyButtons(){
        binding.btnTicketVerify.setSelected(currentFragment == scanFragment);
        binding.btnIdCardVerify.setSelected(currentFragment == ocrFragment);
    }

    private void loadData(){
        showLoading();
        presenter.refreshView();
    }
}
