// Stand-in for Fabric Loader's FabricLoader, so the mod runs without the game.
package net.fabricmc.loader.api;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import net.fabricmc.loader.impl.StandInLoader;

public final class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();

	private FabricLoader() {}

	public static FabricLoader getInstance() {
		return INSTANCE;
	}

	public Path getGameDir() {
		// The game directory comes from the game.dir system property, defaulting to run under the
		// working directory, rather than from the launcher.
		return Path.of(System.getProperty("game.dir", "run")).toAbsolutePath().normalize();
	}

	public Path getConfigDir() {
		Path dir = getGameDir().resolve("config");
		try {
			Files.createDirectories(dir);
		} catch (IOException e) {
			throw new UncheckedIOException("Could not create the config folder " + dir, e);
		}
		return dir;
	}

	public boolean isModLoaded(String id) {
		return StandInLoader.mods().contains(id);
	}
}
