// A stand-in for the build configuration of Eclipse CDT's managed builder.
package org.eclipse.cdt.managedbuilder.core;

public interface IConfiguration {
    String getId();

    /**
     * The value of the toolchain option with this id, or null.
     */
    String getOptionValue(String optionId);
}
