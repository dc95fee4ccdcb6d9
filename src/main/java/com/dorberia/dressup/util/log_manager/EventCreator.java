/*
 * Builds analytics event names through one lazily created shared instance; the name is "e_", the
 * screen ID, the event type prefix and the label, joined by underscores.
 */
package com.dorberia.dressup.util.log_manager;

import com.dorberia.dressup.util.EventType;
import com.dorberia.dressup.util.ScreenIDs;

public class EventCreator {

    public static EventCreator instance;
    public static EventCreator getInstance(){
        if (instance==null)
        {
            return instance = new EventCreator();
        }
        return instance;
    }

    public String createEvent(ScreenIDs screenID, EventType eventType, String label){
      return "e_" + screenID.getID() + "_" + eventType.getPrefix() + "_" + label;
    }
}
