// Stands in for the app's API server (every endpoint of RetrofitService under /valberio/api/) and for
// Google's OAuth token endpoint (POST /oauth2/v4/token). Data comes from stubs/resources/seed.json.
// In tests: ApiServer.start(port), reset(), stop(). Standalone: java ... ApiServer [port] (8089 by default).
package com.valberio.stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiServer {
    static final String API = "/valberio/api/";
    static final int HOME_GAMES = 5;

    private final HttpServer http;
    private final Gson gson = new Gson();
    private Store store = Store.load();

    private ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on the loopback interface; port 0 picks a free port. */
    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port);
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("API server on http://localhost:" + server.getPort() + API);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** Back to the seed data: no users, relations or added cheats. */
    public synchronized void reset() {
        store = Store.load();
    }

    public void stop() {
        http.stop(0);
    }

    /** An answer other than 200: sent as {"message": ...} with the status. */
    static class ApiError extends RuntimeException {
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** The parts of a request the endpoints read: query and body fields (form or JSON) in one map. */
    static class Request {
        final String method, path, authorization;
        final Map<String, String> params = new HashMap<>();

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            authorization = exchange.getRequestHeaders().getFirst("Authorization");
            parseForm(exchange.getRequestURI().getRawQuery());
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            if (body.startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : new JsonParser().parse(body).getAsJsonObject().entrySet())
                    params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            } else {
                parseForm(body);
            }
        }

        private void parseForm(String form) {
            if (form == null || form.isEmpty()) return;
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }

        String get(String key) {
            String value = params.get(key);
            return value == null || value.isEmpty() ? null : value;
        }

        String required(String key) {
            String value = get(key);
            if (value == null) throw new ApiError(400, key + " is required");
            return value;
        }

        int number(String key, int fallback) {
            String value = get(key);
            try {
                return value == null ? fallback : Integer.parseInt(value);
            } catch (NumberFormatException e) {
                throw new ApiError(400, key + " must be a number");
            }
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonElement body;
        try {
            body = route(new Request(exchange));
        } catch (ApiError e) {
            status = e.status;
            body = message(e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            body = message(String.valueOf(e));
        }
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement route(Request r) {
        if (r.path.equals("/oauth2/v4/token") && r.method.equals("POST")) return googleToken(r);
        if (!r.path.startsWith(API)) throw new ApiError(404, "Not found: " + r.path);
        String route = r.path.substring(API.length());

        switch (r.method + " " + route) {
            case "POST loginDemo": return loginDemo(r);
            case "POST loginFacebook": return loginFacebook(r);
            case "POST loginGmail": return loginGmail(r);
            case "POST users/login/": return loginUsername(r);
            case "GET platforms": return ok(gson.toJsonTree(store.platforms), "Platforms");
            case "GET categories": return categories(r);
            case "GET games": return gamesByCategory(r);
            case "GET gamesType": return gamesByType(r);
            case "GET gamesLiked": return gamesLiked(r);
            case "GET games_home": return home(r);
            case "GET cheats": return cheats(r);
            case "PUT cheats": return addCheat(r);
            case "POST relations": return postRelation(r);
        }
        if (route.startsWith("users/") && route.indexOf('/', 6) < 0) {
            if (r.method.equals("GET")) return getUser(r, route.substring(6));
            if (r.method.equals("PUT")) return updateUser(r, route.substring(6));
        }
        throw new ApiError(404, "Not found: " + r.method + " " + r.path);
    }

    // ---- envelopes

    private JsonObject message(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return o;
    }

    /** WebAPIResponse: {data, message}. */
    private JsonObject ok(JsonElement data, String message) {
        JsonObject o = message(message);
        o.add("data", data);
        return o;
    }

    /** PaginationResponse of one page: {list, currentPage, hasMorePages}; page is 0-based. */
    private JsonObject page(List<JsonElement> all, Request r) {
        int page = r.number("page", 0), limit = r.number("limit", 10);
        if (page < 0 || limit <= 0) throw new ApiError(400, "page must be 0 or more and limit more than 0");
        int from = Math.min(page * limit, all.size()), to = Math.min(from + limit, all.size());
        JsonArray list = new JsonArray();
        for (JsonElement e : all.subList(from, to)) list.add(e);
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("currentPage", page);
        o.addProperty("hasMorePages", to < all.size());
        return o;
    }

    // ---- users and sign-in

    /** The signed-in user from the header the app sends: "Authorization: Bearer <token>"; else 401. */
    private Store.User auth(Request r) {
        Store.User user = optionalAuth(r);
        if (user == null) throw new ApiError(401, "Not authorized");
        return user;
    }

    /** Null without an Authorization header; 401 with one that names no user. */
    private Store.User optionalAuth(Request r) {
        if (r.authorization == null) return null;
        Store.User user = r.authorization.startsWith("Bearer ")
                ? store.userByToken(r.authorization.substring("Bearer ".length())) : null;
        if (user == null) throw new ApiError(401, "Not authorized");
        return user;
    }

    private Store.User findOrCreate(String provider, String accountKey, String username, String firstName) {
        Store.User user = store.userByAccount(provider, accountKey);
        if (user == null) {
            user = new Store.User();
            user._id = store.nextId("user");
            user.provider = provider;
            user.accountKey = accountKey;
            user.username = username != null ? username : provider + "_" + user._id.substring(5);
            user.firstName = firstName;
            user.lastName = "User";
            user.role = "user";
            user.token = store.newToken();
            user.createdAt = user.updatedAt = store.now();
            store.users.add(user);
        }
        return user;
    }

    private JsonObject loginDemo(Request r) {
        String username = r.required("username");
        return ok(userJson(findOrCreate("demo", username, username, "Demo")), "Signed in");
    }

    private JsonObject loginFacebook(Request r) {
        return ok(userJson(findOrCreate("facebook", r.required("access_token"), null, "Facebook")), "Signed in");
    }

    /** Takes only access tokens that the token endpoint gave out; the Google account is the auth code's. */
    private JsonObject loginGmail(Request r) {
        String code = store.googleTokens.get(r.required("access_token"));
        if (code == null) throw new ApiError(400, "Invalid Google access token");
        return ok(userJson(findOrCreate("google", code, null, "Google")), "Signed in");
    }

    /** users/login/: signs in an existing user by username. */
    private JsonObject loginUsername(Request r) {
        String username = r.required("username");
        for (Store.User user : store.users)
            if (username.equals(user.username)) return ok(userJson(user), "Signed in");
        throw new ApiError(400, "Wrong username");
    }

    /** Google's token endpoint: a server auth code becomes an access token for loginGmail. */
    private JsonObject googleToken(Request r) {
        // Errors here are sent as {"message": ...} through ApiError. Google's token endpoint
        // reports failures in an "error" field instead.
        if (!"authorization_code".equals(r.get("grant_type"))) throw new ApiError(400, "grant_type must be authorization_code");
        r.required("client_id");
        String code = r.required("code");
        // Any code gets a fresh token here, and the reply holds only access_token. Google rejects
        // codes it did not issue, and its reply also carries token_type and expires_in.
        String accessToken = store.newToken();
        store.googleTokens.put(accessToken, code);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", accessToken);
        return o;
    }

    private Store.User ownUser(Request r, String id) {
        Store.User user = auth(r);
        if (!user._id.equals(id)) throw new ApiError(403, "Not allowed");
        return user;
    }

    private JsonObject getUser(Request r, String id) {
        return ok(userJson(ownUser(r, id)), "User");
    }

    /** Sets the platform (platformId) and/or the display name (displayName). */
    private JsonObject updateUser(Request r, String id) {
        Store.User user = ownUser(r, id);
        String platformId = r.get("platformId"), displayName = r.get("displayName");
        if (platformId == null && displayName == null) throw new ApiError(400, "platformId or displayName is required");
        if (platformId != null && store.platform(platformId) == null) throw new ApiError(400, "Unknown platform");
        if (platformId != null) user.platformId = platformId;
        if (displayName != null) user.displayName = displayName;
        user.updatedAt = store.now();
        return ok(userJson(user), "User updated");
    }

    /** The User model: platform as an object, and the counts of added cheats, cheat votes and liked games. */
    private JsonObject userJson(Store.User user) {
        JsonObject o = gson.toJsonTree(user).getAsJsonObject();
        if (user.platformId != null) o.add("platform", gson.toJsonTree(store.platform(user.platformId)));
        int cheats = 0, votes = 0, games = 0;
        for (Store.Cheat c : store.cheats) if (user._id.equals(c.userId)) cheats++;
        Store.RelationType gameType = store.relationType("games"), cheatType = store.relationType("cheats");
        for (Store.Relation rel : store.relations) {
            if (!rel.userId.equals(user._id)) continue;
            if (rel.relationTypeId.equals(cheatType._id)) votes++;
            if (rel.relationTypeId.equals(gameType._id) && rel.status) games++;
        }
        o.addProperty("cheatCount", String.valueOf(cheats));
        o.addProperty("voteCount", String.valueOf(votes));
        o.addProperty("gameCount", String.valueOf(games));
        return o;
    }

    // ---- categories and games

    /** Null when no platformId is given (no filter); 400 for an unknown one. */
    private Store.Platform platformParam(Request r) {
        String id = r.get("platformId");
        if (id == null) return null;
        Store.Platform platform = store.platform(id);
        if (platform == null) throw new ApiError(400, "Unknown platform");
        return platform;
    }

    private static boolean onPlatform(Store.Game game, Store.Platform platform) {
        return platform == null || game.platformIds.contains(platform._id);
    }

    private JsonObject categories(Request r) {
        Store.Platform platform = platformParam(r);
        JsonArray list = new JsonArray();
        for (Store.Category category : store.categories) {
            int count = 0;
            for (Store.Game game : store.games)
                if (onPlatform(game, platform) && game.categoryIds.contains(category._id)) count++;
            JsonObject o = gson.toJsonTree(category).getAsJsonObject();
            o.addProperty("gameCount", count);
            list.add(o);
        }
        return ok(list, "Categories");
    }

    /** Likes (and dislikes) are the asking user's own: [{"_id": userId}] when it has one, else []. */
    private JsonArray ownVote(Store.User user, String typeName, String entityId, boolean status) {
        JsonArray list = new JsonArray();
        Store.Relation rel = user == null ? null : store.relation(user, store.relationType(typeName), entityId);
        if (rel != null && rel.status == status) {
            JsonObject o = new JsonObject();
            o.addProperty("_id", user._id);
            list.add(o);
        }
        return list;
    }

    /** The Game model: platforms and categories as objects, cheatCount and the asking user's like. */
    private JsonObject gameJson(Store.Game game, Store.Platform platform, Store.User user) {
        JsonObject o = gson.toJsonTree(game).getAsJsonObject();
        List<Store.Platform> platforms = new ArrayList<>();
        for (String id : game.platformIds) platforms.add(store.platform(id));
        List<Store.Category> categories = new ArrayList<>();
        for (String id : game.categoryIds) categories.add(store.category(id));
        int cheats = 0;
        for (Store.Cheat c : store.cheats)
            if (c.gameId.equals(game._id) && (platform == null || c.platformId.equals(platform._id))) cheats++;
        o.add("platforms", gson.toJsonTree(platforms));
        o.add("categories", gson.toJsonTree(categories));
        o.addProperty("cheatCount", String.valueOf(cheats));
        o.add("likes", ownVote(user, "games", game._id, true));
        return o;
    }

    private List<JsonElement> gamesJson(List<Store.Game> games, Store.Platform platform, Store.User user) {
        List<JsonElement> list = new ArrayList<>();
        for (Store.Game game : games)
            if (onPlatform(game, platform)) list.add(gameJson(game, platform, user));
        return list;
    }

    private JsonObject gamesByCategory(Request r) {
        Store.Platform platform = platformParam(r);
        String categoryId = r.required("categoryId");
        if (store.category(categoryId) == null) throw new ApiError(400, "Unknown category");
        List<Store.Game> games = new ArrayList<>();
        for (Store.Game game : store.games) if (game.categoryIds.contains(categoryId)) games.add(game);
        return ok(page(gamesJson(games, platform, optionalAuth(r)), r), "Games");
    }

    private List<Store.Game> sectionGames(Store.Section section) {
        List<Store.Game> games = new ArrayList<>();
        for (String id : section.gameIds) games.add(store.game(id));
        return games;
    }

    private JsonObject gamesByType(Request r) {
        Store.Platform platform = platformParam(r);
        Store.Section section = store.section(r.required("type"));
        if (section == null) throw new ApiError(400, "Unknown type");
        return ok(page(gamesJson(sectionGames(section), platform, optionalAuth(r)), r), "Games");
    }

    private JsonObject gamesLiked(Request r) {
        Store.User user = auth(r);
        Store.Platform platform = platformParam(r);
        Store.RelationType gameType = store.relationType("games");
        List<Store.Game> games = new ArrayList<>();
        for (Store.Relation rel : store.relations)
            if (rel.userId.equals(user._id) && rel.relationTypeId.equals(gameType._id) && rel.status)
                games.add(store.game(rel.entityId));
        return ok(page(gamesJson(games, platform, user), r), "Games");
    }

    /** HomeItem sections {title, type, games} with the first games of each on the platform. */
    private JsonObject home(Request r) {
        Store.Platform platform = platformParam(r);
        Store.User user = optionalAuth(r);
        JsonArray sections = new JsonArray();
        for (Store.Section section : store.sections) {
            List<JsonElement> games = gamesJson(sectionGames(section), platform, user);
            if (games.isEmpty()) continue;
            JsonObject o = new JsonObject();
            o.addProperty("title", section.title);
            o.addProperty("type", section.type);
            o.add("games", gson.toJsonTree(games.subList(0, Math.min(HOME_GAMES, games.size()))));
            sections.add(o);
        }
        return ok(sections, "Home");
    }

    // ---- cheats and relations

    private JsonObject cheatJson(Store.Cheat cheat, Store.User user) {
        JsonObject o = gson.toJsonTree(cheat).getAsJsonObject();
        o.add("likes", ownVote(user, "cheats", cheat._id, true));
        o.add("dislikes", ownVote(user, "cheats", cheat._id, false));
        o.addProperty("updatedAtD", age(cheat.updatedAt));
        return o;
    }

    /** How long ago an ISO instant was, in words, as the app shows it before "ago". */
    static String age(String instant) {
        long minutes = java.time.Duration.between(java.time.Instant.parse(instant), java.time.Instant.now()).toMinutes();
        if (minutes < 60) return minutes + " minutes";
        if (minutes < 60 * 24) return minutes / 60 + " hours";
        return minutes / (60 * 24) + " days";
    }

    private JsonObject cheats(Request r) {
        Store.Platform platform = platformParam(r);
        String gameId = r.required("gameId");
        if (store.game(gameId) == null) throw new ApiError(400, "Unknown game");
        Store.User user = optionalAuth(r);
        List<JsonElement> list = new ArrayList<>();
        for (Store.Cheat cheat : store.cheats)
            if (cheat.gameId.equals(gameId) && (platform == null || cheat.platformId.equals(platform._id)))
                list.add(cheatJson(cheat, user));
        return ok(page(list, r), "Cheats");
    }

    /** PUT cheats (form: cheat, title, description, gameId, platformId, userId); the author is the signed-in user. */
    private JsonObject addCheat(Request r) {
        Store.User user = auth(r);
        Store.Cheat cheat = new Store.Cheat();
        cheat.cheat = r.required("cheat");
        cheat.title = r.required("title");
        cheat.description = r.required("description");
        cheat.gameId = r.required("gameId");
        cheat.platformId = r.required("platformId");
        if (!user._id.equals(r.required("userId"))) throw new ApiError(403, "Not your user id");
        if (store.game(cheat.gameId) == null) throw new ApiError(400, "Unknown game");
        if (store.platform(cheat.platformId) == null) throw new ApiError(400, "Unknown platform");
        cheat._id = store.nextId("cheat");
        cheat.userId = user._id;
        cheat.createdAt = cheat.updatedAt = store.now();
        store.cheats.add(cheat);
        return ok(cheatJson(cheat, user), "Cheat added");
    }

    /**
     * POST relations (form: entityId, relationTypeName "games"/"cheats", status true = like, false =
     * dislike or unlike). Creates the user's relation (createdAt == updatedAt) or flips the existing one
     * (updatedAt moves on), and moves the entity's counts.
     */
    private JsonObject postRelation(Request r) {
        Store.User user = auth(r);
        String entityId = r.required("entityId");
        Store.RelationType type = store.relationType(r.required("relationTypeName"));
        if (type == null) throw new ApiError(400, "Unknown relation type");
        String statusText = r.required("status");
        if (!statusText.equals("true") && !statusText.equals("false")) throw new ApiError(400, "status must be true or false");
        boolean status = Boolean.parseBoolean(statusText);
        if (type.name.equals("games") ? store.game(entityId) == null : store.cheat(entityId) == null)
            throw new ApiError(400, "Unknown " + type.name + " entity");

        Store.Relation rel = store.relation(user, type, entityId);
        if (rel == null) {
            rel = new Store.Relation();
            rel._id = store.nextId("relation");
            rel.entityId = entityId;
            rel.relationTypeId = type._id;
            rel.userId = user._id;
            rel.status = status;
            rel.createdAt = rel.updatedAt = store.now();
            store.relations.add(rel);
            count(type, entityId, status, 1);
        } else if (rel.status != status) {
            count(type, entityId, rel.status, -1);
            count(type, entityId, status, 1);
            rel.status = status;
            rel.updatedAt = store.now();
        }
        return ok(gson.toJsonTree(rel), "Relation saved");
    }

    /** A game counts likes only; a cheat counts likes and dislikes. */
    private void count(Store.RelationType type, String entityId, boolean status, int by) {
        if (type.name.equals("games")) {
            if (status) store.game(entityId).likesCount += by;
        } else if (status) {
            store.cheat(entityId).likesCount += by;
        } else {
            store.cheat(entityId).dislikesCount += by;
        }
    }
}
