/*
 * Stand-in for the backends that can't be had here: the demo app's backend and the SDK's verification
 * server. A small HTTP server on the JDK's com.sun.net.httpserver, bound to 127.0.0.1; its port is a setting
 * (system property or environment variable GARSAVEX_SERVER_PORT, 0 = any free port). Each backend adds its routes.
 */
package com.garsavex.stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class StandInServer {
    public static final String PORT_SETTING = "GARSAVEX_SERVER_PORT";

    private final HttpServer server;

    private StandInServer(HttpServer server) {
        this.server = server;
    }

    /** Starts the server on the port the setting names (any free port when it names none). */
    public static StandInServer start() throws IOException {
        return start(Integer.parseInt(setting(PORT_SETTING, "0")));
    }

    /** A setting: the system property of that name, else the environment variable, else the fallback. */
    static String setting(String name, String fallback) {
        String value = System.getProperty(name, System.getenv(name));
        return value == null ? fallback : value;
    }

    /** Start command: serves the stand-in backends until the process ends. */
    public static void main(String[] args) throws IOException {
        StandInServer server = start();
        VerificationBackend verification = new VerificationBackend(server);
        DemoBackend.install(server, verification);
        System.out.println("Stand-in server on " + server.baseUrl() + ", a session: " + verification.createSession(false, VerificationBackend.settingFlags()));
    }

    public static StandInServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.start();
        return new StandInServer(http);
    }

    /** "http://127.0.0.1:PORT" */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void route(String pathPrefix, HttpHandler handler) {
        server.createContext(pathPrefix, exchange -> {
            try {
                handler.handle(exchange);
            } catch (RuntimeException e) {
                respond(exchange, 500, "{\"error\":\"" + e + "\"}");
            } finally {
                exchange.close();
            }
        });
    }

    public void stop() {
        server.stop(0);
    }

    public static String body(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    public static void respond(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) exchange.getResponseBody().write(bytes);
    }
}
