// Stand-in app server (see ExpoServer): the exhibitor's inquiries. "My inquiries" are those sent to
// the signed-in organization, the hall holds the open ones of the exhibition; both page and filter
// the "inquiries" of the data, which keep their replies.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

class InquiryApi {

    private final ExpoServer server;

    InquiryApi(ExpoServer server) {
        this.server = server;
        server.route("GET", "/api/v2/workplatform/inquiry/inquiryMessage", call -> page(call, true));
        server.route("GET", "/api/v2/workplatform/inquiry/list", call -> page(call, false));
        server.route("GET", "/api/v2/workplatform/inquiry/query", call -> view(call.session(), inquiry(call)));
        server.route("GET", "/api/v2/workplatform/inquiry/getInquiryReplyList", call -> replies(call.session(), inquiry(call)));
        server.route("POST", "/api/v2/workplatform/inquiry/reply", call -> {
            JsonObject session = call.session();
            JsonObject inquiry = inquiry(call);
            String text = call.param("replyContext");
            if (text == null || text.trim().isEmpty()) {
                throw new ExpoServer.Failure("PARAM_ERROR", "回复内容不能为空 The reply is empty");
            }
            if (!"EFFECTIVE".equals(inquiry.get("inquiryState").getAsString())) {
                throw new ExpoServer.Failure("INQUIRY_CLOSED", "询盘已结束 The inquiry is closed");
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("inquiryReplyId", "r" + System.nanoTime());
            reply.add("inquiryId", inquiry.get("inquiryId"));
            reply.addProperty("replyContext", text);
            reply.add("exhibitorId", session.get("bizProfileId"));
            reply.addProperty("exhibitorName", organizationName(session));
            reply.add("creatorId", session.get("rootUserId"));
            reply.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
            inquiry.getAsJsonArray("replies").add(reply);
            return null;
        });
    }

    private JsonObject page(ExpoServer.Call call, boolean mine) {
        JsonObject session = call.session();
        String exhibitionId = call.header("X-Ca-Exhibition-Id");
        String state = call.param("inquiryState");
        String replied = call.param("replyStatus");
        String title = call.param("inquiryTitle");
        String categories = call.param("inquiryCategory");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject inquiry : server.where("inquiries", "tenantId", session.get("tenantId").getAsString())) {
            JsonElement to = inquiry.get("exhibitorId");
            boolean own = to != null && to.equals(session.get("bizProfileId"));
            if ((mine ? own : to == null)
                    && (exhibitionId == null || exhibitionId.equals(inquiry.get("exhibitionId").getAsString()))
                    && (state == null || state.equals(inquiry.get("inquiryState").getAsString()))
                    && (replied == null || Boolean.parseBoolean(replied) == replies(session, inquiry).size() > 0)
                    && (title == null || inquiry.get("inquiryTitle").getAsString().toLowerCase(Locale.ROOT).contains(title.toLowerCase(Locale.ROOT)))
                    && (categories == null || inCategory(inquiry, categories))) {
                found.add(view(session, inquiry));
            }
        }
        return ExpoServer.page(found, call.intParam("pageNum", 1), call.intParam("pageSize", 10));
    }

    private static boolean inCategory(JsonObject inquiry, String categories) {
        List<String> wanted = Arrays.asList(categories.split(","));
        for (JsonElement id : inquiry.getAsJsonArray("categoryIds")) {
            if (wanted.contains(id.getAsString())) {
                return true;
            }
        }
        return false;
    }

    private JsonObject inquiry(ExpoServer.Call call) {
        JsonObject inquiry = server.first("inquiries", "inquiryId", String.valueOf(call.param("inquiryId")));
        if (inquiry == null) {
            throw new ExpoServer.Failure("INQUIRY_NOT_EXIST", "询盘不存在 No such inquiry");
        }
        return inquiry;
    }

    /** The inquiry as the app reads it, isReply telling whether this organization has replied. */
    private JsonObject view(JsonObject session, JsonObject inquiry) {
        JsonObject view = inquiry.deepCopy();
        view.remove("replies");
        view.addProperty("isReply", replies(session, inquiry).size() > 0);
        return view;
    }

    /** The replies that the signed-in organization gave to the inquiry. */
    private static JsonArray replies(JsonObject session, JsonObject inquiry) {
        JsonArray own = new JsonArray();
        for (JsonElement reply : inquiry.getAsJsonArray("replies")) {
            if (reply.getAsJsonObject().get("exhibitorId").equals(session.get("bizProfileId"))) {
                own.add(reply);
            }
        }
        return own;
    }

    private String organizationName(JsonObject session) {
        JsonObject account = server.first("accounts", "userId", session.get("userId").getAsString());
        for (JsonElement brand : account.getAsJsonArray("brands")) {
            for (JsonElement organization : brand.getAsJsonObject().getAsJsonArray("organizations")) {
                if (organization.getAsJsonObject().get("userId").equals(session.get("rootUserId"))) {
                    return organization.getAsJsonObject().get("bizName").getAsString();
                }
            }
        }
        return "";
    }
}
