// Stand-in app server (see ExpoServer): promotion: the promotions of an exhibition by type, their
// share channels, the booth poster of the signed-in exhibitor, and the poster and QR images
// (plain one-colour pictures) that they point at.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

class PromoteApi {

    PromoteApi(ExpoServer server) {
        server.route("GET", "/api/v2/app/promotion/list", call -> {
            call.session();
            List<JsonObject> promotions = new ArrayList<>();
            for (JsonObject promotion : server.where("promotions", "exhibitionId", call.header("X-Ca-Exhibition-Id"))) {
                if (promotion.get("promotionType").getAsString().equals(call.param("promotionType"))
                        && (call.param("promotionChannelType") == null || promotion.get("promotionChannelType").getAsString().equals(call.param("promotionChannelType")))) {
                    JsonObject info = withUrls(server, promotion);
                    info.addProperty("channelCount", server.where("promotionChannels", "promotionId", promotion.get("promotionId").getAsString()).size());
                    promotions.add(info);
                }
            }
            return promotions;
        });
        server.route("GET", "/api/v2/app/promotion/channel/list", call -> {
            call.session();
            JsonObject promotion = server.first("promotions", "promotionId", call.param("promotionId"));
            if (promotion == null || !promotion.get("exhibitionId").getAsString().equals(call.header("X-Ca-Exhibition-Id"))) {
                throw new ExpoServer.Failure("PROMOTION_NOT_FOUND", "推广不存在 No such promotion");
            }
            List<JsonObject> channels = new ArrayList<>();
            for (JsonObject channel : server.where("promotionChannels", "promotionId", call.param("promotionId"))) {
                channels.add(withUrls(server, channel));
            }
            return channels;
        });
        // The booth poster of the signed-in organization at the exhibition, or none.
        server.route("GET", "/api/v2/posters", call -> {
            String exhibitor = call.session().get("bizProfileId").getAsString();
            for (JsonObject poster : server.where("posters", "exhibitionId", call.header("X-Ca-Exhibition-Id"))) {
                if (poster.get("exhibitorId").getAsString().equals(exhibitor)) {
                    return withUrls(server, poster);
                }
            }
            return null;
        });
        // Every poster or QR address gets a 240 by 320 PNG filled with one colour, taken from a
        // hash of the request's argument. A QR image from this route therefore holds no code that
        // can be scanned.
        server.route("GET", "/images/*", call -> {
            BufferedImage image = new BufferedImage(240, 320, BufferedImage.TYPE_INT_RGB);
            Color color = new Color(call.arg(1).hashCode() & 0x7f7f7f);
            for (int x = 0; x < image.getWidth(); x++) {
                for (int y = 0; y < image.getHeight(); y++) {
                    image.setRGB(x, y, color.getRGB());
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return new ExpoServer.Raw(png.toByteArray(), "image/png");
        });
    }

    /** A copy whose addresses on this server ("/...") are made whole. */
    private static JsonObject withUrls(ExpoServer server, JsonObject record) {
        JsonObject copy = record.deepCopy();
        for (Map.Entry<String, JsonElement> field : record.entrySet()) {
            if (field.getValue().isJsonPrimitive() && field.getValue().getAsString().startsWith("/")) {
                copy.addProperty(field.getKey(), server.url() + field.getValue().getAsString());
            }
        }
        return copy;
    }
}
