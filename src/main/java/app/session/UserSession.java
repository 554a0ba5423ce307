/*
 * Holds the logged-in user's session (account, role, organization, brands, exhibitions and
 * customer data) in a process-wide singleton. Most setters update a memory field and also write it
 * to PrefsStore asynchronously, as JSON or an int. The matching getter returns the cached field;
 * when that field is null, empty or zero, it rebuilds it from the stored value. logout wipes
 * stored and cached data, returns to the login screen, unbinds push and posts a logout event.
 * PushManager reads account and organization info from here to build its push alias.
 */
package app.session;

import android.content.Intent;
import android.text.TextUtils;

import app.common.prefs.PrefsStore;
import app.util.collection.CollectionUtils;
import app.event.EventBusUtils;
import app.event.StringUtils;
import app.util.json.GsonUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.digitalexpo.base.biz.bean.AccountInfo;
import com.alibaba.digitalexpo.base.biz.bean.BrandInfo;
import com.alibaba.digitalexpo.base.biz.bean.CustomerInfo;
import com.alibaba.digitalexpo.base.biz.bean.ExhibitionInfo;
import com.alibaba.digitalexpo.base.biz.bean.OrganizationInfo;

import java.util.List;

/**
 * 用户信息类
 * 用于保存用户的集合信息（包括账号信息，组织信息，品牌信息，展会信息）
 */
public class UserSession {

  /**
   * Volatile so that the double-checked locking in getInstance publishes a fully constructed
   * instance to other threads.
   */
  private static volatile UserSession instance;
  /**
   * Memory only: the setter never writes it to prefs, so it is null in a fresh process.
   */
  private String mAccessCode;
  /**
   * Memory only, but getAccount rebuilds it from the stored account info whenever it is empty.
   */
  private String mAccount;
  private AccountInfo mAccountInfo;
  private String mAppUid;
  private String mAccountRole;
  /**
   * Memory only; unlike the user ID inside the account info, it does not survive a restart.
   */
  private String mUserId;
  /**
   * Counts use zero or below to mean "not loaded", so their getters re-read prefs whenever the
   * field is 0 or negative.
   */
  private int mBrandCount;
  private List<BrandInfo> mBrandInfoList;
  private BrandInfo mBrandInfo;
  private ExhibitionInfo mDefaultExhibitionInfo;
  private int mOrganizationCount;
  private OrganizationInfo mOrganizationInfo;
  private CustomerInfo mCustomerInfo;
  private ExhibitionInfo mExhibitionInfo;
  /**
   * 当前选中的展会信息。
   */
  private ExhibitionInfo mCurrentExhibitionInfo;

  /**
   * 当前选中的品牌信息
   */
  private BrandInfo mSelectedBrandInfo;

  /**
   * 当前选择的展会信息
   */
  private ExhibitionInfo mSelectedExhibitionInfo;
  /**
   * Count of default exhibitions; hasMultipleExhibitions compares it against 1.
   */
  private int mDefaultExhibitionCount;

  /**
   * Private, so getInstance is the only way in. Loading customer info here lets
   * hasCustomerService, which reads the field directly, see the stored data.
   */
  private UserSession() {
    /***
     * 初始化用户信息
     */
    getCustomerInfo();
  }

  /**
   * Stored values are overwritten with empty strings or 0 rather than removed, and the getters
   * treat those values as absent. The writes are async, while the memory fields reset immediately.
   * mAccessCode, mAccount, mUserId and the selected brand and exhibition are not reset here.
   */
  private void _clearSession() {
    PrefsStore.getDefault().putStringAsync("authorization", "");
    PrefsStore.getDefault().putStringAsync("accountInfo", "");
    PrefsStore.getDefault().putStringAsync("brandInfo", "");
    PrefsStore.getDefault().putStringAsync("organizationInfo", "");
    PrefsStore.getDefault().putIntAsync("brandCount", 0);
    PrefsStore.getDefault().putIntAsync("organizationCount", 0);
    PrefsStore.getDefault().putStringAsync("customerInfo", "");
    PrefsStore.getDefault().putStringAsync("exhibitionInfo", "");
    PrefsStore.getDefault().putStringAsync("inquiryExhibitionInfo", "");
    PrefsStore.getDefault().putStringAsync("defaultExhibitionInfo", "");
    PrefsStore.getDefault().putIntAsync("defaultExhibitionCount", 0);
    PrefsStore.getDefault().putStringAsync("appUid", "");
    PrefsStore.getDefault().putStringAsync("imAppKey", "");
    PrefsStore.getDefault().putStringAsync("keyPassPointSelected", "");
    PrefsStore.getDefault().putStringAsync("brandInfoList", "");
    PrefsStore.getDefault().putStringAsync("accountRole", "");
    mAppUid = "";
    mAccountInfo = null;
    mAccountRole = "";
    mBrandInfoList = null;
    mBrandCount = 0;
    mBrandInfo = null;
    mOrganizationCount = 0;
    mOrganizationInfo = null;
    mCustomerInfo = null;
    mExhibitionInfo = null;
    mCurrentExhibitionInfo = null;
    mDefaultExhibitionInfo = null;
    mDefaultExhibitionCount = 0;
  }

