/*
 * Process-wide holder of the logged-in account's session data, backed by PreferencesManage so it
 * survives restarts. Most getters load lazily: when the field is null, or empty or zero for role
 * and counts, they read the value or JSON stored under a fixed key and cache it. The matching
 * setters update both the field and the stored copy, while userId, accessCode and selectBrandInfo
 * live only in memory. Login state is simply whether a non-empty authorization string is stored.
 * logout wipes the stored keys and cached fields, then routes to the login screen and signs out of
 * push and IM.
 */
package com.alibaba.digitalexpo.workspace.manager;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import app.util.collection.CollectionUtils;
import com.alibaba.digitalexpo.base.utils.data.GsonUtil;
import com.alibaba.digitalexpo.base.utils.storage.PreferencesManage;
import com.alibaba.digitalexpo.workspace.home.bean.CustomerInfo;
import com.alibaba.digitalexpo.workspace.home.bean.ExhibitionInfo;
import com.alibaba.digitalexpo.workspace.im.util.IMBiz;
import com.alibaba.digitalexpo.workspace.login.bean.AccountInfo;
import com.alibaba.digitalexpo.workspace.push.PushManager;
import com.alibaba.digitalexpo.workspace.select.bean.BrandInfo;
import com.alibaba.digitalexpo.workspace.select.bean.OrganizationInfo;
import com.alibaba.digitalexpo.workspace.utils.StringUtils;

import java.util.List;

public class AccountManager {
    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile AccountManager accountManager = null;

    /**
     * The lock is taken only while the instance is still null; the second check inside stops two
     * threads from both constructing one.
     */
    public static AccountManager getInstance() {
        if (accountManager == null) {
            synchronized (AccountManager.class) {
                if (accountManager == null) {
                    accountManager = new AccountManager();
                }
            }
        }
        return accountManager;
    }

    private AccountInfo accountInfo;
    private String userRole;
    private int brandCount;
    private int organizationCount;
    private CustomerInfo customerInfo;
    private ExhibitionInfo mExhibitionInfo;
    private BrandInfo currentBrand;
    private OrganizationInfo currentOrganization;
    private String userId;
    private String accessCode;
    private List<BrandInfo> brandInfoList;
    private BrandInfo selectBrandInfo;


    private AccountManager() {
        // Preloads the customerInfo field from preferences, so isCustomer, which reads the field
        // directly, works after a restart.
        getCustomerInfo();
    }

    public boolean isLogin() {
        // Example: after logout clearData stores an empty string here, so isLogin returns false.
        String authorization = getAuthorization();
        return !StringUtils.isEmpty(authorization);
    }

    public String getAuthorization() {
        return PreferencesManage.getInstance().getString("authorization", "");
    }

    public AccountInfo getAccountInfo() {
        // On a miss with nothing stored or an unparsable value, null is returned and the lookup
        // repeats on the next call.
        if (accountInfo == null) {
            String accountInfoJson = PreferencesManage.getInstance().getString("accountInfo", "");
            if (!StringUtils.isEmpty(accountInfoJson)) {
                AccountInfo accountInfoCache = (AccountInfo) GsonUtil.parseGson(accountInfoJson, AccountInfo.class);
                if (accountInfoCache != null) {
                    accountInfo = accountInfoCache;
                }
            }
        }
        return accountInfo;
    }

    /***
     * 存储账号
     * @param accountInfo
     */
    public void updateAccountInfo(AccountInfo accountInfo) {
        // Null is ignored, so this cannot clear the account; only clearData does.
        if (accountInfo == null) {
            return;
        }
        this.accountInfo = accountInfo;
        PreferencesManage.getInstance().putString("accountInfo", GsonUtil.toJson(accountInfo));
    }

    public BrandInfo getCurrentBrand() {
        if (currentBrand == null) {
            String brandInfoJson = PreferencesManage.getInstance().getString("brandInfo", "");
            if (!StringUtils.isEmpty(brandInfoJson)) {
                BrandInfo brandInfoCache = (BrandInfo) GsonUtil.parseGson(brandInfoJson, BrandInfo.class);
                if (brandInfoCache != null) {
                    currentBrand = brandInfoCache;
                }
            }
        }
        return currentBrand;
    }

