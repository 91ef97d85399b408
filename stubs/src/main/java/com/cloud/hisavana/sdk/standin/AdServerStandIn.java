// Stand-in for the SDK's ad server (a remote service that cannot be had here): a small HTTP server
// on 127.0.0.1 that answers the traffic query and records each request it gets.
package com.cloud.hisavana.sdk.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdServerStandIn implements AutoCloseable {

    public static final String TRAFFIC_PATH = "/adserver/traffic-dispatch/v1/consumer-not-login/addispatch/query/traffic";

    /**
     * Each request as "METHOD /path", in the order they came.
     */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public AdServerStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * The scheme, host and port to point the SDK at.
     */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(exchange.getRequestMethod() + " " + path);
        boolean known = TRAFFIC_PATH.equals(path);
        byte[] body = (known ? "{\"code\":0,\"data\":[]}" : "{\"code\":404}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(known ? 200 : 404, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