  /**
   * The first, unsynchronized check keeps later calls lock-free. The second check inside the lock
   * stops two racing threads from both constructing an instance.
   */
  public static UserSession getInstance() {
    if (instance == null) {
      synchronized (UserSession.class) {
        if (instance == null) {
          instance = new UserSession();
        }
      }
    }
    return instance;
  }

  /**
   * Memory is cleared before navigation. The new-task and clear-task flags drop the existing back
   * stack so Back cannot return to logged-in screens. Push is then unbound fire-and-forget, with
   * no callback.
   */
  public void logout() {
    _clearSession();
    ARouter.getInstance()
        .build("/app/loginActivity")
        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
        .withTransition(0, 0)
        .navigation();
    PushManager.unbindPushAccount(null);
    EventBusUtils.postEvent("eventLogout");
  }

  public void setAccessCode(String accessCode) {
    mAccessCode = accessCode;
  }

  public void setAccount(String account) {
    mAccount = account;
  }

  public void setAppUid(String uid) {
    mAppUid = uid;
    PrefsStore.getDefault().putStringAsync("appUid", uid);
  }

  public void setBrandCount(int count) {
    mBrandCount = count;
    PrefsStore.getDefault().putIntAsync("brandCount", count);
  }

  /**
   * The count is updated only for a non-empty list. A null or empty list still replaces the cached
   * and stored list, but the previous brand count stays, so hasMultipleBrands can keep its old
   * answer.
   */
  public void setBrandInfoList(List<BrandInfo> brandInfoList) {
    mBrandInfoList = brandInfoList;
    if (CollectionUtils.isNotEmpty(brandInfoList)) {
      setBrandCount(brandInfoList.size());
    }

    PrefsStore.getDefault().putStringAsync("brandInfoList", GsonUtils.toJson(brandInfoList));
  }

  public void setBrandInfo(BrandInfo brandInfo) {
    mBrandInfo = brandInfo;
    PrefsStore.getDefault().putStringAsync("brandInfo", GsonUtils.toJson(brandInfo));
  }

  public void setOrganizationInfo(OrganizationInfo organizationInfo) {
    mOrganizationInfo = organizationInfo;
    PrefsStore.getDefault().putStringAsync("organizationInfo",
        GsonUtils.toJson(organizationInfo));
  }

  public void setCustomerInfo(CustomerInfo customerInfo) {
    mCustomerInfo = customerInfo;
    PrefsStore.getDefault().putStringAsync("customerInfo", GsonUtils.toJson(customerInfo));
  }

  /**
   * A null argument clears only the memory field. The stored JSON stays, so the next
   * getDefaultExhibitionInfo call loads the old value again.
   */
  public void setDefaultExhibitionInfo(ExhibitionInfo defaultExhibitionInfo) {
    mDefaultExhibitionInfo = defaultExhibitionInfo;
    if (defaultExhibitionInfo == null) {
      return;
    }
    PrefsStore.getDefault().putStringAsync("defaultExhibitionInfo",
        GsonUtils.toJson(defaultExhibitionInfo));
  }

  public void setDefaultExhibitionCount(int count) {
    mDefaultExhibitionCount = count;
    PrefsStore.getDefault().putIntAsync("defaultExhibitionCount",
        mDefaultExhibitionCount);
  }

  /**
   * Same as the default exhibition: null clears memory only, and getExhibitionInfo reloads the
   * stored value on its next call.
   */
  public void setExhibitionInfo(ExhibitionInfo exhibitionInfo) {
    mExhibitionInfo = exhibitionInfo;
    if (exhibitionInfo == null) {
      return;
    }

    PrefsStore.getDefault().putStringAsync("exhibitionInfo",
        GsonUtils.toJson(exhibitionInfo));
  }

  /**
   * Memory only; while it is unset, getCurrentExhibition falls back to the default exhibition.
   */
  public void setCurrentExhibition(ExhibitionInfo exhibitionInfo) {
    mCurrentExhibitionInfo = exhibitionInfo;
  }

  public void setOrganizationCount(int count) {
    mOrganizationCount = count;
    PrefsStore.getDefault().putIntAsync("organizationCount", count);
  }

