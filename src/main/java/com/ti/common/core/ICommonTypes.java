/*
 * Declares the toolchain kinds; GNU's name is the option value that triggers version resolution.
 */
package com.ti.common.core;

public interface ICommonTypes {
    enum ToolChain { GNU }
}
