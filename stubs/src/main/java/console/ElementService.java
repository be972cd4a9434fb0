// Stand-in for the Director manageable-element service: the inventory's resources.
package console;

import com.ibm.usmi.services.manageableelement.IManageableElement;
import com.ibm.usmi.services.manageableelement.IManageableElementService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The resources of the inventory by object ID.
 */
public class ElementService implements IManageableElementService {

    private final Inventory m_inventory;

    /**
     * The service over an inventory.
     */
    ElementService(Inventory inventory) {
        m_inventory = inventory;
    }

    /**
     * The resources of these IDs; an ID the inventory doesn't know gives a resource with only its ID.
     */
    public Collection<? extends IManageableElement> getByID(ArrayList<Long> ids) {
        List<Resource> resources = new ArrayList<Resource>();
        for (Long id : ids) {
            resources.add(m_inventory.m_resources.getOrDefault(id, new Resource(id, null, null)));
        }
        return resources;
    }
}