  public void setSelectedBrand(BrandInfo brandInfo) {
    this.mSelectedBrandInfo = brandInfo;
  }

  public void setSelectedExhibition(ExhibitionInfo exhibitionInfo) {
    this.mSelectedExhibitionInfo = exhibitionInfo;
  }

  public void setUserId(String userId) {
    this.mUserId = userId;
  }

  public void setAccountRole(String userRole) {
    this.mAccountRole = userRole;
    PrefsStore.getDefault().putStringAsync("accountRole", userRole);
  }

  /**
   * True only for counts above one: 2 brands gives true, while 1 or 0 gives false.
   */
  public boolean hasMultipleBrands() {
    return getBrandCount() > 1;
  }

  public boolean hasMultipleExhibitions() {
    return getDefaultExhibitionCount() > 1;
  }

  public boolean hasMultipleOrganizations() {
    return getOrganizationCount() > 1;
  }

  /**
   * Null is ignored, so this cannot clear account info; only _clearSession does that. It also
   * refreshes mAccount from the account number.
   */
  public void setAccountInfo(AccountInfo accountInfo) {
    if (accountInfo == null) {
      return;
    }
    mAccountInfo = accountInfo;
    setAccount(accountInfo.getAccountNum());
    PrefsStore.getDefault().putStringAsync("accountInfo",
        GsonUtils.toJson(accountInfo));
  }

  public String getAccessCode() {
    return mAccessCode;
  }

  public String getAccount() {
    // Falls back to the account number from the cached or stored account info when no account was
    // set directly.
    if (TextUtils.isEmpty(mAccount) && getAccountInfo() != null) {
      mAccount = getAccountInfo().getAccountNum();
    }
    return mAccount;
  }

  public String getAccountUserId() {
    if (getAccountInfo() != null) {
      return getAccountInfo().getUserId();
    }
    return null;
  }

  /**
   * Lazy load: when nothing is cached, the stored JSON is parsed. An empty string (the value after
   * logout) or a null parse result leaves the result null, and the lookup is repeated on the next
   * call.
   */
  public AccountInfo getAccountInfo() {
    if (mAccountInfo == null) {
      String userInfoJson = PrefsStore.getDefault().getString("accountInfo", "");
      if (!StringUtils.isEmpty(userInfoJson)) {
        AccountInfo accountInfo = (AccountInfo) GsonUtils.fromJson(userInfoJson, AccountInfo.class);
        if (accountInfo != null) {
          mAccountInfo = accountInfo;
        }
      }
    }
    return mAccountInfo;
  }

  /**
   * The fallback is cached, so a later change to the default exhibition does not reach a current
   * exhibition that was already resolved, until setCurrentExhibition is called.
   */
  public ExhibitionInfo getCurrentExhibition() {
    if (mCurrentExhibitionInfo == null) {
      mCurrentExhibitionInfo = getDefaultExhibitionInfo();
    }
    return mCurrentExhibitionInfo;
  }

  /**
   * Uses the same fallback as getCurrentExhibition but keeps it in its own field, so the current
   * and selected exhibitions can diverge.
   */
  public ExhibitionInfo getSelectedExhibition() {
    if (mSelectedExhibitionInfo == null) {
      mSelectedExhibitionInfo = getDefaultExhibitionInfo();
    }
    return mSelectedExhibitionInfo;
  }

  public ExhibitionInfo getDefaultExhibitionInfo() {
    if (mDefaultExhibitionInfo == null) {
      String brandListJson = PrefsStore.getDefault().getString("defaultExhibitionInfo", "");
      if (!StringUtils.isEmpty(brandListJson)) {
        ExhibitionInfo brandInfo = GsonUtils.fromJson(brandListJson, ExhibitionInfo.class);
        if (brandInfo != null) {
          mDefaultExhibitionInfo = brandInfo;
        }
      }
    }
    return mDefaultExhibitionInfo;
  }

  /**
   * If the stored count is 0, every call reads prefs again; a count set to zero in memory is also
   * replaced by the stored value.
   */
  public int getDefaultExhibitionCount() {
    if (mDefaultExhibitionCount <= 0) {
      mDefaultExhibitionCount = PrefsStore.getDefault().getInt(
          "defaultExhibitionCount", 0);
    }
    return mDefaultExhibitionCount;
  }

  public ExhibitionInfo getExhibitionInfo() {
    if (mExhibitionInfo == null) {
      String exhibitionInfoJson = PrefsStore.getDefault().getString("exhibitionInfo", "");
      if (!StringUtils.isEmpty(exhibitionInfoJson)) {
        ExhibitionInfo exhibitionInfo = GsonUtils.fromJson(exhibitionInfoJson,
            ExhibitionInfo.class);
        if (exhibitionInfo != null) {
          mExhibitionInfo = exhibitionInfo;
        }
      }
    }
    return mExhibitionInfo;
  }

