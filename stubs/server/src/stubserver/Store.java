// Stand-in for the app's backend (not here): own code. The in-memory data, loaded from stubs/server/data/*.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class Store {
    private final Map<String, JsonArray> tables = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private String baseUrl = "";
    private int counter = 90000;

    /** Loads and merges every *.json of the data folder: each a JSON object of top-level arrays. */
    public Store(File dir) {
        File[] files = dir.listFiles((d, n) -> n.endsWith(".json"));
        if (files == null) throw new IllegalStateException("no stub data folder: " + dir.getAbsolutePath());
        Arrays.sort(files);
        for (File f : files) {
            try (Reader r = new InputStreamReader(Files.newInputStream(f.toPath()), StandardCharsets.UTF_8)) {
                // the lenient parser skips the comment at the top of each file
                JsonObject o = new JsonParser().parse(r).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                    if (e.getValue().isJsonArray()) tables.put(e.getKey(), e.getValue().getAsJsonArray());
                }
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + f, e);
            }
        }
        // files/ beside the data (e.g. the app package that checkUpdate offers) is served like uploads
        File[] served = new File(dir, "files").listFiles();
        for (File f : served == null ? new File[0] : served) {
            try {
                uploads.put(f.getName(), Files.readAllBytes(f.toPath()));
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + f, e);
            }
        }
    }

    /** The data folder: system property "stub.data", else stubs/server/data under the working directory. */
    public static File dataDir() {
        return new File(System.getProperty("stub.data", "stubs/server/data"));
    }

    synchronized void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /** The URL under which GET /files/<name> serves a stored file. */
    public synchronized String fileUrl(String name) {
        return baseUrl + "files/" + name;
    }

    /** A listing's share link on this server. */
    public synchronized String shareUrl(String sourceCode) {
        return baseUrl + "share/source/" + sourceCode;
    }

    /** A data path "/files/<name>" as this server's URL; anything else as it is. */
    public synchronized String url(String path) {
        return path.startsWith("/files/") ? fileUrl(path.substring("/files/".length())) : path;
    }

    /** Picture paths ("a|b") made absolute on this server, empty parts left out. */
    public synchronized String urls(String paths) {
        List<String> out = new ArrayList<>();
        for (String p : paths.split("\\|")) {
            if (!p.isEmpty()) out.add(url(p));
        }
        return String.join("|", out);
    }

    public synchronized JsonArray table(String name) {
        JsonArray t = tables.get(name);
        if (t == null) {
            t = new JsonArray();
            tables.put(name, t);
        }
        return t;
    }

    public synchronized JsonObject find(String table, String field, String value) {
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            JsonElement v = o.get(field);
            if (v != null && !v.isJsonNull() && v.isJsonPrimitive() && v.getAsString().equals(value)) return o;
        }
        return null;
    }

    public synchronized List<JsonObject> filter(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(table)) {
            if (p.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        }
        return out;
    }

    public synchronized String newCode(String prefix) {
        return prefix + (++counter);
    }

    /** Keeps the bytes and returns the URL that GET /files/<name> serves them under. */
    public synchronized String saveUpload(String fileName, byte[] bytes) {
        String name = newCode("F") + "_" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        uploads.put(name, bytes);
        return fileUrl(name);
    }

    synchronized byte[] upload(String name) {
        return uploads.get(name);
    }

    public synchronized JsonObject user(String userCode) {
        return userCode == null || userCode.isEmpty() ? null : find("users", "userCode", userCode);
    }
}
