/*
 * Locates GNU toolchains on disk: a family and version count as installed only when that gcc file
 * exists, and listing versions applies this test to every entry of the tools folder. The folder
 * comes from the codegen.tools system property, read again on each call, so a later change to the
 * property still takes effect.
 */
package com.ti.ccstudio.project.core.internal.tools;

import com.ti.ccstudio.buildDefinitions.GNU.tools.GNUToolDescriptor;
import com.ti.ccstudio.devicemodel.ISAFamily;
import com.ti.common.project.core.Version;

import java.io.File;
import java.util.List;
import java.util.stream.Stream;

// Finds the GNU toolchains in the codegen.tools folder, as <version>/bin/<family prefix>gcc.
public class CodegenToolDiscoveryManager {
    public static final CodegenToolDiscoveryManager INSTANCE = new CodegenToolDiscoveryManager();

    private static String getToolsFolder() {
        return System.getProperty("codegen.tools", "tools/compiler");
    }

    public GNUToolDescriptor getCodegenTool(ISAFamily isaFamily, Version version) {
        // With the default folder, TMS470 and version 10.3.1 give the prefix
        // tools/compiler/10.3.1/bin/arm-none-eabi-.
        String commandPrefix = getToolsFolder() + "/" + version.toDisplayString() + "/bin/" + isaFamily.getGnuToolPrefix();
        return new File(commandPrefix + "gcc").exists() ? new GNUToolDescriptor(commandPrefix) : null;
    }

    public List<Version> getCodegenVersions(ISAFamily isaFamily) {
        // File.list returns null for a missing or unreadable folder, which is treated here as no
        // versions.
        String[] names = new File(getToolsFolder()).list();
        return Stream.of(names == null ? new String[0] : names).map(Version::new)
                .filter(version -> getCodegenTool(isaFamily, version) != null).toList();
    }
}
