package com.velbelix.agricul;

import static com.velbelix.agricul.ShopTestSupport.waitFor;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import standin.ShopServer;

/**
 * What a user does around the account screens: picks the picture the image-code dialog names,
 * reads the code of the SMS the shop sent, or lets the SMS arrive on the phone.
 */
public final class AccountTestSupport {

    private AccountTestSupport() {
    }

    /** Types into a field of the screen. */
    public static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /**
     * In the image-code dialog on screen: picks the picture of the colour its tip names (as the
     * pictures show it) and confirms.
     */
    public static void pickImageCode() throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        final GridView grid = (GridView) dialog.findViewById(R.id.login_valid_display);
        waitFor(() -> grid.getAdapter() != null && grid.getChildCount() == grid.getAdapter().getCount());
        String tip = ((TextView) dialog.findViewById(R.id.login_valid_tip)).getText().toString();
        int wanted = -1;
        for (JsonElement e : JsonParser.parseString(new String(Files.readAllBytes(new File(ShopServer.SEED).toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("captcha")) {
            JsonObject picture = e.getAsJsonObject();
            if (tip.contains(picture.get("name").getAsString())) {
                wanted = Integer.parseInt(picture.get("color").getAsString(), 16);
            }
        }
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            BufferedImage image;
            try (InputStream in = new URL((String) grid.getAdapter().getItem(i)).openStream()) {
                image = ImageIO.read(in);
            }
            if ((image.getRGB(0, 0) & 0xffffff) == wanted) {
                grid.getChildAt(i).findViewById(R.id.item_photo_little_image).performClick();
            }
        }
        dialog.findViewById(R.id.btn_confirm).performClick();
    }

    /** The code in the last SMS the shop sent to the phone. */
    public static String smsCode(ShopServer server, String phone) {
        waitFor(() -> server.lastSms(phone) != null);
        Matcher code = Pattern.compile("\\d{6}").matcher(server.lastSms(phone));
        assertTrue(code.find());
        return code.group();
    }

    /** The SMS arrives on the phone, as the system broadcasts it (one GSM deliver PDU, UCS-2 text). */
    public static void receiveSms(String from, String text) throws Exception {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(new byte[]{0x00, 0x04, (byte) from.length(), (byte) 0x81});
        for (int i = 0; i < from.length(); i += 2) {
            int high = i + 1 < from.length() ? from.charAt(i + 1) - '0' : 0xf;
            pdu.write(high << 4 | (from.charAt(i) - '0'));
        }
        pdu.write(new byte[]{0x00, 0x08, 0x62, 0x11, 0x20, (byte) 0x90, 0x30, 0x00, 0x23});
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        pdu.write(body.length);
        pdu.write(body);
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[]{pdu.toByteArray()})
                .putExtra("format", "3gpp");
        RuntimeEnvironment.getApplication().sendBroadcast(sms);
    }
}
