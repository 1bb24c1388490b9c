/*
 * Opens this app's system details settings screen when the fragment first starts, then removes
 * itself on a later resume and passes the stored permission id to the Permissions object. Call
 * setPermissions before adding the fragment, because onResume uses m_Permissions without a null
 * check.
 */
package com.Calranor.AndroidSupport;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

/**
 * Adding this fragment opens the app's system settings page. Coming back removes the fragment and
 * notifies the Permissions object.
 */
public class PermissionsAppSettingsFragment extends Fragment
{
	// Logging priority
	private int			m_LogPriority = 0;
	private Permissions	m_Permissions;
	private String		m_PermissionId;
	/**
	 * Counts onStart calls; this count tells the first start apart from the start after returning
	 * from settings.
	 */
	private int			m_Starts;
	
	public void setLoggingPriority( int i_Priority ) {
		this.m_LogPriority = i_Priority;
	}
	
	public void setPermissions( Permissions i_Permissions, String i_PermissionId ) {
		this.m_Permissions = i_Permissions;
		this.m_PermissionId = i_PermissionId;
		this.Log( m_LogPriority, "setPermissions, id:"+ this.m_PermissionId );
	}
	
	@Override
	public void onStart()
	{
		super.onStart();
	    this.Log( m_LogPriority, "onStart" );
		// Post-increment: the first call sees 0 and continues, while later calls return early, so
		// the settings screen is opened only once.
		if (m_Starts++ > 0) return;
		// Open the system settings screen for this app
		String packageName = UnityPlayer.currentActivity.getPackageName();
		Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + packageName));
		UnityPlayer.currentActivity.startActivity(intent);	
	}
	
	@Override
	public void onResume() {
	  super.onResume();
	  this.Log( m_LogPriority, "onResume" );
	  // Right after adding, the count is 1 and the fragment stays; after returning from settings,
	  // onStart has raised it to 2.
	  if (m_Starts < 2) return;
	  // Remove fragment
	  FragmentManager fragmentManager = UnityPlayer.currentActivity.getFragmentManager();
	  FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
	  fragmentTransaction.remove(this);
	  fragmentTransaction.commit();
	  // Report back
	  this.m_Permissions.onDisplayAppSettingsComplete( this.m_PermissionId );
	}
	
	private void Log( int i_Priority, String i_Message )
	{
	    final String LogName = "PERMISSIONSAPPSETTINGS";
	    // Priorities below Log.VERBOSE, such as the default 0, and those above Log.ASSERT are
	    // dropped.
	    if (i_Priority > 1 && i_Priority <= Log.ASSERT) {
	      Log.println(i_Priority, LogName, i_Message);
	    }		
	}

}