  public BrandInfo getSelectedBrand() {
    return mSelectedBrandInfo;
  }

  public String getAppUid() {
    if (StringUtils.isEmpty(mAppUid)) {
      mAppUid = PrefsStore.getDefault().getString("appUid", "");
    }
    return mAppUid;
  }

  /**
   * Not cached: it is read from prefs on every call, and this class writes it only when clearing
   * it in _clearSession.
   */
  public String getAuthorization() {
    return PrefsStore.getDefault().getString("authorization", "");
  }

  public int getBrandCount() {
    if (mBrandCount <= 0) {
      mBrandCount = PrefsStore.getDefault().getInt("brandCount", 0);
    }
    return mBrandCount;
  }

  /**
   * The list is parsed with fromJsonList, and the prefs lookup repeats on each call until a
   * non-null list is cached.
   */
  public List<BrandInfo> getBrandInfoList() {
    if (mBrandInfoList == null) {
      String brandListJson = PrefsStore.getDefault().getString("brandInfoList", "");
      if (!StringUtils.isEmpty(brandListJson)) {
        List<BrandInfo> brandInfos = GsonUtils.fromJsonList(brandListJson, BrandInfo.class);
        if (brandInfos != null) {
          mBrandInfoList = brandInfos;
        }
      }
    }
    return mBrandInfoList;
  }

  public BrandInfo getBrandInfo() {
    if (mBrandInfo == null) {
      String brandInfoJson = PrefsStore.getDefault().getString("brandInfo", "");
      if (!StringUtils.isEmpty(brandInfoJson)) {
        BrandInfo brandInfo = (BrandInfo) GsonUtils.fromJson(brandInfoJson, BrandInfo.class);
        if (brandInfo != null) {
          mBrandInfo = brandInfo;
        }
      }
    }
    return mBrandInfo;
  }

  public OrganizationInfo getOrganizationInfo() {
    if (mOrganizationInfo == null) {
      String organizationInfoJson = PrefsStore.getDefault().getString("organizationInfo",
          "");
      if (!StringUtils.isEmpty(organizationInfoJson)) {
        OrganizationInfo organizationInfo =
            (OrganizationInfo) GsonUtils.fromJson(organizationInfoJson, OrganizationInfo.class);
        if (organizationInfo != null) {
          mOrganizationInfo = organizationInfo;
        }
      }
    }
    return mOrganizationInfo;
  }

  public CustomerInfo getCustomerInfo() {
    if (mCustomerInfo == null) {
      String customerInfoJson = PrefsStore.getDefault().getString("customerInfo", "");
      if (!StringUtils.isEmpty(customerInfoJson)) {
        CustomerInfo customerInfo = (CustomerInfo) GsonUtils.fromJson(customerInfoJson, CustomerInfo.class);
        if (customerInfo != null) {
          mCustomerInfo = customerInfo;
        }
      }
    }
    return mCustomerInfo;
  }

  public int getOrganizationCount() {
    if (mOrganizationCount <= 0) {
      mOrganizationCount = PrefsStore.getDefault().getInt("organizationCount",
          0);
    }
    return mOrganizationCount;
  }

  public String getUserId() {
    return mUserId;
  }

  /**
   * An empty role is not cached, so every call with no role set reads prefs again.
   */
  public String getUserRole() {
    if (StringUtils.isEmpty(mAccountRole)) {
      mAccountRole = PrefsStore.getDefault().getString("accountRole", "");
    }
    return mAccountRole;
  }

  /**
   * Boss covers both the sponsor and exhibitor roles. Matching is by exact string, so an empty or
   * unknown role gives false.
   */
  public boolean isBoss() {
    return "SPONSOR_BOSS".equals(getUserRole()) ||
        "EXHIBITOR_BOSS".equals(getUserRole());
  }

  /**
   * Reads the field directly instead of calling getCustomerInfo, so it relies on the constructor
   * or setCustomerInfo having filled it.
   */
  public boolean hasCustomerService() {
    return mCustomerInfo != null && !StringUtils.isEmpty(mCustomerInfo.getCustomerServiceId());
  }

  /**
   * Logged in means only that the stored authorization value is non-empty.
   */
  public boolean isLoggedIn() {
    return !StringUtils.isEmpty(getAuthorization());
  }

  /**
   * Covers both the boss and employee sponsor roles, so SPONSOR_BOSS counts as both a boss and a
   * sponsor.
   */
  public boolean isSponsor() {
    return "SPONSOR_BOSS".equals(getUserRole()) || "SPONSOR_EMPLOYEE".equals(getUserRole());
  }

}
