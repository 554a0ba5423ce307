/*
 * Keeps one shared cache of lookup data fetched over HTTP: industry options, invest and
 * project-type settings from a JSON config file, option lists for each data-source category, and a
 * country/region tree. Load methods send requests through HttpManager and fill the fields from
 * their callbacks. Getters read what is cached now, and some start a background load when nothing
 * is there. Country and data-source lookups first check the cache and otherwise load, then resolve
 * a path or code against the result. The instance registers with the event bus when it is created
 * and drops data sources and countries when a logout event arrives.
 */
package app.util;

import android.text.TextUtils;

import app.http.HttpHelper;
import app.event.EventBusUtils;
import app.event.EventMessage;
import app.session.UserSession;
import app.http.HttpManager;
import app.http.callback.ResponseCallback;
import app.http.request.ExpoRequest;
import app.http.request.GetRequest;
import app.common.Callback;
import app.util.collection.CollectionUtils;
import app.common.log.Logger;

import com.alibaba.digitalexpo.base.biz.http.request.ExpoGetRequest;
import com.alibaba.digitalexpo.base.biz.http.request.ExpoRawRequest;
import com.alibaba.digitalexpo.base.http.response.BaseResponse;
import com.alibaba.digitalexpo.workspace.common.bean.ConfigInfo;
import com.alibaba.digitalexpo.workspace.common.bean.ConfigItem;
import com.alibaba.digitalexpo.workspace.common.bean.CountryItem;
import com.alibaba.digitalexpo.workspace.common.bean.DataSourceItem;
import com.alibaba.digitalexpo.workspace.common.bean.IndustryInfo;
import com.alibaba.digitalexpo.workspace.picker.IPickerData;

import okhttp3.ResponseBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

import org.greenrobot.eventbus.ThreadMode;

/**
 *  1.缓存行业选项
 *  2.数据源与配置缓存
 *  3.国家地区-树形结构
 */
public class ExhibitDataCache {

    // 性别
    public static final String TYPE_SEX = "SEX";
    // 是否
    public static final String TYPE_WHETHER = "WHETHER";
    // 企业规模
    public static final String TYPE_ENTERPRISE_SIZE = "ENTERPRISE_SIZE";
    // 行业
    public static final String TYPE_INDUSTRY = "INDUSTRY";

    /**
     * Created lazily by getInstance and then reused for the whole process.
     */
    private static ExhibitDataCache instance;

    /**
     * Stays null until loadConfig succeeds, and the list getters test it to decide whether to
     * load.
     */
    private ConfigInfo configInfo;

    /**
     * Keyed by IndustryInfo category id and rebuilt on each successful loadIndustries.
     */
    private final Map<String, IndustryInfo> industryMap = new HashMap<>();
    private ArrayList<IndustryInfo> industryList = new ArrayList<>();

    /**
     * Keyed by ConfigItem code. This map and the next are refilled together from each config
     * response.
     */
    private final Map<String, ConfigItem> investMap = new HashMap<>();
    private final Map<String, ConfigItem> projectTypeMap = new HashMap<>();

    /**
     * Keyed by category code, holding only non-empty lists, so a category with an empty result is
     * requested again next time.
     */
    private final Map<String, ArrayList<DataSourceItem>> dataSourceMap = new HashMap<>();

    /**
     * Root level of the country tree. Each CountryItem can hold child regions.
     */
    private ArrayList<CountryItem> countryList = new ArrayList<>();

    /**
     * Registering here lets onMessageEvent receive logout events for the life of the singleton.
     */
    private ExhibitDataCache() {
        EventBusUtils.register(this);
    }

    /**
     * Returns the first item on this level whose value appears anywhere in countryPath, so the
     * order of the path entries is not used to pick the item. Returns null when either list is
     * empty or nothing matches.
     */
    private CountryItem findCountry(ArrayList<String> countryPath, ArrayList<CountryItem> countries) {
        if (CollectionUtils.isEmpty(countryPath) || CollectionUtils.isEmpty(countries)) {
            return null;
        }
        for (CountryItem country : countries) {
            if (countryPath.contains(country.getValue())) {
                return country;
            }
        }
        return null;
    }

