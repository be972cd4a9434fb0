// Stand-in for the host's web application bundle activator (IBM Systems Director OSGi web container); not the original.
package org.osgi.service.webapplication;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

/**
 * Base activator of a bundle that carries a web application; the stand-in has nothing to set up.
 */
public class WebApplicationActivator implements BundleActivator {

    /**
     * Starts the bundle; nothing to do in the stand-in.
     */
    @Override
    public void start(BundleContext context) throws Exception {
    }

    /**
     * Stops the bundle; nothing to do in the stand-in.
     */
    @Override
    public void stop(BundleContext context) throws Exception {
    }
}
