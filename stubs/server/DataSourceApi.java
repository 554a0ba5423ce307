// Stand-in app server (see ExpoServer): the option lists that app.util.ExhibitDataCache reads as
// the app starts: the app's config.json (project types and investment types, sent as the file it
// is, without envelope), the industries, the data sources by code and the country tree.
package server;

import com.google.gson.JsonArray;

import java.nio.charset.StandardCharsets;

class DataSourceApi {

    DataSourceApi(ExpoServer server) {
        server.route("GET", "/workspace_app/config.json",
                call -> new ExpoServer.Raw(server.data.get("appConfig").toString().getBytes(StandardCharsets.UTF_8), "application/json"));
        server.route("GET", "/api/v1/app/industry", call -> server.data.get("industries"));
        server.route("GET", "/api/v2/app/flow/dataSource/List", call -> {
            JsonArray items = server.data.getAsJsonObject("dataSources").getAsJsonArray(String.valueOf(call.param("code")));
            return items == null ? new JsonArray() : items;
        });
        server.route("POST", "/api/v2/geography/admin/treeList", call -> server.data.get("countries"));
    }
}
