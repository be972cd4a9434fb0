package console;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The summary page, its status chart and the status details, on servers of each worst severity.
 */
class SummaryPageTest {

    private static ConsoleFixture s_console;

    /**
     * Start the console: virtual servers critical (1), warning (2), informational (3), none (4); one host, farm, 2 templates;
     * the templates task.
     */
    @BeforeAll
    static void start() throws Exception {
        // status.N lists object N's severities, and the summary counts the worst. Group members
        // need no resource line.
        s_console = new ConsoleFixture("resource.1 = vs1,Server", "resource.4 = vs4,Server",
                "group.VIRTUAL_SERVERS = 1,2,3,4", "group.HOSTS = 11", "group.VIRTUAL_FARMS = 21", "group.VIRTUAL_TEMPLATES = 31,32",
                "status.1 = 4,1", "status.2 = 3", "status.3 = 4,6",
                "task.com.ibm.director.rm.services.templates.tasks.VirtualTemplatesTask = Virtual server templates");
    }

    /**
     * Stop the console.
     */
    @AfterAll
    static void stop() {
        s_console.stop();
    }

    /**
     * The summary, opened from its task.
     */
    private static String summary() throws Exception {
        return s_console.get("/launch?task=com.ibm.director.vsm.console.VSMSummaryTask");
    }

    /**
     * Click a command link of the summary form as Mojarra's script does: post the form with the link's client ID.
     */
    private static String click(String page, String linkID) throws Exception {
        // The form's view state must be posted back or the click is not applied to the view.
        Matcher state = Pattern.compile("name=\"javax.faces.ViewState\"[^>]*value=\"([^\"]*)\"").matcher(page);
        assertTrue(state.find());
        // The link's client ID is posted as both parameter name and value.
        String id = URLEncoder.encode("summaryForm:" + linkID, "UTF-8");
        return s_console.post("/vsm/summary.xhtml", "summaryForm=summaryForm&javax.faces.ViewState="
                + URLEncoder.encode(state.group(1), "UTF-8") + "&" + id + "=" + id);
    }

    /**
     * A page's text without tags, blanks collapsed.
     */
    private static String text(String page) {
        return page.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ");
    }

    /**
     * The chart data and the status links count one server per severity; a status change moves a server.
     */
    @Test
    void countsFollowTheStatuses() throws Exception {
        String page = summary();
        for (String category : new String[] {"Critical", "Warning", "Informational", "OK"}) {
            // Each category shows as chart legend, chart value and link text: "Critical: 1 1
            // Critical: 1".
            assertTrue(text(page).contains(category + ": 1 1 " + category + ": 1"), category);
        }
        assertTrue(page.contains("systemHealth_link_error\" href=\"#\" title=\"Critical: 1\""));
        assertTrue(page.contains("title=\"OK: 1\""));
        assertTrue(text(page).contains("Status of 4 virtual servers"));
        assertFalse(page.contains("No virtual servers"));
        s_console.post("/events", "event=status&object=4&severities=0");
        page = summary();
        assertTrue(text(page).contains("Critical: 2 2 Critical: 2") && text(page).contains("OK: 0 0 OK: 0"));
        assertTrue(page.contains("title=\"Critical: 2\"") && page.contains("title=\"OK: 0\""));
        s_console.post("/events", "event=status&object=4&severities=");
        for (int id = 1; id <= 4; id++) {
            s_console.post("/events", "event=member&group=VIRTUAL_SERVERS&change=remove&object=" + id);
        }
        // With no members, the chart shows a single "No virtual servers" entry counted as 1.
        assertTrue(text(summary()).contains("No virtual servers: 1 1 No virtual servers: 1"));
        for (int id = 1; id <= 4; id++) {
            // The statuses of objects 1 to 3 were kept, so re-adding restores one per severity.
            s_console.post("/events", "event=member&group=VIRTUAL_SERVERS&change=add&object=" + id);
        }
        assertTrue(text(summary()).contains("OK: 1 1 OK: 1"));
    }

    /**
     * The manage-and-view links give the counts of the inventory's groups and launch their tasks.
     */
    @Test
    void manageAndViewLinks() throws Exception {
        String page = text(summary());
        assertTrue(page.contains("Hosts: 1 Virtual servers: 4"));
        assertTrue(page.contains("Virtual farms: 1"));
        assertTrue(page.contains("Virtual server templates: 2"));
        assertTrue(click(summary(), "vsmSummary_vsButtonId")
                .contains("Navigation element: com.ibm.director.vsm.console.virtualServersAndHosts.navElem"));
        assertTrue(click(summary(), "vsmSummary_setupButtonId")
                .contains("Navigation element: com.ibm.director.vsm.console.setupAdvisor.navElem"));
        assertTrue(click(summary(), "vsmSummary_templatesButtonId")
                .contains("Navigation element: com.ibm.director.rm.services.templates.tasks.VirtualTemplatesTask"));
        assertTrue(s_console.get("/launch?task=com.ibm.director.vsm.console.VSMVirtualServersAndHostsTask")
                .contains("Navigation element: com.ibm.director.vsm.console.virtualServersAndHosts.navElem"));
    }

    /**
     * A status link or a chart category opens the details collection of its severity.
     */
    @Test
    void statusDetails() throws Exception {
        String details = click(summary(), "systemHealth_link_error");
        assertTrue(details.contains("Page: com.ibm.director.vsm.console.navigationElement.H"));
        assertTrue(details.contains("Virtual servers with critical problems"));
        // The criteria are shown HTML-escaped, hence -&gt;.
        assertTrue(details.contains("Status[(Severity = 1 || Severity = 0)] -&gt; appliesTo}"));
        Matcher chart = Pattern.compile("href=\"(/chart[^\"]*SUMMARY_WARNING_STATUS)\"").matcher(summary());
        assertTrue(chart.find());
        // The href is HTML-escaped; unescape &amp; before requesting it.
        details = s_console.get(chart.group(1).replace("&amp;", "&"));
        assertTrue(details.contains("Virtual servers with warnings") && details.contains("(Severity = 3 || Severity = 2)"));
        details = click(summary(), "systemHealth_link_healthy");
        assertTrue(details.contains("Healthy virtual servers"));
        // Healthy means no status of any other severity applies; severity 4 is excluded from the
        // exists=false test.
        assertTrue(details.contains("Severity = 4)] -&gt; appliesTo exists=false"));
    }

    /**
     * Closing the summary unregisters the bean's and the data model's listeners; reopening registers new ones.
     */
    @Test
    void closeUnregisters() throws Exception {
        summary();
        // There are two listeners, one for the bean and one for the data model.
        assertEquals(2, Console.s_status.listenerCount());
        assertEquals(2, Console.s_groups.group("VIRTUAL_SERVERS").listeners().size());
        assertTrue(s_console.post("/events", "event=close").contains("Summary portlet closed."));
        assertEquals(0, Console.s_status.listenerCount());
        assertEquals(0, Console.s_groups.group("VIRTUAL_SERVERS").listeners().size());
        assertEquals(0, Console.s_groups.group("HOSTS").listeners().size());
        // Reopen so that tests running after this one still find a registered summary.
        summary();
        assertEquals(2, Console.s_status.listenerCount());
    }
}
