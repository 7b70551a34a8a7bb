// Stand-in for Fabric API's FabricDataGenerator, so the mod's data generation runs without the game.
package net.fabricmc.fabric.api.datagen.v1;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/** Holds the output folder and the providers the entrypoints add; {@link #run()} runs them in order. */
public final class FabricDataGenerator {
	/** Writes generated files under the output folder. */
	@FunctionalInterface
	public interface Provider {
		void run(Path outputFolder) throws IOException;
	}

	private final Path outputFolder;
	private final List<Provider> providers = new ArrayList<>();

	public FabricDataGenerator(Path outputFolder) {
		this.outputFolder = outputFolder;
	}

	public Path getOutputFolder() {
		return outputFolder;
	}

	public void addProvider(Provider provider) {
		providers.add(provider);
	}

	public List<Provider> providers() {
		return List.copyOf(providers);
	}

	/** Runs every provider added; with none, nothing is written (not even the folder). */
	public void run() throws IOException {
		for (Provider provider : providers) {
			provider.run(outputFolder);
		}
	}
}
