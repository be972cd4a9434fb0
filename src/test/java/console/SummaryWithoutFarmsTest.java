package console;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * Without the farms and templates groups of other plug-ins the summary has no links for them.
 */
class SummaryWithoutFarmsTest {

    /**
     * Only the virtual servers and hosts link is shown.
     */
    @Test
    void noFarmsOrTemplatesLinks() throws Exception {
        // There are no farms or templates groups and no templates task.
        ConsoleFixture console = new ConsoleFixture("group.VIRTUAL_SERVERS = 1,2", "group.HOSTS = 11,12,13");
        try {
            String page = console.get("/launch?task=com.ibm.director.vsm.console.VSMSummaryTask");
            // This is raw HTML, not collapsed text, hence the two spaces.
            assertTrue(page.contains("Hosts: 3  Virtual servers: 2"));
            assertFalse(page.contains("vsmSummary_farmsButtonId") || page.contains("Virtual farms"));
            assertFalse(page.contains("vsmSummary_templatesButtonId") || page.contains("templates"));
        } finally {
            // Stop in finally so a failed assertion doesn't leave the console running.
            console.stop();
        }
    }
}