    public void setCurrentBrand(BrandInfo brandInfo) {
        this.currentBrand = brandInfo;
        PreferencesManage.getInstance().putString("brandInfo", GsonUtil.toJson(brandInfo));
    }

    public OrganizationInfo getCurrentOrganization() {
        if (currentOrganization == null) {
            String organizationInfoJson = PreferencesManage.getInstance().getString("organizationInfo", "");
            if (!StringUtils.isEmpty(organizationInfoJson)) {
                OrganizationInfo organizationInfoCache = (OrganizationInfo) GsonUtil.parseGson(organizationInfoJson, OrganizationInfo.class);
                if (organizationInfoCache != null) {
                    currentOrganization = organizationInfoCache;
                }
            }
        }
        return currentOrganization;
    }

    public void setCurrentOrganization(OrganizationInfo organizationInfo) {
        this.currentOrganization = organizationInfo;
        PreferencesManage.getInstance().putString("organizationInfo", GsonUtil.toJson(organizationInfo));
    }

    public CustomerInfo getCustomerInfo() {
        if (customerInfo == null) {
            String customerInfoJson = PreferencesManage.getInstance().getString("customerInfo", "");
            if (!StringUtils.isEmpty(customerInfoJson)) {
                CustomerInfo customerInfoCache = (CustomerInfo) GsonUtil.parseGson(customerInfoJson, CustomerInfo.class);
                if (customerInfoCache != null) {
                    customerInfo = customerInfoCache;
                }
            }
        }
        return customerInfo;
    }

    public void setCustomerInfo(CustomerInfo customerInfo) {
        this.customerInfo = customerInfo;
        PreferencesManage.getInstance().putString("customerInfo", GsonUtil.toJson(customerInfo));
    }

    public String getUserRole() {
        // An empty role counts as a miss too, so an empty stored role is re-read on every call.
        if (StringUtils.isEmpty(userRole)) {
            userRole = PreferencesManage.getInstance().getString("accountRole", "");
        }
        return userRole;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
        PreferencesManage.getInstance().putString("accountRole", userRole);
    }

    public int getBrandCount() {
        // Zero or below means not loaded; since a stored 0 keeps the field at 0, the read repeats
        // each time.
        if (brandCount <= 0) {
            brandCount = PreferencesManage.getInstance().getInt("brandCount", 0);
        }
        return brandCount;
    }

    public void setBrandCount(int brandCount) {
        this.brandCount = brandCount;
        PreferencesManage.getInstance().putInt("brandCount", brandCount);
    }

    public int getOrganizationCount() {
        if (organizationCount <= 0) {
            organizationCount = PreferencesManage.getInstance().getInt("organizationCount", 0);
        }
        return organizationCount;
    }

    public void setOrganizationCount(int organizationCount) {
        this.organizationCount = organizationCount;
        PreferencesManage.getInstance().putInt("organizationCount", organizationCount);
    }

    /**
     * userId and accessCode are never persisted and clearData does not reset them.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAccessCode() {
        return accessCode;
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    public List<BrandInfo> getBrandInfoList() {
        if (brandInfoList == null) {
            String brandListJson = PreferencesManage.getInstance().getString("brandInfoList", "");
            if (!StringUtils.isEmpty(brandListJson)) {
                List<BrandInfo> brandListCache = GsonUtil.fromJsonToList(brandListJson, BrandInfo.class);
                if (brandListCache != null) {
                    brandInfoList = brandListCache;
                }
            }
        }
        return brandInfoList;
    }


    public void setBrandInfoList(List<BrandInfo> brandInfoList) {
        this.brandInfoList = brandInfoList;
        // The count is updated only for a non-empty list; a null or empty list overwrites the
        // stored list but leaves the previous count in place.
        if (CollectionUtils.isNotEmpty(brandInfoList)) {
            setBrandCount(brandInfoList.size());
        }
        PreferencesManage.getInstance().putString("brandInfoList", GsonUtil.toJson(brandInfoList));
    }

    public BrandInfo getSelectBrandInfo() {
        return selectBrandInfo;
    }

    /**
     * Memory only, separate from currentBrand, and not reset by logout.
     */
    public void setSelectBrandInfo(BrandInfo selectBrandInfo) {
        this.selectBrandInfo = selectBrandInfo;
    }

