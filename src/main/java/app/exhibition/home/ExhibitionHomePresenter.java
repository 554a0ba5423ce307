/*
 * Drives the exhibition home screen. fetchData checks the data-center permission for the user's
 * role; a passing check loads the exhibitions and then the navigation config, and a failing one
 * shows the auth info. The navigation config defaults to a bundled asset and is replaced by a
 * local downloaded copy when that copy reads and parses. When no copy exists, a WorkManager
 * download is enqueued and observed, and loading resumes once the work finishes. loadHome loads
 * exhibitions without navigation.
 */
package app.exhibition.home;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import app.http.HttpHelper;
import app.event.StringUtils;
import app.session.UserSession;
import app.http.HttpManager;
import app.http.callback.ResponseCallback;
import app.util.collection.CollectionUtils;
import app.util.json.GsonUtils;
import app.common.log.Logger;
import app.fileio.FileUtils;
import app.exhibition.contract.ExhibitionHomeContract;
import app.workspace.navigation.NavigationDataHolder;
import app.util.AssetTextReader;

import com.alibaba.digitalexpo.base.BaseApp;
import com.alibaba.digitalexpo.base.biz.bean.ExhibitionInfo;
import com.alibaba.digitalexpo.base.biz.http.request.ExpoGetRequest;
import com.alibaba.digitalexpo.base.http.response.BaseResponse;
import com.alibaba.digitalexpo.base.mvp.BasePresenter;
import com.alibaba.digitalexpo.workspace.home.bean.AuthInfo;
import com.alibaba.digitalexpo.workspace.home.bean.NavigationData;
import com.alibaba.digitalexpo.workspace.update.DownloadWorker;

import okhttp3.ResponseBody;
import retrofit2.Call;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @描述 展览首页
 */
