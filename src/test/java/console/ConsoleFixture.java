package console;

import java.io.IOException;
import java.net.CookieManager;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Starts the console stand-in on a free port with an inventory a test writes, and browses it with one session.
 */
public class ConsoleFixture {

    private final Console m_console = new Console();
    /**
     * The cookie manager keeps one session across calls, so a form posted later belongs to the
     * session of the page that was read.
     */
    private final HttpClient m_client = HttpClient.newBuilder().cookieHandler(new CookieManager())
            .followRedirects(HttpClient.Redirect.NORMAL).build();

    /**
     * Start the console on these inventory lines.
     */
    public ConsoleFixture(String... inventoryLines) throws Exception {
        Path file = Files.createTempFile("inventory", ".properties");
        // The lines are joined with newlines into a properties file that Inventory.read parses.
        Files.write(file, String.join("\n", inventoryLines).getBytes("UTF-8"));
        // Port 0 takes any free port; port() gives the one actually bound.
        m_console.start(Inventory.read(file), 0);
    }

    /**
     * The page at a console path (redirects followed).
     */
    public String get(String path) throws IOException, InterruptedException {
        return m_client.send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + m_console.port() + path)).build(),
                HttpResponse.BodyHandlers.ofString()).body();
    }

    /**
     * Post a form to a console path (redirects followed).
     */
    public String post(String path, String form) throws IOException, InterruptedException {
        return m_client.send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + m_console.port() + path))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.ofString()).body();
    }

    /**
     * Stop the console.
     */
    public void stop() {
        m_console.stop();
    }
}
