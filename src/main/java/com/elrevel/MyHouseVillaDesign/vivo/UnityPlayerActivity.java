package com.elrevel.MyHouseVillaDesign.vivo;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

/**
 * The game's activity: shows the Unity player, whose script MyADManager hands this activity to
 * ADManager.setActivity.
 */
public class UnityPlayerActivity extends Activity {
    protected UnityPlayer mUnityPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        // Focus lets the player receive key events; ADManagerTest checks that the player holds it
        // after start.
        mUnityPlayer.requestFocus();
    }
}
