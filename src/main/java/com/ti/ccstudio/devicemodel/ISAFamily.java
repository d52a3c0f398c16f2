/*
 * Lists the instruction-set families, each with the prefix its GNU tool names start with.
 */
package com.ti.ccstudio.devicemodel;

public enum ISAFamily {
    TMS470("arm-none-eabi-"),
    MSP430("msp430-elf-");

    private final String gnuToolPrefix;

    ISAFamily(String gnuToolPrefix) {
        this.gnuToolPrefix = gnuToolPrefix;
    }

    public String getGnuToolPrefix() {
        return gnuToolPrefix;
    }
}
