/*
 * Creates one java.util.logging Logger named after this package when the class loads and exposes
 * it as a public static field, which other classes in the package, such as DumpProperties, log
 * through.
 */
package com.ibm.director.vsm.console;

import java.util.logging.Logger;

public class Log {
    
	public static final String COPYRIGHT = 
		"Licensed Materials - Property of IBM, " +
		"5697NFD27 " +
		"(C) COPYRIGHT 2006 All Rights Reserved. " +
		"US Government Users restricted Rights - Use, Duplication or Disclosure " +
		"restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	public static final String PACKAGE_NAME = Log.class.getPackage().getName();
	public static Logger logger = null;
	
	// Load the logger
	static {        
        // If getLogger throws, the error goes to standard error and logger keeps its null initial
        // value.
        try {
        	logger = Logger.getLogger(PACKAGE_NAME);
            if ( logger == null ) {
                System.err.println("Could not load logger " + PACKAGE_NAME); //$NON-NLS-1$
            }
        } catch (Exception e){ 
            System.err.println("Logger " + PACKAGE_NAME + " could not be created because of exception" + e.toString()); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }
}
