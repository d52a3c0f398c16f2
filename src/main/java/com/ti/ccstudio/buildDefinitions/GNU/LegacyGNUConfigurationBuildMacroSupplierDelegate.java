/*
 * Supplies the GNU compiler, C++ compiler, assembler, linker and archiver commands as build macros
 * for a configuration. Each macro name has a lazy resolver registered in initializeResolvers.
 * Every resolver reads one shared argument, the tool descriptor that getCommonResolverArgument
 * finds for the configuration. When the configuration's codegen version is not the GNU one, that
 * argument is null and no descriptor is looked up.
 */
package com.ti.ccstudio.buildDefinitions.GNU;

import com.ti.ccstudio.buildDefinitions.GNU.tools.GNUToolDescriptor;
import com.ti.ccstudio.devicemodel.ISAFamily;
import com.ti.ccstudio.project.core.internal.tools.CodegenToolDiscoveryManager;
import com.ti.ccstudio.project.core.util.ProjectCoreUtils;
import com.ti.common.core.ICommonTypes;
import com.ti.common.project.core.Version;
import com.ti.common.project.core.internal.build.CTIConfigurationBuildMacroSupplier;
import com.ti.common.project.core.internal.build.IConfigurationBuildMacroSupplierDelegate;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.macros.IBuildMacro;

/**
 * The GNU Macro Supplier delegate for supplying GNU specific macros.
 */
public class LegacyGNUConfigurationBuildMacroSupplierDelegate
    extends IConfigurationBuildMacroSupplierDelegate.Impl
{
    /**
     * Each name below is registered with exactly one resolver in initializeResolvers, which maps
     * it to the matching command of the tool descriptor.
     */
    public static final String MACRO__CG_GCC_CMD = "CG_GCC_CMD";
    public static final String MACRO__CG_GPP_CMD = "CG_GPP_CMD";
    public static final String MACRO__CG_AS_CMD = "CG_AS_CMD";
    public static final String MACRO__CG_LD_CMD = "CG_LD_CMD";
    public static final String MACRO__CG_AR_CMD = "CG_AR_CMD";

    /**
     * Registers one lazy resolver per macro name, five in all. Each builds a file macro from a
     * different command getter on the same descriptor.
     */
    protected void initializeResolvers() {
        registerResolver(new CTIConfigurationBuildMacroSupplier.LazyResolver(MACRO__CG_GCC_CMD) {
            @Override
            public IBuildMacro resolve(
                    String macroName,
                    IConfiguration configuration,
                    Object commonResolverArgument)
            {
                // The cast matches the declared return type of getCommonResolverArgument. The
                // macro keeps the name it was asked for and wraps the gcc command as a file value.
                return CTIConfigurationBuildMacroSupplier.createFileMacro(macroName,
                        ((GNUToolDescriptor) commonResolverArgument).getGccCommand());
            }
        });

        registerResolver(new CTIConfigurationBuildMacroSupplier.LazyResolver(MACRO__CG_GPP_CMD) {
            @Override
            public IBuildMacro resolve(
                    String macroName,
                    IConfiguration configuration,
                    Object commonResolverArgument)
            {
                return CTIConfigurationBuildMacroSupplier.createFileMacro(macroName,
                        ((GNUToolDescriptor) commonResolverArgument).getGppCommand());
            }
        });

        registerResolver(new CTIConfigurationBuildMacroSupplier.LazyResolver(MACRO__CG_AS_CMD) {
            @Override
            public IBuildMacro resolve(
                    String macroName,
                    IConfiguration configuration,
                    Object commonResolverArgument)
            {
                return CTIConfigurationBuildMacroSupplier.createFileMacro(macroName,
                        ((GNUToolDescriptor) commonResolverArgument).getAsCommand());
            }
        });

        registerResolver(new CTIConfigurationBuildMacroSupplier.LazyResolver(MACRO__CG_LD_CMD) {
            @Override
            public IBuildMacro resolve(
                    String macroName,
                    IConfiguration configuration,
                    Object commonResolverArgument)
            {
                return CTIConfigurationBuildMacroSupplier.createFileMacro(macroName,
                        ((GNUToolDescriptor) commonResolverArgument).getLdCommand());
            }
        });

        registerResolver(new CTIConfigurationBuildMacroSupplier.LazyResolver(MACRO__CG_AR_CMD) {
            @Override
            public IBuildMacro resolve(
                    String macroName,
                    IConfiguration configuration,
                    Object commonResolverArgument)
            {
                return CTIConfigurationBuildMacroSupplier.createFileMacro(macroName,
                        ((GNUToolDescriptor) commonResolverArgument).getArCommand());
            }
        });
    }

    @Override
    protected GNUToolDescriptor getCommonResolverArgument(IConfiguration configuration) {
        // The GNU toolchain's string form, which the raw codegen version's display string must
        // equal.
        String gnuToolName = ICommonTypes.ToolChain.GNU.toString();
        // Check if the incoming configuration's codegenVersion matches GNU, if it doesn't, then
        // we should not be setting any macros since this supplier delegate will only provide macros
        // for GNU tools
        Version toolVersion = ProjectCoreUtils.getCodegenVersion(configuration);
        // A configuration with no codegen version gets no descriptor, so nothing is looked up.
        if (toolVersion == null) {
            return null;
        } else {
            // The version is read a second time with the false flag, and only this raw value is
            // checked against the GNU name. For example, a raw version whose display string
            // differs from the GNU toolchain name yields null.
            Version rawToolVersion = ProjectCoreUtils.getCodegenVersion(configuration, false);
            if (!rawToolVersion.toDisplayString().equals(gnuToolName)) {
                return null;
            }
        }

        // The descriptor is chosen by the configuration's ISA family together with the first
        // version read, not the raw one checked above.
        ISAFamily isaFamily = ProjectCoreUtils.getISAFamily(configuration);
        return CodegenToolDiscoveryManager.INSTANCE.getCodegenTool(isaFamily,
                toolVersion);
    }
}
