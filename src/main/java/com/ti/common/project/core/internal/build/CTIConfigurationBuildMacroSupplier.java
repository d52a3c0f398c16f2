/*
 * Resolves build macros by asking each delegate found through ServiceLoader in turn and returning
 * the first non-null answer. It also offers a fixed name-and-value macro and the base type for
 * resolvers that compute a macro on demand.
 */
package com.ti.common.project.core.internal.build;

import java.util.ServiceLoader;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.macros.IBuildMacro;

// The build host calls this supplier; it asks each delegate registered as a service.
public class CTIConfigurationBuildMacroSupplier {
    public IBuildMacro getMacro(String macroName, IConfiguration configuration) {
        // A new loader is created on every call, so providers are instantiated for each lookup, in
        // service registration order.
        for (IConfigurationBuildMacroSupplierDelegate delegate
                : ServiceLoader.load(IConfigurationBuildMacroSupplierDelegate.class)) {
            IBuildMacro macro = delegate.getMacro(macroName, configuration);
            if (macro != null) {
                return macro;
            }
        }
        return null;
    }

    public static IBuildMacro createFileMacro(String macroName, String file) {
        return new FileMacro(macroName, file);
    }

    /**
     * The component names match the interface getters, so the generated accessors implement
     * getName and getStringValue.
     */
    private record FileMacro(String getName, String getStringValue) implements IBuildMacro {
    }

    public abstract static class LazyResolver {
        /**
         * Package-visible so the delegate base can key its map by this name.
         */
        final String macroName;

        public LazyResolver(String macroName) {
            this.macroName = macroName;
        }

        public abstract IBuildMacro resolve(String macroName, IConfiguration configuration, Object commonResolverArgument);
    }
}
