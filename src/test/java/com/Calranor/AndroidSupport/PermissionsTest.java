package com.Calranor.AndroidSupport;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import com.unity3d.player.UnityPlayer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PermissionsTest
{
	private Activity display( int i_Priority ) {
		Activity activity = Robolectric.setupActivity( Activity.class );
		UnityPlayer.currentActivity = activity;
		Permissions permissions = new Permissions( "Game" );
		permissions.setLoggingPriority( i_Priority );
		permissions.displayAppSettings( "42" );
		ShadowLooper.idleMainLooper();
		return activity;
	}

	@Test
	public void opensSettingsAndReportsBack() {
		Activity activity = display( 0 );
		assertEquals( "package:" + activity.getPackageName(), shadowOf( activity.getApplication() ).getNextStartedActivity().getDataString() );
		assertTrue( activity.getFragmentManager().getFragments().isEmpty() );
		assertEquals( "Game.OnDisplayAppSettingsComplete(42)", ShadowLog.getLogsForTag( "Unity" ).get( 0 ).msg );
		assertTrue( ShadowLog.getLogsForTag( "PERMISSIONSAPPSETTINGS" ).isEmpty() );
	}

	@Test
	public void logsAtChosenPriority() {
		display( 4 );
		assertEquals( "[setPermissions, id:42, onStart, onResume]", ShadowLog.getLogsForTag( "PERMISSIONSAPPSETTINGS" ).stream().map( i_Log -> i_Log.msg ).toList().toString() );
	}
}
