/*
 * Sends one POST request on an AsyncTask's background thread. The parameter map is sent as a UTF-8
 * JSON body to PushSignUtils.SERVICE_URL, using that class's timeouts. The whole reply is read
 * back as text, or the exception's text is used if any step fails. onPostExecute then logs that
 * string on the main thread.
 */
package com.velbelix.agricul.push;

import android.os.AsyncTask;

import com.velbelix.agricul.utils.Logger;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Posts a signed request (PushSignUtils.sign) to the push service's server API as JSON, off the
 * main thread, and logs the reply.
 */
class PushPostTask extends AsyncTask<Void, Void, String> {

    /**
     * The parameters as already signed. They are only serialised here and never changed.
     */
    private final Map<String, Object> param;

    PushPostTask(Map<String, Object> param) {
        this.param = param;
    }

    @Override
    protected String doInBackground(Void... voids) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(PushSignUtils.SERVICE_URL).openConnection();
            connection.setConnectTimeout(PushSignUtils.CONNECT_TIMEOUT);
            connection.setReadTimeout(PushSignUtils.READ_TIMEOUT);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                // JSONObject turns the map into the request body. The stream is closed before the
                // reply is read, which ends the request body.
                out.write(new JSONObject(param).toString().getBytes("UTF-8"));
            }
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buf = new byte[1024];
                // Reads until the stream ends, so replies longer than the 1024-byte buffer are
                // joined chunk by chunk.
                for (int n; (n = in.read(buf)) > 0; ) {
                    reply.write(buf, 0, n);
                }
            }
            return reply.toString("UTF-8");
        } catch (Exception e) {
            // Any failure, including a connect timeout, read timeout or HTTP error stream, turns
            // into the exception's text, so onPostExecute always receives a string.
            return String.valueOf(e);
        } finally {
            // Runs on success and on failure. It stays null only if opening the connection itself
            // failed.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(String reply) {
        Logger.logInfo("PushPostTask", reply);
    }
}
