/*
 * Part of the shop's stand-in server (ShopServer): the app's releases (the seed's "releases": type,
 * versionCode, versionName, versionDesc). The version check answers the newest release of the
 * asked type with the URL of its package, which the server serves at /files/: a small zip that
 * holds the release's record (there is no real build of the app to hand out).
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velbelix.agricul.api.ApiEndpoints;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

class UpgradeCalls {

    private final ShopServer shop;

    UpgradeCalls(ShopServer shop) {
        this.shop = shop;
        shop.on(ApiEndpoints.appUpgradePath, this::newest);
    }

    /** type: the app's kind ("6" for this app). */
    private Object newest(ShopServer.Request r) throws ShopServer.Failure {
        JsonObject newest = null;
        for (JsonElement e : shop.seed().getAsJsonArray("releases")) {
            JsonObject release = e.getAsJsonObject();
            if (release.get("type").getAsString().equals(r.str("type"))
                    && (newest == null || release.get("versionCode").getAsInt() > newest.get("versionCode").getAsInt())) {
                newest = release;
            }
        }
        if (newest == null) {
            throw new ShopServer.Failure(404, "没有可用的版本");
        }
        JsonObject data = newest.deepCopy();
        String name = "agricul-" + newest.get("versionName").getAsString() + ".apk";
        data.addProperty("versionDownloadUrl", shop.putFile(name, pack(newest)));
        return data;
    }

    private static byte[] pack(JsonObject release) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("release.json"));
            zip.write(release.toString().getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
