/*
 * Runs as a non-interactive console task over one or more managed elements and writes
 * virtualization properties to the package logger at SEVERE level. execute first logs a fixed
 * two-category sample list built in memory. It then asks the virtualization service for each
 * target's extended properties and logs every parameter found under each VirtualizationProperties
 * category. Each target gets its own status and a progress step, and after the loop the overall
 * execution status and 100% progress are set. The task also acts as its own display info and holds
 * a target spec set through setTargetSpec.
 */
package com.ibm.director.vsm.console;

import com.ibm.director.vsm.common.VSMTargetedTask;
import com.ibm.director.vsm.common.VirtualizationProperties;
import com.ibm.director.vsm.common.capabilities.Parameter;
import com.ibm.director.vsm.common.capabilities.ParameterList;
import com.ibm.director.vsm.common.capabilities.ParameterText;
import com.ibm.director.vsm.services.IVirtualizationService;
import com.ibm.sysmgmt.resource.collection.Property;
import com.ibm.sysmgmt.resource.collection.ResourceListCriteria;
import com.ibm.usmi.kernel.task.DefaultNoninteractiveTask;
import com.ibm.usmi.services.manageableelement.IManageableElement;
import com.ibm.usmi.services.task.IActivationContext;
import com.ibm.usmi.services.task.ITaskActivationCollection;
import com.ibm.usmi.services.task.ITaskDisplayInfo;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;

public class DumpProperties extends DefaultNoninteractiveTask implements ITaskDisplayInfo, VSMTargetedTask, Serializable {

