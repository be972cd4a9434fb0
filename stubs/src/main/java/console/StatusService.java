// Stand-in for the Director status service: the inventory's status entries and the group status listeners, in memory.
package console;

import com.ibm.usmi.services.group.IGroup;
import com.ibm.usmi.services.status.GroupStatusEvent;
import com.ibm.usmi.services.status.IGroupStatusListener;
import com.ibm.usmi.services.status.IStatusEntry;
import com.ibm.usmi.services.status.IStatusService;
import com.ibm.usmi.services.status.IStatusSet;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Status severities by object ID (lower is worse); listeners by group.
 */
public class StatusService implements IStatusService {

    private final Map<Long, List<Integer>> m_severities;
    private final Map<IGroupStatusListener, List<IGroup>> m_listeners = new LinkedHashMap<IGroupStatusListener, List<IGroup>>();

    /**
     * The statuses of the inventory.
     */
    StatusService(Inventory inventory) {
        m_severities = inventory.m_statuses;
    }

    /**
     * Listen to the status of a group's members.
     */
    public synchronized void addListenerForGroup(IGroupStatusListener listener, IGroup group) {
        m_listeners.computeIfAbsent(listener, k -> new ArrayList<IGroup>()).add(group);
    }

    /**
     * Stop listening to a group.
     */
    public synchronized void removeListenerForGroup(IGroupStatusListener listener, IGroup group) {
        List<IGroup> groups = m_listeners.get(listener);
        if (groups != null) {
            groups.remove(group);
            if (groups.isEmpty()) {
                m_listeners.remove(listener);
            }
        }
    }

    /**
     * The number of listeners now registered.
     */
    synchronized int listenerCount() {
        return m_listeners.size();
    }

    /**
     * The status entries of an object.
     */
    public synchronized List<IStatusEntry> getStatusEntriesForID(long objectID) {
        List<IStatusEntry> entries = new ArrayList<IStatusEntry>();
        for (final int severity : m_severities.getOrDefault(objectID, new ArrayList<Integer>())) {
            final IStatusSet set = () -> severity;
            entries.add(() -> set);
        }
        return entries;
    }

    /**
     * Set an object's severities; the listeners of the groups holding it hear of it.
     */
    void setSeverities(long objectID, List<Integer> severities) {
        List<IGroupStatusListener> toTell = new ArrayList<IGroupStatusListener>();
        synchronized (this) {
            m_severities.put(objectID, severities);
            for (Map.Entry<IGroupStatusListener, List<IGroup>> entry : m_listeners.entrySet()) {
                for (IGroup group : entry.getValue()) {
                    if (group.getGroupMemberIdentifiers().contains(objectID)) {
                        toTell.add(entry.getKey());
                        break;
                    }
                }
            }
        }
        for (IGroupStatusListener listener : toTell) {
            listener.statusChanged(new GroupStatusEvent());
        }
    }
}
