/*
 * A callback that passes an editor option, identified by its name string.
 */
package com.dorberia.dressup.Interfaces;

public interface SelectedOperation {
    void selectedOptionFromEditor(String option);
}
