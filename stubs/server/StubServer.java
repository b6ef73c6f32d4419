/*
 * Stand-in for the app's remote servers (the trivia questions server, the image gallery server, the audio-Bible
 * file server), which can't be had here: a small HTTP server on this machine that serves the files of one folder.
 */
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class StubServer {

    private final HttpServer http;

    private StubServer(HttpServer http) {
        this.http = http;
    }

    /** Serves GET /path (query ignored) from root/path on a free port of 127.0.0.1. */
    public static StubServer start(File root) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", exchange -> {
            File file = new File(root, exchange.getRequestURI().getPath());
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : null;
            exchange.getResponseHeaders().add("Content-Type", contentType(file.getName()));
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        http.start();
        return new StubServer(http);
    }

    /** The address of a path on this server, e.g. url("/wp-json/trivia/v1/posts"). */
    public String url(String path) {
        return "http://127.0.0.1:" + http.getAddress().getPort() + path;
    }

    public void stop() {
        http.stop(0);
    }

    private static String contentType(String name) {
        if (name.endsWith(".mp3")) return "audio/mpeg";
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".jpg")) return "image/jpeg";
        return "application/json";
    }
}
