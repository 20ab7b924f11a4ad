/*
 * Dagger module that builds the app's manager objects as singletons, so every injection site in
 * the component shares one instance of each. Dagger resolves each constructor argument from the
 * other providers here or from other modules. ApiManager is built after RssiManager, and
 * EngineStatusManager after ApiManager and NgmmCommandManager. LastCommandManager follows
 * EngineStatusManager, and CommandManager comes once all six of its inputs exist. The
 * GlobalBluetoothManager, NgmmManager and "CarPreferences" SharedPreferences are each handed to
 * several managers, so those managers work on the same objects.
 */
package com.melrotro.viper.dependencies.module

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.SharedPreferences

import com.cocosw.favor.FavorAdapter
import com.melrotro.viper.api.ApiManager
import com.melrotro.viper.api.json.response.dccs.ErrorsModel
import com.melrotro.viper.api.rest.ColtApi
import com.melrotro.viper.api.rest.DcsApi
import com.melrotro.viper.bluetooth.helper.BluetoothStatusHelper
import com.melrotro.viper.manager.BluetoothManager
import com.melrotro.viper.manager.CommandBluetoothManager
import com.melrotro.viper.manager.CommandManager
import com.melrotro.viper.manager.EngineStatusManager
import com.melrotro.viper.manager.GlobalBluetoothManager
import com.melrotro.viper.manager.LastCommandManager
import com.melrotro.viper.manager.LoginManager
import com.melrotro.viper.manager.MapManager
import com.melrotro.viper.manager.NgmmCommandManager
import com.melrotro.viper.manager.NgmmManager
import com.melrotro.viper.manager.RssiManager
import com.melrotro.viper.manager.SessionManager
import com.melrotro.viper.manager.VehicleManager
import com.melrotro.viper.preferences.SharedPreferencesLastCommand
import com.melrotro.viper.repository.AndroidNgmmSessionKeyRepository
import com.melrotro.viper.repository.NgmmSessionKeyRepository
import com.melrotro.viper.rx.executor.PostExecutionThread
import com.melrotro.viper.rx.executor.SingleThreadExecutor
import com.melrotro.viper.rx.executor.ThreadExecutor
import com.squareup.moshi.Moshi

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.ResponseBody

import retrofit2.Converter

@Module
class ManagerModule {
    @Provides
    @Singleton
    fun provideSessionManager(context: Context, @Named("CarPreferences") preferences: SharedPreferences): SessionManager {
        return SessionManager(preferences, context)
    }

    /**
     * LoginManager and ApiManager get the same converter binding, which turns an error response
     * body into an ErrorsModel.
     */
    @Provides
    @Singleton
    fun provideLoginManager(coltApi: ColtApi, dcsApi: DcsApi, apiManager: ApiManager, converter: Converter<ResponseBody, ErrorsModel>): LoginManager {
        return LoginManager(coltApi, dcsApi, apiManager, converter)
    }

    /**
     * Takes no dependencies, and this single instance is the one handed to ApiManager below.
     */
    @Provides
    @Singleton
    fun provideRssiManager(): RssiManager {
        return RssiManager()
    }

    /**
     * Uses the shared ThreadExecutor binding, unlike NgmmCommandManager, which builds its own
     * executor.
     */
    @Provides
    @Singleton
    fun provideApiManager(coltApi: ColtApi, moshi: Moshi, executor: ThreadExecutor, postExecutionThread: PostExecutionThread, rssiManager: RssiManager, converter: Converter<ResponseBody, ErrorsModel>): ApiManager {
        return ApiManager(coltApi, moshi, executor, postExecutionThread, rssiManager, converter)
    }

    /**
     * Reads the default SharedPreferences, not the "CarPreferences" file the session and vehicle
     * managers use.
     */
    @Provides
    @Singleton
    fun provideEngineStatusManager(@Named("DefaultSharedPreference") preferences: SharedPreferences, apiManager: ApiManager, ngmmCommandManager: NgmmCommandManager): EngineStatusManager {
        return EngineStatusManager(preferences, apiManager, ngmmCommandManager)
    }

    @Provides
    @Singleton
    fun provideLastCommandManager(context: Context, engineStatusManager: EngineStatusManager): LastCommandManager {
        // A FavorAdapter is built inside the provider, but Singleton scope means this body runs
        // only once per component.
        val favorAdapter = FavorAdapter.Builder(context).build()
        val preference = favorAdapter.create(SharedPreferencesLastCommand::class.java)
        return LastCommandManager(preference, engineStatusManager)
    }

    @Provides
    @Singleton
    fun provideCommandManager(apiManager: ApiManager, ngmmManager: NgmmManager, ngmmCommandManager: NgmmCommandManager, engineStatusManager: EngineStatusManager, lastCommandManager: LastCommandManager, globalBluetoothManager: GlobalBluetoothManager): CommandManager {
        // CommandBluetoothManager and BluetoothStatusHelper are not bindings. They are built here
        // around the same GlobalBluetoothManager that is also passed directly, so all three work
        // through one Bluetooth manager.
        return CommandManager(apiManager, ngmmManager, ngmmCommandManager, CommandBluetoothManager(globalBluetoothManager), engineStatusManager, lastCommandManager, BluetoothStatusHelper(globalBluetoothManager), globalBluetoothManager)
    }

    @Provides
    @Singleton
    fun provideVehicleManager(context: Context, @Named("CarPreferences") preferences: SharedPreferences,apiManager: ApiManager, globalBluetoothManager: GlobalBluetoothManager, bluetoothManager: BluetoothManager): VehicleManager {
        // Gets both Bluetooth managers: the global one and the preference-backed one provided
        // below.
        return VehicleManager(context, preferences, apiManager, globalBluetoothManager,bluetoothManager)
    }

    @Provides
    @Singleton
    fun provideGlobalBluetoothManager(context: Context): GlobalBluetoothManager {
        return GlobalBluetoothManager(context)
    }

    @Provides
    @Singleton
    fun provideNgmmManager(context: Context): NgmmManager {
        return NgmmManager(context)
    }

    @Provides
    @Singleton
    fun provideBluetoothManager(context: Context, @Named("CarPreferences") preferences: SharedPreferences, ngmmManager: NgmmManager): BluetoothManager {
        // getDefaultAdapter returns null on hardware without Bluetooth, and that value is passed
        // straight into BluetoothManager.
        return BluetoothManager(context, preferences, ngmmManager, BluetoothAdapter.getDefaultAdapter())

    }

    @Provides
    @Singleton
    fun provideMapManager(): MapManager {
        return MapManager()
    }

    @Provides
    @Singleton
    fun provideNgmmCommandManager(context: Context, ngmmManager: NgmmManager, postExecutionThread: PostExecutionThread): NgmmCommandManager {
        // The session key repository is built here rather than injected, so only this
        // NgmmCommandManager holds it.
        val ngmmSessionKeyRepository: NgmmSessionKeyRepository = AndroidNgmmSessionKeyRepository(context)
        // A separate executor is created, so NgmmCommandManager does not share the ThreadExecutor
        // that ApiManager receives.
        val singleThreadExecutor: ThreadExecutor = SingleThreadExecutor()
        return NgmmCommandManager(context, ngmmManager, ngmmSessionKeyRepository, singleThreadExecutor, postExecutionThread)
    }
}
