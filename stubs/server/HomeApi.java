// Stand-in app server (see ExpoServer): the home tab's statistics (counted from the audience
// actions it holds), the data-center permission of the exhibition tab and the navigation config
// that the tab downloads.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.HashSet;
import java.util.Set;

class HomeApi {

    HomeApi(ExpoServer server) {
        server.route("POST", "/api/v2/workplatform/getSponsorStatisticData", call -> {
            call.session();
            JsonObject data = new JsonObject();
            Set<String> exhibitors = new HashSet<>();
            for (JsonObject exhibition : server.where("exhibitions", "tenantId", call.param("tenantId"))) {
                for (JsonElement exhibitor : exhibition.getAsJsonArray("approvedExhibitors")) {
                    exhibitors.add(exhibitor.getAsString());
                }
            }
            data.addProperty("totalExhibitor", exhibitors.size());
            count(server, "tenantId", call.param("tenantId"), data, "totalPv", "todayPv", "totalUv", "todayUv", "totalAudience", "todayAudience");
            return data;
        });
        server.route("POST", "/api/v2/workplatform/getExhibitorStatisticData", call -> {
            call.session();
            JsonObject data = new JsonObject();
            count(server, "enterpriseId", call.param("enterpriseId"), data, "totalAudiencePv", "todayAudiencePv", null, null, "totalAudience", "todayAudience");
            String[][] totals = {{"totalChat", "CHAT"}, {"exchangeCardTotal", "CARD"}, {"inquiryTotal", "INQUIRY"}};
            for (String[] total : totals) {
                data.addProperty(total[0], server.where("audienceActions", "enterpriseId", call.param("enterpriseId")).stream()
                        .filter(action -> total[1].equals(action.get("action").getAsString())).count());
            }
            return data;
        });
        server.route("GET", "/api/v2/organization/permissions/check/dataCenter/*", call -> {
            JsonObject session = call.session();
            JsonObject info = new JsonObject();
            JsonObject organization = organization(server, session.get("rootUserId").getAsString());
            info.addProperty("checkResult", organization.has("dataCenter") && organization.get("dataCenter").getAsBoolean()
                    && call.arg(1).startsWith(session.get("userRole").getAsString().split("_")[0]));
            // Whom to ask for access: the brand's sponsor.
            for (JsonElement account : server.data.getAsJsonArray("accounts")) {
                for (JsonElement brand : account.getAsJsonObject().getAsJsonArray("brands")) {
                    for (JsonElement org : brand.getAsJsonObject().getAsJsonArray("organizations")) {
                        if (brand.getAsJsonObject().get("tenantId").equals(session.get("tenantId"))
                                && org.getAsJsonObject().has("userRole") && org.getAsJsonObject().get("userRole").getAsString().startsWith("SPONSOR")) {
                            String contact = account.getAsJsonObject().get("account").getAsString();
                            info.addProperty(contact.contains("@") ? "contactEmail" : "contactMobile", contact);
                        }
                    }
                }
            }
            return info;
        });
        server.route("GET", "/workspace_app/exhibiton_pro.json",
                call -> new ExpoServer.Raw(server.data.get("exhibitionNavigation").toString().getBytes(StandardCharsets.UTF_8), "application/json"));
    }

    /** The audience actions of the tenant or enterprise: views, distinct viewers and distinct audience, in all and today. */
    private static void count(ExpoServer server, String field, String value, JsonObject data,
                              String pv, String todayPv, String uv, String todayUv, String audience, String todayAudience) {
        long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        int views = 0, viewsToday = 0;
        Set<String> viewers = new HashSet<>(), viewersToday = new HashSet<>(), all = new HashSet<>(), allToday = new HashSet<>();
        for (JsonObject action : server.where("audienceActions", field, value)) {
            boolean isToday = action.get("time").getAsLong() >= today;
            String who = action.get("audienceId").getAsString();
            all.add(who);
            if (isToday) {
                allToday.add(who);
            }
            if ("VIEW".equals(action.get("action").getAsString())) {
                views++;
                viewers.add(who);
                if (isToday) {
                    viewsToday++;
                    viewersToday.add(who);
                }
            }
        }
        data.addProperty(pv, views);
        data.addProperty(todayPv, viewsToday);
        if (uv != null) {
            data.addProperty(uv, viewers.size());
            data.addProperty(todayUv, viewersToday.size());
        }
        data.addProperty(audience, all.size());
        data.addProperty(todayAudience, allToday.size());
    }

    static JsonObject organization(ExpoServer server, String userId) {
        for (JsonElement account : server.data.getAsJsonArray("accounts")) {
            for (JsonElement brand : account.getAsJsonObject().getAsJsonArray("brands")) {
                for (JsonElement org : brand.getAsJsonObject().getAsJsonArray("organizations")) {
                    if (org.getAsJsonObject().get("userId").getAsString().equals(userId)) {
                        return org.getAsJsonObject();
                    }
                }
            }
        }
        throw new ExpoServer.Failure("ORGANIZATION_NOT_FOUND", "组织不存在 No such organization");
    }
}
