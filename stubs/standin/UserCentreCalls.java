/*
 * Part of the shop's stand-in server (ShopServer): the user centre's calls. The me tab's order
 * counts (the buyer's orders in OrderCalls, by state), the profile's changes (gender, nickname,
 * picture and region, kept on the user's record), file uploads (kept and served at /files/: a
 * file's id is its URL), feedback with its photos, the teaching videos (the seed's
 * "learnVideos", each with a page at /files/), what a station shares to recommend the shop or its keepers, and a station's
 * location report. The seed's "centreUsers" are users of the other roles (a service centre), with
 * their points in "centrePoints".
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velbelix.agricul.api.ApiEndpoints;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class UserCentreCalls {

    private final ShopServer shop;
    /** the URLs of the uploaded files */
    private final Set<String> uploaded = new HashSet<>();
    /** user id -> their feedback (content, photos), oldest first */
    private final Map<String, List<JsonObject>> feedback = new HashMap<>();
    /** station id -> its last reported location, "latitude,longitude" */
    final Map<String, String> stationLocations = new HashMap<>();

    UserCentreCalls(ShopServer shop) {
        this.shop = shop;
        for (JsonElement u : shop.seed().getAsJsonArray("centreUsers")) {
            shop.accounts.add(u.getAsJsonObject().deepCopy());
        }
        for (JsonElement e : shop.seed().getAsJsonArray("centrePoints")) {
            shop.points.earn(e.getAsJsonObject().get("userid").getAsString(), e.getAsJsonObject().get("points").getAsInt(),
                    e.getAsJsonObject().get("title").getAsString());
        }
        shop.on(ApiEndpoints.ystOrderCountPath, this::orderCounts)
                .on(ApiEndpoints.setGenderPath, r -> change(r, "gender", r.str("gender")))
                .on(ApiEndpoints.setAliasPath, r -> change(r, "networkName", r.str("nickName")))
                .on(ApiEndpoints.setPhotoPath, this::setPhoto)
                .on(ApiEndpoints.setRegionPath, this::setRegion)
                .on(ApiEndpoints.areaDeliveryPath, this::delivery)
                .on(ApiEndpoints.fileUploadPath, this::upload)
                .on(ApiEndpoints.feedbackPath, this::addFeedback)
                .on(ApiEndpoints.learnVideoJsonPath, this::videos)
                .on(ApiEndpoints.keeperShareShopPath, r -> share(r, "shop", "推荐您使用新农宝", "农资直供到村，扫码注册即可下单"))
                .on(ApiEndpoints.shareShopPath, r -> share(r, "keeper", "推荐您成为新农宝掌柜", "开一家新农宝店，为乡亲们代购农资"))
                .on(ApiEndpoints.setYstLocationPath, this::stationLocation);
    }

    /** The user's feedback, oldest first, each as its JSON (content, photos). */
    List<String> feedback(String userId) {
        List<String> texts = new ArrayList<>();
        for (JsonObject f : feedback.getOrDefault(userId, new ArrayList<>())) {
            texts.add(f.toString());
        }
        return texts;
    }

    /** The caller's unpaid (1), to be shipped (2, 7) and shipped (3, 8) orders. */
    private Object orderCounts(ShopServer.Request r) throws ShopServer.Failure {
        String user = r.user();
        Map<String, Integer> counts = new LinkedHashMap<>();
        counts.put("waitForPayOrderCount", shop.orders.count(user, 1));
        counts.put("waitForShippingOrderCount", shop.orders.count(user, 2, 7));
        counts.put("deliveringOrderCount", shop.orders.count(user, 3, 8));
        return counts;
    }

    private Object change(ShopServer.Request r, String key, String value) throws ShopServer.Failure {
        shop.accounts.byId(r.user()).addProperty(key, value);
        return "";
    }

    /** logoId: an uploaded file's id becomes the user's picture. */
    private Object setPhoto(ShopServer.Request r) throws ShopServer.Failure {
        if (!uploaded.contains(r.str("logoId"))) {
            throw new ShopServer.Failure(400, "图片不存在，请重新上传");
        }
        return change(r, "logoUrl", r.str("logoId"));
    }

    /** areaId: the area the user picked becomes their area (the profile's, and the first of areaIds); answers the permission. */
    private Object setRegion(ShopServer.Request r) throws ShopServer.Failure {
        JsonObject user = shop.accounts.byId(r.user());
        String name = shop.areas.name(r.str("areaId"));
        if (name == null) {
            throw new ShopServer.Failure(400, "请先选择所在地区");
        }
        JsonArray ids = new JsonArray();
        ids.add(r.str("areaId"));
        JsonArray names = new JsonArray();
        names.add(name);
        user.getAsJsonObject("permission").add("areaIds", ids);
        user.getAsJsonObject("permission").add("areaNames", names);
        user.addProperty("areaName", name);
        return user.getAsJsonObject("permission");
    }

    /** areaId: the shop delivers to each area of its region tree. */
    private Object delivery(ShopServer.Request r) throws ShopServer.Failure {
        if (shop.areas.name(r.str("areaId")) == null) {
            throw new ShopServer.Failure(400, "该地区暂不配送");
        }
        return "";
    }

    /** A multipart upload's "file" part: kept and served; its id is its URL. */
    private Object upload(ShopServer.Request r) throws ShopServer.Failure {
        r.user();
        int at = r.type.indexOf("boundary=");
        String raw = new String(r.raw, StandardCharsets.ISO_8859_1);
        for (String part : at < 0 ? new String[0] : raw.split(Pattern.quote("--" + r.type.substring(at + 9).replace("\"", "")))) {
            int body = part.indexOf("\r\n\r\n");
            if (body > 0 && part.substring(0, body).contains("name=\"file\"") && part.endsWith("\r\n")) {
                Matcher name = Pattern.compile("filename=\"[^\"]*?(\\.\\w+)?\"").matcher(part.substring(0, body));
                String extension = name.find() && name.group(1) != null ? name.group(1) : "";
                String url = shop.putFile("upload-" + (uploaded.size() + 1) + extension,
                        part.substring(body + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
                uploaded.add(url);
                JsonObject file = new JsonObject();
                file.addProperty("fileId", url);
                return file;
            }
        }
        throw new ShopServer.Failure(400, "没有收到文件");
    }

    /** content, photoList: the uploaded photos' ids, comma-separated. */
    private Object addFeedback(ShopServer.Request r) throws ShopServer.Failure {
        String user = r.user();
        JsonArray photos = new JsonArray();
        for (String id : r.str("photoList").split(",")) {
            if (!id.isEmpty() && !uploaded.contains(id)) {
                throw new ShopServer.Failure(400, "图片不存在，请重新上传");
            }
            if (!id.isEmpty()) {
                photos.add(id);
            }
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("content", r.str("content"));
        entry.add("photos", photos);
        feedback.computeIfAbsent(user, k -> new ArrayList<>()).add(entry);
        return "";
    }

    /** The teaching videos by module; each video's vurl is its page, served at /files/ (the seed names it). */
    private Object videos(ShopServer.Request r) throws ShopServer.Failure {
        r.user();
        JsonArray modules = shop.seed().getAsJsonArray("learnVideos").deepCopy();
        for (JsonElement m : modules) {
            for (JsonElement v : m.getAsJsonObject().getAsJsonArray("videls")) {
                JsonObject video = v.getAsJsonObject();
                String page = "<html><body><h3>" + video.get("title").getAsString() + "</h3><p>" + m.getAsJsonObject().get("module").getAsString()
                        + "</p></body></html>";
                video.addProperty("vurl", shop.putFile(video.get("vurl").getAsString(), page.getBytes(StandardCharsets.UTF_8)));
            }
        }
        return modules;
    }

    /** What a user shares: a page that names them as the one who recommends. */
    private Object share(ShopServer.Request r, String kind, String title, String text) throws ShopServer.Failure {
        JsonObject user = shop.accounts.byId(r.user());
        String by = user.get("networkName").getAsString();
        String page = "<html><body><h3>" + by + title + "</h3><p>" + text + "</p></body></html>";
        Map<String, String> share = new LinkedHashMap<>();
        share.put("title", by + title);
        share.put("content", text);
        share.put("link", shop.putFile("recommend-" + kind + "-" + user.get("userid").getAsString() + ".html", page.getBytes(StandardCharsets.UTF_8)));
        share.put("imgUrl", "");
        return share;
    }

    /** stationId, latitude, longitude: the caller's own station's location. */
    private Object stationLocation(ShopServer.Request r) throws ShopServer.Failure {
        JsonObject permission = shop.accounts.byId(r.user()).getAsJsonObject("permission");
        String station = r.str("stationId");
        if (station.isEmpty() || !station.equals(permission.get("stationOrCenterId").getAsString())) {
            throw new ShopServer.Failure(400, "只能上报自己服务站的位置");
        }
        stationLocations.put(station, r.str("latitude") + "," + r.str("longitude"));
        return "";
    }
}
