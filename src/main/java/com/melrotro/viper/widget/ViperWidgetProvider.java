/*
 * Drives the home-screen widget that shows the selected vehicle and lets the user send start, lock
 * and unlock commands from it. onReceive injects dependencies, keeps only button actions, boot
 * completion and progress broadcasts that carry a START, LOCK or UNLOCK command, and then runs
 * onUpdate for every widget instance of this provider. onUpdate rebuilds a RemoteViews per widget
 * and picks one of three looks: a locked message, the button interface, or a prompt whose tap
 * opens another screen. A button tap broadcasts back to this class, which starts the command
 * service. Later executing, success and failure broadcasts animate the matching button, and a
 * delayed task restores it. The static isAnimationPlaying flag is shared across receiver instances
 * and blocks new commands while a result is on screen.
 */
package com.melrotro.viper.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.melrotro.viper.R;
import com.melrotro.viper.activity.RequestCode;
import com.melrotro.viper.application.passcode.ApplicationLockManager;
import com.melrotro.viper.constants.Dashboard;
import com.melrotro.viper.manager.CommandManager;
import com.melrotro.viper.manager.SessionManager;
import com.melrotro.viper.manager.VehicleManager;
import com.melrotro.viper.manager.command.VehicleCommand;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.model.store.UserStore;
import com.melrotro.viper.model.store.VehicleStore;
import com.melrotro.viper.navigation.Henson;
import com.melrotro.viper.repository.preferences.DashboardPreferenceRepository;
import com.melrotro.viper.utils.image.ImageConverter;
import com.melrotro.viper.utils.image.Images;

import dagger.android.AndroidInjection;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Implementation of App Widget functionality.
 */
public class ViperWidgetProvider extends AppWidgetProvider {

    /*
     * Delay before a command button is reset to its normal state after a command was sent.
     */
    private static final int SHOW_BACK_TO_NORMAL_WAITING_TIME_MILLISECONDS = 6000;
    /*
     * Scales down image loaded 4 times when the scale is a power of 2.
     */
    private static final int IMAGE_DIVISION_SCALE = 4;
    /**
     * Actions put on the button PendingIntents; when they are broadcast back to this provider,
     * each one starts its matching vehicle command.
     */
    private static final String ACTION_SEND_START_COMMAND = "com.norlera.android.viper.intent.action.SEND_START_COMMAND";
    private static final String ACTION_SEND_LOCK_COMMAND = "com.norlera.android.viper.intent.action.SEND_LOCK_COMMAND";
    private static final String ACTION_SEND_UNLOCK_COMMAND = "com.norlera.android.viper.intent.action.SEND_UNLOCK_COMMAND";
    /**
     * Static and volatile because each broadcast may be handled by a fresh provider instance on
     * any update. showProgress sets it, backToNormalState clears it, and
     * isSendingCommandOrAnimating reads it.
     */
    private static volatile boolean isAnimationPlaying;
    /**
     * onReceive stores the action and intent of the broadcast being handled before onUpdate runs,
     * so that setButtonsInterface can branch on them without parameters.
     */
    private String action;
    private Intent receivedIntent;
    /**
     * Filled by AndroidInjection in onReceive and still null before that call, so onUpdate relies
     * on onReceive having run first.
     */
    @Inject
    CommandManager commandManager;
    @Inject
    DashboardPreferenceRepository dashboardPreferenceRepository;
    @Inject
    SessionManager sessionManager;
    @Inject
    VehicleManager vehicleManager;


    @Override
    public void onReceive(Context context, Intent intent) {
        // Injection must happen before onUpdate, which reads every injected manager and
        // repository.
        AndroidInjection.inject(this, context);
        // isSupportedAction reads the command extra from receivedIntent, so the field must be set
        // before that check.
        receivedIntent = intent;
        action = intent.getAction();

        // Unsupported actions skip the custom refresh but still reach super.onReceive, which
        // dispatches the standard widget broadcasts such as APPWIDGET_UPDATE to onUpdate.
        if (isSupportedAction(action)) {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

            // Every widget id of this provider is refreshed, not only the tapped one, so all
            // instances show the same button state.
            ComponentName componentName = new ComponentName(context.getPackageName(), ViperWidgetProvider.class.getName());
            int[] widgetIds = appWidgetManager.getAppWidgetIds(componentName);
            onUpdate(context, appWidgetManager, widgetIds);
        }

        super.onReceive(context, intent);
    }