    /**
     * Walks down from the root one level at a time and keeps the match found at each level. For
     * path ["CN","GD"], where root CN has child GD, the result is [CN, GD]. The walk stops at the
     * first level with no match or no children, and the result is empty when countryList is empty.
     */
    private ArrayList<CountryItem> buildCountryPath(ArrayList<String> countryPath) {
        ArrayList<CountryItem> chosenCountries = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(countryList)) {
            ArrayList<CountryItem> items = countryList;
            while (CollectionUtils.isNotEmpty(items)) {
                CountryItem countryItem = findCountry(countryPath, items);
                if (countryItem == null) {
                    // 终止寻找
                    items = null;
                    continue;
                }
                chosenCountries.add(countryItem);
                items = countryItem.getChildren();
            }
        }
        return chosenCountries;
    }

    /**
     * 缓存投资金额
     */
    private void cacheInvest(List<ConfigItem> invest) {
        if (invest == null || invest.isEmpty()) {
            return;
        }
        for (ConfigItem configItem : invest) {
            // If two entries share a code, the later one replaces the earlier.
            investMap.put(configItem.getCode(), configItem);
        }
    }

    /**
     * 缓存项目类型
     */
    private void cacheProjectType(List<ConfigItem> projectType) {
        if (projectType == null || projectType.isEmpty()) {
            return;
        }
        for (ConfigItem configItem : projectType) {
            projectTypeMap.put(configItem.getCode(), configItem);
        }
    }

    /**
     * The lock is taken only while instance is still null, and the second null check stops two
     * threads from each creating an instance.
     */
    public static ExhibitDataCache getInstance() {
        if (instance == null) {
            synchronized (ExhibitDataCache.class) {
                if (instance == null) {
                    instance = new ExhibitDataCache();
                }
            }
        }
        return instance;
    }

    private void deliverCountries(Callback<ArrayList<? extends IPickerData>> callback,
                                  ArrayList<String> countryPath, ArrayList<? extends IPickerData> countries) {
        if (callback != null) {
            // Builds the path from the countryList field rather than from the countries argument.
            // The load fills that field before this runs.
            callback.accept(buildCountryPath(countryPath));
        }
    }

    /**
     * Looks the code up in dataSourceMap rather than in the passed list. If the category has no
     * cached list, the callback gets null. If no item's value equals code, the callback is not
     * called.
     */
    private void deliverDataSourceItem(Callback<DataSourceItem> callback,
                                       String category, String code, ArrayList<? extends IPickerData> dataSourceItemDTOS) {
        if (callback != null) {
            ArrayList<DataSourceItem> list = dataSourceMap.get(category);
            if (CollectionUtils.isEmpty(list)) {
                callback.accept(null);
                return;
            }
            for (DataSourceItem item: list) {
                if (TextUtils.equals(code, item.getValue())) {
                    callback.accept(item);
                    return;
                }
            }
        }
    }

    public void loadCountries(Callback<ArrayList<? extends IPickerData>> callback) {
        // A non-empty cache is handed back at once without a request.
        if (CollectionUtils.isNotEmpty(countryList)) {
            if (callback != null) {
                callback.accept(countryList);
            }
            return;
        }
        ExpoRequest request = new ExpoRawRequest("/api/v2/geography/admin/treeList");
        request.putParams("queryType", "COUNTRY");
        HttpManager.execute(request, new ResponseCallback<BaseResponse<ArrayList<CountryItem>>>() {
            @Override
            public void onSuccess(BaseResponse<ArrayList<CountryItem>> response) {
                if (response.isSuccess() && CollectionUtils.isNotEmpty(response.getResultInfo())) {
                    // Only a non-empty result replaces the cache, so after a failed or empty reply
                    // the callback gets whatever countryList already holds, which may be empty.
                    countryList = response.getResultInfo();
                }
                if (callback != null) {
                    callback.accept(countryList);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                super.onFailure(call, error);
                if (callback != null) {
                    callback.accept(countryList);
                }
            }
        });
    }

    public void loadConfig() {
        // Adding a random number after the "?" makes each request URL distinct.
        GetRequest request = new GetRequest(HttpHelper.serverUrl("https://storage.example/workspace_app/config.json?") + Math.random());
        HttpManager.execute(request, new ResponseCallback<ConfigInfo>() {
            @Override
            public void onSuccess(ConfigInfo data) {
                configInfo = data;
                // The maps are cleared before the refill so codes missing from the new config do
                // not stay. A null response leaves both maps empty and configInfo null.
                if (!investMap.isEmpty()) {
                    investMap.clear();
                }
                if (!projectTypeMap.isEmpty()) {
                    projectTypeMap.clear();
                }
                if (configInfo != null) {
                    cacheInvest(configInfo.getInvest());
                    cacheProjectType(configInfo.getProject());
                }
            }
        });
    }

    public void loadIndustries(Callback<Boolean> callback) {
        ExpoRequest request = new ExpoGetRequest("/api/v1/app/industry");
        // The exhibition id header is sent only when the session has a default exhibition.
        if (UserSession.getInstance().getDefaultExhibitionInfo() != null) {
            request.putHeader("X-Ca-Exhibition-Id", UserSession.getInstance().getDefaultExhibitionInfo().getExhibitionId());
        }
        HttpManager.execute(request, new ResponseCallback<BaseResponse<List<IndustryInfo>>>() {
            @Override
            public void onSuccess(BaseResponse<List<IndustryInfo>> response) {

                // A response that is not a success changes nothing and gets no true from this
                // method.
                if (response != null && response.isSuccess()) {
                    List<IndustryInfo> industrys = response.getResultInfo();
                    // The list is copied into a new ArrayList, and a null result becomes an empty
                    // list.
                    industryList = industrys == null ? new ArrayList<>() : new ArrayList<>(industrys);

                    if (!industryMap.isEmpty()) {
                        industryMap.clear();
                    }
                    if (CollectionUtils.isNotEmpty(industrys)) {
                        for (IndustryInfo industryInfo : industrys) {
                            // Entries that share a category id overwrite one another, and the last
                            // one wins.
                            industryMap.put(industryInfo.getCategoryId(), industryInfo);
                        }
                    }
                    if (callback != null) {
                        callback.accept(true);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                super.onFailure(call, error);
                if (callback != null) {
                    callback.accept(false);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (callback != null) {
                    callback.accept(false);
                }
            }
        });
    }
    
    /**
     * Clears only data sources and countries. Industries and config stay cached.
     */
    public void clearCache() {
        if (dataSourceMap != null && !dataSourceMap.isEmpty()) {
            dataSourceMap.clear();
        }
        if (CollectionUtils.isNotEmpty(countryList)) {
            countryList.clear();
        }
    }

    /**
     * Returns null for an empty map or an unknown key, and never starts a load.
     */
    public IndustryInfo getIndustry(String key) {
        if (industryMap.isEmpty()) {
            return null;
        }
        return industryMap.get(key);
    }

    public ConfigItem getInvestItem(String key) {
        if (investMap.isEmpty()) {
            return null;
        }
        return investMap.get(key);
    }

    public ConfigItem getProjectTypeItem(String key) {
        if (projectTypeMap.isEmpty()) {
            return null;
        }
        return projectTypeMap.get(key);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(EventMessage event) {
        Logger.log("onMessageEvent - " + event.getEventType());

        if (TextUtils.equals(event.getEventType(), "eventLogout")) {
            clearCache();
        }
    }

    /**
     * When the list is empty this starts an asynchronous reload and still returns the current,
     * possibly empty, list. Because the field is replaced, the loaded data shows only on a later
     * call.
     */
    public ArrayList<IndustryInfo> getIndustryList() {
        if (CollectionUtils.isEmpty(industryList)) {
            // 重新加载
            loadIndustries(null);
        }
        return industryList;
    }

    /**
     * The first call before any config arrives returns null, because loadConfig only finishes
     * later. Once loaded, the result is a new list the caller may change.
     */
    public ArrayList<ConfigItem> getInvestList() {
        if (configInfo == null) {
            loadConfig();
        }
        return configInfo == null ? null : new ArrayList<>(configInfo.getInvest());
    }

    public ArrayList<ConfigItem> getProjectTypeList() {
        if (configInfo == null) {
            loadConfig();
        }
        return configInfo == null ? null : new ArrayList<>(configInfo.getProject());
    }

    /**
     * On a cache hit the path is resolved at once. Otherwise the countries are loaded first and
     * then resolved through deliverCountries.
     */
    public void loadCountriesFor(ArrayList<String> path,
                                 Callback<ArrayList<? extends IPickerData>> callback) {
        if (CollectionUtils.isNotEmpty(countryList)) {
            if (callback != null) {
                callback.accept(buildCountryPath(path));
            }
            return;
        }
        loadCountries((data) -> deliverCountries(callback, path, data));
    }

    /**
     * A cached list for the category is returned without a request.
     */
    public void loadDataSource(String category, Callback<ArrayList<? extends IPickerData>> callback) {
        if (dataSourceMap.get(category) != null) {
            if (callback != null) {
                callback.accept(dataSourceMap.get(category));
            }
            return;
        }
        ExpoRequest request = new ExpoGetRequest("/api/v2/app/flow/dataSource/List");
        request.putParams("code", category);
        HttpManager.execute(request, new ResponseCallback<BaseResponse<ArrayList<DataSourceItem>>>() {
            @Override
            public void onSuccess(BaseResponse<ArrayList<DataSourceItem>> response) {
                if (response.isSuccess() && CollectionUtils.isNotEmpty(response.getResultInfo())) {
                    // Only non-empty results are stored, but the callback still gets the raw
                    // result, which may be empty or null.
                    dataSourceMap.put(category, response.getResultInfo());
                }
                if (callback != null) {
                    callback.accept(response.getResultInfo());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                super.onFailure(call, error);
                if (callback != null) {
                    // On failure the callback gets whatever is cached for the category, which is
                    // null unless another load stored it meanwhile.
                    callback.accept(dataSourceMap.get(category));
                }
            }
        });
    }

    /**
     * Finds the item in a category whose value equals code, loading the category first if it has
     * no cached list. When that load fails or is empty, deliverDataSourceItem gets no list and
     * passes null.
     */
    public void loadDataSourceItem(String category, String code, Callback<DataSourceItem> callback) {
        if (dataSourceMap.get(category) == null) {
            loadDataSource(category, (data) -> deliverDataSourceItem(callback, category, code, data));
            return;
        }
        if (callback != null) {
            ArrayList<DataSourceItem> list = dataSourceMap.get(category);
            if (CollectionUtils.isEmpty(list)) {
                callback.accept(null);
                return;
            }
            for (DataSourceItem item: list) {
                if (TextUtils.equals(code, item.getValue())) {
                    callback.accept(item);
                    return;
                }
            }
        }
    }

    /**
     * Starts four separate requests with no callbacks, only to fill dataSourceMap ahead of use.
     */
    public void preloadDataSources() {
        loadDataSource(TYPE_INDUSTRY, null);
        loadDataSource(TYPE_SEX, null);
        loadDataSource(TYPE_WHETHER, null);
        loadDataSource(TYPE_ENTERPRISE_SIZE, null);
    }
}
