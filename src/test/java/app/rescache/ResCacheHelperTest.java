/*
 * Robolectric tests of ResCacheHelper against a local server that answers every path with the same
 * css body and counts the requests it gets. The request count is what proves caching. A css url is
 * fetched once, then served from memory and, after init() runs again, from disk. Non-css/js urls
 * and a plain localhost path get null with no request at all. A last test checks MemoryCache on
 * its own: a second put for a key replaces the first.
 */
package app.rescache;

import android.webkit.WebResourceResponse;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import app.rescache.store.MemoryCache;

import static com.cynebex.crm.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Page resources (css, js) served from memory, then disk, else fetched once and kept. */
@RunWith(RobolectricTestRunner.class)
public class ResCacheHelperTest {
    private HttpServer server;
    /**
     * The count is incremented on the server's handler thread and read by the test thread, hence
     * the atomic counter.
     */
    private final AtomicInteger requests = new AtomicInteger();
    private String base;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            byte[] body = "body{}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static String text(WebResourceResponse response) throws Exception {
        return new String(response.getData().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void cssIsFetchedOnceThenServedFromMemoryAndAfterARestartFromDisk() throws Exception {
        String css = base + "/style.css";

        WebResourceResponse first = ResCacheHelper.buildWebResponse(css);
        assertEquals("text/css", first.getMimeType());
        assertEquals("body{}", text(first));
        // Storing the copies may finish after the first response is returned, so the test waits
        // until both the disk cache and the memory cache hold the url.
        waitFor("the copy on disk", () -> ResCacheHelper.getDiskCache().isCached(css)
                && ResCacheHelper.getMemoryCache().isCached(css));
        assertEquals("body{}", text(ResCacheHelper.buildWebResponse(css)));

        ResCacheHelper.init();
        // After init() runs again, the body still comes back while the request count stays 1, so
        // it was served from a cache and not from the server.
        assertEquals("body{}", text(ResCacheHelper.buildWebResponse(css)));
        assertEquals(1, requests.get());
    }

    @Test
    public void otherResourcesAreLeftToTheWebView() {
        assertNull(ResCacheHelper.buildWebResponse(base + "/logo.png"));
        assertNull(ResCacheHelper.buildWebResponse(base + "/page.html"));
        assertNull(ResCacheHelper.buildWebResponse("http://localhost/app"));
        // A count of 0 shows that each of these urls was refused before any fetch was made.
        assertEquals(0, requests.get());
    }

    @Test
    public void newBytesForAUrlReplaceTheOld() {
        MemoryCache memory = new MemoryCache();
        memory.putBytes("u.js", new byte[]{1});
        memory.putBytes("u.js", new byte[]{2});

        assertArrayEquals(new byte[]{2}, memory.getBytes("u.js"));
    }
}
