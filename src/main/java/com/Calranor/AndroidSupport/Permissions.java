/*
 * Opens the app settings screen for a Unity game object through a fragment attached without a
 * view, and reports completion back to that object as a Unity message.
 */
package com.Calranor.AndroidSupport;

import com.unity3d.player.UnityPlayer;

public class Permissions
{
	private int		m_LogPriority = 0;
	private String	m_GameObject;

	public Permissions( String i_GameObject ) {
		this.m_GameObject = i_GameObject;
	}

	public void setLoggingPriority( int i_Priority ) {
		this.m_LogPriority = i_Priority;
	}

	public void displayAppSettings( String i_PermissionId ) {
		PermissionsAppSettingsFragment fragment = new PermissionsAppSettingsFragment();
		// The priority is copied into the fragment here, so setLoggingPriority only affects later
		// calls.
		fragment.setLoggingPriority( m_LogPriority );
		fragment.setPermissions( this, i_PermissionId );
		UnityPlayer.currentActivity.getFragmentManager().beginTransaction().add( fragment, null ).commit();
	}

	public void onDisplayAppSettingsComplete( String i_PermissionId ) {
		UnityPlayer.UnitySendMessage( m_GameObject, "OnDisplayAppSettingsComplete", i_PermissionId );
	}
}
