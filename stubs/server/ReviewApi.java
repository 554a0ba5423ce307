// Stand-in app server (see ExpoServer): review and approval. Audit tasks ("auditTasks") with their
// states, node history and approval forms, the forms' option lists; the details of the businesses
// they review (meetings, information, exhibition areas, exhibitor quits and registrations,
// organization data).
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
import java.util.Map;

class ReviewApi {

    private final ExpoServer server;

    ReviewApi(ExpoServer server) {
        this.server = server;
        server.route("GET", "/api/v2/app/flow/queryTask", call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject task : tasks(call.session())) {
                if (matches(call.param("state"), task, "state") && matches(call.param("trigger"), task, "trigger")
                        && matches(call.param("exhibitionId"), task, "exhibitionId") && inRange(call, task.get("createTime").getAsString())
                        && hasText(context(task), call.param("keyword"))) {
                    JsonObject row = task.deepCopy();
                    row.remove("nodes");
                    row.remove("form");
                    row.addProperty("context", context(task).toString());
                    found.add(row);
                }
            }
            found.sort((a, b) -> Long.compare(b.get("createTimestamp").getAsLong(), a.get("createTimestamp").getAsLong()));
            return ExpoServer.page(found, call.intParam("pageNum", 1), call.intParam("pageSize", 10));
        });
        server.route("GET", "/api/v2/app/flow/taskDetail", call -> {
            JsonObject task = task(call.session(), call.param("taskId"));
            JsonObject flow = new JsonObject();
            flow.add("businessTrigger", task.get("trigger"));
            flow.add("auditResult", task.get("state"));
            flow.add("auditState", task.get("state"));
            flow.add("createTime", task.get("createTime"));
            flow.add("targetId", task.get("businessId"));
            flow.add("targetType", task.get("targetType"));
            flow.add("contextValues", context(task));
            flow.add("nodes", task.get("nodes"));
            return flow;
        });
        server.route("GET", "/api/v2/businesses/node/form", call -> task(call.session(), call.param("taskId")).get("form"));
        server.route("POST", "/api/v2/app/flow/doTask", call -> {
            JsonObject session = call.session();
            JsonObject task = task(session, call.param("taskId"));
            if (!"AUDITING".equals(task.get("state").getAsString())) {
                throw new ExpoServer.Failure("BUSINESS_TASK_RE_AUDIT", "该任务已审核 This task has already been audited");
            }
            String state = "0".equals(call.param("result")) ? "SUCCESSED" : "FAILED";
            task.addProperty("state", state);
            JsonObject node = new JsonObject();
            node.add("taskId", task.get("taskId"));
            node.addProperty("nodeId", "n" + task.getAsJsonArray("nodes").size());
            node.addProperty("auditStatus", state);
            node.add("auditUserId", session.get("rootUserId"));
            node.add("auditUserName", CommonApi.account(server, session).get("nickName"));
            node.addProperty("auditTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
            node.addProperty("remark", call.param("remark"));
            task.getAsJsonArray("nodes").add(node);
            JsonElement values = call.params.get("context");
            if (values != null && values.isJsonObject() && task.has("form")) {
                for (JsonElement item : task.getAsJsonObject("form").getAsJsonArray("group1")) {
                    JsonElement value = values.getAsJsonObject().get(item.getAsJsonObject().get("propertyName").getAsString());
                    if (value != null) {
                        item.getAsJsonObject().add("propertyValue", value);
                    }
                }
            }
            return null;
        });
        server.route("GET", "/api/v2/app/flow/dataSource/List", call -> {
            JsonObject source = server.first("dataSources", "code", call.param("code"));
            return source == null ? new JsonArray() : source.get("list");
        });
        detail("GET", "/api/v2/meetings/getDetailBaseInfo", "meetings", "meetingId", null);
        detail("GET", "/api/v2/meetings/getDetailMeetingConfig", "meetings", "meetingId", "config");
        detail("GET", "/api/v2/meetings/getDetailMeetingAgenda", "meetings", "meetingId", "agenda");
        detail("GET", "/api/v2/meetings/getDetailMeetingGuest", "meetings", "meetingId", "guests");
        detail("GET", "/api/v2/information/detail", "information", "informationId", null);
        detail("GET", "/api/v2/exhibitionArea/selectExhibitionAreaDetails", "exhibitionAreas", "exhibitionAreaId", null);
        detail("GET", "/api/v2/exhibitor/quit/getQuitExhibitorInfo", "quitExhibitors", "quitExhibitorId", null);
        detail("GET", "/api/v2/app/exhibitor/registration/all", "registrations", "registrationId", null);
        detail("GET", "/api/v2/app/auth/organization/user/combined", "organizationUsers", "userId", null);
    }

    /** The session's tenant's tasks that its organization audits. */
    private List<JsonObject> tasks(JsonObject session) {
        List<JsonObject> tasks = new ArrayList<>();
        for (JsonObject task : server.where("auditTasks", "tenantId", session.get("tenantId").getAsString())) {
            if (task.getAsJsonArray("auditors").contains(session.get("rootUserId"))) {
                tasks.add(task);
            }
        }
        return tasks;
    }

    private JsonObject task(JsonObject session, String taskId) {
        for (JsonObject task : tasks(session)) {
            if (task.get("taskId").getAsString().equals(taskId)) {
                return task;
            }
        }
        throw new ExpoServer.Failure("TASK_NOT_EXIST", "审批任务不存在 No such task");
    }

    /** The task's context with the exhibition's name. */
    private JsonObject context(JsonObject task) {
        JsonObject context = task.getAsJsonObject("context").deepCopy();
        JsonObject exhibition = server.first("exhibitions", "exhibitionId", task.get("exhibitionId").getAsString());
        context.add("exhibitionId", task.get("exhibitionId"));
        context.add("exhibitionName", exhibition == null ? null : exhibition.get("exhibitionName"));
        context.add("trigger", task.get("trigger"));
        context.add("businessId", task.get("businessId"));
        return context;
    }

    /** A comma list filter: empty passes all. */
    private static boolean matches(String filter, JsonObject task, String field) {
        return filter == null || filter.isEmpty() || Arrays.asList(filter.split(",")).contains(task.get(field).getAsString());
    }

    private static boolean inRange(ExpoServer.Call call, String time) {
        String day = time.substring(0, 10);
        String start = call.param("startDate");
        String end = call.param("endDate");
        return (start == null || start.isEmpty() || day.compareTo(start) >= 0) && (end == null || end.isEmpty() || day.compareTo(end) <= 0);
    }

    /** Whether a text value of the element contains the keyword (an empty keyword: always). */
    private static boolean hasText(JsonElement element, String keyword) {
        if (keyword == null || keyword.isEmpty()) {
            return true;
        }
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                if (hasText(entry.getValue(), keyword)) {
                    return true;
                }
            }
        } else if (element.isJsonArray()) {
            for (JsonElement item : (JsonArray) element) {
                if (hasText(item, keyword)) {
                    return true;
                }
            }
        } else if (element.isJsonPrimitive()) {
            return element.getAsString().toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT));
        }
        return false;
    }


    /** A record of the list by its id parameter (or one part of it), with its exhibition's name. */
    private void detail(String method, String path, String list, String idField, String part) {
        server.route(method, path, call -> {
            JsonObject record = server.first(list, idField, call.param(idField));
            if (record == null || !record.get("tenantId").equals(call.session().get("tenantId"))) {
                throw new ExpoServer.Failure("NOT_EXIST", "记录不存在 No such record");
            }
            if (part != null) {
                return record.get(part);
            }
            JsonObject answer = server.files(record).getAsJsonObject();
            JsonObject exhibition = record.has("exhibitionId") ? server.first("exhibitions", "exhibitionId", record.get("exhibitionId").getAsString()) : null;
            if (exhibition != null) {
                answer.add("exhibitionName", exhibition.get("exhibitionName"));
            }
            return answer;
        });
    }
}
