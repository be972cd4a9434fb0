// Stand-in for the Director group service: the plug-ins' group extensions and the inventory's groups, in memory.
package console;

import com.ibm.usmi.services.group.GroupEvent;
import com.ibm.usmi.services.group.IGroup;
import com.ibm.usmi.services.group.IGroupExtension;
import com.ibm.usmi.services.group.IGroupMembershipListener;
import com.ibm.usmi.services.group.IGroupService;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Groups by ID; an unknown ID gives null.
 */
public class GroupService implements IGroupService {

    private final Map<String, Group> m_groups = new LinkedHashMap<String, Group>();

    /**
     * A group: its extension (null for a group another plug-in owns), members and listeners.
     */
    public static class Group implements IGroup {
        final String m_id;
        IGroupExtension m_extension;
        final List<Long> m_members = new ArrayList<Long>();
        private final List<IGroupMembershipListener> m_listeners = new ArrayList<IGroupMembershipListener>();

        /**
         * An empty group.
         */
        Group(String id) {
            m_id = id;
        }

        /**
         * The number of members.
         */
        public int getMemberCount() {
            return m_members.size();
        }

        /**
         * The members' object IDs.
         */
        public List<Long> getGroupMemberIdentifiers() {
            return new ArrayList<Long>(m_members);
        }

        /**
         * Add a membership listener.
         */
        public synchronized void registerChangeListener(IGroupMembershipListener listener) {
            m_listeners.add(listener);
        }

        /**
         * Remove a membership listener.
         */
        public synchronized void unregisterChangeListener(IGroupMembershipListener listener) {
            m_listeners.remove(listener);
        }

        /**
         * The listeners now registered.
         */
        synchronized List<IGroupMembershipListener> listeners() {
            return new ArrayList<IGroupMembershipListener>(m_listeners);
        }
    }

    /**
     * The groups of the inventory.
     */
    GroupService(Inventory inventory) {
        for (Map.Entry<String, List<Long>> entry : inventory.m_groups.entrySet()) {
            group(entry.getKey()).m_members.addAll(entry.getValue());
        }
    }

    /**
     * The group of that ID, made when missing.
     */
    synchronized Group group(String id) {
        return m_groups.computeIfAbsent(id, Group::new);
    }

    /**
     * Hand on a plug-in's group extension.
     */
    void addExtension(String id, IGroupExtension extension) {
        group(id).m_extension = extension;
    }

    /**
     * All groups.
     */
    synchronized List<Group> all() {
        return new ArrayList<Group>(m_groups.values());
    }

    /**
     * The group of that ID, or null.
     */
    public synchronized IGroup getByGroupID(String groupID) {
        return m_groups.get(groupID);
    }

    /**
     * Add or remove a member; the group's listeners hear of it.
     */
    void changeMember(String groupID, long objectID, boolean add) {
        Group group = (Group) getByGroupID(groupID);
        if (group == null || group.m_members.contains(objectID) == add) {
            return;
        }
        if (add) {
            group.m_members.add(objectID);
        } else {
            group.m_members.remove(Long.valueOf(objectID));
        }
        for (IGroupMembershipListener listener : group.listeners()) {
            if (add) {
                listener.memberAdded(new GroupEvent());
            } else {
                listener.memberRemoved(new GroupEvent());
            }
        }
    }
}
