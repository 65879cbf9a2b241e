/*
 * Loads the native "game" library when this ZombieWalkActivity subclass is first loaded.
 */
package com.zalneren.kdmwol.mi;

import com.zalneren.zombiewalk.ZombieWalkActivity;

public class MainActivity extends ZombieWalkActivity {
    static { System.loadLibrary ("game"); }
}
