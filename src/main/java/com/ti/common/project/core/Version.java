/*
 * Wraps a version string and returns it unchanged for display and comparison.
 */
package com.ti.common.project.core;

public class Version {
    private final String version;

    public Version(String version) {
        this.version = version;
    }

    public String toDisplayString() {
        return version;
    }
}
