package com.melrotro.viper.manager.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VehicleCommandTest {

    @Test
    public void onlyStartHasAStatusVersionThatCanBePolled() {
        assertTrue(VehicleCommand.START.hasStatusVersion());
        assertEquals("remote_status", VehicleCommand.Companion.transformToStatusVersion(VehicleCommand.START));
        for (VehicleCommand command : VehicleCommand.values()) {
            if (command != VehicleCommand.START) {
                assertFalse(command.name(), command.hasStatusVersion());
                assertEquals(command.getServerCommand(), VehicleCommand.Companion.transformToStatusVersion(command));
            }
        }
    }
}
