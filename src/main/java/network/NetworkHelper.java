/*
 * Static helpers for a blocking HTTP GET that returns the body as text, and for a connectivity
 * check through ConnectivityManager.
 */
package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** The gallery's network calls: fetching the categories JSON and checking for a connection. */
public class NetworkHelper {

    public NetworkHelper(Context context) {
    }

    /** The body of a GET of the address, or null when it can't be had. */
    public static String getJsonFromUrl(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Connect and read are each limited to 15 seconds; a timeout surfaces as an
            // IOException and yields null.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            // getResponseCode sends the request; any status other than 200 returns null without
            // reading the body.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                // All bytes are collected before decoding, so a multi-byte UTF-8 character split
                // across two reads still decodes correctly.
                return out.toString("UTF-8");
            }
        } catch (IOException e) {
            return null;
        } finally {
            if (connection != null) {
                // The disconnect runs on every path, including the early null returns.
                connection.disconnect();
            }
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // False when the service or an active network is missing, or when that network is not
        // connected.
        return info != null && info.isConnected();
    }
}
