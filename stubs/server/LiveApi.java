// Stand-in app server (see ExpoServer): the lives of the signed-in organization ("lives" in
// data.json) with their states, started and ended by the host, their share link, replay videos and
// statistics, counted from what the live room of the interaction stand-in saw; and the files they
// name (stubs/server/files), whose "/files/" paths are answered as addresses on this server.
package server;

import com.alibaba.dingpaas.interaction.InteractionNative;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

class LiveApi {

    private final ExpoServer server;

    LiveApi(ExpoServer server) {
        this.server = server;
        server.route("GET", "/api/v2/app/living/list", call -> {
            JsonObject session = call.session();
            List<JsonObject> lives = new ArrayList<>();
            for (JsonObject live : server.where("lives", "tenantId", session.get("tenantId").getAsString())) {
                if (live.get("ownerUserId").equals(session.get("rootUserId"))) {
                    lives.add(absolute(live));
                }
            }
            return lives;
        });
        server.route("GET", "/api/v2/app/living/detail", call -> absolute(live(call, call.param("livingId"))));
        server.route("GET", "/api/v2/app/multimedia/share/link", call -> {
            JsonObject live = absolute(live(call, call.param("businessId")));
            JsonObject share = new JsonObject();
            for (String field : new String[]{"liveId", "liveName", "liveDesc", "coverPic", "exhibitionId", "ownerId", "ownerType", "ownerUserId", "publishStatus", "tenantId"}) {
                share.add(field, live.get(field));
            }
            share.addProperty("shareLink", server.url() + "/live/" + live.get("liveId").getAsString());
            return share;
        });
        server.route("POST", "/api/v2/multimedia/live/start", call -> {
            JsonObject live = live(call, call.param("liveId"));
            if (!"PUBLISHED".equals(live.get("publishStatus").getAsString()) || "ENDED".equals(live.get("liveStatus").getAsString())) {
                throw new ExpoServer.Failure("LIVE_CANNOT_START", "直播已下架或已结束 The live is offline or has ended");
            }
            if (!"ONGOING".equals(live.get("liveStatus").getAsString())) {
                live.addProperty("liveStatus", "ONGOING");
                live.addProperty("startTime", System.currentTimeMillis());
            }
            live.addProperty("pushStreamTerminalType", call.param("pushStreamTerminalType"));
            JsonObject stream = new JsonObject();
            stream.addProperty("streamResource", "rtmp://127.0.0.1/live/" + live.get("liveId").getAsString());
            JsonArray streams = new JsonArray();
            streams.add(stream);
            return streams;
        });
        server.route("POST", "/api/v2/multimedia/live/end/*", call -> {
            JsonObject live = live(call, call.arg(1));
            if (!"ENDED".equals(live.get("liveStatus").getAsString())) {
                live.addProperty("liveStatus", "ENDED");
                live.addProperty("endTime", System.currentTimeMillis());
                live.add("statistics", roomStatistics(live));
            }
            JsonObject stop = new JsonObject();
            stop.add("startTime", live.get("startTime"));
            stop.add("endTime", live.get("endTime"));
            return stop;
        });
        server.route("GET", "/api/v2/multimedia/stream/status", call -> {
            JsonObject live = live(call, call.param("businessId"));
            JsonObject status = new JsonObject();
            status.add("businessStatus", live.get("liveStatus"));
            status.addProperty("streamStatus", "ENDED".equals(live.get("liveStatus").getAsString()) ? "ENDED"
                    : "PUBLISHED".equals(live.get("publishStatus").getAsString()) ? "NORMAL" : "FORBID");
            return status;
        });
        server.route("PUT", "/api/v2/multimedia/live/setLiveReviewable", call -> {
            live(call, call.param("liveId")).addProperty("reviewable", call.intParam("reviewable", 0));
            return null;
        });
        server.route("GET", "/api/v2/multimedia/stream/video", call -> server.files(live(call, call.param("businessId")).get("videos")));
        server.route("POST", "/api/v2/interaction/room/praise", call -> {
            live(call, call.param("businessId")).addProperty("praise", call.intParam("praise", 0));
            return null;
        });
        server.route("POST", "/api/v2/interaction/room/realtime-statistics", call -> roomStatistics(live(call, call.param("businessId"))));
        server.route("POST", "/api/v2/interaction/room/statistics", call -> {
            JsonObject live = live(call, call.param("businessId"));
            return live.has("statistics") ? live.get("statistics") : roomStatistics(live);
        });
        server.route("GET", "/files/live/*", call -> {
            File file = new File(ExpoServer.DATA.getParentFile(), "files/live/" + call.arg(1));
            if (!file.isFile()) {
                throw new ExpoServer.Failure("FILE_NOT_EXIST", "文件不存在 No such file");
            }
            return new ExpoServer.Raw(Files.readAllBytes(file.toPath()), Files.probeContentType(file.toPath()));
        });
    }

    /** The live of the session's brand, or the failure the app shows. */
    private JsonObject live(ExpoServer.Call call, String liveId) {
        JsonObject live = server.first("lives", "liveId", String.valueOf(liveId));
        if (live == null || !live.get("tenantId").equals(call.session().get("tenantId"))) {
            throw new ExpoServer.Failure("LIVE_NOT_EXIST", "直播不存在 No such live");
        }
        return live;
    }

    /** What the live's room saw so far, as statistics; likes are the room's or those the host reported. */
    private static JsonObject roomStatistics(JsonObject live) {
        long[] counts = InteractionNative.roomCounts(live.get("roomId").getAsString());
        JsonObject statistics = new JsonObject();
        statistics.addProperty("pv", String.valueOf(counts[0]));
        statistics.addProperty("uv", String.valueOf(counts[1]));
        statistics.addProperty("outbreak", String.valueOf(counts[2]));
        statistics.addProperty("messages", String.valueOf(counts[3]));
        statistics.addProperty("praise", String.valueOf(Math.max(counts[4], live.has("praise") ? live.get("praise").getAsLong() : 0)));
        return statistics;
    }

    /** A copy whose file paths are addresses on this server and whose times are text, as the app reads them. */
    private JsonObject absolute(JsonObject live) {
        JsonObject copy = server.files(live).getAsJsonObject();
        copy.remove("statistics");
        copy.remove("videos");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (Map.Entry<String, JsonElement> entry : copy.entrySet()) {
            if (entry.getKey().endsWith("Time") && entry.getValue().isJsonPrimitive() && entry.getValue().getAsJsonPrimitive().isNumber()) {
                entry.setValue(new JsonPrimitive(format.format(new Date(entry.getValue().getAsLong()))));
            }
        }
        return copy;
    }

}
