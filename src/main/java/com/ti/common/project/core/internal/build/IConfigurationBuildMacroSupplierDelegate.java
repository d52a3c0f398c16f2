/*
 * Defines a delegate that maps macro names to lazy resolvers. The Impl base fills its map from its
 * constructor through initializeResolvers. On each lookup it finds the resolver by name, computes
 * one shared argument from the configuration and hands it to the resolver. An unknown name or a
 * null argument yields no macro.
 */
package com.ti.common.project.core.internal.build;

import com.ti.common.project.core.internal.build.CTIConfigurationBuildMacroSupplier.LazyResolver;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.macros.IBuildMacro;

public interface IConfigurationBuildMacroSupplierDelegate {
    IBuildMacro getMacro(String macroName, IConfiguration configuration);

    abstract class Impl implements IConfigurationBuildMacroSupplierDelegate {
        private final Map<String, LazyResolver> resolvers = new HashMap<>();

        protected Impl() {
            // Runs inside the constructor, before any subclass field initializers, so those fields
            // are still unset while initializeResolvers runs.
            initializeResolvers();
        }

        protected abstract void initializeResolvers();

        protected abstract Object getCommonResolverArgument(IConfiguration configuration);

        protected void registerResolver(LazyResolver resolver) {
            // Registering a second resolver under the same name replaces the first.
            resolvers.put(resolver.macroName, resolver);
        }

        @Override
        public IBuildMacro getMacro(String macroName, IConfiguration configuration) {
            LazyResolver resolver = resolvers.get(macroName);
            if (resolver == null) {
                return null;
            }
            // Computed only once a resolver is found, so unknown names never reach
            // getCommonResolverArgument.
            Object commonResolverArgument = getCommonResolverArgument(configuration);
            return commonResolverArgument == null ? null
                    : resolver.resolve(macroName, configuration, commonResolverArgument);
        }
    }
}
