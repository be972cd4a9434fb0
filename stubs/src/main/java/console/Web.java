// Stand-in for the web console's request handling: the thread contexts of each request, page opening and redirects.
package console;

import com.ibm.sysmgmt.utils.ThreadContextService;
import com.ibm.usmi.console.navigator.model.INavGuiService;
import com.ibm.usmi.console.utils.ConsoleThreadContext;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import javax.faces.context.FacesContext;
import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.springframework.mock.web.portlet.MockPortletRequest;
import org.springframework.mock.web.portlet.MockPortletSession;

/**
 * Sets the thread contexts of each request (locale, navigator, portlet request and session) and opens pages.
 */
public class Web implements Filter, INavGuiService {

    private static final ThreadLocal<HttpServletRequest> s_request = new ThreadLocal<HttpServletRequest>();
    private static final String REDIRECT = "console.redirect";
    private static final String PORTLET_SESSION = "console.portletSession";

    /**
     * Nothing to set up.
     */
    public void init(FilterConfig config) {
    }

    /**
     * Nothing to tear down.
     */
    public void destroy() {
    }

    /**
     * Run a request with its thread contexts.
     */
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
            throws IOException, ServletException {
        HttpServletRequest httpRequest = (HttpServletRequest) request;
        request.setCharacterEncoding("UTF-8");
        HttpSession session = httpRequest.getSession(true);
        MockPortletSession portletSession = (MockPortletSession) session.getAttribute(PORTLET_SESSION);
        if (portletSession == null) {
            portletSession = new MockPortletSession();
            session.setAttribute(PORTLET_SESSION, portletSession);
        }
        MockPortletRequest portletRequest = new MockPortletRequest();
        portletRequest.setSession(portletSession);
        ThreadContextService.Context context = new ThreadContextService.Context(request.getLocale());
        context.setAttribute(INavGuiService.class.getName(), this);
        s_request.set(httpRequest);
        ThreadContextService.setCurrent(context);
        ConsoleThreadContext.setCurrent(new ConsoleThreadContext(portletRequest, Console.s_portlet));
        try {
            chain.doFilter(request, response);
        } finally {
            s_request.remove();
            ThreadContextService.setCurrent(null);
            ConsoleThreadContext.setCurrent(null);
        }
    }

    /**
     * The HTTP session of the current request.
     */
    static HttpSession session() {
        return s_request.get().getSession();
    }

    /**
     * The portlet session of the current request.
     */
    static MockPortletSession portletSession() {
        return (MockPortletSession) session().getAttribute(PORTLET_SESSION);
    }

    /**
     * Open a navigation element's page with an activation context: its view where plugin.xml maps one, else the plain page.
     */
    static void openPage(String pageUID, Activation activation) {
        session().setAttribute("ACTIVATION_CONTEXT_KEY", activation);
        String view = Console.s_views.get(pageUID);
        redirect(view != null ? view : "/page?nav=" + encode(pageUID));
    }

    /**
     * Open a navigator page with its parameters.
     */
    public void launchPage(String pageUID, Map<String, String> params) {
        StringBuilder url = new StringBuilder("/navigator?page=").append(encode(pageUID));
        for (Map.Entry<String, String> param : params.entrySet()) {
            url.append('&').append(encode(param.getKey())).append('=').append(encode(param.getValue()));
        }
        redirect(url.toString());
    }

    /**
     * Send the browser to a console URL: at once in a JSF request, else when the console's page answers.
     */
    static void redirect(String url) {
        FacesContext faces = FacesContext.getCurrentInstance();
        if (faces != null) {
            try {
                faces.getExternalContext().redirect(url);
                faces.responseComplete();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        } else {
            s_request.get().setAttribute(REDIRECT, url);
        }
    }

    /**
     * The URL a console page must send the browser to, or null.
     */
    static String redirectOf(HttpServletRequest request) {
        return (String) request.getAttribute(REDIRECT);
    }

    /**
     * URL-encode a value.
     */
    static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * HTML-escape a value; null shows as empty.
     */
    static String html(Object value) {
        if (value == null) {
            return "";
        }
        return value.toString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
