/*
 * Names the kinds of UI event, each paired with a short prefix string that getPrefix returns.
 */
package com.dorberia.dressup.util;

public enum EventType {

    SCREEN("SCN"),
    BTN("BTN"),
    ITEM("LST_ITM"),
    ICON("ICO"),
    DIALOG_BTN("DIA_BTN"),
    DIALOG("DIA");


    private final String prefix;

    EventType(String prefix) {
        this.prefix = prefix;
    }

    public String getPrefix() {
        return prefix;
    }
}
