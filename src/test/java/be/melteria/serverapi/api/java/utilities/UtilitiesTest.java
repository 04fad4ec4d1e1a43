/*
 * Covers the static helpers: WebUtilities against a local JDK HttpServer, IOUtilities stream
 * reading, DateUtilities day checks, JavaChecker number parsing and VaultHook's lookup of the
 * registered Permission service. The server echoes the method, Content-Type, X-Key and body, so
 * each assertion shows what the client sent.
 */
package be.melteria.serverapi.api.java.utilities;

import static org.junit.jupiter.api.Assertions.*;

import be.melteria.serverapi.TestServer;
import be.melteria.serverapi.api.bukkit.hooks.VaultHook;
import be.melteria.serverapi.api.java.JavaChecker;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.util.Date;

import net.milkbowl.vault.Vault;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.*;

class UtilitiesTest {

    @Test
    @Timeout(30)
    void talksToWebServers() throws Exception {
        // Port 0 picks a free port, which is read back through getAddress().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] out = (exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Content-Type") + " "
                    + exchange.getRequestHeaders().getFirst("X-Key") + " " + new String(exchange.getRequestBody().readAllBytes()) + "\nend").getBytes();
            // Any /missing path answers 404, and every other path answers 200.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/missing") ? 404 : 200, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            // The echo is "GET null null \nend"; get returns "GET null null end", so its lines are
            // joined with nothing between them. post, by contrast, keeps the newline.
            assertEquals("GET null null end", WebUtilities.get(url + "/"));
            assertEquals("POST application/json null {\"a\":1}\nend", WebUtilities.post(url, "{\"a\":1}"));
            // Only the method prefix, the custom header and the body are pinned here, not the
            // Content-Type.
            String answer = WebUtilities.postWithHeader(url, "X-Key", "k1", "hi");
            assertTrue(answer.startsWith("POST ") && answer.endsWith(" k1 hi\nend"), answer);
            // A 404 status makes each method return null instead of throwing, and a malformed URL
            // does the same.
            assertNull(WebUtilities.get(url + "/missing"));
            assertNull(WebUtilities.post(url + "/missing", "x"));
            assertNull(WebUtilities.postWithHeader(url + "/missing", "X-Key", "k1", "x"));
            assertNull(WebUtilities.get("nope"));
        } finally {
            server.stop(0);
        }
        // After stop(0) the connection fails, and each call still returns null.
        assertNull(WebUtilities.get(url));
        assertNull(WebUtilities.post(url, "x"));
        assertNull(WebUtilities.postWithHeader(url, "X-Key", "k1", "x"));
    }

    @Test
    void readsStreamsDatesAndNumbers() throws Exception {
        boolean[] closed = { false };
        String text = "ab".repeat(5000);
        // Ten thousand characters check that the whole stream is read. The close override records
        // that toString closes the stream.
        assertEquals(text, IOUtilities.toString(new ByteArrayInputStream(text.getBytes()) {
            public void close() {
                closed[0] = true;
            }
        }, "UTF-8"));
        assertTrue(closed[0]);
        // An unknown charset name surfaces as UnsupportedEncodingException.
        assertThrows(UnsupportedEncodingException.class, () -> IOUtilities.toString(new ByteArrayInputStream(new byte[0]), "nope"));

        // One day is 86400000 ms, which is added to or subtracted from now for the tomorrow and
        // yesterday checks.
        long now = System.currentTimeMillis(), day = 86400000L;
        assertTrue(DateUtilities.isToday(new Date(now)) && DateUtilities.isTomorrow(new Date(now + day)) && DateUtilities.isYesterday(new Date(now - day)));
        assertFalse(DateUtilities.isToday(new Date(now + day)) || DateUtilities.isTomorrow(new Date(now)) || DateUtilities.isYesterday(new Date(now + day)));

        assertTrue(JavaChecker.isInteger("-12") && JavaChecker.isShort("32767"));
        // 32768 is one past Short.MAX_VALUE, so isShort rejects it while 32767 passes.
        assertFalse(JavaChecker.isInteger("1.5") || JavaChecker.isShort("32768") || JavaChecker.isShort("a"));
    }

    @Test
    void hooksVaultPermissions() throws Exception {
        TestServer.start();
        // Without Vault, hook() returns null. Once Vault is registered it returns the provider
        // from the services manager, and after Vault is disabled it returns null again.
        assertNull(VaultHook.hook());
        Vault vault = (Vault) TestServer.standIn("Vault", Vault.class);
        Permission permission = VaultHook.hook();
        assertSame(Bukkit.getServicesManager().getRegistration(Permission.class).getProvider(), permission);
        assertNotNull(permission);
        Bukkit.getPluginManager().disablePlugin(vault);
        assertNull(VaultHook.hook());
    }
}
