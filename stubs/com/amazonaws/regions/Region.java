// Stand-in for the AWS SDK's Region: a region by name.
package com.amazonaws.regions;

public final class Region {
    private final String name;

    public Region(String name) {
        this.name = name;
    }
}
