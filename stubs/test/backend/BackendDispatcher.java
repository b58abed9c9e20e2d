// Stand-in for the tracking backend and the remote config file, which can't be had here: a Dispatcher for
// okhttp3's MockWebServer that keeps members in memory per app package and device, and serves config.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public class BackendDispatcher extends Dispatcher {

    /** Path of the config file; the API's calls are the other paths. */
    public static final String CONFIG_PATH = "/config.json";

    private final Map<String, JsonObject> members = new ConcurrentHashMap<>();

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = request.getPath();
        if ("GET".equals(request.getMethod()) && CONFIG_PATH.equals(path)) {
            return json(readConfig());
        }
        if (!"POST".equals(request.getMethod())) {
            return new MockResponse().setResponseCode(404);
        }
        JsonObject body = JsonParser.parseString(request.getBody().clone().readUtf8()).getAsJsonObject();
        String action = path.substring(path.lastIndexOf('/') + 1);
        switch (action) {
            case "adduser":
                return addUser(body);
            case "getuser":
                return getUser(body);
            case "activate_package":
                return activate(body);
            case "delete_user":
                return deleteUser(body);
            default:
                return new MockResponse().setResponseCode(404);
        }
    }

    private MockResponse addUser(JsonObject body) {
        String missing = missing(body, "device_id", "mobile", "app_package_id");
        if (missing != null) {
            return error(missing + " is required");
        }
        JsonObject member = new JsonObject();
        member.addProperty("mobile", body.get("mobile").getAsString());
        member.addProperty("active_status", "0");
        members.put(key(body), member);
        return ok("Member added");
    }

    private MockResponse getUser(JsonObject body) {
        String missing = missing(body, "app_package_id", "device_id");
        JsonObject member = missing == null ? members.get(key(body)) : null;
        if (member == null) {
            return error("No member found");
        }
        JsonArray users = new JsonArray();
        users.add(member);
        JsonObject answer = new JsonObject();
        answer.addProperty("error", "0");
        answer.add("users", users);
        return json(answer.toString());
    }

    private MockResponse activate(JsonObject body) {
        String missing = missing(body, "pk_id", "app_package_id", "device_id");
        if (missing != null) {
            return error(missing + " is required");
        }
        JsonObject member = members.get(key(body));
        if (member == null) {
            return error("No member to activate");
        }
        member.addProperty("active_status", "1");
        return ok("Package activated");
    }

    private MockResponse deleteUser(JsonObject body) {
        String missing = missing(body, "app_package_id", "device_id");
        if (missing != null || members.remove(key(body)) == null) {
            return error("No member to delete");
        }
        return ok("Member deleted");
    }

    private static String missing(JsonObject body, String... fields) {
        for (String field : fields) {
            if (!body.has(field) || body.get(field).isJsonNull() || body.get(field).getAsString().isEmpty()) {
                return field;
            }
        }
        return null;
    }

    private static String key(JsonObject body) {
        return body.get("app_package_id").getAsString() + "/" + body.get("device_id").getAsString();
    }

    private static MockResponse ok(String message) {
        return message("0", message);
    }

    private static MockResponse error(String message) {
        return message("1", message);
    }

    private static MockResponse message(String code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error", code);
        answer.addProperty("message", message);
        return json(answer.toString());
    }

    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }

    private static String readConfig() {
        try (InputStream in = BackendDispatcher.class.getResourceAsStream("config.json")) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
