// Starts the stand-in loader's Mixin before JUnit loads any test class (a test naming a mixin target is too late).
package com.ralvinix.arkias_sandwiches;

import net.fabricmc.loader.impl.StandInLoader;
import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

public class MixinSessionListener implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        // Runs when the launcher session opens, which JUnit does before discovery loads any test
        // class.
        StandInLoader.bootstrap();
    }
}
