// Stand-in app server (see ExpoServer): signing in by code, brand and organization, the token,
// the customer-service record, the IM uid and IM token, and signing out.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

class LoginApi {

    private final ExpoServer server;
    /** The access code of each account user that passed the code step. */
    private final Map<String, String> accessCodes = new HashMap<>();

    LoginApi(ExpoServer server) {
        this.server = server;
        server.route("POST", "/api/v2/message/send/verification", call -> {
            String account = call.param("account");
            if ("LOGIN_VERIFY_CODE".equals(call.param("codeType")) && account(account) == null) {
                throw new ExpoServer.Failure("ACCOUNT_NOT_EXIST", "账号不存在 No such account");
            }
            server.sendCode(account);
            return null;
        });
        server.route("POST", "/api/v2/auth/sys/login/brands", call -> {
            JsonObject account = account(call.param("account"));
            if (account == null) {
                throw new ExpoServer.Failure("ACCOUNT_NOT_EXIST", "账号不存在 No such account");
            }
            server.checkCode(call.param("account"), call.param("verifyCode"));
            String accessCode = UUID.randomUUID().toString();
            accessCodes.put(account.get("userId").getAsString(), accessCode);
            return brands(account);
        });
        // The signed-in user's brands, to switch brand or organization with the access code of the sign-in.
        server.route("GET", "/api/v2/auth/sys/center/brands", call -> brands(server.first("accounts", "userId", call.session().get("userId").getAsString())));
        server.route("POST", "/api/v2/auth/sys/login/organizations", call -> {
            JsonObject account = account(call.param("account"));
            if (account == null || !accessCodes.containsKey(account.get("userId").getAsString())) {
                throw new ExpoServer.Failure("ACCOUNT_NOT_VERIFIED", "请先验证账号 Verify the account first");
            }
            return loginInfo(account, brand(account, call.param("tenantId")).getAsJsonArray("organizations"));
        });
        server.route("POST", "/api/v2/auth/sys/login/token", call -> {
            String userId = call.param("userId");
            JsonObject account = server.first("accounts", "userId", userId);
            if (account == null || !accessCodes.containsKey(userId) || !accessCodes.get(userId).equals(call.param("accessCode"))) {
                throw new ExpoServer.Failure("ACCESS_CODE_INVALID", "登录信息已失效 Sign-in code no longer valid");
            }
            JsonObject organization = null;
            for (JsonElement element : brand(account, call.param("tenantId")).getAsJsonArray("organizations")) {
                if (element.getAsJsonObject().get("userId").getAsString().equals(call.param("rootUserId"))) {
                    organization = element.getAsJsonObject();
                }
            }
            if (organization == null || !organization.has("userRole")) {
                throw new ExpoServer.Failure("USER_HAS_NO_APP_AUTH", "无权限 No access");
            }
            JsonObject session = new JsonObject();
            session.addProperty("account", account.get("account").getAsString());
            session.addProperty("userId", userId);
            session.addProperty("rootUserId", call.param("rootUserId"));
            session.addProperty("bizProfileId", call.param("bizProfileId"));
            session.addProperty("tenantId", call.param("tenantId"));
            session.add("userRole", organization.get("userRole"));
            session.add("appUid", organization.get("appUid"));
            JsonObject token = new JsonObject();
            token.addProperty("authorization", server.signIn(session));
            token.add("userRole", organization.get("userRole"));
            return token;
        });
        server.route("GET", "/api/v2/customer/service/getDetailByUserId", call -> {
            JsonObject session = call.session();
            for (JsonObject service : server.where("customerServices", "userId", session.get("rootUserId").getAsString())) {
                if (service.get("tenantId").equals(session.get("tenantId"))) {
                    return service;
                }
            }
            return null;
        });
        server.route("POST", "/api/v2/app/negotiation/getImChatAppUid", call -> call.session().get("appUid"));
        server.route("GET", "/api/v2/app/negotiation/key/*", call -> server.data.get("imAppKey"));
        server.route("GET", "/api/v2/negotiation/token", call -> {
            if (call.param("appUid") == null || call.param("appUid").isEmpty()) {
                throw new ExpoServer.Failure("PARAM_ERROR", "appUid missing");
            }
            JsonObject token = new JsonObject();
            token.addProperty("accessToken", UUID.randomUUID().toString());
            token.addProperty("refreshToken", UUID.randomUUID().toString());
            return token;
        });
        server.route("GET", "/(service|privacy)", call -> new ExpoServer.Raw(
                server.data.getAsJsonObject("agreements").get(call.arg(1)).getAsString().getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8"));
        server.route("POST", "/api/v2/auth/sys/logout", call -> {
            call.session();
            server.signOut(call.token());
            return null;
        });
    }

    private JsonObject account(String account) {
        return account == null ? null : server.first("accounts", "account", account);
    }

    private static JsonObject brand(JsonObject account, String tenantId) {
        for (JsonElement element : account.getAsJsonArray("brands")) {
            if (element.getAsJsonObject().get("tenantId").getAsString().equals(tenantId)) {
                return element.getAsJsonObject();
            }
        }
        throw new ExpoServer.Failure("BRAND_NOT_FOUND", "品牌不存在 No such brand");
    }

    /** BrandInfo of each brand of the account, with the organizations it may sign in to. */
    private JsonArray brands(JsonObject account) {
        JsonArray brands = new JsonArray();
        for (JsonElement element : account.getAsJsonArray("brands")) {
            JsonObject brand = element.getAsJsonObject().deepCopy();
            brand.add("userLoginInfo", loginInfo(account, brand.remove("organizations").getAsJsonArray()));
            brands.add(brand);
        }
        return brands;
    }

    /** OrganizationsInfo: the account's user, its access code and the organizations it may sign in to. */
    private JsonObject loginInfo(JsonObject account, JsonArray organizations) {
        JsonObject info = new JsonObject();
        info.add("userId", account.get("userId"));
        info.addProperty("accessCode", accessCodes.get(account.get("userId").getAsString()));
        JsonArray list = new JsonArray();
        for (JsonElement element : organizations) {
            JsonObject organization = new JsonObject();
            for (String key : new String[]{"userId", "bizProfileId", "bizName"}) {
                organization.add(key, element.getAsJsonObject().get(key));
            }
            list.add(organization);
        }
        info.add("userOrganizeInfoList", list);
        return info;
    }
}
