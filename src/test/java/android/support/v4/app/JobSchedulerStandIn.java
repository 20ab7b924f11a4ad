package android.support.v4.app;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * STAND-IN host binding, not product code: the device's job scheduler for one of the app's JobIntentServices.
 * Robolectric's JobScheduler keeps the jobs it is given without running them; a device starts the job's service and
 * hands it the work. Once installed for a service, each work the app enqueues for it runs as on a device: the service
 * is created on the main thread, its onHandleWork runs on a background thread, then the service is destroyed.
 */
public final class JobSchedulerStandIn extends JobIntentService.WorkEnqueuer {

    private final Class<? extends JobIntentService> mService;

    public static void install(Class<? extends JobIntentService> service) {
        ComponentName component = new ComponentName(RuntimeEnvironment.getApplication(), service);
        synchronized (JobIntentService.sLock) {
            JobIntentService.sClassWorkEnqueuer.put(component, new JobSchedulerStandIn(service, component));
        }
    }

    private JobSchedulerStandIn(Class<? extends JobIntentService> service, ComponentName component) {
        super(RuntimeEnvironment.getApplication(), component);
        mService = service;
    }

    @Override
    void enqueueWork(Intent work) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            ServiceController<? extends JobIntentService> controller = Robolectric.buildService(mService, work).create();
            Thread thread = new Thread(() -> {
                try {
                    controller.get().onHandleWork(work);
                } finally {
                    main.post(controller::destroy);
                }
            }, "job-" + mService.getSimpleName());
            thread.setDaemon(true);
            thread.start();
        });
    }
}
