// Stand-in app server (see ExpoServer): the mine tab's endpoints: the user's nickname and avatar,
// changing the account's contact by verification codes, and the self-update record with the file
// it points at.
package server;

import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

class MineApi {

    /** The authorizations whose user verified the current contact by code, allowed to change it. */
    private final Set<String> verified = new HashSet<>();

    MineApi(ExpoServer server) {
        server.route("PUT", "/api/v2/user/info", call -> {
            JsonObject account = account(server, call);
            for (String field : new String[]{"nickName", "avatar"}) {
                if (call.param(field) != null) {
                    account.addProperty(field, call.param(field));
                }
            }
            return null;
        });
        server.route("POST", "/api/v2/message/verify/verification", call -> {
            if (!account(server, call).get("account").getAsString().equals(call.param("account"))) {
                throw new ExpoServer.Failure("ACCOUNT_MISMATCH", "不是当前账号 Not the current account");
            }
            server.checkCode(call.param("account"), call.param("code"));
            verified.add(call.token());
            return null;
        });
        server.route("PUT", "/api/v2/user/account", call -> {
            JsonObject account = account(server, call);
            if (!verified.contains(call.token())) {
                throw new ExpoServer.Failure("ACCOUNT_NOT_VERIFIED", "请先验证当前账号 Verify the current account first");
            }
            String contact = call.param("account");
            if (server.first("accounts", "account", contact) != null) {
                throw new ExpoServer.Failure("ACCOUNT_EXIST", "账号已存在 The account exists already");
            }
            server.checkCode(contact, call.param("code"));
            account.addProperty("account", contact);
            verified.remove(call.token());
            return null;
        });
        // The version record; a download URL on this server ("/files/...") is answered in full.
        server.route("GET", "/api/v2/workbenchApp/version/update", call -> {
            JsonObject version = server.data.getAsJsonObject("appVersion").deepCopy();
            if (version.get("downloadUrl").getAsString().startsWith("/")) {
                version.addProperty("downloadUrl", server.url() + version.get("downloadUrl").getAsString());
            }
            return version;
        });
        // The installation package that the record names: as many bytes as its packageSize.
        server.route("GET", "/files/*", call -> {
            JsonObject version = server.data.getAsJsonObject("appVersion");
            if (!call.path.equals(version.get("downloadUrl").getAsString())) {
                throw new ExpoServer.Failure("NOT_FOUND", "No such file: " + call.path);
            }
            // The body is packageSize zero bytes, which are not a valid Android package archive
            // even though they are served with that content type, so a client can download the
            // file but cannot install it.
            return new ExpoServer.Raw(new byte[version.get("packageSize").getAsInt()], "application/vnd.android.package-archive");
        });
    }

    private static JsonObject account(ExpoServer server, ExpoServer.Call call) {
        return server.first("accounts", "userId", call.session().get("userId").getAsString());
    }
}
