package console;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.director.vsm.console.Log;
import java.util.*;
import java.util.logging.*;
import java.util.regex.Pattern;
import org.junit.jupiter.api.*;

/**
 * The task list with the platform plug-ins' filters, task launches, Dump Virtualization Properties and the welcome
 * component, through the console's pages.
 */
class ConsoleTest {

    static final String C = "com.ibm.director.vsm.console.";
    /**
     * Shared by every test; ConsoleFixture starts it on port 0, so the system picks a free port.
     */
    static ConsoleFixture s_console;

    @BeforeAll
    static void start() throws Exception {
        s_console = new ConsoleFixture("resource.101 = vs-web01,Server", "props.101.VENDORINFO.Vendor = VMware",
                "filter.CREATEVS = Server|Name='HostPlatform'", "filter.RUNDISCONNECT = Server", "filter." + C + "DumpProperties = Server; OperatingSystem");
    }

    @AfterAll
    static void stop() {
        s_console.stop();
    }

    static void assertContains(String page, String... texts) {
        for (String text : texts) {
            assertTrue(page.contains(text), text + " not in " + page);
        }
    }

    @Test
    void homePageListsTheTasks() throws Exception {
        String page = s_console.get("/");
        // Each fragment spans several table cells, so the ID, title, description, menu and
        // criteria must be adjacent and in that order.
        assertContains(page, C + "setupAdvisor.navElem</td><td>Virtualization Setup Advisor<",
                C + "VSMSummaryTask</td><td>Virtualization Manager<",
                C + "VSMPlatformManagersAndMembersTask</td><td>Platform Managers and Members</td><td>Shows the platform managers",
                C + "VSMVirtualServersAndHostsTask</td><td>Virtual Servers and Hosts<",
                "VSM_Virtualization_PropertiesTask</td><td>Virtualization Properties<",
                C + "summary.VSMSummaryLaunchTask (hidden)</td><td>Virtualization Summary Details<",
                C + "VSMISCPageTask_VSMUITASK_CREATEVS_TITLE</td><td>Create Virtual Server</td><td>Creates a virtual server on a host."
                        + "</td><td>SystemConfigurationRootMenu</td><td>ResourceListCriteria[filters=[Server[Name='HostPlatform']]]</td>",
                "VSMDisconnect</td><td>SystemConfigurationRootMenu</td><td>ResourceListCriteria[filters=[Server]]</td>",
                C + "DumpProperties</td><td>Dump Virtualization Properties</td><td>Dumps virtualization properties to the trace log. "
                        + "(Temporary)</td><td>SecurityRootMenu</td><td>ResourceListCriteria[filters=[Server, OperatingSystem]]</td>");
        // A cell made of capitals and underscores that ends in a key suffix would be a resource
        // key that was not translated.
        assertFalse(Pattern.compile(">[A-Z_]+_(TITLE|DESC|NAME|DESCRIPTION)<").matcher(page).find(), page);
    }

    @Test
    void launchedPageTaskOpensItsPageWithItsTargets() throws Exception {
        assertContains(s_console.get("/launch?task=" + C + "VSMPlatformManagersAndMembersTask&targets=101"),
                "Navigation element: " + C + "platformManagersAndMembers.navElem", "Targets: [vs-web01 (Server, 101)]");
        assertContains(s_console.get("/launch?task=" + C + "VSMISCPageTask_VSMUITASK_CREATEVS_TITLE&targets=101"),
                "Navigation element: " + C + "createVirtualServers.navElem", "Targets: [vs-web01 (Server, 101)]");
    }

    @Test
    void dumpPropertiesReportsEachTarget() throws Exception {
        List<String> log = new ArrayList<String>();
        // Collects the message of every record the console's logger publishes, including the
        // dump's property lines.
        Log.logger.addHandler(new StreamHandler() {
            public void publish(LogRecord record) {
                log.add(record.getMessage());
            }
        });
        String launch = "/launch?task=" + C + "DumpProperties&targets=";
        // Object 999 is not in the inventory, so it fails while 101 succeeds, and overall progress
        // still reaches 100.
        assertContains(s_console.get(launch + "101,999"), "vs-web01 (Server, 101)</td><td>success</td>",
                "999</td><td>failure</td>", "Progress: {PROGRESSCATEGORYOVERALL=100}", "Execution status: -2");
        assertTrue(log.contains("##########  Category: VENDORINFO Property: Vendor Value: VMware"), log.toString());
        // With only successful targets the execution status differs from the status of the mixed
        // run above.
        assertContains(s_console.get(launch + "101"), "success", "Execution status: -1");
        // With no targets, no execution status is set.
        assertContains(s_console.get(launch), "Execution status: null");
    }

    @Test
    void welcomePageShowsTheComponent() throws Exception {
        // The welcome component links the summary task in its heading and, below the readiness
        // text, the setup advisor and virtual servers and hosts tasks, in that order.
        assertContains(s_console.get("/"), "<h2><a href=\"/launch?task=" + C + "VSMSummaryTask\">Virtualization Manager</a></h2>\n"
                + "<p>Readiness: 0 Virtualization Manager is ready to use.</p>\n<ul>\n"
                + "<li><a href=\"/launch?task=" + C + "setupAdvisor.navElem\">Virtualization Setup Advisor</a></li>\n"
                + "<li><a href=\"/launch?task=" + C + "VSMVirtualServersAndHostsTask\">Virtual Servers and Hosts</a></li>\n</ul>");
    }
}
