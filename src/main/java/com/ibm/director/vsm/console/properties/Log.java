package com.ibm.director.vsm.console.properties;

import java.util.logging.Logger;

/**
 * Logging utility for the component.
 */
public class Log
{
	public static final String COPYRIGHT =
        "Licensed Materials - Property of IBM, " +
        "5697NFD27 (C) COPYRIGHT 2006 All Rights Reserved. US Government Users restricted Rights " +
        "- Use, Duplication or Disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Name of package.
	 */
	public static final String PACKAGE_NAME = Log.class.getPackage().getName();
	
	/**
	 * Logger for the package.
	 */
	public static Logger logger = null;

	/**
	 * Creates and initialized the logger for the package.
	 */
	static
	{
		try
		{
			// There is one logger per package name. If creation fails, the error goes to stderr
			// and logger stays null, so callers using it would throw.
			logger = Logger.getLogger( PACKAGE_NAME  );
			if (logger == null)
				System.err.println("Could not load logger "+PACKAGE_NAME);


		}
		catch (Exception e)
		{
			System.err.println("Logger "+PACKAGE_NAME+" could not be created because of exception" + e.toString());
		}
	}
}
