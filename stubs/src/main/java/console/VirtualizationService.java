// Stand-in for the VSM server's virtualization service: answers from the inventory.
package console;

import com.ibm.director.vsm.common.capabilities.Parameter;
import com.ibm.director.vsm.common.capabilities.ParameterList;
import com.ibm.director.vsm.common.capabilities.ParameterText;
import com.ibm.director.vsm.services.IVirtualizationService;
import com.ibm.sysmgt.vsm.common.core.VSMException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The extended properties of the inventory's objects; an unknown object fails.
 */
public class VirtualizationService implements IVirtualizationService {

    private final Inventory m_inventory;

    /**
     * The service over an inventory.
     */
    VirtualizationService(Inventory inventory) {
        m_inventory = inventory;
    }

    /**
     * An object's properties: category lists, with ACTIVE and STORED lists of category lists where the inventory scopes them.
     */
    public ParameterList getExtendedProperties(long objectID, ParameterList parameters, Locale locale, int depth)
            throws VSMException {
        if (!m_inventory.m_resources.containsKey(objectID)) {
            throw new VSMException("DNZVMC001E", "Object " + objectID + " is not known to the virtualization service.");
        }
        // scope (null for top level) -> category -> parameters
        Map<String, Map<String, List<Parameter>>> scopes = new LinkedHashMap<String, Map<String, List<Parameter>>>();
        int id = 0;
        for (String[] prop : m_inventory.m_properties.getOrDefault(objectID, new ArrayList<String[]>())) {
            scopes.computeIfAbsent(prop[0] == null ? "" : prop[0], k -> new LinkedHashMap<String, List<Parameter>>())
                    .computeIfAbsent(prop[1], k -> new ArrayList<Parameter>())
                    .add(new ParameterText(++id, prop[2], prop[2].toLowerCase(), 0L, 255L, prop[3]));
        }
        List<ParameterList> top = new ArrayList<ParameterList>();
        for (Map.Entry<String, Map<String, List<Parameter>>> scope : scopes.entrySet()) {
            List<ParameterList> categories = new ArrayList<ParameterList>();
            for (Map.Entry<String, List<Parameter>> category : scope.getValue().entrySet()) {
                categories.add(new ParameterList(category.getKey(), category.getValue().toArray(new Parameter[0])));
            }
            if (scope.getKey().isEmpty()) {
                top.addAll(categories);
            } else {
                ParameterList scoped = new ParameterList(scope.getKey(), new Parameter[0]);
                scoped.setNestedParameterLists(categories.toArray(new ParameterList[0]));
                top.add(scoped);
            }
        }
        return new ParameterList(top.toArray(new ParameterList[0]));
    }
}
