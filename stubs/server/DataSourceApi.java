// Stand-in app server (see ExpoServer): the option lists that app.util.ExhibitDataCache reads as
// the app starts: the app's config.json (project types and investment types, sent as the file it
// is, without envelope), the industries and the country tree (the data sources are in ReviewApi).
package server;

import java.nio.charset.StandardCharsets;

class DataSourceApi {

    DataSourceApi(ExpoServer server) {
        server.route("GET", "/workspace_app/config.json",
                call -> new ExpoServer.Raw(server.data.get("appConfig").toString().getBytes(StandardCharsets.UTF_8), "application/json"));
        server.route("GET", "/api/v1/app/industry", call -> server.data.get("industries"));
        server.route("POST", "/api/v2/geography/admin/treeList", call -> server.data.get("countries"));
    }
}
