// Stand-in app server (see ExpoServer): the exhibitor's products (data key "products", fields as
// the app's ExhibitInfo names them): page and search, detail, add and edit (each goes back to
// review as INIT), the refusal reason of a failed one, and the product category tree.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

class ProductApi {

    private final ExpoServer server;

    ProductApi(ExpoServer server) {
        this.server = server;
        // The page route comes before "product/*", which would also match it.
        server.route("GET", "/api/v2/product/page", call -> {
            JsonObject session = call.session();
            String name = call.param("productName");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject product : server.where("products", "ownerEntityId", session.get("bizProfileId").getAsString())) {
                if (product.get("tenantId").equals(session.get("tenantId")) && (name == null || contains(product.get("productName"), name))) {
                    found.add(product);
                }
            }
            return ExpoServer.page(found, call.intParam("pageNum", 1), call.intParam("pageSize", 10));
        });
        server.route("GET", "/api/v2/product/*", call -> product(call.session(), call.arg(1)));
        server.route("POST", "/api/v2/product", call -> {
            JsonObject session = call.session();
            JsonObject product = new JsonObject();
            product.addProperty("productId", "pr" + (server.data.getAsJsonArray("products").size() + 1));
            product.add("tenantId", session.get("tenantId"));
            product.add("ownerEntityId", session.get("bizProfileId"));
            product.add("ownerUserId", session.get("rootUserId"));
            product.addProperty("exhibitionId", call.header("X-Ca-Exhibition-Id"));
            product.add("productDescription", json(call.params.get("productDescription")));
            product.add("productDescriptionContent", json(call.params.get("productDescriptionContent")));
            write(product, call);
            server.data.getAsJsonArray("products").add(product);
            return product.get("productId");
        });
        server.route("PUT", "/api/v2/product", call -> write(product(call.session(), call.param("productId")), call).get("productId"));
        server.route("GET", "/api/v2/audit/manual/reason", call -> {
            JsonObject reason = new JsonObject();
            reason.addProperty("businessId", call.param("businessId"));
            reason.add("auditRefuseReason", product(call.session(), call.param("businessId")).get("auditRefuseReason"));
            return reason;
        });
        server.route("GET", "/api/v2/production/category", call -> server.data.get("productCategories"));
    }

    /** The product of the session's tenant with this id. */
    private JsonObject product(JsonObject session, String productId) {
        for (JsonObject product : server.where("products", "productId", String.valueOf(productId))) {
            if (product.get("tenantId").equals(session.get("tenantId"))) {
                return product;
            }
        }
        throw new ExpoServer.Failure("PRODUCT_NOT_EXIST", "商品不存在 No such product");
    }

    /** Copies the form's fields onto the product, which goes (back) to review. */
    private JsonObject write(JsonObject product, ExpoServer.Call call) {
        product.add("productName", json(call.params.get("productName")));
        product.add("productPrice", call.params.get("productPrice"));
        product.add("productPics", call.params.get("productPics"));
        product.add("coverVideo", call.params.get("coverVideo"));
        product.add("extParam", json(call.params.get("extParam")));
        product.add("productCategoryInfoList", categoryTree(call.params.getAsJsonArray("productCategoryInfoList")));
        product.addProperty("productStatus", "INIT");
        product.remove("auditRefuseReason");
        product.addProperty("modifyTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return product;
    }

    /** The chosen categories, each sent as "parentId,…,childId", as one tree of the category records. */
    private JsonArray categoryTree(JsonArray paths) {
        JsonArray tree = new JsonArray();
        for (JsonElement path : paths == null ? new JsonArray() : paths) {
            JsonArray level = tree;
            JsonArray known = server.data.getAsJsonArray("productCategories");
            for (String id : path.getAsString().split(",")) {
                JsonObject category = find(known, id);
                JsonObject node = find(level, id);
                if (category == null) {
                    break;
                }
                if (node == null) {
                    node = new JsonObject();
                    node.add("categoryId", category.get("categoryId"));
                    node.add("categoryName", category.get("categoryName"));
                    node.add("superCategory", category.get("superCategory"));
                    node.add("children", new JsonArray());
                    level.add(node);
                }
                level = node.getAsJsonArray("children");
                known = category.has("children") ? category.getAsJsonArray("children") : new JsonArray();
            }
        }
        return tree;
    }

    private static JsonObject find(JsonArray categories, String id) {
        for (JsonElement category : categories) {
            if (category.getAsJsonObject().get("categoryId").getAsString().equals(id)) {
                return category.getAsJsonObject();
            }
        }
        return null;
    }

    /** A field that the app sends as JSON text ({"zh-cn","en-us"}, extParam) as the object it holds. */
    static JsonElement json(JsonElement text) {
        return text != null && text.isJsonPrimitive() ? JsonParser.parseString(text.getAsString()) : text;
    }

    /** Whether either language of the name holds the words, ignoring case. */
    static boolean contains(JsonElement name, String words) {
        if (name != null && name.isJsonObject()) {
            for (Map.Entry<String, JsonElement> text : name.getAsJsonObject().entrySet()) {
                if (!text.getValue().isJsonNull() && text.getValue().getAsString().toLowerCase().contains(words.toLowerCase())) {
                    return true;
                }
            }
        }
        return false;
    }
}
