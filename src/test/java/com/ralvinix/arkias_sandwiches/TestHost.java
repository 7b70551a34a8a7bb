// Test helper: the loader with its client (reloaded once), servers on game dirs of their own, and sandwiches.
package com.ralvinix.arkias_sandwiches;

import com.ralvinix.arkias_sandwiches.component.SandwichContentsComponent;
import com.ralvinix.arkias_sandwiches.item.ItemReg;
import com.ralvinix.arkias_sandwiches.item.SandwichItem;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Optional;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.impl.StandInLoader;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.server.MinecraftServer;

public final class TestHost {
	/**
	 * Becomes true once the first client() call has reloaded the client, and is read and written
	 * only under client()'s class lock.
	 */
	private static boolean reloaded;

	/**
	 * Every call runs StandInLoader.runClient, but only the first call waits on method_1521 and
	 * then runs method_1574; synchronized keeps two threads from both running that step.
	 */
	public static synchronized class_310 client() {
		StandInLoader.runClient();
		if (!reloaded) {
			class_310.method_1551().method_1521().join();
			class_310.method_1551().method_1574();
			reloaded = true;
		}
		return class_310.method_1551();
	}

	public static Path dir(String name) {
		return FabricLoader.getInstance().getGameDir().resolve(name);
	}

	/**
	 * Starts the client first; a name gives a subfolder of the game dir, and passing a name again
	 * reopens the world saved there.
	 */
	public static MinecraftServer server(String name) {
		client();
		return MinecraftServer.start(dir(name));
	}

	/** What the run logs (slf4j-simple writes to standard error) while the action runs. */
	public static String logOf(Runnable action) {
		java.io.PrintStream err = System.err;
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		// Output that other threads write to System.err while the action runs is captured as well,
		// and the old stream comes back in finally even when the action throws.
		System.setErr(new java.io.PrintStream(out, true));
		try {
			action.run();
		} finally {
			System.setErr(err);
		}
		return out.toString();
	}

	/**
	 * Each ingredient and the bread become stacks of one, and a null seed becomes
	 * Optional.empty().
	 */
	public static class_1799 sandwich(class_1792 bread, Integer seed, class_1792... ingredients) {
		return ((SandwichItem) ItemReg.Sandwich).with(new SandwichContentsComponent(
				Arrays.stream(ingredients).map(class_1799::new).toList(), new class_1799(bread), Optional.ofNullable(seed)));
	}
}
