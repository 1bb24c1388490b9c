// Stand-in for Unity's player class.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer
{
	public static Activity	currentActivity;

	/**
	 * Only logs the call under tag Unity; real Unity invokes the method on the named game object.
	 */
	public static void UnitySendMessage( String i_GameObject, String i_Method, String i_Message ) {
		android.util.Log.i( "Unity", i_GameObject +"."+ i_Method +"("+ i_Message +")" );
	}
}