    /**
     * The three button actions and boot completion are accepted unconditionally, and a null action
     * is rejected. The executing, success and fail broadcasts count only when they carry a START,
     * LOCK or UNLOCK command extra. The debug line is written only when both an action and a
     * command are present.
     */
    private boolean isSupportedAction(String action) {
        VehicleCommand command = getVehicleCommand(receivedIntent);
        if (!TextUtils.isEmpty(action) && command != null) {
            Timber.d("Widget received intent Command: [ %s ] Action: [ %s ].", command.name(), action);
        }

        return action != null && (ACTION_SEND_START_COMMAND.equals(action) || ACTION_SEND_LOCK_COMMAND.equals(action) || ACTION_SEND_UNLOCK_COMMAND.equals(action)
                || ("com.norlera.android.viper.intent.action.COMMAND_EXECUTING".equals(action) && command != null && isSupportedCommand(command))
                || ("com.norlera.android.viper.intent.action.COMMAND_SENT_SUCCESS".equals(action) && command != null && isSupportedCommand(command))
                || ("com.norlera.android.viper.intent.action.COMMAND_SENT_FAIL".equals(action) && command != null && isSupportedCommand(command))
                || "android.intent.action.BOOT_COMPLETED".equals(action));
    }

    /**
     * These are the only commands that have a button, and so a CommandWidget, in the widget
     * layout.
     */
    private boolean isSupportedCommand(VehicleCommand command) {
        return command == VehicleCommand.LOCK || command == VehicleCommand.UNLOCK || command == VehicleCommand.START;
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Timber.d("Widget update.");

        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {

            // Construct the RemoteViews object
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget);
            // Explicit intent back to this provider. setButtonsListeners sets a different action
            // on it before wrapping it for each button.
            Intent serviceIntent = Henson.with(context).gotoViperWidgetProvider().build();

            // The message is hidden by default, and each branch below that needs text makes it
            // visible again through showTextMessage or hideWidgetInterface.
            hideErrorMessage(views);

            // Password lock takes priority over any vehicle state: the buttons are hidden, the
            // vehicle is still shown, and a tap opens the splash screen.
            if (isCurrentAppPasswordLocked()) {
                Timber.d("Widget update password locked.");
                hideWidgetInterface(views);
                showTextMessage(context, views, R.string.widget_pass_code_locked);
                showVehicleInformation(context, views, vehicleManager);
                setGoToSplashScreenListener(context, views);
            } else if (isVehicleListNotEmpty(vehicleManager)) {
                Vehicle vehicle = VehicleStore.getDeviceById(vehicleManager.getSelectedVehicleDeviceId());
                // Buttons are offered only for an active, non-power-sport vehicle that is either
                // not a standalone connect device or has a linked Bluetooth vehicle.
                if (!vehicle.isInactive() && !vehicle.isPowerSport() && (!vehicle.isViperConnectStandAlone() || vehicle.isBluetoothVehicleLinked())) {
                    setButtonsInterface(context, views, serviceIntent, vehicleManager, appWidgetIds);
                } else {
                    hideWidgetInterface(views);
                    showVehicleInformation(context, views, vehicleManager);

                    // If the account has other than exactly one device and at least one device
                    // works with the widget, the message asks the user to choose another vehicle
                    // and a tap opens the dashboard. Otherwise it explains why this vehicle cannot
                    // be used, and a tap opens the splash screen.
                    if (VehicleStore.getDevicesAll(sessionManager.getLastUserLoggedInAccountId()).size() != 1
                            && VehicleStore.isExistingDeviceWorkingWithWidget(sessionManager.getLastUserLoggedInAccountId())) {
                        Timber.d("Widget update selected vehicle is [%s].", (vehicle.isPowerSport() ? "PowerSport" : (vehicle.isViperConnectStandAlone() ? "Viper Connect" : "inactive")));
                        showTextMessage(context, views, getMessageMultipleVehicle(vehicle));
                        setGoToVehicleSelectionListener(context, views, vehicleManager);
                    } else {
                        Timber.d("Widget update just one [%s].", (vehicle.isPowerSport() ? "PowerSport device" : (vehicle.isViperConnectStandAlone() ? "Viper Connect device" : "inactive vehicle")));
                        showTextMessage(context, views, getMessageSingleVehicle(vehicle));
                        setGoToSplashScreenListener(context, views);
                    }
                }
            } else {
                // Reached when no selected vehicle resolves in the store. A logged-out user is
                // sent to log in, and a logged-in user without a usable selection is asked to add
                // a car.
                hideWidgetInterface(views);
                // No vehicles
                if (UserStore.getInstance().isUserLoggedOut()) {
                    Timber.d("Widget update tap to login.");
                    showTextMessage(context, views, R.string.widget_tap_to_login);
                    setGoToSplashScreenListener(context, views);
                } else if (isVehicleListEmpty(vehicleManager)) {
                    Timber.d("Widget update tap to add a car.");
                    showTextMessage(context, views, R.string.widget_tap_to_add_car);

                    // The tap target depends on the dashboard preference: NONE opens the splash
                    // screen, and any other value opens the registration-complete screen.
                    if (Dashboard.NONE.equals(dashboardPreferenceRepository.getDashboardPreference())) {
                        setGoToSplashScreenListener(context, views);
                    } else {
                        setGoToRegistrationCompleteListeners(context, views);
                    }
                } else {
                    Timber.d("Widget update please login and register a vehicle.");
                    showTextMessage(context, views, R.string.widget_information_text);
                    setGoToSplashScreenListener(context, views);
                }
            }

            // The banner tap is attached in every branch, after the branch-specific message
            // listeners.
            setGlobalListeners(context, views);

            // Instruct the widget manager to update the widget
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }

