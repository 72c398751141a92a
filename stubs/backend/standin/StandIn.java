// A plain stand-in of the app's backend (which can't be had): it serves http on 127.0.0.1:80 and https on
// 127.0.0.1:443 for every host name (stubs/backend/hosts maps them all to 127.0.0.1), answers each request
// with the JSON that the run or test gave for its path (as the app writes it, "//api/login"; a path given
// nothing answers 404), and records each request so that a test can check what the app sent.
// It answers nothing of its own. The https key comes from -Dstandin.keyStore (made by keytool at build time).
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lzy.okgo.OkGo;

import java.io.Closeable;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.Dispatcher;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class StandIn implements Closeable {
    private static final char[] PASSWORD = "changeit".toCharArray();
    /** MockWebServer logs each request at INFO: kept quiet (a logger held here stays configured) */
    private static final Logger LOG = Logger.getLogger(MockWebServer.class.getName());

    private final MockWebServer http = new MockWebServer();
    private final MockWebServer https = new MockWebServer();
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final Map<String, String> firstAnswers = new ConcurrentHashMap<>();
    private final List<Seen> seen = Collections.synchronizedList(new ArrayList<Seen>());

    /** One request as the stand-in received it. */
    public static final class Seen {
        public String method, host, path;
        /** whether the request came over TLS (to 443) */
        public boolean https;
        public final Fields query = new Fields();
        /** url-encoded form fields and the text parts of a multipart body */
        public final Fields form = new Fields();
        /** the file parts of a multipart body: field name -> file name */
        public final Fields files = new Fields();

        @Override
        public String toString() {
            return method + " " + (https ? "https://" : "http://") + host + path + " query=" + query + " form=" + form + " files=" + files;
        }
    }

    /** Fields of a request (query, form or file parts): get(name) is the last value sent, all(name) every value in order. */
    public static final class Fields extends LinkedHashMap<String, String> {
        private final Map<String, List<String>> values = new LinkedHashMap<>();

        void add(String name, String value) {
            put(name, value);
            values.computeIfAbsent(name, n -> new ArrayList<>()).add(value);
        }

        public List<String> all(String name) {
            return values.containsKey(name) ? values.get(name) : Collections.<String>emptyList();
        }

        @Override
        public String toString() {
            return values.toString();
        }
    }

    public static StandIn start() throws Exception {
        LOG.setLevel(Level.WARNING);
        StandIn s = new StandIn();
        okhttp3.mockwebserver.Dispatcher d = new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                Seen q = s.record(r);
                String first = s.firstAnswers.remove(q.path);
                String json = first != null ? first : s.answers.get(q.path);
                for (Map.Entry<String, String> a : s.answers.entrySet()) {
                    String key = a.getKey();
                    if (json == null && key.endsWith("*") && q.path.startsWith(key.substring(0, key.length() - 1))) json = a.getValue();
                }
                if (json == null) return new MockResponse().setResponseCode(404);
                return new MockResponse().setHeader("Content-Type", "application/json;charset=utf-8").setBody(json);
            }
        };
        s.http.setDispatcher(d);
        s.https.setDispatcher(d);
        s.https.useHttps(tls().getSocketFactory(), false);
        s.https.setProtocols(Collections.singletonList(Protocol.HTTP_1_1));
        InetAddress lo = InetAddress.getByAddress(new byte[] {127, 0, 0, 1});
        s.http.start(lo, 80);
        s.https.start(lo, 443);
        return s;
    }

    private static SSLContext tls() throws Exception {
        KeyStore k = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("standin.keyStore"))) {
            k.load(in, PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(k, PASSWORD);
        SSLContext ctx = SSLContext.getInstance("TLS", "SunJSSE");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    /**
     * The JSON that answers every later request for this path ("//api/login"), whatever its host; a path ending
     * in "*" answers every path that starts with the rest (a file that the app uploads under a name it makes up).
     */
    public StandIn answer(String path, String json) {
        answers.put(path, json);
        return this;
    }

    /** The JSON that answers only the next request for this path (a list's first page); later ones get answer()'s. */
    public StandIn answerFirst(String path, String json) {
        firstAnswers.put(path, json);
        return this;
    }

    /** Every request so far, oldest first. */
    public List<Seen> requests() {
        synchronized (seen) {
            return new ArrayList<>(seen);
        }
    }

    /**
     * The requests so far to the app's API (paths with "/api/"), oldest first: without the images that the image
     * loaders fetch on their own threads, whenever they get to them.
     */
    public List<Seen> apiRequests() {
        List<Seen> api = new ArrayList<>();
        for (Seen q : requests()) {
            if (q.path.contains("/api/")) api.add(q);
        }
        return api;
    }

    /** The last request for this path, or null. */
    public Seen last(String path) {
        List<Seen> all = requests();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).path.equals(path)) return all.get(i);
        }
        return null;
    }

    /**
     * The last request for this path, waiting for it up to 60 s while the main looper runs (for requests
     * that are not OkGo's, such as an image that Glide loads), or null.
     */
    public Seen await(String path) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        Seen q;
        while ((q = last(path)) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return q;
    }

    /**
     * Runs the app's main looper until its OkGo calls have ended and their answers have been handed on
     * (up to 60 s): OkGo posts each answer to the main looper from OkHttp's threads.
     */
    public static void idle() throws InterruptedException {
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 60000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0) {
                shadowOf(Looper.getMainLooper()).idle();
                if (calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0) return;
            }
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
    }

    private Seen record(RecordedRequest r) {
        Seen q = new Seen();
        q.method = r.getMethod();
        q.https = r.getHandshake() != null;
        String host = r.getHeader("Host");
        q.host = host == null ? "" : host.replaceFirst(":\\d+$", "");
        String target = r.getPath();
        int mark = target.indexOf('?');
        q.path = mark < 0 ? target : target.substring(0, mark);
        HttpUrl url = HttpUrl.get("http://h/" + target);
        for (int i = 0; i < url.querySize(); i++) q.query.add(url.queryParameterName(i), url.queryParameterValue(i));
        String type = r.getHeader("Content-Type");
        byte[] body = r.getBody().readByteArray();
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                q.form.add(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        } else if (type != null && type.startsWith("multipart/")) {
            readParts(type, body, q);
        }
        seen.add(q);
        return q;
    }

    private static final Pattern NAME = Pattern.compile("(?:^|[;\\s])name=\"([^\"]*)\"");
    private static final Pattern FILE = Pattern.compile("filename=\"([^\"]*)\"");

    /** Splits a multipart body at its boundary; each part's headers name it (and its file). */
    private static void readParts(String type, byte[] body, Seen q) {
        String boundary = "--" + type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher name = NAME.matcher(headers);
            if (!name.find()) continue;
            Matcher file = FILE.matcher(headers);
            if (file.find()) {
                q.files.add(name.group(1), file.group(1));
            } else {
                q.form.add(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void close() throws IOException {
        http.shutdown();
        https.shutdown();
    }
}
