/*
 * Supplies a dashboard fragment whose command-controls layout holds no controls and which ignores
 * every command, polling and engine-status callback by leaving its override empty. It keeps the
 * host activity as its listener only when that host implements OnCommandLayoutChangedListener.
 * Once its view exists, it tells the host that the bottom layout has changed.
 */
package com.melrotro.viper.fragment.dashboard

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.melrotro.viper.R
import com.melrotro.viper.activity.OnCommandLayoutChangedListener
import com.melrotro.viper.manager.CommandManager
import com.melrotro.viper.manager.command.VehicleCommand

class EmptyCommandControlsDashboardFragment : DashboardBaseFragment() {
    lateinit var listener: OnCommandLayoutChangedListener

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // Only a host implementing the interface is stored; any other host leaves listener unset.
        if (context is OnCommandLayoutChangedListener) {
            listener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_empty_command_controls, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This requires the host to implement OnCommandLayoutChangedListener, because reading an
        // unset lateinit listener throws.
        listener.onBottomLayoutChanged()
    }

    override fun startCommand() {}
    override fun onPollCommandStarting(vehicleCommand: VehicleCommand?) {}
    override fun handleCommandInProgress(state: CommandManager.CommandState?) {}
    override fun handleCommandResult(state: CommandManager.CommandState?) {}
    override fun hideCommandStatus() {}
    override fun showCommandStatus() {}
    override fun showPollingStatus() {}
    override fun onEngineStatusChangeToRuntimeRequestOrWaiting() {}
    override fun onEngineStatusChangeToRuntimeCountdown() {}
    override fun onEngineStatusChangeToRuntimeNotAvailable() {}
    override fun onEngineStatusChangeToNone() {}
}
