/*
 * Checks the criteria and localized texts of the virtualization groups and of the three topology
 * perspectives. Criteria are compared through fragments of their toString output, given by the
 * constants below. Texts are read once with Locale.ENGLISH and once with a null locale while the
 * thread context holds the made-up locale xx, whose test bundle puts "xx " before each English
 * text. Perspective settings come from PropertiesHandler, and reset clears both the context and
 * the settings after each test, so no test sees another test's state.
 */
package com.ibm.director.vsm.console;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.sysmgmt.utils.*;
import com.ibm.usmi.console.navigator.model.ext.IUsmiPerspective;
import com.ibm.usmi.services.group.*;
import java.util.*;
import java.util.function.Supplier;
import org.junit.jupiter.api.*;

/** Groups' and perspectives' criteria and texts ("xx": the test bundle VSMCommonMRI_xx). */
class GroupsAndPerspectivesTest {

    /**
     * PM opens the filter list and leaves it unclosed, so a row can follow it with more filters or
     * use it as a prefix.
     */
    static final String PM = "[filters=[Server {INTERSECTION: performs -> SystemRole[Name='PlatformManager']}";
    static final String HOST = "Server {INTERSECTION: performs -> SystemRole[Name='HostPlatform']}";
    static final String VS = "Server[Virtual='true'] {INTERSECTION: performs -> SystemRole[Name='VirtualContainer']}";
    static final String CTX = "context=ResourceCollectionContextCriteria[resources=[ResourceListCriteria";
    /**
     * Same order as PREFIXES: each perspective reads its settings under
     * com.ibm.director.vsm.console.<prefix>Topology.
     */
    static final List<Supplier<IUsmiPerspective>> PERSPECTIVES = List.of(VirtualizationPerspective::new,
            VirtualizationDetailPerspective::new, VirtualizationSummaryPerspective::new);
    static final String[] PREFIXES = {"virt", "virtDet", "virtSum"};

    @AfterEach
    void reset() {
        ThreadContextService.setCurrent(null);
        PropertiesHandler.setProperties(new HashMap<String, String>());
    }

    static void xx() {
        // With this context set, the null-locale lookups below resolve to xx and are answered by
        // VSMCommonMRI_xx.
        ThreadContextService.setCurrent(new ThreadContextService.Context(new Locale("xx")));
    }

    @Test
    void groupsGiveTheirCriteriaAndTranslatedTexts() {
        // Each row holds a group followed by the fragments that its criteria string must all
        // contain.
        Object[][] groups = {{new HostsGroup(), "[filters=[" + HOST + "]]"}, {new VirtualServersGroup(), "[filters=[" + VS + "]]"},
            {new PlatformManagersGroup(), PM + ", HardwareManagementConsole"},
            {new VirtualServersAndHostsGroup(), "folderThreshold=-1,", CTX + "[filters=[" + HOST},
            {new PlatformManagersAndMembersGroup(), "folderThreshold=-1,", "target=Farm]", CTX + PM},
            {new GuestOperatingSystemsGroup(), "OperatingSystem {INTERSECTION: runsOn -> " + VS},
            {new VirtualizationSystemsGroup(), "[filters=[Farm]]"},
            {new VirtualizationGroups(), "type=Group, query=Root== 'VIRTUALIZATION_GROUPS'"}};
        xx();
        for (Object[] group : groups) {
            String criteria = ((IGroupExtension) group[0]).getCriteria().toString();
            for (int i = 1; i < group.length; i++) {
                assertTrue(criteria.contains((String) group[i]), criteria);
            }
            IGroupTranslator translator = ((IGroupExtension) group[0]).getGroupTranslator();
            for (String property : new String[] {"DisplayName", "Description"}) {
                String text = translator.getString(Locale.ENGLISH, property);
                // A text made only of capitals and underscores would be a key that was not
                // resolved, so this shows that the English lookup found a text.
                assertFalse(text.matches("[A-Z_]+"), text);
                assertEquals("xx " + text, translator.getString(null, property));
            }
            // A property other than DisplayName and Description has no text.
            assertNull(translator.getString(Locale.ENGLISH, "Other"));
        }
    }

    @Test
    void perspectivesTakeTheSettings() {
        for (int i = 0; i < PREFIXES.length; i++) {
            String p = "com.ibm.director.vsm.console." + PREFIXES[i] + "Topology";
            // The padded " 2 " checks that the depth is trimmed before parsing; Disk,Tape becomes
            // one ResourceListCriteria per type, placed after the fixed filters, and links one
            // RelationshipListCriteria.
            PropertiesHandler.setProperties(Map.of(p + "Depth", " 2 ", p + "MaxDepth", "4", p + "FolderThreshold", "7",
                    p + "ResourceTypes", "Disk,Tape", p + "RelationshipTypes", "links"));
            IUsmiPerspective perspective = PERSPECTIVES.get(i).get();
            String criteria = perspective.getCriteria().toString();
            assertTrue(criteria.startsWith("ResourceCollectionCriteria[buildDepth=2, maximumDepth=4, folderThreshold=7, resources=[ResourceListCriteria" + PM), criteria);
            assertTrue(criteria.endsWith("}]], ResourceListCriteria[type=Disk, excludeNonDisplayable=false], ResourceListCriteria[type=Tape, "
                    + "excludeNonDisplayable=false]], relationships=[RelationshipListCriteria[type=links, excludeNonDisplayable=false]]]"), criteria);
            String label = perspective.getLabel(Locale.ENGLISH);
            assertFalse(label.matches("[A-Z_]+"), label);
            // The xx context stays set for later iterations, which does no harm because their
            // English labels are asked for with an explicit locale.
            xx();
            assertEquals("xx " + label, perspective.getLabel(null));
        }
    }

    @Test
    void unsetOrNonNumericSettingsKeepTheDefaults() {
        Map<String, String> settings = new HashMap<String, String>();
        for (String prefix : PREFIXES) {
            for (String name : new String[] {"Depth", "MaxDepth", "FolderThreshold"}) {
                // ten is not a number, so every depth and threshold must fall back to its default.
                settings.put("com.ibm.director.vsm.console." + prefix + "Topology" + name, "ten");
            }
        }
        PropertiesHandler.setProperties(settings);
        // One row per perspective, in PERSPECTIVES order: the default build depth, the end of its
        // resource list, and its last relationship type.
        String[][] defaults = {{"5", HOST + "}]]", "controls"}, {"3", "[type=NetworkPort, excludeNonDisplayable=false]", "realizes"},
            {"3", "[type=NetworkVLAN, excludeNonDisplayable=false]", "memberOf"}};
        for (int i = 0; i < defaults.length; i++) {
            String criteria = PERSPECTIVES.get(i).get().getCriteria().toString();
            // maximumDepth 6 and folderThreshold 25 are the defaults for all three perspectives.
            assertTrue(criteria.contains("[buildDepth=" + defaults[i][0] + ", maximumDepth=6, folderThreshold=25, "), criteria);
            assertTrue(criteria.contains(defaults[i][1] + "], relationships=[RelationshipListCriteria[type=hosts, "), criteria);
            assertTrue(criteria.endsWith("[type=" + defaults[i][2] + ", excludeNonDisplayable=false]]]"), criteria);
        }
    }
}
