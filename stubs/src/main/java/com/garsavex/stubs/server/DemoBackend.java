/*
 * Stand-in for the demo app's backend (not available here), served by StandInServer:
 *   POST /login     {"email","password"} -> 200 {"accessToken","expiresAt"} | 401 {"message"}
 *   POST /sessions  (anonymous, or "Authorization: Bearer <accessToken>") -> 200 {"sessionUrl"} | 401 {"message"}
 * It keeps users (setting GARSAVEX_DEMO_USERS: "email:password,...") and the access tokens it hands out, checks
 * credentials, tokens and the Accept header (406 for any other), and answers each session request with a new
 * session of the SDK's stand-in verification server (VerificationBackend, on the same StandInServer), with the feature
 * flags its setting names (and, with GARSAVEX_SESSION_POA=true, the proof-of-address verification too; with
 * GARSAVEX_SESSION_COUNTRY, e.g. "IN", the verification's document of that country, its type left to the first photo).
 * Setting GARSAVEX_DEMO_ANONYMOUS_SESSIONS=false makes sessions need a login.
 */
package com.garsavex.stubs.server;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class DemoBackend {
    public static final String USERS_SETTING = "GARSAVEX_DEMO_USERS";
    public static final String ANONYMOUS_SETTING = "GARSAVEX_DEMO_ANONYMOUS_SESSIONS";
    /** "true": the sessions it creates have the proof-of-address verification too. */
    public static final String POA_SETTING = "GARSAVEX_SESSION_POA";
    /** A country code: the sessions' verification has a document of this country (the SDK then skips the country and document choice). */
    public static final String COUNTRY_SETTING = "GARSAVEX_SESSION_COUNTRY";
    static final String ACCEPT = "application/vnd.garsavex.v1+json";
    private static final long TOKEN_LIFETIME_MS = 24L * 60 * 60 * 1000;
    private static final JsonAdapter<Map<String, Object>> JSON =
            new Moshi.Builder().build().adapter(Types.newParameterizedType(Map.class, String.class, Object.class));

    private final VerificationBackend verification;
    private final Map<String, String> passwords = new ConcurrentHashMap<>();
    /** access token -> expiry (epoch ms) */
    private final Map<String, Long> tokens = new ConcurrentHashMap<>();
    private final boolean anonymousSessions;

    /** Adds the demo backend's routes to the server, with users and session rule from the settings. */
    public static DemoBackend install(StandInServer server, VerificationBackend verification) {
        DemoBackend backend = new DemoBackend(server, verification, !"false".equalsIgnoreCase(StandInServer.setting(ANONYMOUS_SETTING, "true")));
        for (String user : StandInServer.setting(USERS_SETTING, "demo@garsavex.example:demo").split(",")) {
            int colon = user.indexOf(':');
            if (colon > 0) backend.passwords.put(user.substring(0, colon).trim(), user.substring(colon + 1));
        }
        return backend;
    }

    private DemoBackend(StandInServer server, VerificationBackend verification, boolean anonymousSessions) {
        this.verification = verification;
        this.anonymousSessions = anonymousSessions;
        server.route("/login", exchange -> {
            if (!accepted(exchange)) return;
            Map<String, Object> body = JSON.fromJson(StandInServer.body(exchange));
            Object email = body == null ? null : body.get("email");
            Object password = body == null ? null : body.get("password");
            if (email == null || password == null || !password.equals(passwords.get(email))) {
                StandInServer.respond(exchange, 401, message("wrong e-mail or password"));
                return;
            }
            String token = UUID.randomUUID().toString();
            long expiresAt = System.currentTimeMillis() + TOKEN_LIFETIME_MS;
            tokens.put(token, expiresAt);
            SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            iso.setTimeZone(TimeZone.getTimeZone("UTC"));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("accessToken", token);
            answer.put("expiresAt", iso.format(new Date(expiresAt)));
            StandInServer.respond(exchange, 200, JSON.toJson(answer));
        });
        server.route("/sessions", exchange -> {
            if (!accepted(exchange)) return;
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            if (authorization == null ? !anonymousSessions : !validToken(authorization)) {
                StandInServer.respond(exchange, 401, message("login required"));
                return;
            }
            StandInServer.respond(exchange, 200, JSON.toJson(Map.of("sessionUrl", verification.createSession(
                    Boolean.parseBoolean(StandInServer.setting(POA_SETTING, "false")), VerificationBackend.settingFlags(),
                    StandInServer.setting(COUNTRY_SETTING, null)))));
        });
    }

    private boolean validToken(String authorization) {
        if (!authorization.startsWith("Bearer ")) return false;
        Long expiresAt = tokens.get(authorization.substring("Bearer ".length()));
        return expiresAt != null && expiresAt > System.currentTimeMillis();
    }

    private static boolean accepted(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            StandInServer.respond(exchange, 405, message("POST only"));
            return false;
        }
        if (!ACCEPT.equals(exchange.getRequestHeaders().getFirst("Accept"))) {
            StandInServer.respond(exchange, 406, message("Accept must be " + ACCEPT));
            return false;
        }
        return true;
    }

    private static String message(String text) {
        return JSON.toJson(Map.of("message", text));
    }
}
