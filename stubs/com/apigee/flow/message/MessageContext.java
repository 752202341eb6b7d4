// Stand-in for the gateway's API.
package com.apigee.flow.message;

/**
 * Declares only two of Apigee's many methods.
 */
public interface MessageContext {
	Object getVariable(String name);

	boolean setVariable(String name, Object value);
}
