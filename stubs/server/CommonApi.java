// Stand-in app server (see ExpoServer): what every signed-in screen reads: the user's account and
// role, and the exhibitions of the brand.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class CommonApi {

    CommonApi(ExpoServer server) {
        server.route("GET", "/api/v2/user/role/info", call -> account(server, call.session()));
        server.route("GET", "/api/v2/exhibitions", call -> server.where("exhibitions", "tenantId", call.session().get("tenantId").getAsString()));
        server.route("GET", "/api/v2/app/exhibitions/filterApprovalPass", call -> {
            JsonObject session = call.session();
            List<JsonObject> approved = new ArrayList<>();
            for (JsonObject exhibition : server.where("exhibitions", "tenantId", session.get("tenantId").getAsString())) {
                if (exhibition.getAsJsonArray("approvedExhibitors").contains(session.get("bizProfileId"))) {
                    JsonObject approval = exhibition.deepCopy();
                    approval.add("exhibitorId", session.get("bizProfileId"));
                    approved.add(approval);
                }
            }
            return approved;
        });
    }

    /** AccountInfo of the session's user in its organization. */
    static JsonObject account(ExpoServer server, JsonObject session) {
        JsonObject account = server.first("accounts", "userId", session.get("userId").getAsString());
        JsonObject info = new JsonObject();
        info.add("userId", session.get("rootUserId"));
        info.add("tenantId", session.get("tenantId"));
        info.add("accountNum", account.get("account"));
        info.add("nickName", account.get("nickName"));
        info.add("avatar", account.get("avatar"));
        String contact = account.get("account").getAsString();
        info.addProperty(contact.contains("@") ? "email" : "mobile", contact);
        JsonObject role = new JsonObject();
        role.add("roleCode", session.get("userRole"));
        role.add("roleName", server.data.getAsJsonObject("roleNames").get(session.get("userRole").getAsString()));
        info.add("roleInfo", role);
        for (JsonElement brand : account.getAsJsonArray("brands")) {
            for (JsonElement organization : brand.getAsJsonObject().getAsJsonArray("organizations")) {
                if (organization.getAsJsonObject().get("userId").equals(session.get("rootUserId"))) {
                    info.add("roleDefaultType", organization.getAsJsonObject().get("userRole"));
                }
            }
        }
        return info;
    }
}
