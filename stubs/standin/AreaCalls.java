/*
 * Part of the shop's stand-in server (ShopServer): the region tree that the pickers walk, province,
 * city, county and street, from the seed's "areas" (each node: id, name, children).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velbelix.agricul.api.ApiEndpoints;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class AreaCalls {

    /** area id -> its node, at every level */
    private final Map<String, JsonObject> nodes = new LinkedHashMap<>();
    private final JsonArray provinces;

    AreaCalls(ShopServer shop) {
        provinces = shop.seed().getAsJsonArray("areas");
        index(provinces);
        shop.on(ApiEndpoints.provincePath, r -> rows(provinces))
                .on(ApiEndpoints.cityPath, r -> children(r.str("provinceId")))
                .on(ApiEndpoints.countyPath, r -> children(r.str("cityId")))
                .on(ApiEndpoints.streetPath, r -> children(r.str("countyId")));
    }

    private void index(JsonArray level) {
        for (JsonElement e : level) {
            JsonObject node = e.getAsJsonObject();
            nodes.put(node.get("id").getAsString(), node);
            if (node.has("children")) {
                index(node.getAsJsonArray("children"));
            }
        }
    }

    /** The area's name, or null when there is no such area. */
    String name(String areaId) {
        JsonObject node = nodes.get(areaId);
        return node == null ? null : node.get("name").getAsString();
    }

    /** The areas from the province down to this one (empty when there is no such area). */
    List<JsonObject> path(String areaId) {
        List<JsonObject> path = new ArrayList<>();
        find(provinces, areaId, path);
        return path;
    }

    private static boolean find(JsonArray level, String areaId, List<JsonObject> path) {
        for (JsonElement e : level) {
            JsonObject node = e.getAsJsonObject();
            path.add(node);
            if (node.get("id").getAsString().equals(areaId) || (node.has("children") && find(node.getAsJsonArray("children"), areaId, path))) {
                return true;
            }
            path.remove(path.size() - 1);
        }
        return false;
    }

    /** Whether the area is the outer one or lies in it, at any level below. */
    boolean within(String areaId, String outerId) {
        if (outerId.equals(areaId)) {
            return true;
        }
        JsonObject outer = nodes.get(outerId);
        if (outer != null && outer.has("children")) {
            for (JsonElement c : outer.getAsJsonArray("children")) {
                if (within(areaId, c.getAsJsonObject().get("id").getAsString())) {
                    return true;
                }
            }
        }
        return false;
    }

    private Object children(String parentId) throws ShopServer.Failure {
        JsonObject parent = nodes.get(parentId);
        if (parent == null) {
            throw new ShopServer.Failure(400, "请先选择上一级地区");
        }
        return rows(parent.has("children") ? parent.getAsJsonArray("children") : new JsonArray());
    }

    /** One level as the pickers read it: id and name. */
    private static List<Map<String, String>> rows(JsonArray level) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (JsonElement e : level) {
            Map<String, String> row = new LinkedHashMap<>();
            row.put("id", e.getAsJsonObject().get("id").getAsString());
            row.put("name", e.getAsJsonObject().get("name").getAsString());
            rows.add(row);
        }
        return rows;
    }
}
