package com.pribenix.taipinghuihui.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * A process-wide singleton holding the bound MainService. Calls made before onServiceConnected are
 * silently dropped.
 */
public class MainServiceManager {
    public MainService mainService;//服务
    public boolean bound;
    // Bind requests still held; each MainActivity instance binds once and unbinds at its destroy.
    public int bindCount;

    public MainServiceManager() {
    }

    public static MainServiceManager getInstance() {
        return MainServiceManager.ServiceHelper.mInstance;
    }


    public void bind(Context context) {
        // bound records only whether a bind request is held. The service may still be null until
        // the connection callback runs.
        if (context.bindService(new Intent(context, MainService.class), connection, Context.BIND_AUTO_CREATE)) {
            bindCount++;
        }
        bound = bindCount > 0;
    }

    public void unbind(Context context) {
        // Unbinding happens whenever a bind request is held. The flags are reset once the last
        // one is released.
        if (bound) {
            try {
                context.unbindService(connection);
                bindCount--;
            }catch (IllegalArgumentException e){
                e.printStackTrace();
            }
            if (bindCount == 0) {
                bound = false;
                mainService = null;
            }
        }
    }

    public void sendEmpty(){
        if (mainService!=null){
            mainService.startLoading("");
        }
    }

    public void send(String string) {
        if (mainService != null) {
            mainService.startLoading(string);
        }
    }


    public ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // This cast works only for a binder that MainService returns from its own process.
            MainService.MainServiceBinder binder = (MainService.MainServiceBinder) iBinder;
            mainService = binder.getMainService();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };

    /**
     * The holder class creates the instance when the class is loaded.
     */
    public static class ServiceHelper{
        public static MainServiceManager mInstance = new MainServiceManager();
    }

}