    /**
     * Chooses the message in the same priority as the log line: power sport first, then standalone
     * connect device, and otherwise inactive.
     */
    private int getMessageSingleVehicle(Vehicle vehicle) {
        return vehicle.isPowerSport() ? R.string.widget_power_sport_vehicle : (vehicle.isViperConnectStandAlone() ? R.string.widget_viper_connect_device : R.string.widget_inactive_vehicle);
    }

    /**
     * Same priority as getMessageSingleVehicle, but each message also asks the user to pick a
     * vehicle of another kind.
     */
    private int getMessageMultipleVehicle(Vehicle vehicle) {
        return vehicle.isPowerSport() ? R.string.widget_power_sport_vehicle_choose_non_power_sport
                : (vehicle.isViperConnectStandAlone() ? R.string.widget_viper_connect_vehicle_choose_non_viper_connect : R.string.widget_inactive_vehicle_choose_active_one);
    }

    /**
     * True while the command manager is sending or a result animation is showing. In either case
     * handleSendCommand ignores the tap.
     */
    private boolean isSendingCommandOrAnimating() {
        return commandManager.isSendingVehicleCommand() || isAnimationPlaying;
    }

    /**
     * Shows the buttons reset to idle and attaches their tap intents, then applies the state for
     * the current broadcast action. Boot completion and other actions match no case and leave the
     * buttons idle.
     */
    private void setButtonsInterface(Context context, RemoteViews views, Intent serviceIntent, VehicleManager vehicleManager, int[] appWidgetIds) {
        Timber.d("Widget update button interface.");

        showWidgetInterface(context, views);
        showVehicleInformation(context, views, vehicleManager);

        setButtonsListeners(context, serviceIntent, views);

        switch (action) {
            case ACTION_SEND_START_COMMAND:
                handleSendCommand(context, views, VehicleCommand.START);
                break;

            case ACTION_SEND_LOCK_COMMAND:
                handleSendCommand(context, views, VehicleCommand.LOCK);
                break;

            case ACTION_SEND_UNLOCK_COMMAND:
                handleSendCommand(context, views, VehicleCommand.UNLOCK);
                break;

            case "com.norlera.android.viper.intent.action.COMMAND_EXECUTING":
                // Marks the animation as playing and swaps the button's ring for a progress
                // indicator until a result broadcast arrives.
                showProgress(views, getVehicleCommand(receivedIntent));
                break;

            case "com.norlera.android.viper.intent.action.COMMAND_SENT_SUCCESS":
            // Success and failure share one handler, which picks error or completion images from
            // the action string.
            case "com.norlera.android.viper.intent.action.COMMAND_SENT_FAIL":
                handleCommandSent(context, views, appWidgetIds, getVehicleCommand(receivedIntent), action);
                break;
        }
    }

