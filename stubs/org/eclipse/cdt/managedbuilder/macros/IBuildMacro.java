// A stand-in for the build macro of Eclipse CDT's managed builder.
package org.eclipse.cdt.managedbuilder.macros;

public interface IBuildMacro {
    String getName();

    String getStringValue();
}