    public ExhibitionInfo getExhibitionInfo() {
        if (mExhibitionInfo == null) {
            String exhibitionInfoStr = PreferencesManage.getInstance().getString("exhibitionInfo", "");
            if (!StringUtils.isEmpty(exhibitionInfoStr)) {
                ExhibitionInfo exhibitionInfoCache = GsonUtil.fromJson(exhibitionInfoStr, ExhibitionInfo.class);
                if (exhibitionInfoCache != null) {
                    mExhibitionInfo = exhibitionInfoCache;
                }
            }
        }
        return mExhibitionInfo;
    }

    public void setExhibitionInfo(ExhibitionInfo exhibitionInfo) {
        this.mExhibitionInfo = exhibitionInfo;
        // A null argument clears only the field and leaves the stored copy, so the next
        // getExhibitionInfo loads it again from preferences.
        if (exhibitionInfo != null) {
            PreferencesManage.getInstance().putString("exhibitionInfo", GsonUtil.toJson(exhibitionInfo));
        }
    }

    /**
     * Reads the count recorded by setBrandInfoList; example: 2 brands gives true, 1 or 0 gives
     * false.
     */
    public boolean showBrand() {
        //大于1个需要展示
        return getBrandCount() > 1;
    }

    public boolean showOrganization() {
        //大于1个需要展示
        return getOrganizationCount() > 1;
    }

    public boolean isBoss() {
        // Boss covers both the sponsor and the exhibitor boss roles; the sponsor check below
        // covers boss and employee.
        return TextUtils.equals(getUserRole(), "SPONSOR_BOSS") || TextUtils.equals(getUserRole(), "EXHIBITOR_BOSS");
    }

    public boolean isSponsor() {
        return TextUtils.equals(getUserRole(), "SPONSOR_BOSS") || TextUtils.equals(getUserRole(), "SPONSOR_EMPLOYEE");
    }

    public boolean isCustomer() {
        // Reads the field directly rather than through getCustomerInfo, relying on the constructor
        // preload or setCustomerInfo.
        return customerInfo != null && !StringUtils.isEmpty(customerInfo.getCustomerServiceId());
    }

    public void logout() {
        // Data is cleared before navigating so the login screen starts with isLogin false; the
        // flags replace the whole task stack and the zero transitions turn off animation.
        clearData();
        ARouter.getInstance().build("/app/loginActivity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .withTransition(0, 0)
                .navigation();
        //退出push
        PushManager.unbindAccount(null);
        IMBiz.logoutIM();
    }

    /**
     * Each key is reset to its empty form and each cached field is nulled or zeroed, so the lazy
     * getters find nothing stale to reload.
     */
    private void clearData() {
        PreferencesManage.getInstance().putString("authorization", "");
        PreferencesManage.getInstance().putString("accountInfo", "");
        PreferencesManage.getInstance().putString("brandInfo", "");
        PreferencesManage.getInstance().putString("organizationInfo", "");
        PreferencesManage.getInstance().putInt("brandCount", 0);
        PreferencesManage.getInstance().putInt("organizationCount", 0);
        PreferencesManage.getInstance().putString("customerInfo", "");
        PreferencesManage.getInstance().putString("exhibitionInfo", "");
        PreferencesManage.getInstance().putString("brandInfoList", "");
        PreferencesManage.getInstance().putString("accountRole", "");

        accountInfo = null;
        // Set to an empty string rather than null; getUserRole treats both as not loaded.
        userRole = "";
        brandCount = 0;
        currentBrand = null;
        organizationCount = 0;
        currentOrganization = null;
        customerInfo = null;
        mExhibitionInfo = null;
        brandInfoList = null;
    }

}