	public static final String COPYRIGHT = 
		"Licensed Materials - Property of IBM, " +
		"(C) COPYRIGHT 2007, 2008 All Rights Reserved. " +
		"US Government Users restricted Rights - Use, Duplication or Disclosure " +
		"restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	public static class Parameters implements Serializable {
		Locale m_locale = null;
	}
	
	/**
	 * Target spec for the framework; it is null until setTargetSpec is called, and getTargetSpec
	 * returns whatever was last set.
	 */
	ResourceListCriteria m_targSpec = null;
	
	/**
	 * Returns this task, so getTitle, getDescription and getCategory below are the display values
	 * the framework reads.
	 */
	public ITaskDisplayInfo getDisplayInfo() {
        return this;
    }

	public ResourceListCriteria getTargetSpec() {
		return m_targSpec;
	}
	
	/**
	 * The fully qualified class name is the task ID, so moving or renaming the class changes the
	 * ID.
	 */
	public String getTaskID() {
		return DumpProperties.class.getName();
	}
	
	public boolean isCustomTask() {
		return false;
	}
	
	public boolean isMultiTargeted() {
		return true;
	}
	
	public int isTargeted() {
		return 1;
	}
	
	public boolean isTaskMapEntry() {
		return true;
	}
	
	public void execute(IActivationContext actContext) {
		String methodName = "execute(actContext)";
		
		// Get the activation collection with the targets for this execution
        ITaskActivationCollection targCollection = actContext.getActivationCollection();
        
        // Get the managed elements from the activation collection
        List<IManageableElement> targets = targCollection.getTargets();
        
        // Fetched once and used for every target in the loop below.
        IVirtualizationService service = VSMConsoleBundleActivator.getVirtualizationService();

        // Did we receive an exception during the execution?
        boolean exceptionCaught = false;
		
        // Are there any targets for our task?
        if ( targets.size() > 0 ) {
        	
        	// Calculate the progress increments
            long progress = 0L;
            // Integer division spreads 100 across the targets: 3 targets give a step of 33 (33,
            // 66, 99), while 150 targets give 0, which the check below raises to 1 so progress
            // still moves.
            long progressIncrement = 100L / targets.size();
            if ( progressIncrement < 1L ) {
            	progressIncrement = 1L;
            }

            // Sample data: one text parameter for each of two categories, used only by the log
            // block below and never sent to the service.
            Parameter p1 = new ParameterText(1, "Prop1", "prop1", 0L, 255L, "Value1");
            Parameter[] pa1 = new Parameter[1];
            pa1[0] = p1;
            
            Parameter p2 = new ParameterText(2, "Prop2", "prop2", 0L, 255L, "Value2");
            Parameter[] pa2 = new Parameter[1];
            pa2[0] = p2;
            
            String vendInfo = VirtualizationProperties.Category.VENDORINFO.toString();
            String addInfo  = VirtualizationProperties.Category.ADDINFO.toString();
            
            ParameterList pl1 = new ParameterList(vendInfo, pa1);
            ParameterList pl2 = new ParameterList(addInfo, pa2);
            
            ParameterList[] pla = new ParameterList[2];
            pla[0] = pl1;  // Vendor Info
            pla[1] = pl2;  // Additional Info
            
            // The top-level list has no parameters of its own. The two category lists are attached
            // as nested lists so they can be looked up by category name, the same way the service
            // result is read below.
            ParameterList testList = new ParameterList(new Parameter[0]);
            testList.setNestedParameterLists(pla);
            
            // The whole sample dump, including its start and end lines, is skipped when SEVERE is
            // not loggable.
            if ( Log.logger.isLoggable(Level.SEVERE) ) {
	            Log.logger.logp(Level.SEVERE, this.getClass().getName(), methodName, "######  Start: Dumping hardcoded test properties  #######" ); // $NON-NLS-1$
	            // Walks every category, not only the two filled in; any category whose lookup
	            // returns null is skipped.
	            for (VirtualizationProperties.Category category : VirtualizationProperties.Category.values()) {
	            	ParameterList plist = testList.getParameterList(category.toString());
	            	if ( plist != null ) {
		            	for ( Parameter parm : plist.getParameters() ) {
		            		Property prop = parm.getProperty();
		            		String name = prop.getDisplayName();
		            		String value = prop.getDisplayValue();
		                	Log.logger.logp(Level.SEVERE, this.getClass().getName(), methodName, "##########  Category: " + category.toString() + " Property: " + name + " Value: " + value ); // $NON-NLS-1$
		            	}
	            	}
	            }
	            Log.logger.logp(Level.SEVERE, this.getClass().getName(), methodName, "######  End: Dumping hardcoded test properties  #######" ); // $NON-NLS-1$
            }
            	            
            // Iterate each target in the activation collection
            for ( IManageableElement targ : targets ) {
            	// Each target has its own try, so a failure marks only that target and the loop
            	// goes on to the next one.
            	try {
            		// Requests the target's extended properties by object ID with an empty
            		// parameter list; the result is read with the same per-category lookup as the
            		// sample list.
            		ParameterList virtProps = service.getExtendedProperties(targ.getObjectID(), new ParameterList(new Parameter[0]), null, -1);
            		
    	            for (VirtualizationProperties.Category category : VirtualizationProperties.Category.values()) {
    	            	ParameterList plist = virtProps.getParameterList(category.toString());
    	            	if ( plist != null ) {
    		            	for ( Parameter parm : plist.getParameters() ) {
    		            		Property prop = parm.getProperty();
    		            		String name = prop.getDisplayName();
    		            		String value = prop.getDisplayValue();
    		            		// Checked per parameter here, unlike the sample block, so the
    		            		// service call and lookups still run when SEVERE logging is off.
    		            		if ( Log.logger.isLoggable(Level.SEVERE) ) {
    		                		Log.logger.logp(Level.SEVERE, this.getClass().getName(), methodName, "##########  Category: " + category.toString() + " Property: " + name + " Value: " + value ); // $NON-NLS-1$
    		            		}
    		            	}
    	            	}
    	            }

            		// Indicate success for this target
            		actContext.setStatusForTarget(targ, 2 );
            		
            	} catch ( Throwable e ) {
            		// Flag the exception for the activationcontext status
            		exceptionCaught = true;

            		// Indicate failure for this target
        			actContext.setStatusForTarget(targ, 3 );

        			// Trace what we received
    				Log.logger.logp(Level.SEVERE, this.getClass().getName(), methodName, "Unable to execute Disconnect.  " + e.getMessage() );
            	}
                
                // Increment the progress, cap at 99 (100 gets set below)
                progress += progressIncrement;
            	// The step is added after the try/catch, so failed targets still advance progress.
            	// With one target the step is 100, so progress is held at 99 here and only the
            	// final update reaches 100.
            	if ( progress >= 100L ) {
            		progress = 99L;
            	}
                
            	// Update the progress bar
                actContext.updateProgress("PROGRESSCATEGORYOVERALL", progress);
            }
           
            // Get the status for the activation, does it look like an exception occurred? 
            int status = actContext.getJobActivation().getStatus();
            // The result is -2 when any target threw or the job activation's status equals 2, and
            // -1 otherwise. With no targets this whole block is skipped, and neither progress nor
            // execution status is set.
            int returnStatus = -1;
            if ( exceptionCaught || (status == 2) ) {
            	returnStatus = -2;
            }
            
            // Update the progress bar 100% and set the overall status.
        	actContext.updateProgress("PROGRESSCATEGORYOVERALL", 100L);
            actContext.setStatusForExecution(returnStatus );
        }
	}
	
	public void terminateExecution(IActivationContext actContext) {

	}
	
	public String getCategory()
    {
		return "SecurityRootMenu";
    }
	
	public void setTargetSpec (ResourceListCriteria targSpec) {
		m_targSpec = targSpec;
	}
	
	/**
	 * Both description methods ignore the locale and return the same fixed English text.
	 */
	public String getContextChooserDescription(Locale locale) {
		String description = "Dumps virtualization properties to the trace log. (Temporary)"; // $NON-NLS-1$
		return description;
	}
	
	public String getDescription(Locale locale) {
		String description = "Dumps virtualization properties to the trace log. (Temporary)"; // $NON-NLS-1$
		return description;
	}	
	
    public String getTitle(Locale locale)
    {
        // The locale argument is not used; the title is fixed.
        String title = "Dump Virtualization Properties";
        return title;
    }

}
