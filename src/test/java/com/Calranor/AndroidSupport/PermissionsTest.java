/*
 * Runs displayAppSettings on a Robolectric activity and checks that the fragment opens the package
 * settings URI, removes itself, reports back through the stub log, and writes its own logs only
 * when given a priority.
 */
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
	/**
	 * idleMainLooper commits the fragment transaction, and the pause-to-resume cycle imitates the
	 * user leaving for settings and coming back.
	 */
	private Activity display( int i_Priority ) {
		var controller = Robolectric.buildActivity( Activity.class ).setup();
		UnityPlayer.currentActivity = controller.get();
		controller.get().getApplicationInfo().targetSdkVersion = 35;
		Permissions permissions = new Permissions( "Game" );
		permissions.setLoggingPriority( i_Priority );
		permissions.displayAppSettings( "42" );
		ShadowLooper.idleMainLooper();
		controller.pause().stop().restart().resume();
		return controller.get();
	}

	@Test
	public void opensSettingsAndReportsBack() {
		Activity activity = display( 0 );
		assertEquals( "package:" + activity.getPackageName(), shadowOf( activity ).getNextStartedActivity().getDataString() );
		assertTrue( activity.getFragmentManager().getFragments().isEmpty() );
		// The stub logs each message as Game.Method(message) under tag Unity, so this confirms
		// that id 42 came back.
		assertEquals( "Game.OnDisplayAppSettingsComplete(42)", ShadowLog.getLogsForTag( "Unity" ).get( 0 ).msg );
		assertTrue( ShadowLog.getLogsForTag( "PERMISSIONSAPPSETTINGS" ).isEmpty() );
	}

	@Test
	public void logsAtChosenPriority() {
		display( 4 );
		// There is one onStart/onResume pair for the first show and one after the restart.
		assertEquals( "[setPermissions, id:42, onStart, onResume, onStart, onResume]", ShadowLog.getLogsForTag( "PERMISSIONSAPPSETTINGS" ).stream().map( i_Log -> i_Log.msg ).toList().toString() );
	}
}
