// Stand-in for the Director server's inventory: the resources, groups, statuses, properties and settings a console run works on.
package console;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The inventory file, read line by line as "key = value" in file order.
 * Keys: resource.ID = name,type; group.GROUP_ID = ID,ID; status.ID = severity,severity;
 * props.ID.[ACTIVE.|STORED.]CATEGORY.Name = value; setting.NAME = value;
 * filter.TASK = type|condition; type|condition (TASK a VSMUITask name or a task ID);
 * task.TASK_ID = title (a task of another plug-in or of the console, opening the plain task page).
 */
public class Inventory {

    /** Resources by object ID. */
    final Map<Long, Resource> m_resources = new LinkedHashMap<Long, Resource>();
    /** Member IDs by group ID. */
    final Map<String, List<Long>> m_groups = new LinkedHashMap<String, List<Long>>();
    /** Severities by object ID. */
    final Map<Long, List<Integer>> m_statuses = new LinkedHashMap<Long, List<Integer>>();
    /** Property lines by object ID: [ACTIVE|STORED|null, category, name, value]. */
    final Map<Long, List<String[]>> m_properties = new LinkedHashMap<Long, List<String[]>>();
    /** Console settings. */
    final Map<String, String> m_settings = new LinkedHashMap<String, String>();
    /** Target filters of the platform plug-ins by task: [type, condition] pairs. */
    final Map<String, List<String[]>> m_filters = new LinkedHashMap<String, List<String[]>>();
    /** Titles of the other plug-ins' and the console's tasks by task ID. */
    final Map<String, String> m_tasks = new LinkedHashMap<String, String>();

    /**
     * Read an inventory file.
     */
    public static Inventory read(Path file) throws IOException {
        Inventory inv = new Inventory();
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            line = line.trim();
            int eq = line.indexOf('=');
            if (line.isEmpty() || line.startsWith("#") || eq < 0) {
                continue;
            }
            inv.add(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
        }
        return inv;
    }

    /**
     * Take one "key = value" line.
     */
    private void add(String key, String value) {
        int dot = key.indexOf('.');
        String kind = key.substring(0, dot);
        String rest = key.substring(dot + 1);
        if (kind.equals("resource")) {
            String[] nameType = value.split(",");
            long id = Long.parseLong(rest);
            m_resources.put(id, new Resource(id, nameType[0].trim(), nameType.length > 1 ? nameType[1].trim() : ""));
        } else if (kind.equals("group")) {
            m_groups.put(rest, ids(value));
        } else if (kind.equals("status")) {
            List<Integer> severities = new ArrayList<Integer>();
            for (Long severity : ids(value)) {
                severities.add(severity.intValue());
            }
            m_statuses.put(Long.parseLong(rest), severities);
        } else if (kind.equals("props")) {
            String[] names = rest.split("\\.", 4);
            boolean scoped = names[1].equals("ACTIVE") || names[1].equals("STORED");
            if (!scoped) {
                names = rest.split("\\.", 3);
            }
            String[] prop = scoped ? new String[] {names[1], names[2], names[3], value}
                    : new String[] {null, names[1], names[2], value};
            m_properties.computeIfAbsent(Long.parseLong(names[0]), k -> new ArrayList<String[]>()).add(prop);
        } else if (kind.equals("setting")) {
            m_settings.put(rest, value);
        } else if (kind.equals("filter")) {
            List<String[]> filters = new ArrayList<String[]>();
            for (String filter : value.split(";")) {
                String[] typeCondition = filter.split("\\|", 2);
                String condition = typeCondition.length > 1 ? typeCondition[1].trim() : "";
                filters.add(new String[] {typeCondition[0].trim(), condition.isEmpty() ? null : condition});
            }
            m_filters.put(rest, filters);
        } else if (kind.equals("task")) {
            m_tasks.put(rest, value);
        } else {
            throw new IllegalArgumentException("Unknown inventory key: " + key);
        }
    }

    /**
     * Parse a comma list of numbers.
     */
    static List<Long> ids(String value) {
        List<Long> ids = new ArrayList<Long>();
        for (String id : value.split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(Long.parseLong(id.trim()));
            }
        }
        return ids;
    }
}