    private void hideErrorMessage(RemoteViews views) {
        views.setViewVisibility(R.id.widget_message, View.GONE);
    }

    /**
     * False when there is no lock manager or no current lock, so the widget is then treated as
     * unlocked.
     */
    private boolean isCurrentAppPasswordLocked() {
        return ApplicationLockManager.getInstance() != null && ApplicationLockManager.getInstance().getCurrentAppLock() != null
                && ApplicationLockManager.getInstance().getCurrentAppLock().isPasswordLocked();
    }

    /**
     * True when there is no manager, the selected device id is null or empty, or the store cannot
     * find a device for it.
     */
    private boolean isVehicleListEmpty(VehicleManager vehicleManager) {
        return vehicleManager == null || vehicleManager.getSelectedVehicleDeviceId() == null
                || vehicleManager.getSelectedVehicleDeviceId().isEmpty() || VehicleStore.getDeviceById(vehicleManager.getSelectedVehicleDeviceId()) == null;
    }

    /**
     * Logical mirror of isVehicleListEmpty. It needs a manager, a non-empty selected device id,
     * and a device the store can resolve.
     */
    private boolean isVehicleListNotEmpty(VehicleManager vehicleManager) {
        return vehicleManager != null && vehicleManager.getSelectedVehicleDeviceId() != null
                && !vehicleManager.getSelectedVehicleDeviceId().isEmpty() && VehicleStore.getDeviceById(vehicleManager.getSelectedVehicleDeviceId()) != null;
    }

    /**
     * Makes the message area visible again, because hideErrorMessage collapses it at the start of
     * every update.
     */
    private void showTextMessage(Context context, RemoteViews views, @StringRes int textResId) {
        views.setViewVisibility(R.id.widget_message, View.VISIBLE);
        views.setTextViewText(R.id.widget_message_text_view, context.getText(textResId));
    }

    /**
     * A missing vehicle is logged with a new exception to capture a stack trace but is not thrown.
     * The image then stays on the placeholder.
     */
    private void showVehicleInformation(Context context, RemoteViews views, VehicleManager vehicleManager) {
        Vehicle vehicle = VehicleStore.getDeviceById(vehicleManager.getSelectedVehicleDeviceId());
        if (vehicle != null) {
            views.setViewVisibility(R.id.widget_vehicle_name, View.VISIBLE);
            views.setTextViewText(R.id.widget_vehicle_name, vehicle.getName());
        } else {
            Timber.e(new IllegalArgumentException(), "Widget show vehicle information - vehicle is null.");
        }

        setVehicleImage(context, views, vehicle);
    }

    private void setVehicleImage(Context context, RemoteViews views, Vehicle vehicle) {
        // The placeholder is set first, so it remains if the thumbnail is absent, cannot be
        // opened, or fails to load. A successful load replaces it.
        loadDefaultVehicleImage(context, views);
        loadVehicleImage(context, views, vehicle);
    }

    private void loadDefaultVehicleImage(Context context, RemoteViews views) {
        // Expects the placeholder drawable to be a BitmapDrawable, because the cast fails for any
        // other drawable type.
        views.setImageViewBitmap(R.id.widget_icon_vehicle, ImageConverter.cropCircle(
                ((BitmapDrawable) ContextCompat.getDrawable(context, R.drawable.img_place_holder_thumb)).getBitmap())
        );
    }

