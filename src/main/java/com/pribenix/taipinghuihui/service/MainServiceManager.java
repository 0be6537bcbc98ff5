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

    public MainServiceManager() {
    }

    public static MainServiceManager getInstance() {
        return MainServiceManager.ServiceHelper.mInstance;
    }


    public void bind(Context context) {
        // bound records only whether the bind request was accepted. The service may still be null
        // until the connection callback runs.
        bound = context.bindService(new Intent(context, MainService.class), connection, Context.BIND_AUTO_CREATE);
    }

    public void unbind(Context context) {
        // Unbinding happens only after the connection has delivered the service. The flags are not
        // reset afterwards.
        if (mainService != null && bound) {
            try {
                context.unbindService(connection);
            }catch (IllegalArgumentException e){
                e.printStackTrace();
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
