package com.ibm.director.vsm.console.summary;

import java.util.logging.Logger;

/**
 * Holds the logger for this package.
 */
public class Log
{
	/**
	 * Copyright Notice.
	 */
	public static final String COPYRIGHT = "Licensed Materials - Property of Contoso, (C) COPYRIGHT 2007, 2008 All Rights Reserved. US Government Users restricted Rights - Use, Duplication or Disclosure restricted by GSA ADP Schedule Contract with Contoso Ltd.";
	/**
	 * A logger for logging...
	 */
	public static Logger logger = null;
	// Get the package name to use as the name of our logger...

	public static final String PACKAGE_NAME  = Log.class.getPackage().getName();
	

	/**
	 * Runs once, when the class is first loaded. If creating the logger throws, the message goes
	 * to standard error and logger stays null, so code using it must allow for null.
	 */
	static
	{    
		try
		{
			logger = Logger.getLogger(PACKAGE_NAME);
			if (logger == null)
			{
				System.err.println("Could not load logger "+ PACKAGE_NAME);
			}
		}
		catch (Exception e)
		{
			System.err.println("Logger " + PACKAGE_NAME + " could not be created because of exception" + e.toString());
		}
	}


}
