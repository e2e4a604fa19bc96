// Stands in for the database behind the app's API server: the records the server replacement
// (ApiServer) keeps in memory, loaded from the seed file stubs/resources/seed.json.
package com.valberio.stubs.server;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class Store {

    static class Platform {
        String _id, name, createdAt, updatedAt;
    }

    static class Category {
        String _id, name, createdAt, updatedAt;
    }

    static class Game {
        String _id, name, publisher, description, icon, instruction, releaseDate, userId, createdAt, updatedAt;
        Boolean featured;
        int likesCount;
        List<String> platformIds = new ArrayList<>();
        List<String> categoryIds = new ArrayList<>();
        List<String> aka = new ArrayList<>();
    }

    /** A home section: its games type, title and games in order. */
    static class Section {
        String type, title;
        List<String> gameIds = new ArrayList<>();
    }

    static class Cheat {
        String _id, gameId, platformId, userId, title, description, cheat, createdAt, updatedAt;
        int likesCount, dislikesCount;
    }

    static class RelationType {
        String _id, name;
    }

    static class Relation {
        String _id, entityId, relationTypeId, userId, createdAt, updatedAt;
        Boolean status;
    }

    static class User {
        String _id, email, firstName, lastName, displayName, photo, provider, username, role, gender, token,
                createdAt, updatedAt;
        /** Sent as the platform object, not as this id. */
        transient String platformId;
        /** What finds the account again at the next login: the username, Facebook token or Google code. */
        transient String accountKey;
    }

    // From the seed file
    List<Platform> platforms = new ArrayList<>();
    List<Category> categories = new ArrayList<>();
    List<Game> games = new ArrayList<>();
    List<Section> sections = new ArrayList<>();
    List<Cheat> cheats = new ArrayList<>();
    List<RelationType> relationTypes = new ArrayList<>();

    // Made while the server runs
    transient List<User> users = new ArrayList<>();
    transient List<Relation> relations = new ArrayList<>();
    /** Google access token -> the server auth code it was traded for. */
    transient Map<String, String> googleTokens = new HashMap<>();
    private transient Map<String, Integer> lastIds = new HashMap<>();
    private transient long lastMillis;

    static Store load() {
        try (Reader reader = new InputStreamReader(Store.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, Store.class);
        } catch (Exception e) {
            throw new IllegalStateException("cannot read seed.json from the classpath", e);
        }
    }

    String nextId(String prefix) {
        lastIds.merge(prefix, 1, Integer::sum);
        return prefix + "-" + lastIds.get(prefix);
    }

    String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** ISO-8601 time that always moves forward, so an update never equals its creation time. */
    String now() {
        lastMillis = Math.max(System.currentTimeMillis(), lastMillis + 1);
        return Instant.ofEpochMilli(lastMillis).toString();
    }

    Platform platform(String id) {
        for (Platform p : platforms) if (p._id.equals(id)) return p;
        return null;
    }

    Category category(String id) {
        for (Category c : categories) if (c._id.equals(id)) return c;
        return null;
    }

    Game game(String id) {
        for (Game g : games) if (g._id.equals(id)) return g;
        return null;
    }

    Cheat cheat(String id) {
        for (Cheat c : cheats) if (c._id.equals(id)) return c;
        return null;
    }

    Section section(String type) {
        for (Section s : sections) if (s.type.equals(type)) return s;
        return null;
    }

    RelationType relationType(String name) {
        for (RelationType t : relationTypes) if (t.name.equals(name)) return t;
        return null;
    }

    User userById(String id) {
        for (User u : users) if (u._id.equals(id)) return u;
        return null;
    }

    User userByToken(String token) {
        for (User u : users) if (u.token.equals(token)) return u;
        return null;
    }

    User userByAccount(String provider, String accountKey) {
        for (User u : users) if (u.provider.equals(provider) && u.accountKey.equals(accountKey)) return u;
        return null;
    }

    /** The user's relation of the given type to the entity, or null. */
    Relation relation(User user, RelationType type, String entityId) {
        for (Relation r : relations)
            if (r.userId.equals(user._id) && r.relationTypeId.equals(type._id) && r.entityId.equals(entityId))
                return r;
        return null;
    }
}