    private void loadVehicleImage(Context context, RemoteViews views, Vehicle vehicle) {
        if (vehicle != null && vehicle.getThumbnail() != null) {
            InputStream inputStream;
            try {
                // A null stream, a missing file or a denied URI leaves the placeholder in place.
                inputStream = context.getContentResolver().openInputStream(vehicle.getThumbnail());
                if (inputStream == null) {
                    return;
                }
            } catch (FileNotFoundException | SecurityException e) {
                Timber.e(e, "Exception while retrieving vehicle image [%s] in the widget.", vehicle.getThumbnail());
                return;
            }

            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inSampleSize 4 the decoder returns a quarter of the width and height, about one
            // sixteenth of the pixels; for example, 2000x1600 decodes to 500x400.
            options.inSampleSize = IMAGE_DIVISION_SCALE;

            Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, options);
            try {
                // The stream is closed right after decoding. A failed close is only logged,
                // because the bitmap has already been read.
                inputStream.close();
            } catch (IOException e) {
                Timber.e(e, "Exception while closing vehicle image [%s] in the widget.", vehicle.getThumbnail());
            }
            // The decoded bitmap is scaled down to the widget image dimension, rotated by the
            // angle Images.getRotation reports for the URI, and then cropped to a circle.
            int thumbnailSize = (int) context.getResources().getDimension(R.dimen.widget_vehicle_image_size);
            int imageRotation = Images.getRotation(context, vehicle.getThumbnail());
            views.setImageViewBitmap(R.id.widget_icon_vehicle, ImageConverter.cropCircle(
                    ImageConverter.rotate(ImageConverter.scaleDownBitmap(bitmap, thumbnailSize, context), imageRotation)));
        }
    }

    private void showWidgetInterface(Context context, RemoteViews views) {
        // The start button is hidden when the dashboard preference is SECURITY. Lock and unlock
        // are always shown.
        views.setViewVisibility(R.id.widget_start_button, Dashboard.SECURITY.equals(dashboardPreferenceRepository.getDashboardPreference()) ? View.GONE : View.VISIBLE);
        views.setViewVisibility(R.id.widget_buttons, View.VISIBLE);
        views.setViewVisibility(R.id.widget_message, View.GONE);

        // Every button is reset to its idle images before the action-specific state is applied.
        // backToNormalState clears isAnimationPlaying and pushes an update to all widgets, so the
        // flag is saved here and restored afterwards. This keeps a running result animation
        // blocking new commands.
        int[] appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, ViperWidgetProvider.class));
        boolean wasAnimationPlaying = isAnimationPlaying;
        backToNormalState(context, appWidgetIds, views, VehicleCommand.START, getWidgetLayoutIds(VehicleCommand.START));
        backToNormalState(context, appWidgetIds, views, VehicleCommand.LOCK, getWidgetLayoutIds(VehicleCommand.LOCK));
        backToNormalState(context, appWidgetIds, views, VehicleCommand.UNLOCK, getWidgetLayoutIds(VehicleCommand.UNLOCK));
        isAnimationPlaying = wasAnimationPlaying;
    }

    private void setButtonsListeners(Context context, Intent serviceIntent, RemoteViews views) {
        // The start listener is attached only outside SECURITY mode, to match the hidden start
        // button.
        if (!Dashboard.SECURITY.equals(dashboardPreferenceRepository.getDashboardPreference())) {
            serviceIntent.setAction(ACTION_SEND_START_COMMAND);
            views.setOnClickPendingIntent(R.id.widget_start_button, PendingIntent.getBroadcast(context, RequestCode.START.ordinal(), serviceIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT));
        }

        // One intent object is reused for all buttons. Its action must be set before each
        // getBroadcast call, because the PendingIntent captures the intent as it is at that
        // moment.
        serviceIntent.setAction(ACTION_SEND_LOCK_COMMAND);
        views.setOnClickPendingIntent(R.id.widget_lock_button, PendingIntent.getBroadcast(context, RequestCode.LOCK.ordinal(), serviceIntent,
                PendingIntent.FLAG_UPDATE_CURRENT));

        serviceIntent.setAction(ACTION_SEND_UNLOCK_COMMAND);
        views.setOnClickPendingIntent(R.id.widget_unlock_button, PendingIntent.getBroadcast(context, RequestCode.UNLOCK.ordinal(), serviceIntent,
                PendingIntent.FLAG_UPDATE_CURRENT));
    }

    /**
     * Reverse of showWidgetInterface: the vehicle name keeps its space but is invisible, the
     * buttons are collapsed, and the message is shown.
     */
    private void hideWidgetInterface(RemoteViews views) {
        views.setViewVisibility(R.id.widget_vehicle_name, View.INVISIBLE);
        views.setViewVisibility(R.id.widget_buttons, View.GONE);
        views.setViewVisibility(R.id.widget_message, View.VISIBLE);
    }

    private void setGoToSplashScreenListener(Context context, RemoteViews views) {
        Intent intent = Henson.with(context).gotoSplashScreenActivity().build();
        views.setOnClickPendingIntent(R.id.widget_message, PendingIntent.getActivity(context, 0, intent, 0));
    }

    /**
     * Opens the dashboard with a flag asking it to show vehicle status. The selected device's id
     * is added only when that device resolves in the store.
     */
    private void setGoToVehicleSelectionListener(Context context, RemoteViews views, VehicleManager vehicleManager) {
        Vehicle selectedVehicle = VehicleStore.getDeviceById(vehicleManager.getSelectedVehicleDeviceId());

        Intent intent = Henson.with(context).gotoDashboardActivity().build();
        if (selectedVehicle != null) {
            intent.putExtra("device_id_extra", selectedVehicle.getDeviceId());
        }
        intent.putExtra("redirect_to_vehicle_status_extra", true);
        views.setOnClickPendingIntent(R.id.widget_message, PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
    }

    private void setGoToRegistrationCompleteListeners(Context context, RemoteViews views) {
        Intent intent = Henson.with(context).gotoRegistrationCompleteActivity().build();
        views.setOnClickPendingIntent(R.id.widget_message, PendingIntent.getActivity(context, 0, intent, 0));
    }

    /**
     * The banner always opens the splash screen with the vehicle-status redirect flag set.
     */
    private void setGlobalListeners(Context context, RemoteViews views) {
        Intent splashScreenIntent = Henson.with(context).gotoSplashScreenActivity().build();
        splashScreenIntent.putExtra("redirect_to_vehicle_status_extra", true);
        views.setOnClickPendingIntent(R.id.widget_banner, PendingIntent.getActivity(context, 0, splashScreenIntent, PendingIntent.FLAG_UPDATE_CURRENT));
    }

    /**
     * Ignores the tap while a command is being sent or a result is shown. Otherwise it starts the
     * command service with the chosen command. On Android O and above it is started as a
     * foreground service, as that platform requires for starts from the background.
     */
    private void handleSendCommand(Context context, RemoteViews views, VehicleCommand vehicleCommand) {
        Timber.d("Widget handle send command.");

        if (isSendingCommandOrAnimating()) {
            return;
        }

        Intent intent = Henson.with(context).gotoCommandService().vehicleCommand(vehicleCommand).build();
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    private void showProgress(RemoteViews views, VehicleCommand command) {
        isAnimationPlaying = true;
        CommandWidget commandWidget = getWidgetLayoutIds(command);
        views.setViewVisibility(commandWidget.progressId, View.VISIBLE);
        views.setViewVisibility(commandWidget.circleId, View.INVISIBLE);
    }

    /**
     * Returns null when the intent has no extras or no command extra.
     */
    private VehicleCommand getVehicleCommand(Intent intent) {
        VehicleCommand command = null;

        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            command = (VehicleCommand) bundle.getSerializable("com.norlera.android.viper.intent.extra.VEHICLE_COMMAND");
        }

        return command;
    }

    /**
     * The command is non-null here, because isSupportedAction accepts success and fail broadcasts
     * only with a supported command extra. The progress indicator is hidden and the ring becomes
     * error or complete. START shows separate check or cross views instead of changing its icon
     * image. The views are pushed to every widget immediately.
     */
    private void handleCommandSent(Context context, RemoteViews views, int[] appWidgetIds, VehicleCommand command, String action) {
        Timber.d("Widget handle command sent. Handling command: [ %s ] action: [ %s ]", command.name(), action);

        CommandWidget commandWidget = getWidgetLayoutIds(command);
        views.setViewVisibility(commandWidget.progressId, View.GONE);

        views.setViewVisibility(commandWidget.circleId, View.VISIBLE);
        views.setImageViewResource(commandWidget.circleId, "com.norlera.android.viper.intent.action.COMMAND_SENT_FAIL".equals(action)
                ? R.drawable.img_rings_error : R.drawable.img_rings_complete_large);

        if (command != VehicleCommand.START) {
            views.setImageViewResource(commandWidget.iconId, "com.norlera.android.viper.intent.action.COMMAND_SENT_FAIL".equals(action)
                    ? R.drawable.img_cross_error : R.drawable.ic_check_smartstart_large);
        } else {
            views.setViewVisibility(commandWidget.iconId, View.INVISIBLE);
            views.setViewVisibility("com.norlera.android.viper.intent.action.COMMAND_SENT_FAIL".equals(action)
                    ? R.id.widget_icon_cross : R.id.widget_icon_checked, View.VISIBLE);
        }

        // Instruct the widget manager to update the widget
        AppWidgetManager.getInstance(context).updateAppWidget(appWidgetIds, views);

        if (!"com.norlera.android.viper.intent.action.COMMAND_EXECUTING".equals(action)) {
            // After SHOW_BACK_TO_NORMAL_WAITING_TIME_MILLISECONDS, which is 6 seconds, the same
            // RemoteViews are restored to idle and isAnimationPlaying is cleared. The Handler
            // posts to the looper of the thread handling the broadcast.
            new Handler().postDelayed(() ->
                    backToNormalState(context, appWidgetIds, views, command, commandWidget), SHOW_BACK_TO_NORMAL_WAITING_TIME_MILLISECONDS);
        }
    }

    /**
     * Restores one button's idle ring and icon, then pushes the views to the given widget ids.
     * START reverts by showing its icon and hiding the check and cross; the other buttons reset
     * their icon image from iconDrawableId.
     */
    private void backToNormalState(Context context, int[] appWidgetIds, RemoteViews views, VehicleCommand command, CommandWidget commandWidget) {
        Timber.d("Widget back to normal state. Command: [ %s ]", command.name());

        views.setImageViewResource(commandWidget.circleId, R.drawable.img_double_rings_light_small);
        if (command != VehicleCommand.START) {
            views.setImageViewResource(commandWidget.iconId, commandWidget.iconDrawableId);
        } else {
            views.setViewVisibility(commandWidget.iconId, View.VISIBLE);
            views.setViewVisibility(R.id.widget_icon_checked, View.INVISIBLE);
            views.setViewVisibility(R.id.widget_icon_cross, View.INVISIBLE);
        }

        // Instruct the widget manager to update the widget
        AppWidgetManager.getInstance(context).updateAppWidget(appWidgetIds, views);
        // Clearing the flag re-enables command taps. showWidgetInterface puts back the earlier
        // value after its own resets.
        isAnimationPlaying = false;
    }

    /**
     * Maps a command to its button's ids. Any other enum value throws IllegalArgumentException,
     * and a null command makes the enum switch throw NullPointerException.
     */
    private CommandWidget getWidgetLayoutIds(VehicleCommand command) {
        switch (command) {
            case START:
                return CommandWidget.START;

            case LOCK:
                return CommandWidget.LOCK;

            case UNLOCK:
                return CommandWidget.UNLOCK;

            default:
                throw new IllegalArgumentException("You should provide a vehicle command.");
        }
    }

    /**
     * Groups the ids that make up one command button: progress indicator, ring image, idle icon
     * drawable and icon view. There is one shared constant per button.
     */
    private static final class CommandWidget {
        public static final CommandWidget START = new CommandWidget(R.id.widget_progress_start, R.id.widget_circle_start,
                R.drawable.dashboard_icon, R.id.widget_icon_start);
        public static final CommandWidget LOCK = new CommandWidget(R.id.widget_progress_lock, R.id.widget_circle_lock,
                R.drawable.ic_action_lock, R.id.widget_icon_lock);
        public static final CommandWidget UNLOCK = new CommandWidget(R.id.widget_progress_unlock, R.id.widget_circle_unlock,
                R.drawable.ic_action_unlock, R.id.widget_icon_unlock);

        int progressId;
        int circleId;
        /**
         * iconDrawableId is the idle image that backToNormalState restores. The other three are
         * view ids in the widget layout.
         */
        int iconDrawableId;
        int iconId;

        private CommandWidget(int progressId, int circleId, int iconDrawableId, int iconId) {
            this.progressId = progressId;
            this.circleId = circleId;
            this.iconDrawableId = iconDrawableId;
            this.iconId = iconId;
        }

    }
}
