/*
 * Holds one user account, with a getter and setter per field and no logic or checks. The fields
 * carry no serialization annotations, so a reflection-based mapper such as Gson would match them
 * by their exact Java names. The nested RoleInfo carries the account's role. Its name and
 * description are LanguageModel values that callers resolve to the app language through
 * LanguageModel.get().
 */
package com.alibaba.digitalexpo.base.biz.bean;

public class AccountInfo {
    private String accountNum;
    private String avatar;
    /**
     * Times are kept as strings exactly as set; nothing here parses or checks their format.
     */
    private String createTime;
    private String creatorId;
    /**
     * The Object-typed fields (email, extParam, mobile, password, userType) give back whatever
     * value was stored, so callers must check the runtime type before casting.
     */
    private Object email;
    private Object extParam;
    /**
     * A primitive int, so it reads 0 until set; this class gives its values no meaning.
     */
    private int isDelete;
    private String legalEntityId;
    private Object mobile;
    private String modifierId;
    private String modifyTime;
    private String nickName;
    private Object password;
    private String roleDefaultType;
    /**
     * Null until setRoleInfo is called, so getRoleInfo().getRoleName() fails on an account with no
     * role set.
     */
    private RoleInfo roleInfo;
    private String tenantId;
    private String userId;
    private String userStatus;
    private Object userType;

    /**
     * Role attached to an account: roleName and description are bilingual LanguageModel values,
     * while roleCode and roleType are plain strings compared by callers as they stand.
     */
    public static class RoleInfo {
        /**
         * Untyped like the Object fields of the outer class; the shown code never reads it as a
         * number.
         */
        private Object count;
        private LanguageModel description;
        private String roleCode;
        private LanguageModel roleName;
        private String roleType;

        public Object getCount() {
            return this.count;
        }

        /**
         * May return null; call get() on the result only after a null check.
         */
        public LanguageModel getDescription() {
            return this.description;
        }

        public String getRoleCode() {
            return this.roleCode;
        }

        /**
         * Call get() on the result to pick the English or Chinese text for the current language.
         */
        public LanguageModel getRoleName() {
            return this.roleName;
        }

        public String getRoleType() {
            return this.roleType;
        }

        public void setCount(Object count) {
            this.count = count;
        }

        public void setDescription(LanguageModel description) {
            this.description = description;
        }

        public void setRoleCode(String roleCode) {
            this.roleCode = roleCode;
        }

        public void setRoleName(LanguageModel roleName) {
            this.roleName = roleName;
        }

        public void setRoleType(String roleType) {
            this.roleType = roleType;
        }
    }

    public String getAccountNum() {
        return this.accountNum;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getCreatorId() {
        return this.creatorId;
    }

    public Object getEmail() {
        return this.email;
    }

    public Object getExtParam() {
        return this.extParam;
    }

    /**
     * Returns the raw int with no mapping to a boolean.
     */
    public int getIsDelete() {
        return this.isDelete;
    }

    public String getLegalEntityId() {
        return this.legalEntityId;
    }

    public Object getMobile() {
        return this.mobile;
    }

    public String getModifierId() {
        return this.modifierId;
    }

    public String getModifyTime() {
        return this.modifyTime;
    }

    public String getNickName() {
        return this.nickName;
    }

    public Object getPassword() {
        return this.password;
    }

    public String getRoleDefaultType() {
        return this.roleDefaultType;
    }

    public RoleInfo getRoleInfo() {
        return this.roleInfo;
    }

    public String getTenantId() {
        return this.tenantId;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getUserStatus() {
        return this.userStatus;
    }

    public Object getUserType() {
        return this.userType;
    }

    /**
     * Each setter stores the reference as passed, null included, with no copy and no validation.
     */
    public void setAccountNum(String accountNum) {
        this.accountNum = accountNum;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public void setEmail(Object email) {
        this.email = email;
    }

    public void setExtParam(Object extParam) {
        this.extParam = extParam;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setLegalEntityId(String legalEntityId) {
        this.legalEntityId = legalEntityId;
    }

    public void setMobile(Object mobile) {
        this.mobile = mobile;
    }

    public void setModifierId(String modifierId) {
        this.modifierId = modifierId;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPassword(Object password) {
        this.password = password;
    }

    public void setRoleDefaultType(String roleDefaultType) {
        this.roleDefaultType = roleDefaultType;
    }

    public void setRoleInfo(RoleInfo roleInfo) {
        this.roleInfo = roleInfo;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public void setUserType(Object userType) {
        this.userType = userType;
    }
}
