// Stand-in for Fabric Loader's FabricLoader, so the mod runs without the game.
package net.fabricmc.loader.api;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import net.fabricmc.api.EnvType;
import net.fabricmc.loader.impl.StandInLoader;

/** The loader as the mod sees it: its folders, the mods found on the classpath and the side. */
public final class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();

	private FabricLoader() {}

	public static FabricLoader getInstance() {
		return INSTANCE;
	}

	/** The game folder: system property {@code game.dir}, default {@code run}, made absolute. */
	public Path getGameDir() {
		return Path.of(System.getProperty("game.dir", "run")).toAbsolutePath().normalize();
	}

	/** {@code <game dir>/config}, created when asked for as Fabric Loader does. */
	public Path getConfigDir() {
		Path dir = getGameDir().resolve("config");
		try {
			Files.createDirectories(dir);
		} catch (IOException e) {
			throw new UncheckedIOException("Could not create the config folder " + dir, e);
		}
		return dir;
	}

	/** True for the id of every fabric.mod.json on the classpath. */
	public boolean isModLoaded(String id) {
		return StandInLoader.mods().contains(id);
	}

	/** One JVM holds the integrated server and the client, as in single-player. */
	public EnvType getEnvironmentType() {
		return EnvType.CLIENT;
	}
}
