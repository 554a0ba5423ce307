// Stand-in app server (see ExpoServer): the message area. Reception sessions of visitors with the
// organization's customer services (page by state, seize, close, transfer, the agents, business
// card, config, translation) and the system messages of each user. The chats themselves live in
// the IM stand-in (AIMStore), in the same process: the visitors' messages and the reception-state
// notices that the server sends go there, so both always show the same state.
package server;

import com.alibaba.dingpaas.aim.AIMMsgContentType;
import com.alibaba.dingpaas.aim.AIMMsgCustomContent;
import com.alibaba.dingpaas.aim.AIMPubMessage;
import com.alibaba.dingpaas.aim.AIMPubMsgContent;
import com.alibaba.dingpaas.aim.AIMPubMsgTextContent;
import com.alibaba.dingpaas.aim.AIMStore;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageApi {

    MessageApi(ExpoServer server) {
        AIMStore.reset();
        for (JsonElement element : server.data.getAsJsonArray("receptionSessions")) {
            JsonObject session = element.getAsJsonObject();
            for (JsonElement text : session.remove("history").getAsJsonArray()) {
                visitorSays(server, session.get("appCid").getAsString(), text.getAsString());
            }
        }
        server.route("GET", "/api/v2/app/negotiation/getNoticeSession", call -> noticeCid(service(server, call.param("customerServiceId"))));
        server.route("GET", "/api/v2/negotiation/service/session/page", call -> {
            JsonObject own = ownService(server, call.session());
            String state = call.param("receptionStatus");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject session : server.where("receptionSessions", "relId", own.get("relId").getAsString())) {
                String status = session.get("status").getAsString();
                boolean mine = own.get("customerServiceId").equals(session.get("customerServiceId"));
                if ("WAITING".equals(state) && "WAITING".equals(status)
                        || "MINE".equals(state) && "RECEIVING".equals(status) && mine
                        || "OTHERS".equals(state) && "RECEIVING".equals(status) && !mine
                        || "FINISHED".equals(state) && "OVER".equals(status) && mine) {
                    JsonObject info = session.deepCopy();
                    JsonElement serviceId = session.get("customerServiceId");
                    info.add("customServiceName", serviceId == null ? null : service(server, serviceId.getAsString()).get("customerServiceName"));
                    found.add(info);
                }
            }
            return ExpoServer.page(found, 1, Math.max(found.size(), 1));
        });
        server.route("POST", "/api/v2/app/negotiation/seize", call -> {
            JsonObject session = session(server, "appCid", call.param("appCid"));
            if (!"WAITING".equals(session.get("status").getAsString())) {
                throw new ExpoServer.Failure("SESSION_RECEIVED", "会话已被接待 The session is taken already");
            }
            changeState(server, session, "RECEIVING", service(server, call.param("customerServiceId")));
            return true;
        });
        server.route("POST", "/api/v2/app/negotiation/closeSession", call -> {
            JsonObject session = session(server, "appCid", call.param("appCid"));
            JsonObject service = service(server, call.param("customerServiceId"));
            if (!"RECEIVING".equals(session.get("status").getAsString()) || !service.get("customerServiceId").equals(session.get("customerServiceId"))) {
                throw new ExpoServer.Failure("SESSION_NOT_RECEIVING", "不是您接待的会话 Not a session you are serving");
            }
            changeState(server, session, "OVER", service);
            return null;
        });
        server.route("GET", "/api/v2/negotiation/service/list", call -> {
            JsonObject own = ownService(server, call.session());
            List<JsonObject> services = new ArrayList<>();
            for (JsonObject service : server.where("customerServices", "relId", own.get("relId").getAsString())) {
                int serving = 0;
                for (JsonObject session : server.where("receptionSessions", "customerServiceId", service.get("customerServiceId").getAsString())) {
                    serving += "RECEIVING".equals(session.get("status").getAsString()) ? 1 : 0;
                }
                JsonObject info = service.deepCopy();
                info.addProperty("serviceCountNumber", serving);
                services.add(info);
            }
            return services;
        });
        server.route("POST", "/api/v2/negotiation/service/transfer", call -> {
            JsonObject session = session(server, "imChatSessionId", call.param("imChatSessionId"));
            JsonObject target = service(server, call.param("transferCustomerServiceId"));
            if (!target.get("userId").getAsString().equals(call.param("transferCustomerServiceUserId"))) {
                throw new ExpoServer.Failure("SERVICE_NOT_FOUND", "客服不存在 No such customer service");
            }
            changeState(server, session, "RECEIVING", target);
            return null;
        });
        server.route("GET", "/api/v2/app/negotiation/getNegotiationConfig", call -> {
            JsonElement config = server.data.getAsJsonObject("negotiationConfig").get(String.valueOf(call.param("exhibitorId")));
            return config == null ? "OFF" : config.getAsString();
        });
        server.route("GET", "/api/v2/app/negotiation/custom/info/*", call -> session(server, "imChatSessionId", call.arg(1)).get("card"));
        server.route("POST", "/api/v2/app/negotiation/translate/single", call -> {
            String content = call.param("content");
            String target = "en".equals(call.param("targetLanguage")) ? "en-us" : "zh-cn";
            for (JsonElement element : server.data.getAsJsonArray("translations")) {
                for (Map.Entry<String, JsonElement> text : element.getAsJsonObject().entrySet()) {
                    if (text.getValue().getAsString().equals(content)) {
                        return element.getAsJsonObject().get(target);
                    }
                }
            }
            throw new ExpoServer.Failure("TRANSLATE_FAILED", "翻译失败 No translation");
        });
        server.route("GET", "/api/v2/message/get/latest/message", call -> {
            List<JsonObject> messages = systemMessages(server, call.session());
            JsonObject latest = messages.isEmpty() ? new JsonObject() : messages.get(0).deepCopy();
            int unread = 0;
            for (JsonObject message : messages) {
                unread += message.get("read").getAsBoolean() ? 0 : 1;
            }
            latest.addProperty("unreadNum", unread);
            return latest;
        });
        server.route("GET", "/api/v2/message/get/latest/message/list", call -> {
            List<JsonObject> messages = systemMessages(server, call.session());
            int from = 0;
            for (int i = 0; i < messages.size(); i++) {
                if (messages.get(i).get("msgId").getAsString().equals(call.param("msgId"))) {
                    from = i + 1;
                }
            }
            return messages.subList(Math.min(from, messages.size()), Math.min(from + call.intParam("pageSize", 10), messages.size()));
        });
        server.route("PUT", "/api/v2/message/read/all/message", call -> {
            for (JsonObject message : systemMessages(server, call.session())) {
                message.addProperty("read", true);
            }
            return null;
        });
    }

    /** A visitor's message in the reception session: sent into the IM, to the agents who may see it. */
    public static AIMPubMessage visitorSays(ExpoServer server, String appCid, String text) {
        synchronized (server) {
            JsonObject session = session(server, "appCid", appCid);
            AIMPubMsgContent content = new AIMPubMsgContent();
            content.contentType = AIMMsgContentType.CONTENT_TYPE_TEXT;
            content.textContent = new AIMPubMsgTextContent();
            content.textContent.text = text;
            AIMPubMessage message = AIMStore.deliver(appCid, session.get("customImId").getAsString(), agents(server, session), content, new HashMap<>());
            session.addProperty("message", text);
            session.addProperty("messageTimestamp", message.createdAt / 1000);
            return message;
        }
    }

    /** The agents of the session: the one serving it, or all of its organization while it waits. */
    private static ArrayList<String> agents(ExpoServer server, JsonObject session) {
        ArrayList<String> agents = new ArrayList<>();
        for (JsonObject service : server.where("customerServices", "relId", session.get("relId").getAsString())) {
            if (!"RECEIVING".equals(session.get("status").getAsString()) || service.get("customerServiceId").equals(session.get("customerServiceId"))) {
                agents.add(service.get("appUid").getAsString());
            }
        }
        return agents;
    }

    /** Sets the state and tells every agent of the organization through its notice conversation. */
    private static void changeState(ExpoServer server, JsonObject session, String status, JsonObject service) {
        session.addProperty("status", status);
        session.add("customerServiceId", service.get("customerServiceId"));
        JsonObject notice = new JsonObject();
        notice.add("text", session.get("appCid"));
        notice.addProperty("state", status);
        notice.add("serviceId", service.get("appUid"));
        for (JsonObject agent : server.where("customerServices", "relId", session.get("relId").getAsString())) {
            AIMPubMsgContent content = new AIMPubMsgContent();
            content.contentType = AIMMsgContentType.CONTENT_TYPE_CUSTOM;
            content.customContent = new AIMMsgCustomContent();
            content.customContent.type = 1;
            content.customContent.binaryData = notice.toString().getBytes(StandardCharsets.UTF_8);
            ArrayList<String> receivers = new ArrayList<>();
            receivers.add(agent.get("appUid").getAsString());
            AIMStore.deliver(noticeCid(agent), "notice", receivers, content, new HashMap<>());
        }
    }

    private static String noticeCid(JsonObject service) {
        return "notice-" + service.get("customerServiceId").getAsString();
    }

    private static JsonObject service(ExpoServer server, String customerServiceId) {
        JsonObject service = server.first("customerServices", "customerServiceId", String.valueOf(customerServiceId));
        if (service == null) {
            throw new ExpoServer.Failure("SERVICE_NOT_FOUND", "客服不存在 No such customer service");
        }
        return service;
    }

    /** The customer service of the signed-in user's organization. */
    private static JsonObject ownService(ExpoServer server, JsonObject session) {
        for (JsonObject service : server.where("customerServices", "userId", session.get("rootUserId").getAsString())) {
            if (service.get("tenantId").equals(session.get("tenantId"))) {
                return service;
            }
        }
        throw new ExpoServer.Failure("SERVICE_NOT_FOUND", "您不是客服 You are no customer service");
    }

    private static JsonObject session(ExpoServer server, String field, String value) {
        JsonObject session = server.first("receptionSessions", field, String.valueOf(value));
        if (session == null) {
            throw new ExpoServer.Failure("SESSION_NOT_FOUND", "会话不存在 No such session");
        }
        return session;
    }

    /** The user's system messages, newest first. */
    private static List<JsonObject> systemMessages(ExpoServer server, JsonObject session) {
        List<JsonObject> messages = server.where("systemMessages", "userId", session.get("rootUserId").getAsString());
        messages.sort((a, b) -> Long.compare(b.get("sendTimestamp").getAsLong(), a.get("sendTimestamp").getAsLong()));
        return messages;
    }
}
