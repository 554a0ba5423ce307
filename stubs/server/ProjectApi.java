// Stand-in app server (see ExpoServer): the exhibitor's investment projects (data key "projects",
// fields as the app's ProjectInfo names them): page filtered by audit status and name, detail,
// add and edit (each goes back to review as INIT).
package server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

class ProjectApi {

    private final ExpoServer server;

    ProjectApi(ExpoServer server) {
        this.server = server;
        // The page route comes before "project/*", which would also match it.
        server.route("GET", "/api/v2/project/page", call -> {
            JsonObject session = call.session();
            String name = call.param("projectName");
            String statuses = call.param("projectAuditStatuses");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject project : server.where("projects", "ownerEntityId", session.get("bizProfileId").getAsString())) {
                if (project.get("tenantId").equals(session.get("tenantId"))
                        && (name == null || ProductApi.contains(project.get("projectName"), name))
                        && (statuses == null || Arrays.asList(statuses.split(",")).contains(project.get("projectStatus").getAsString()))) {
                    found.add(project);
                }
            }
            return ExpoServer.page(found, call.intParam("pageNum", 1), call.intParam("pageSize", 10));
        });
        server.route("GET", "/api/v2/project/*", call -> project(call.session(), call.arg(1)));
        server.route("POST", "/api/v2/project/", call -> {
            JsonObject session = call.session();
            JsonObject project = new JsonObject();
            project.addProperty("projectId", "pj" + (server.data.getAsJsonArray("projects").size() + 1));
            project.add("tenantId", session.get("tenantId"));
            project.add("ownerEntityId", session.get("bizProfileId"));
            project.add("ownerUserId", session.get("rootUserId"));
            project.addProperty("exhibitionId", call.header("X-Ca-Exhibition-Id"));
            project.add("projectDescription", ProductApi.json(call.params.get("projectDescription")));
            project.add("projectDescriptionContent", ProductApi.json(call.params.get("projectDescriptionContent")));
            write(project, call);
            server.data.getAsJsonArray("projects").add(project);
            return project.get("projectId");
        });
        server.route("PUT", "/api/v2/project/", call -> write(project(call.session(), call.param("projectId")), call).get("projectId"));
    }

    /** The project of the session's tenant with this id. */
    private JsonObject project(JsonObject session, String projectId) {
        for (JsonObject project : server.where("projects", "projectId", String.valueOf(projectId))) {
            if (project.get("tenantId").equals(session.get("tenantId"))) {
                return project;
            }
        }
        throw new ExpoServer.Failure("PROJECT_NOT_EXIST", "项目不存在 No such project");
    }

    /** Copies the form's fields onto the project, which goes (back) to review. */
    private static JsonObject write(JsonObject project, ExpoServer.Call call) {
        for (String key : new String[]{"projectType", "industry", "investmentType", "totalAmount", "projectPics", "coverVideo"}) {
            project.add(key, call.params.get(key));
        }
        project.add("projectName", ProductApi.json(call.params.get("projectName")));
        project.add("projectLocale", ProductApi.json(call.params.get("projectLocale")));
        project.addProperty("projectStatus", "INIT");
        project.addProperty("modifyTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return project;
    }
}
