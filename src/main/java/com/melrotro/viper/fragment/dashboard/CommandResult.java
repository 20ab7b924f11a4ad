/*
 * Holds the outcome of a dashboard command as a Type plus an optional CommandResponse. The
 * response-taking constructor always sets the type to COMMAND_SENT, while the type-only
 * constructor leaves the response null.
 */
package com.melrotro.viper.fragment.dashboard;

import com.melrotro.viper.manager.command.CommandResponse;

/**
 * Holds data about an executed command
 */

/*package*/ class CommandResult {

    private final Type type;
    private       CommandResponse commandResponse;

    /**
     * getCommandResponse returns null for results built this way, so callers must check the type
     * before reading a response.
     */
    CommandResult(Type type) {
        this.type = type;
    }

    CommandResult(CommandResponse response) {
        this.commandResponse = response;
        type = Type.COMMAND_SENT;
    }

    CommandResponse getCommandResponse() {
        return commandResponse;
    }

    Type getType() {
        return type;
    }

//------------------------------------------------------------------------------
// Helper Classes
//------------------------------------------------------------------------------

    enum Type {
        COMMAND_SENT,
        COMMAND_SCHEDULE_CREATED,
        COMMAND_SCHEDULE_DELETED
    }
}
