/*
 * Keeps a command prefix and forms each GNU tool command by appending the tool's name, so prefix
 * dir/bin/arm-none-eabi- gives dir/bin/arm-none-eabi-gcc for gcc.
 */
package com.ti.ccstudio.buildDefinitions.GNU.tools;

public class GNUToolDescriptor {
    private final String commandPrefix;

    public GNUToolDescriptor(String commandPrefix) {
        this.commandPrefix = commandPrefix;
    }

    public String getGccCommand() {
        return commandPrefix + "gcc";
    }

    public String getGppCommand() {
        return commandPrefix + "g++";
    }

    public String getAsCommand() {
        return commandPrefix + "as";
    }

    public String getLdCommand() {
        return commandPrefix + "ld";
    }

    public String getArCommand() {
        return commandPrefix + "ar";
    }
}
