/*
 * Checked exception that carries only a message, plus two public code string constants.
 */
package com.draviza.ca_analytics.net;

public class NetworkException extends Exception {

    private static final long serialVersionUID = -8043406339662512214L;

    public static final String CODE_C = "c";
	public static final String CODE_E = "e";
	
	public NetworkException(String message)
	{
		super(message);
	}
	
}
