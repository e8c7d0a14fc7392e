/*
 * Part of the shop's stand-in server (ShopServer): the user's delivery addresses. The list, adding
 * and editing one (its area is a street, county or city of AreaCalls' tree), setting the default
 * and deleting one. Addresses come from the seed's "addresses" (id, userid, contactName,
 * contactPhone, areaId, address, isDefault).
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velbelix.agricul.api.ApiEndpoints;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class AddressCalls {

    /** The levels of an address's area, as the app reads them. */
    private static final String[] LEVELS = {"province", "city", "county", "street"};

    private final ShopServer shop;
    /** address id -> address */
    private final Map<String, JsonObject> addresses = new LinkedHashMap<>();
    private int nextId;

    AddressCalls(ShopServer shop) {
        this.shop = shop;
        for (JsonElement a : shop.seed().getAsJsonArray("addresses")) {
            JsonObject address = a.getAsJsonObject().deepCopy();
            addresses.put(address.get("id").getAsString(), address);
        }
        nextId = addresses.size() + 1;
        shop.on(ApiEndpoints.myAddressPath, this::list)
                .on(ApiEndpoints.addAddressPath, this::save)
                .on(ApiEndpoints.setDefaultAddressPath, this::setDefault)
                .on(ApiEndpoints.deleteAddressPath, this::delete);
    }

    /** The user's address with this id (for the other parts), or null. */
    JsonObject address(String userId, String id) {
        JsonObject address = addresses.get(id);
        return address != null && userId.equals(address.get("userid").getAsString()) ? address : null;
    }

    private JsonObject own(ShopServer.Request r) throws ShopServer.Failure {
        JsonObject address = addresses.get(r.str("rid"));
        if (address == null || !r.user().equals(address.get("userid").getAsString())) {
            throw new ShopServer.Failure(404, "地址不存在");
        }
        return address;
    }

    /** The caller's addresses, each with its area from the province down. */
    private Object list(ShopServer.Request r) throws ShopServer.Failure {
        String user = r.user();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : addresses.values()) {
            if (user.equals(a.get("userid").getAsString())) {
                JsonObject row = a.deepCopy();
                JsonObject street = new JsonObject();
                List<JsonObject> path = shop.areas.path(a.get("areaId").getAsString());
                for (int i = 0; i < path.size(); i++) {
                    JsonObject area = new JsonObject();
                    area.add("id", path.get(i).get("id"));
                    area.add("name", path.get(i).get("name"));
                    street.add(LEVELS[i], area);
                }
                row.add("street", street);
                list.add(row);
            }
        }
        return list;
    }

    /** rid (none: a new address), contactName, contactPhone, areaId (a city or below), address, isDefault. */
    private Object save(ShopServer.Request r) throws ShopServer.Failure {
        String user = r.user();
        JsonObject address = r.str("rid").isEmpty() ? new JsonObject() : own(r);
        for (String field : new String[]{"contactName", "contactPhone", "address"}) {
            if (r.str(field).trim().isEmpty()) {
                throw new ShopServer.Failure(400, "请填写收货人、电话和详细地址");
            }
        }
        if (shop.areas.path(r.str("areaId")).size() < 2) {
            throw new ShopServer.Failure(400, "请选择一个地方");
        }
        if (!address.has("id")) {
            address.addProperty("id", "a" + (nextId++));
            address.addProperty("userid", user);
            addresses.put(address.get("id").getAsString(), address);
        }
        for (String field : new String[]{"contactName", "contactPhone", "areaId", "address"}) {
            address.addProperty(field, r.str(field).trim());
        }
        if (r.num("isDefault", 0) == 1) {
            makeDefault(address);
        } else {
            address.addProperty("isDefault", 0);
        }
        r.say("地址已保存");
        return address.get("id").getAsString();
    }

    private Object setDefault(ShopServer.Request r) throws ShopServer.Failure {
        makeDefault(own(r));
        r.say("默认地址设置成功");
        return "";
    }

    private void makeDefault(JsonObject address) {
        for (JsonObject a : addresses.values()) {
            if (a.get("userid").equals(address.get("userid"))) {
                a.addProperty("isDefault", a == address ? 1 : 0);
            }
        }
    }

    private Object delete(ShopServer.Request r) throws ShopServer.Failure {
        addresses.remove(own(r).get("id").getAsString());
        r.say("地址已删除");
        return "";
    }
}
