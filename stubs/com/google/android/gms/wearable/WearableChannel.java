/*
 * Stand-in for the Wear OS data layer: the ONE in-process channel that joins the two programs of this
 * tree, the phone app and the watch app, both running in this JVM (under Robolectric).
 *
 * A program is a process of the manifest: the watch's components are declared in the process
 * ":watch", the phone's run in the application's own process. A node is a process that holds a
 * wearable listener service (declared in the manifest with the action MESSAGE_RECEIVED or
 * DATA_CHANGED and data wear://*, or already running); a sender sees every node but its own. A
 * message goes to the listener services of the node it names; a data item to the listener services
 * and the registered data listeners of every other program. Both arrive on the main thread, after the sender's call has
 * returned. A listener service is started the first time something reaches it, as the system does,
 * and kept for what follows; one whose program can't run here is skipped.
 */
package com.google.android.gms.wearable;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

final class WearableChannel {

    private static final String TAG = "WearableChannel";
    private static final String ACTION_MESSAGE_RECEIVED = "com.google.android.gms.wearable.MESSAGE_RECEIVED";
    private static final String ACTION_DATA_CHANGED = "com.google.android.gms.wearable.DATA_CHANGED";

    private static final List<WearableListenerService> running = new ArrayList<>();
    private static final Map<DataClient.OnDataChangedListener, Context> dataListeners = new LinkedHashMap<>();
    private static int nextRequestId = 1;

    private WearableChannel() {
    }

    static synchronized List<Node> connectedNodes(Context context) {
        String own = processOf(context);
        List<Node> nodes = new ArrayList<>();
        for (String process : nodes(context)) {
            if (!process.equals(own)) {
                nodes.add(new Node(process, process));
            }
        }
        return nodes;
    }

    static synchronized int sendMessage(Context context, String nodeId, String path, byte[] data) {
        MessageEvent event = new MessageEvent(path, data == null ? null : data.clone());
        for (String className : listenerServices(context, ACTION_MESSAGE_RECEIVED, nodeId)) {
            deliver(context, className, service -> service.onMessageReceived(event));
        }
        return nextRequestId++;
    }

    static synchronized DataItem putDataItem(Context context, PutDataRequest request) {
        DataItem item = new DataItem(request.uri, new DataMap(request.dataMap));
        DataEventBuffer events = new DataEventBuffer(new DataEvent(DataEvent.TYPE_CHANGED, item));
        String own = processOf(context);
        for (String process : nodes(context)) {
            if (!process.equals(own)) {
                for (String className : listenerServices(context, ACTION_DATA_CHANGED, process)) {
                    deliver(context, className, service -> service.onDataChanged(events));
                }
            }
        }
        for (Map.Entry<DataClient.OnDataChangedListener, Context> entry : new ArrayList<>(dataListeners.entrySet())) {
            DataClient.OnDataChangedListener listener = entry.getKey();
            if (isCurrent(entry.getValue(), context) && !processOf(entry.getValue()).equals(own)) {
                onMainThread(() -> {
                    if (isRegistered(listener)) {
                        listener.onDataChanged(events);
                    }
                });
            }
        }
        return item;
    }

    static synchronized void addListener(Context context, DataClient.OnDataChangedListener listener) {
        dataListeners.put(listener, context);
    }

    static synchronized boolean removeListener(DataClient.OnDataChangedListener listener) {
        return dataListeners.remove(listener) != null;
    }

    static synchronized void started(WearableListenerService service) {
        running.removeIf(other -> !isCurrent(other, service));
        running.add(service);
    }

    static synchronized void stopped(WearableListenerService service) {
        running.remove(service);
    }

    private static synchronized boolean isRegistered(DataClient.OnDataChangedListener listener) {
        return dataListeners.containsKey(listener);
    }

    /** The processes that hold a listener service, declared or running. */
    private static Set<String> nodes(Context context) {
        Set<String> processes = new LinkedHashSet<>();
        for (ServiceInfo info : declared(context, ACTION_MESSAGE_RECEIVED)) {
            processes.add(info.processName);
        }
        for (ServiceInfo info : declared(context, ACTION_DATA_CHANGED)) {
            processes.add(info.processName);
        }
        for (WearableListenerService service : running) {
            if (isCurrent(service, context)) {
                processes.add(processOf(service));
            }
        }
        return processes;
    }

    private static Set<String> listenerServices(Context context, String action, String process) {
        Set<String> classNames = new LinkedHashSet<>();
        for (ServiceInfo info : declared(context, action)) {
            if (info.processName.equals(process)) {
                classNames.add(info.name);
            }
        }
        for (WearableListenerService service : running) {
            if (isCurrent(service, context) && processOf(service).equals(process)) {
                classNames.add(service.getClass().getName());
            }
        }
        return classNames;
    }

    private static List<ServiceInfo> declared(Context context, String action) {
        List<ServiceInfo> services = new ArrayList<>();
        Intent intent = new Intent(action, new Uri.Builder().scheme("wear").authority("*").build())
                .setPackage(context.getPackageName());
        for (ResolveInfo resolveInfo : context.getPackageManager().queryIntentServices(intent, 0)) {
            services.add(resolveInfo.serviceInfo);
        }
        return services;
    }

    private static void deliver(Context context, String className, Consumer<WearableListenerService> call) {
        Context application = context.getApplicationContext();
        onMainThread(() -> {
            WearableListenerService service = runningOrStarted(application, className);
            if (service != null) {
                call.accept(service);
            }
        });
    }

    private static synchronized WearableListenerService runningOrStarted(Context application, String className) {
        for (WearableListenerService service : running) {
            if (isCurrent(service, application) && service.getClass().getName().equals(className)) {
                return service;
            }
        }
        try {
            WearableListenerService service = (WearableListenerService) Class.forName(className).newInstance();
            Service.class.getDeclaredMethod("attach", Context.class, Class.forName("android.app.ActivityThread"),
                    String.class, IBinder.class, Application.class, Object.class)
                    .invoke(service, ((Application) application).getBaseContext(), null, className, null, application, null);
            service.onCreate();
            return service;
        } catch (ReflectiveOperationException | RuntimeException e) {
            Log.e(TAG, "The listener service " + className + " can't run in this program", e);
            return null;
        }
    }

    /** Drops what an earlier application (an earlier test) left behind. */
    private static boolean isCurrent(Context component, Context context) {
        Context application = component instanceof Service ? ((Service) component).getApplication()
                : component.getApplicationContext();
        return application == context.getApplicationContext();
    }

    private static String processOf(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            if (context instanceof Activity) {
                return packageManager.getActivityInfo(((Activity) context).getComponentName(), 0).processName;
            }
            if (context instanceof Service) {
                return packageManager.getServiceInfo(new ComponentName(context, context.getClass()), 0).processName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Not declared: it runs in the application's process.
        }
        // The application's process is named after the package unless the manifest names another.
        String processName = context.getApplicationInfo().processName;
        return processName != null ? processName : context.getPackageName();
    }

    private static void onMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
