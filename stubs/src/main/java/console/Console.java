// Stand-in for the IBM Systems Director server and web console: starts the plug-in in Felix, hands on its extensions, serves pages.
package console;

import com.ibm.director.vsm.console.VSMUITask;
import com.ibm.director.vsm.services.IVirtualizationService;
import com.ibm.sysmgmt.utils.PropertiesHandler;
import com.ibm.usmi.console.navigator.model.ext.UsmiService;
import com.ibm.usmi.console.portlet.UsmcPortlet;
import com.ibm.usmi.services.group.IGroupExtension;
import com.ibm.usmi.services.group.IGroupService;
import com.ibm.usmi.services.manageableelement.IManageableElementService;
import com.ibm.usmi.services.status.IStatusService;
import com.ibm.usmi.services.task.ITask;
import com.ibm.usmi.services.task.ITaskService;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.Manifest;

import javax.faces.webapp.FacesServlet;
import javax.servlet.DispatcherType;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.felix.framework.Felix;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.FilterHolder;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The console: java console.Console INVENTORY PORT.
 */
public class Console {

    static TaskService s_tasks;
    static GroupService s_groups;
    static StatusService s_status;
    static ElementService s_elements;
    static final UsmcPortlet s_portlet = new UsmcPortlet();
    /** Views by navigation element. */
    static final Map<String, String> s_views = new HashMap<String, String>();
    /** Extension objects by extension point (the last part of its name). */
    static final Map<String, List<Object>> s_extensions = new LinkedHashMap<String, List<Object>>();
    /** Chart data model classes by model ID; a model is made per session. */
    static final Map<String, String> s_chartModels = new HashMap<String, String>();

    private Felix m_framework;
    private BundleActivator m_activator;
    private Server m_server;

    /**
     * Start the console with an inventory file and a port.
     */
    public static void main(String[] args) throws Exception {
        final Console console = new Console();
        console.start(Inventory.read(Paths.get(args[0])), Integer.parseInt(args[1]));
        Runtime.getRuntime().addShutdownHook(new Thread(() -> console.stop()));
        System.out.println("Console at http://localhost:" + console.port() + "/");
        console.m_server.join();
    }

    /**
     * Start Felix and the plug-in's activator, the services, the extensions, the platform plug-ins and the web server.
     */
    public void start(Inventory inventory, int port) throws Exception {
        PropertiesHandler.setProperties(inventory.m_settings);
        Map<String, Object> config = new HashMap<String, Object>();
        config.put(Constants.FRAMEWORK_STORAGE, Files.createTempDirectory("felix").toString());
        config.put(Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT);
        m_framework = new Felix(config);
        m_framework.start();
        BundleContext context = m_framework.getBundleContext();
        m_activator = (BundleActivator) Class.forName(activatorName()).getDeclaredConstructor().newInstance();
        m_activator.start(context);

        s_tasks = new TaskService();
        s_groups = new GroupService(inventory);
        s_status = new StatusService(inventory);
        s_elements = new ElementService(inventory);
        context.registerService(ITaskService.class.getName(), s_tasks, null);
        context.registerService(IGroupService.class.getName(), s_groups, null);
        context.registerService(IStatusService.class.getName(), s_status, null);
        context.registerService(IManageableElementService.class.getName(), s_elements, null);
        context.registerService(IVirtualizationService.class.getName(), new VirtualizationService(inventory), null);
        UsmiService.Task = s_tasks;
        UsmiService.Group = s_groups;
        UsmiService.Status = s_status;
        UsmiService.ManageableElement = s_elements;
        for (VSMUITask task : VSMUITask.values()) {
            String taskID = task.getTaskWrapper().getTaskID();
            if (taskID.startsWith("com.ibm.director.vsm.services.tasks.")) {
                s_tasks.addTask(new ServerTask(taskID));
            }
        }
        for (Map.Entry<String, String> task : inventory.m_tasks.entrySet()) {
            s_tasks.addTask(new OtherTask(task.getKey(), task.getValue()));
        }
        readPluginXml();
        PlatformPlugins.register(inventory);

        m_server = new Server(new InetSocketAddress("127.0.0.1", port));
        ServletContextHandler web = new ServletContextHandler(ServletContextHandler.SESSIONS);
        web.setContextPath("/");
        web.setBaseResource(org.eclipse.jetty.util.resource.Resource.newClassPathResource("/META-INF/resources"));
        web.setInitParameter("javax.faces.PROJECT_STAGE", "Production");
        web.setInitParameter("com.sun.faces.forceLoadConfiguration", "true");
        web.addEventListener(new com.sun.faces.config.ConfigureListener());
        web.addFilter(new FilterHolder(new Web()), "/*", EnumSet.of(DispatcherType.REQUEST));
        web.addServlet(new ServletHolder(new FacesServlet()), "*.xhtml");
        web.addServlet(new ServletHolder(new Pages()), "/");
        web.setAttribute("consoleSummary", new Summary());
        ServletHolder summaryPages = new ServletHolder(new SummaryPages());
        for (String path : new String[] {"/chart", "/navigator", "/events"}) {
            web.addServlet(summaryPages, path);
        }
        m_server.setHandler(web);
        m_server.start();
    }

    /**
     * The port the console listens on.
     */
    public int port() {
        return ((ServerConnector) m_server.getConnectors()[0]).getLocalPort();
    }

    /**
     * Stop the web server, the plug-in's activator and Felix.
     */
    public void stop() {
        try {
            m_server.stop();
            m_activator.stop(m_framework.getBundleContext());
            m_framework.stop();
            m_framework.waitForStop(10000);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The Bundle-Activator of the plug-in's manifest.
     */
    private static String activatorName() throws Exception {
        Enumeration<URL> manifests = Console.class.getClassLoader().getResources("META-INF/MANIFEST.MF");
        while (manifests.hasMoreElements()) {
            try (InputStream in = manifests.nextElement().openStream()) {
                Manifest manifest = new Manifest(in);
                if ("com.ibm.director.vsm.console".equals(manifest.getMainAttributes().getValue("Bundle-SymbolicName"))) {
                    return manifest.getMainAttributes().getValue("Bundle-Activator");
                }
            }
        }
        throw new IllegalStateException("No manifest of com.ibm.director.vsm.console");
    }

    /**
     * Create each extension of plugin.xml by its class and hand it to the service that owns it.
     */
    private static void readPluginXml() throws Exception {
        s_extensions.clear();
        try (InputStream in = Console.class.getClassLoader().getResourceAsStream("plugin.xml")) {
            NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("extension");
            for (int i = 0; i < nodes.getLength(); i++) {
                Element extension = (Element) nodes.item(i);
                String point = extension.getAttribute("point");
                point = point.substring(point.lastIndexOf('.') + 1);
                String id = extension.getAttribute("id");
                String className = extension.getAttribute("class");
                if (point.equals("navigationElement")) {
                    s_views.put(id, extension.getAttribute("view"));
                } else if (point.equals("chartDataModel")) {
                    s_chartModels.put(id, className);
                } else {
                    Object object = Class.forName(className).getDeclaredConstructor().newInstance();
                    s_extensions.computeIfAbsent(point, k -> new ArrayList<Object>()).add(object);
                    if (point.equals("task")) {
                        s_tasks.addTask((ITask) object);
                    } else if (point.equals("group")) {
                        s_groups.addExtension(id, (IGroupExtension) object);
                    }
                }
            }
        }
    }

    /**
     * The extension objects of a point.
     */
    static List<Object> extensions(String point) {
        return s_extensions.getOrDefault(point, new ArrayList<Object>());
    }
}
