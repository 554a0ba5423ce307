// Stand-in app server (see ExpoServer): ticket checking. The "passPoints" of the data are the
// entrances of each exhibition, the "tickets" say whose they are, which entrances they open and
// which code and ID card they carry; a check answers the tickets found, or the reason it fails,
// and a passage reported afterwards is kept on the ticket. Also the face check's certify ids.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

class TicketApi {

    private final ExpoServer server;

    TicketApi(ExpoServer server) {
        this.server = server;
        server.route("GET", "/api/v2/through/all", call -> {
            JsonArray exhibitions = new JsonArray();
            for (JsonObject exhibition : server.where("exhibitions", "tenantId", call.session().get("tenantId").getAsString())) {
                JsonObject entry = new JsonObject();
                entry.add("exhibitionId", exhibition.get("exhibitionId"));
                entry.add("exhibitionName", exhibition.get("exhibitionName"));
                JsonArray points = new JsonArray();
                for (JsonObject point : server.where("passPoints", "exhibitionId", exhibition.get("exhibitionId").getAsString())) {
                    JsonObject info = new JsonObject();
                    info.add("id", point.get("id"));
                    info.add("name", point.get("name"));
                    points.add(info);
                }
                entry.add("pointList", points);
                exhibitions.add(entry);
            }
            return exhibitions;
        });
        server.route("POST", "/api/v2/through/checkQrCode", call -> {
            call.session();
            return holderTickets(check(call.header("X-Ca-Exhibition-Id"), call.param("appKey"), "qrCode", call.param("secretString")));
        });
        server.route("POST", "/api/v2/through/checkCert", call -> {
            call.session();
            return holderTickets(check(call.header("X-Ca-Exhibition-Id"), call.param("appKey"), "certId", call.param("certId")));
        });
        server.route("POST", "/api/v2/through/initFaceVerify", call -> {
            call.session();
            if (call.param("metaInfo") == null) {
                throw new ExpoServer.Failure("PARAM_ERROR", "缺少设备信息 No device meta info");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("code", "200");
            answer.addProperty("message", "success");
            JsonObject result = new JsonObject();
            result.addProperty("certifyId", UUID.randomUUID().toString());
            answer.add("resultObject", result);
            return answer;
        });
        server.route("GET", "/api/v2/through/page", call -> {
            call.session();
            List<JsonObject> points = new ArrayList<>();
            for (JsonObject point : server.where("passPoints", "exhibitionId", String.valueOf(call.header("X-Ca-Exhibition-Id")))) {
                if (point.get("tenantId").getAsString().equals(call.header("X-Ca-Tenant-Id"))) {
                    points.add(point);
                }
            }
            return ExpoServer.page(points, call.intParam("pageNum", 1), call.intParam("pageSize", 10));
        });
        // The ticket SDK's calls: the pass point's id is the appKey, the ticket's code the secret.
        server.route("POST", "/api/v2/through/check", call -> {
            JsonObject point = server.first("passPoints", "id", String.valueOf(call.param("appKey")));
            check(point == null ? null : point.get("exhibitionId").getAsString(), call.param("appKey"), "qrCode", call.param("secretString"));
            return null;
        });
        server.route("POST", "/api/v2/through/callBack", call -> {
            JsonObject point = server.first("passPoints", "id", String.valueOf(call.param("appKey")));
            List<JsonObject> tickets = check(point == null ? null : point.get("exhibitionId").getAsString(), call.param("appKey"), "qrCode", call.param("secretString"));
            for (JsonObject ticket : tickets) {
                JsonObject passage = new JsonObject();
                passage.add("pointId", call.params.get("appKey"));
                passage.add("throughTime", call.params.get("throughTime"));
                ticket.getAsJsonArray("passages").add(passage);
            }
            return null;
        });
    }

    /** The exhibition's tickets whose field has the value, failing unless they open the point. */
    private List<JsonObject> check(String exhibitionId, String pointId, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject ticket : server.where("tickets", field, String.valueOf(value))) {
            if (ticket.get("exhibitionId").getAsString().equals(exhibitionId)) {
                found.add(ticket);
            }
        }
        if (found.isEmpty()) {
            throw new ExpoServer.Failure("TICKET_NOT_EXIST", "未找到门票 No ticket for this code");
        }
        for (JsonObject ticket : found) {
            if (!ticket.getAsJsonArray("points").contains(new JsonPrimitive(String.valueOf(pointId)))) {
                throw new ExpoServer.Failure("THROUGH_POINT_NOT_SUPPORT", "该通道不支持此门票 The ticket does not open this entrance");
            }
        }
        return found;
    }

    /** The checked tickets as the app shows them: the holder and the ticket's name. */
    private static JsonArray holderTickets(List<JsonObject> tickets) {
        JsonArray answer = new JsonArray();
        for (JsonElement element : tickets) {
            JsonObject ticket = element.getAsJsonObject();
            JsonObject bean = new JsonObject();
            bean.add("name", ticket.get("name"));
            bean.add("account", ticket.get("account"));
            bean.add("objectName", ticket.get("objectName"));
            answer.add(bean);
        }
        return answer;
    }
}
