// Stand-in for the Unity engine's player class, which Unity provides.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer
{
	public static Activity	currentActivity;

	public static void UnitySendMessage( String i_GameObject, String i_Method, String i_Message ) {
		Log.i( "Unity", i_GameObject +"."+ i_Method +"("+ i_Message +")" );
	}
}
