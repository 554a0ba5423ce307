// Stand-in app server (see ExpoServer): the signed-in user's to-do tasks, newest first, paged; and
// the two details a task opens (a live, an audit task), read from the "lives" and "auditTasks"
// that the live and review areas hold.
package server;

import com.google.gson.JsonObject;

import java.util.List;

class TaskApi {

    TaskApi(ExpoServer server) {
        server.route("POST", "/api/v2/app/task", call -> {
            List<JsonObject> tasks = server.where("tasks", "userId", call.session().get("rootUserId").getAsString());
            tasks.sort((a, b) -> Long.compare(b.get("sortedTime").getAsLong(), a.get("sortedTime").getAsLong()));
            return ExpoServer.page(tasks, call.intParam("page", 1), call.intParam("pageSize", 10));
        });
        server.route("GET", "/api/v2/app/living/detail", call -> detail(server, call, "lives", "liveId", "livingId"));
        server.route("GET", "/api/v2/app/flow/taskDetail", call -> detail(server, call, "auditTasks", "taskId", "taskId"));
    }

    private static JsonObject detail(ExpoServer server, ExpoServer.Call call, String list, String field, String param) {
        call.session();
        JsonObject found = server.data.has(list) ? server.first(list, field, call.param(param)) : null;
        if (found == null) {
            throw new ExpoServer.Failure("DATA_NOT_EXIST", "数据不存在 No such record");
        }
        return found;
    }
}
