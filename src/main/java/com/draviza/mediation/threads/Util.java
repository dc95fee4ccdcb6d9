/*
 * Message.what codes that the tasks post to their UiThreadCallback.
 */
package com.draviza.mediation.threads;

public class Util {
    public static final int TASK_ID_CONFIGURE_DATA = 1;
    public static final int TASK_ID_PARSING = 2;
}
