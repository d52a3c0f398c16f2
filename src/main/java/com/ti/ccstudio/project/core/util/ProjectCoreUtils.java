/*
 * Reads a configuration's codegen version option and the instruction-set family encoded in its id.
 * When the option holds the GNU toolchain name and resolution is on, the version comes from the
 * discovery manager's installed versions for that family.
 */
package com.ti.ccstudio.project.core.util;

import com.ti.ccstudio.devicemodel.ISAFamily;
import com.ti.ccstudio.project.core.internal.tools.CodegenToolDiscoveryManager;
import com.ti.common.core.ICommonTypes;
import com.ti.common.project.core.Version;

import java.lang.module.ModuleDescriptor;
import java.util.Comparator;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;

public class ProjectCoreUtils {
    public static final String OPT_CODEGEN_VERSION = "com.ti.ccstudio.buildDefinitions.core.OPT_CODEGEN_VERSION";

    /**
     * Resolves by default.
     */
    public static Version getCodegenVersion(IConfiguration configuration) {
        return getCodegenVersion(configuration, true);
    }

    // Resolving turns a bare GNU into the newest version installed for the configuration's family.
    public static Version getCodegenVersion(IConfiguration configuration, boolean resolve) {
        String value = configuration.getOptionValue(OPT_CODEGEN_VERSION);
        if (value == null) {
            return null;
        }
        // Any value other than GNU, or any value at all when not resolving, is wrapped unchanged.
        if (!resolve || !value.equals(ICommonTypes.ToolChain.GNU.toString())) {
            return new Version(value);
        }
        // Compares display strings parsed as ModuleDescriptor.Version, so 10.3.1 ranks above
        // 9.2.0, which a plain string sort would reverse. No installed version gives null.
        return CodegenToolDiscoveryManager.INSTANCE.getCodegenVersions(getISAFamily(configuration)).stream()
                .max(Comparator.comparing(version -> ModuleDescriptor.Version.parse(version.toDisplayString())))
                .orElse(null);
    }

    // Configuration ids read com.ti.ccstudio.buildDefinitions.<FAMILY>.<name>...
    public static ISAFamily getISAFamily(IConfiguration configuration) {
        // Takes the fifth dot-separated part, which is TMS470 for
        // com.ti.ccstudio.buildDefinitions.TMS470.Debug. A part naming no enum constant makes
        // valueOf throw IllegalArgumentException.
        return ISAFamily.valueOf(configuration.getId().split("\\.")[4]);
    }
}
