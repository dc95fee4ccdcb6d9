/*
 * Unchecked exception that StringRequest.gzip throws to wrap compression failures.
 */
package com.draviza.ca_analytics.net;

public class WebbException extends RuntimeException {


	public WebbException(String msg) {
		super(msg);
	}

	public WebbException(String msg, Throwable ex) {
		super(msg, ex);
	}

	public WebbException(Throwable ex) {
		super(ex);
	}

}
