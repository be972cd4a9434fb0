/*
 * Drives the console bundle's activator inside a Felix framework started in-process, and checks
 * the task criteria registry against a task service registered there. The framework, the activator
 * and the TaskService are static and live across all five tests. The tests run in @Order sequence
 * because each step builds on the one before. Step one queues registrations before any task
 * service exists, later steps expect the task service from step one still to be registered, and
 * the last step stops the activator for good.
 */
package com.ibm.director.vsm.console;

import static com.ibm.director.vsm.console.VSMConsoleBundleActivator.*;
import static com.ibm.director.vsm.console.VSMUITaskRegistry.*;
import static org.junit.jupiter.api.Assertions.*;

import com.ibm.director.vsm.common.VSMTargetedTask;
import com.ibm.director.vsm.services.IVirtualizationService;
import com.ibm.sysmgmt.resource.collection.*;
import com.ibm.usmi.services.group.IGroupService;
import com.ibm.usmi.services.manageableelement.IManageableElementService;
import com.ibm.usmi.services.task.ITaskService;
import console.TaskService;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.Map;
import org.apache.felix.framework.Felix;
import org.junit.jupiter.api.*;
import org.osgi.framework.*;

/** In a bare Felix: the activator's trackers and the task criteria registry (static: steps in order). */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ActivatorAndRegistryTest {

    static Felix s_felix;
    static final VSMConsoleBundleActivator s_activator = new VSMConsoleBundleActivator();
    static final TaskService s_tasks = new TaskService();

    @BeforeAll
    static void start() throws Exception {
        // FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT empties the bundle cache in the new temp directory
        // on first init, so the framework starts with no installed bundles.
        s_felix = new Felix(Map.of(Constants.FRAMEWORK_STORAGE, Files.createTempDirectory("felix").toString(),
                Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT));
        s_felix.start();
        // The activator is started on the system bundle's context rather than installed as a
        // bundle, so its trackers see the services that register() adds through that same context.
        s_activator.start(s_felix.getBundleContext());
    }

    @AfterAll
    static void stop() throws Exception {
        s_felix.stop();
    }

    static ServiceRegistration<?> register(Class<?> type, Object service) {
        return s_felix.getBundleContext().registerService(type.getName(), service, null);
    }

    /** A service object that answers nothing. */
    static Object stub(Class<?> type) {
        // Every method of the proxy returns null; the tests only compare these objects by
        // identity.
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> null);
    }

    static String spec(VSMUITask task) {
        // Looks the task up in the shared task service by the wrapper's task ID and casts it to
        // read its criteria; String.valueOf prints a null spec as "null", so the comparison fails
        // with a message.
        return String.valueOf(((VSMTargetedTask) s_tasks.getByTaskID(task.getTaskWrapper().getTaskID())).getTargetSpec());
    }

    @Test @Order(1)
    void registrationsWaitForTheTaskService() throws Exception {
        assertNull(getTaskService());
        VSMISCPageTask early = new VSMISCPageTask("early.navElem", false, "T", "D", "D", "Menu");
        early.setTaskID("test.early");
        TaskWrapper wrapper = new TaskWrapper(early);
        wrapper.setTargetSpec(new ResourceListCriteria());
        addCustomTask(wrapper); // its ADD is queued before the first look for the task service
        registerCustomTask("test.early", new ResourceFilter("Server", null, "Name='early'"), String.class);
        // Registering the task service lets the queued registrations reach it; delivery may not be
        // immediate, so the loop polls up to 50 times at 100 ms, about 5 seconds, before
        // asserting.
        register(ITaskService.class, s_tasks);
        for (int i = 0; i < 50 && s_tasks.getByTaskID("test.early") == null; i++) {
            Thread.sleep(100);
        }
        // Type Server with query Name='early' prints as Server[Name='early'], and the task in the
        // task service carries it.
        assertEquals("ResourceListCriteria[filters=[Server[Name='early']]]", String.valueOf(s_tasks.getByTaskID("test.early").getTargetSpec()));
    }

    @Test @Order(2)
    void activatorHandsOutTheFrameworksServices() {
        Object vs = stub(IVirtualizationService.class), groups = stub(IGroupService.class), elements = stub(IManageableElementService.class);
        register(IVirtualizationService.class, vs);
        register(IManageableElementService.class, elements);
        ServiceRegistration<?> registration = register(IGroupService.class, groups);
        // s_tasks is still returned because step 1 registered it and nothing has unregistered it.
        assertSame(s_tasks, getTaskService());
        assertSame(vs, getVirtualizationService());
        assertSame(elements, getManageableElementService());
        assertSame(groups, getGroupService());
        // Unregistering drops the tracked service, so the getter returns null again.
        registration.unregister();
        assertNull(getGroupService());
    }

    @Test @Order(3)
    void builtinRegistrationsReachTheTaskService() {
        String regID = registerBuiltinTask(VSMUITask.CREATEVS, new ResourceFilter("A"), String.class);
        // Same task and same class String as the first call: this registration adds nothing, since
        // the expected spec below lacks Ignored.
        registerBuiltinTask(VSMUITask.CREATEVS, new ResourceFilter("Ignored"), String.class);
        // An array of filters under another class adds each of them, in order, after A.
        registerBuiltinTask(VSMUITask.CREATEVS, new ResourceFilter[] {new ResourceFilter("B"), new ResourceFilter("C")}, Integer.class);
        assertEquals("ResourceListCriteria[filters=[A, B, C]]", spec(VSMUITask.CREATEVS));
        // The ID from the first call removes only its filter A; B and C from the Integer
        // registration remain.
        deregisterBuiltinTask(VSMUITask.CREATEVS, regID);
        assertEquals("ResourceListCriteria[filters=[B, C]]", spec(VSMUITask.CREATEVS));
        // a server task the task service lacks is skipped
        assertEquals(String.class.getName(), registerBuiltinTask(VSMUITask.RUNDISCONNECT, new ResourceFilter("D"), String.class));
    }

    @Test @Order(4)
    void customRegistrationsReachTheTaskService() {
        VSMISCPageTask task = new VSMISCPageTask("test.navElem", false, "T", "D", "D", "Menu");
        task.setTaskID("test.custom");
        // The task goes straight into the task service, so the wrapper made from its ID alone can
        // push criteria changes to it.
        s_tasks.addTask(task);
        TaskWrapper wrapper = new TaskWrapper("test.custom");
        wrapper.setTargetSpec(new ResourceListCriteria());
        addCustomTask(wrapper);
        addCustomTask(new TaskWrapper("test.custom")); // a second one of that ID is ignored
        // The registration ID is the class name, the same key that deregisterCustomTask takes
        // below.
        assertEquals(String.class.getName(), registerCustomTask("test.custom", new ResourceFilter("E"), String.class));
        registerCustomTask("test.custom", new ResourceFilter("F"), Integer.class);
        assertEquals("ResourceListCriteria[filters=[E, F]]", String.valueOf(task.getTargetSpec()));
        // A task ID never passed to addCustomTask gets null instead of an ID.
        assertNull(registerCustomTask("test.never.added", new ResourceFilter("G"), String.class));
        deregisterCustomTask("test.custom", String.class.getName());
        assertEquals("ResourceListCriteria[filters=[F]]", String.valueOf(wrapper.getTargetSpec()));
        assertEquals("ResourceListCriteria[filters=[F]]", String.valueOf(task.getTargetSpec())); // pushed to the task service
    }

    @Test @Order(5)
    void stopEndsTheTrackers() throws Exception {
        // After stop the getter returns null, and a newly registered task service is not picked
        // up, so this step must run last.
        s_activator.stop(s_felix.getBundleContext());
        assertNull(getTaskService());
        register(ITaskService.class, new TaskService());
        assertNull(getTaskService());
    }
}
