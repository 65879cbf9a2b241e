/*
 * Binds to the award service for the activity's lifetime and tells it whether the game is in view.
 * The service is paused on connect and on resume, and unpaused on pause, stop, destroy or a logout
 * with nonzero nExit, so award notifications appear only while the game is not in front.
 * setAwardNotifyToken forwards login details once the binding exists.
 */
package com.zalneren.zombiewalk;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import org.cocos2dx.lib.Cocos2dxActivity;

public class ZombieCommonActivity extends Cocos2dxActivity {
	
	private IAwardNotifyService mNotifyServer = null;
	protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Binding is asynchronous: mNotifyServer stays null until onServiceConnected, and each
        // caller checks for null, so calls made before then have no effect.
        bindService(new Intent(this, AwardNotifyService.class), notifyServerConnection, BIND_AUTO_CREATE);
	}
	
	private final ServiceConnection notifyServerConnection = new ServiceConnection() {

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			mNotifyServer = IAwardNotifyService.Stub.asInterface(service);
			try {
				// A fresh connection means the activity is up, so notifications are paused right
				// away.
				mNotifyServer.setPaused(true);
			} catch (RemoteException e) {
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			if (mNotifyServer != null) {
				try {
					mNotifyServer.setPaused(false);
				} catch (RemoteException e) {
				}
			}
			mNotifyServer = null;
		}
		
	};
	
	/**
	 * Does nothing before the service is connected or after logout; a RemoteException is ignored.
	 */
	protected void setAwardNotifyToken(String sName, String sToken) {
		if (mNotifyServer != null) {
			try {
				mNotifyServer.setToken(sName, sToken);
			}
			catch (RemoteException e) {
				
			}
		}
	}
	
	public void onDestroy() {
		if (mNotifyServer != null) {
			try {
				mNotifyServer.setPaused(false);
			} catch (RemoteException e) {
			}
			mNotifyServer = null;
			// mNotifyServer is cleared first, so a later logoutGame or onDestroy skips this block
			// and the unbind happens only once.
			unbindService(notifyServerConnection);
		}
		super.onDestroy();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if (mNotifyServer != null) {
			try {
				mNotifyServer.setPaused(true);
			} catch (RemoteException e) {
			}
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		if (mNotifyServer != null) {
			try {
				mNotifyServer.setPaused(false);
			} catch (RemoteException e) {
			}
		}
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		if (mNotifyServer != null) {
			try {
				mNotifyServer.setPaused(false);
			} catch (RemoteException e) {
			}
		}
	}
	
	protected void logoutGame(int nExit) {
		// Only a nonzero nExit unbinds; zero keeps the connection.
		if (nExit != 0 && mNotifyServer != null) {
			try {
				mNotifyServer.setPaused(false);
			} catch (RemoteException e) {
			}
			mNotifyServer = null;
			unbindService(notifyServerConnection);
		}
	}
	
}
