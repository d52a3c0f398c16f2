/*
 * Runs the supplier end to end against a tools folder under test resources, through a
 * configuration stub that answers only the codegen version option. One test expects a GNU TMS470
 * configuration to get commands from the newest installed toolchain. The other expects no macro
 * for a fixed version, for no version, and for an MSP430 configuration.
 */
package com.ti.common.project.core.internal.build;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ti.ccstudio.project.core.util.ProjectCoreUtils;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.junit.Test;

public class CTIConfigurationBuildMacroSupplierTest {
    private static final String TMS470 = "com.ti.ccstudio.buildDefinitions.TMS470.Debug";

    private static String macroValue(String macroName, String id, String codegenVersion) {
        // Points discovery at the test tools before each lookup; the property stays set for the
        // rest of the JVM.
        System.setProperty("codegen.tools", "src/test/resources/tools");
        var macro = new CTIConfigurationBuildMacroSupplier().getMacro(macroName, new IConfiguration() {
            public String getId() {
                return id;
            }

            public String getOptionValue(String optionId) {
                return optionId.equals(ProjectCoreUtils.OPT_CODEGEN_VERSION) ? codegenVersion : null;
            }
        });
        return macro == null ? null : macro.getStringValue();
    }

    @Test
    public void gnuConfigurationGetsNewestToolchainCommands() {
        // The test folder's newest TMS470 toolchain is expected to be 10.3.1.
        String bin = "src/test/resources/tools/10.3.1/bin/arm-none-eabi-";
        assertEquals(bin + "gcc", macroValue("CG_GCC_CMD", TMS470, "GNU"));
        assertEquals(bin + "g++", macroValue("CG_GPP_CMD", TMS470, "GNU"));
        // Expects CG_CC_CMD to have no value even with GNU selected.
        assertNull(macroValue("CG_CC_CMD", TMS470, "GNU"));
    }

    @Test
    public void otherConfigurationsGetNoMacro() {
        assertNull(macroValue("CG_GCC_CMD", TMS470, "20.2.7.LTS"));
        assertNull(macroValue("CG_GCC_CMD", TMS470, null));
        assertNull(macroValue("CG_GCC_CMD", "com.ti.ccstudio.buildDefinitions.MSP430.Debug", "GNU"));
    }
}