public class ExhibitionHomePresenter extends BasePresenter<ExhibitionHomeContract.ExhibitionHomeView>
        implements ExhibitionHomeContract.ExhibitionHomePresenterContract {
    private final static String WORK_TAG = "workDownloadConfigTask";
    /**
     * One name serves both the bundled asset and the downloaded copy at the path
     * FileUtils.getExternalFilePath builds for it.
     */
    private final static String CONFIG_FILE_NAME = "exhibition.json";
    private final static String FETCH_CONFIG_TAG = "fetchConfigData";

    /**
     * With isLoadNavigation true, as from fetchData, a non-empty list goes on to
     * loadNavigationConfig; with false, as from loadHome, it is shown directly. An empty or null
     * list is reported as an error with the server message.
     */
    private void loadExhibitions(final boolean isLoadNavigation) {
        boolean isSponsor = UserSession.getInstance().isSponsor();
        // Sponsors request the full exhibitions path, and everyone else requests the
        // filterApprovalPass path.
        String exhibitionUri = isSponsor ? "/api/v2/exhibitions" : "/api/v2/app/exhibitions/filterApprovalPass";
        HttpManager.execute(new ExpoGetRequest(exhibitionUri),
                new ResponseCallback<BaseResponse<List<ExhibitionInfo>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<ExhibitionInfo>> response) {
                        if (response != null) {
                            if (response.isSuccess()) {
                                if (CollectionUtils.isNotEmpty(response.getResultInfo())) {
                                    if (isLoadNavigation) {
                                        loadNavigationConfig(response.getResultInfo());
                                    } else if (view != null) {
                                        view.showExhibitions(response.getResultInfo());
                                    }
                                } else {
                                    onError(response.getErrorMsg());
                                }
                            } else {
                                onError(response.getErrorMsg());
                            }
                        } else {
                            onError("");
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        super.onFailure(call, t);
                        onError(t.getMessage());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        onError("");
                    }
                });
    }

    private void loadNavigationConfig(final List<ExhibitionInfo> exhibitions) {
        // With no view attached, nothing is read or downloaded.
        if (view != null) {
            // The bundled asset is parsed first because every fallback branch in
            // loadNavigationFromFile uses it.
            final NavigationData map = GsonUtils.fromJsonType(AssetTextReader.readAssetText(BaseApp.getContext().getAssets(), CONFIG_FILE_NAME), NavigationData.class);
            final String outputFileName = FileUtils.getExternalFilePath(BaseApp.getContext(), CONFIG_FILE_NAME);
            Logger.log(FETCH_CONFIG_TAG, "isFileExists savePath " + outputFileName);
            // A copy that exists is loaded right away, and a download starts only when none
            // exists.
            if ((StringUtils.isFileExists(outputFileName))) {
                loadNavigationFromFile(exhibitions, map, outputFileName);
            } else {
                // 本地没有配置文件时先下载，下载结束后再从文件加载
                String downloadUrl = HttpHelper.serverUrl("https://config.example/workspace_app/exhibiton_pro.json");
                Logger.log(FETCH_CONFIG_TAG, "FileNotExists downloadUrl " + downloadUrl);
                WorkRequest downloadWorkRequest = buildDownloadRequest(downloadUrl, outputFileName);
                final WorkManager workManager = WorkManager.getInstance(BaseApp.getContext());
                workManager.enqueue(downloadWorkRequest);
                LiveData<WorkInfo> liveData = workManager.getWorkInfoByIdLiveData(downloadWorkRequest.getId());
                // observeForever has no lifecycle owner, and the shown code never removes this
                // observer, so it still fires after the presenter's view is gone.
                liveData.observeForever(new androidx.lifecycle.Observer<WorkInfo>() {
                    @Override
                    public void onChanged(WorkInfo workInfo) {
                        Logger.log(FETCH_CONFIG_TAG, "onChanged");
                        // isFinished is true for succeeded, failed and cancelled work alike, so
                        // loading goes on after a failed download too, and loadNavigationFromFile
                        // then falls back to the asset data when no file was written.
                        if (workInfo != null && workInfo.getState().isFinished()) {
                            Logger.log(FETCH_CONFIG_TAG, "download WorkInfo.State.SUCCEEDED");
                            loadNavigationFromFile(exhibitions, map, outputFileName);
                            workManager.cancelWorkById(downloadWorkRequest.getId());
                        }
                    }
                });
            }
        }
    }

    /**
     * Picks the navigation list for the user. Sponsors get the organizer list; for everyone else,
     * the session exhibition decides between the exhibitor-group and exhibitor lists, or the first
     * loaded exhibition does when the session has none. Example: a non-sponsor with no session
     * exhibition, whose first loaded exhibition is an exhibitor group, gets getExhibitorGroup().
     */
    private void applyNavigationData(final List<ExhibitionInfo> exhibitions, final NavigationData data) {
        if (data != null) {
            final NavigationData navigationData = data;
            boolean isSponsor = UserSession.getInstance().isSponsor();
            ExhibitionInfo info = CollectionUtils.first(exhibitions);
            ExhibitionInfo exhibitionInfo = UserSession.getInstance().getExhibitionInfo();
            if (exhibitionInfo != null) {
                info = exhibitionInfo;
            }
            boolean isExhibitorGroup = info != null ? info.isExhibitorGroup() : false;
            // Stored in the shared holder before the view check, so the holder is updated even
            // when no view will show it.
            NavigationDataHolder.getInstance().setNavigationData(navigationData);
            List<NavigationData.NavigationInfo> navInfo = isSponsor ?
                    navigationData.getOrganizer() :
                    (isExhibitorGroup ? navigationData.getExhibitorGroup() :
                            navigationData.getExhibitor());
            // The download's observer outlives the screen; a detached presenter shows nothing.
            if (view != null) {
                view.showExhibitionsWithNavigation(exhibitions, navInfo);
            }
        } else {
            // Null data ends as an error with an empty message rather than as an empty navigation.
            onError("");
        }
    }

    /**
     * Falls back to the asset data in three cases: the path is empty or not a file, the bytes read
     * back as null, or the JSON parses to null. Only a copy that reads and parses replaces the
     * asset data.
     */
    private void loadNavigationFromFile(List<ExhibitionInfo> exhibitions, NavigationData navigationData, String outputFileName) {
        if (StringUtils.isNotEmpty(outputFileName) && FileUtils.isFile(outputFileName)) {
            byte[] data = FileUtils.readBytes(outputFileName);
            if (data != null) {
                // Decoded with the platform default charset, which is UTF-8 on Android.
                String strData = new String(data);
                NavigationData assetNavigationData = GsonUtils.fromJsonType(strData, NavigationData.class);
                if (assetNavigationData == null) {
                    Logger.log(FETCH_CONFIG_TAG, "loadDataFormFile parseGson data == null");
                    applyNavigationData(exhibitions, navigationData);
                } else {
                    Logger.log(FETCH_CONFIG_TAG, "loadDataFormFile parseGson data success");
                    applyNavigationData(exhibitions, assetNavigationData);
                }
            } else {
                Logger.log(FETCH_CONFIG_TAG, "loadDataFormFile data == null");
                applyNavigationData(exhibitions, navigationData);
            }
        } else {
            Logger.log(FETCH_CONFIG_TAG, "loadDataFormFile savePath == null");
            applyNavigationData(exhibitions, navigationData);
        }
    }

    /**
     * Builds a one-time DownloadWorker request that waits for a connected network. When the worker
     * asks to retry, it backs off exponentially from 5 seconds (5, 10, 20 seconds and so on). The
     * url, the save path and a false showNotification flag go in as input data.
     */
    private WorkRequest buildDownloadRequest(String downloadUrl, String outputFileName) {
        androidx.work.Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        return new OneTimeWorkRequest.Builder(DownloadWorker.class)
                .setConstraints(constraints)
                .addTag(WORK_TAG)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 5, TimeUnit.SECONDS)
                .setInputData(new Data.Builder()
                        .putString("url", downloadUrl)
                        .putString("savePath", outputFileName)
                        .putBoolean("showNotification", false)
                        .build())
                .build();
    }

    /**
     * Drops the message when no view is attached, so callbacks that arrive after detach do
     * nothing.
     */
    private void onError(String message) {
        if (view != null) {
            view.onError(message);
        }
    }

    @Override
    public void fetchData() {
        boolean isSponsor = UserSession.getInstance().isSponsor();
        // The permission key follows the role, so sponsors and exhibitors are checked against
        // different data-center keys.
        String dataCenterKey = isSponsor ? "SPONSOR_EXHIBITION_DATA_CENTER" : "EXHIBITOR_EXHIBITION_DATA_CENTER";
        final ExpoGetRequest request = new ExpoGetRequest("/api/v2/organization/permissions/check/dataCenter/" + dataCenterKey);
        HttpManager.execute(request, new ResponseCallback<BaseResponse<AuthInfo>>() {
            @Override
            public void onSuccess(BaseResponse<AuthInfo> response) {
                // A null response is ignored here with no error shown, unlike in loadExhibitions.
                if (response != null) {
                    if (response.isSuccess()) {
                        AuthInfo resultInfo = response.getResultInfo();
                        if (resultInfo != null) {
                            // A passing check loads exhibitions with navigation, and a failing one
                            // hands the AuthInfo to the view instead.
                            if (resultInfo.isCheckResult()) {
                                loadExhibitions(true);
                            } else if (view != null) {
                                view.showAuthInfo(resultInfo);
                            }
                        } else {
                            onError(response.getErrorMsg());
                        }
                    } else {
                        onError(response.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                onError(t.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                onError("");
            }
        });
    }

    @Override
    public void loadHome() {
        loadExhibitions(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
