package console;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.sysmgmt.utils.PropertiesHandler;

import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The Virtualization Properties page opened by its task on one target.
 */
public class PropertiesPageTest {
    private static final String s_accessible = "com.ibm.usmi.console.navigator.enableTableForAccessibility";
    private static ConsoleFixture s_console;

    /** Start the console with the accessibility preference on. */
    @BeforeAll
    static void start() throws Exception {
        // 101 has one category list, 102 has ACTIVE and STORED lists, and 103 has none.
        // Accessibility is switched on.
        s_console = new ConsoleFixture("resource.101 = web,Server", "resource.102 = db,Server", "resource.103 = empty,Server",
                "props.101.ADDINFO.Memory = 2048 MB", "props.101.VENDORINFO.Vendor = VMware",
                "props.101.VENDORINFO.Product = ESX Server", "props.102.ACTIVE.VENDORINFO.Vendor = IBM",
                "props.102.ACTIVE.ADDINFO.Processors = 2", "props.102.STORED.VENDORINFO.Vendor = IBM",
                "props.102.STORED.ADDINFO.Processors = 4", "setting." + s_accessible + " = true");
    }

    /** Stop the console. */
    @AfterAll
    static void stop() {
        s_console.stop();
    }

    /** The page the properties task opens on a target. */
    private static String page(String target) throws Exception {
        String html = s_console.get("/launch?task=VSM_Virtualization_PropertiesTask&targets=" + target);
        // Only raw message keys are rejected; the translated error texts are allowed through.
        assertFalse(html.contains("VIRTPROP_") || html.contains("UNKNOWN_ERROR"), html);
        return html;
    }

    /** The page's text, tags as spaces, spaces collapsed. */
    private static String text(String html) {
        // Removing tags lets text spread over cells be matched as one line.
        return html.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ");
    }

    /** Categories in Category order, each followed by its name: value rows; active and stored tables each from its list. */
    @Test
    void listsPropertiesByCategory() throws Exception {
        // VENDORINFO comes before ADDINFO although the inventory lists ADDINFO first.
        assertTrue(text(page("101")).contains("Category Name Value Vendor Information Vendor: VMware Product: ESX Server"
                + " Additional Information Memory: 2048 MB "), page("101"));
        // The active table (Processors 2) comes before the stored one (4), each with its own
        // header row.
        assertTrue(text(page("102")).contains("Vendor Information Vendor: IBM Additional Information Processors: 2 Category"
                + " Name Value Vendor Information Vendor: IBM Additional Information Processors: 4 "), page("102"));
    }

    /** With the preference on, row headers are th scope="row" and cells name their headers; off, the standard table. */
    @Test
    void accessibleTable() throws Exception {
        String html = page("101");
        assertTrue(html.contains("<th id=\"Value\" scope=\"col\">Value</th></tr></thead>\n<tbody>"), html);
        assertTrue(html.contains("<th id=\"Vendor_Information\" scope=\"row\">Vendor Information</th>"), html);
        // A cell's headers name its category row, its name row and the Value column.
        assertTrue(html.contains("<th id=\"Vendor:\" scope=\"row\">Vendor:</th>\n"
                + "<td headers=\"Vendor_Information Vendor: Value\">VMware</td>"), html);
        // The setting is read on each render; finally restores it for the other tests of this
        // class.
        PropertiesHandler.setProperties(Map.of(s_accessible, "false"));
        try {
            html = page("101");
            assertTrue(html.contains("<td>Vendor:</td>\n<td>VMware</td>") && !html.contains("scope=\"row\""), html);
        } finally {
            PropertiesHandler.setProperties(Map.of(s_accessible, "true"));
        }
    }

    /** No properties: the incomplete message once, no table; an unknown object: the unknown error once. */
    @Test
    void errorMessages() throws Exception {
        String html = page("103");
        // Limit -1 keeps trailing empty parts, so parts − 1 counts the matches, even one at the
        // very end.
        assertEquals(1, html.split("The virtualization properties are incomplete\\.", -1).length - 1, html);
        assertFalse(html.contains("<table"), html);
        assertEquals(1, page("999").split("An unknown error occurred\\.", -1).length - 1, page("999"));
    }
}
