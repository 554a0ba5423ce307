// Stand-in app server (see ExpoServer): the signed-in user's to-do tasks, newest first, paged. The
// live and the audit task that a task opens are LiveApi's and ReviewApi's.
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
    }
}
