/*
 * Builds a configuration from the first two arguments, with the id from the first and the codegen
 * version option from the second, so that every other option is null. Then it looks up each
 * remaining argument as a macro name and prints either name=value or that the name is not defined.
 */
import com.ti.ccstudio.project.core.util.ProjectCoreUtils;
import com.ti.common.project.core.internal.build.CTIConfigurationBuildMacroSupplier;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;

// Does the build host's part; arguments: configuration id, codegen version, macro names.
public class ShowMacros {
    public static void main(String[] args) {
        IConfiguration configuration = new IConfiguration() {
            public String getId() {
                return args[0];
            }

            public String getOptionValue(String optionId) {
                return optionId.equals(ProjectCoreUtils.OPT_CODEGEN_VERSION) ? args[1] : null;
            }
        };
        // Starts at index 2 because the first two arguments feed the configuration, so with two or
        // fewer arguments nothing is printed.
        for (int i = 2; i < args.length; i++) {
            var macro = new CTIConfigurationBuildMacroSupplier().getMacro(args[i], configuration);
            System.out.println(args[i] + (macro == null ? " is not defined" : "=" + macro.getStringValue()));
        }
    }
}
