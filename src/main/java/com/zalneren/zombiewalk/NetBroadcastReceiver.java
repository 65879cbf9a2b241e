/*
 * Checks wifi and mobile network state on each broadcast it receives, and starts the award service
 * when either is connected. Repeated starts reach the same running service, so its onCreate, and
 * with it the polling thread, runs only once per instance.
 */
package com.zalneren.zombiewalk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetBroadcastReceiver extends BroadcastReceiver {
	 final String TAG= "zombiewalk";
	 
	 public NetBroadcastReceiver() {
     }

     @Override
     public void onReceive(Context context, Intent intent) {
         // start the award notify service once wifi or mobile data is connected
    	 	 boolean isMobile = false, isWifi = false;
         ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
         // getNetworkInfo returns null for a network type the device lacks, hence the null checks
         // on both lookups.
         NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
         if (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED)
        	 	 isWifi = true;
         NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
         if (mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED)
        	 	 isMobile = true;
         if (isMobile || isWifi) {
        	 	  Intent intentServer = new Intent(context, AwardNotifyService.class);
        	 	  context.startService(intentServer);
         }
     }
}
