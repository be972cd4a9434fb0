// Stand-in for the Director server's manageable elements: a resource of the inventory.
package console;

import com.ibm.usmi.services.manageableelement.IManageableElement;

/**
 * A resource: object ID, name and type.
 */
public class Resource implements IManageableElement {

    private final long m_objectID;
    private final String m_name;
    private final String m_type;

    /**
     * A resource of the inventory; name and type are null for an object the inventory doesn't know.
     */
    public Resource(long objectID, String name, String type) {
        m_objectID = objectID;
        m_name = name;
        m_type = type;
    }

    /**
     * The object ID.
     */
    public long getObjectID() {
        return m_objectID;
    }

    /**
     * How the console shows the resource.
     */
    public String toString() {
        return m_name == null ? "unknown object " + m_objectID : m_name + " (" + m_type + ", " + m_objectID + ")";
    }
}
