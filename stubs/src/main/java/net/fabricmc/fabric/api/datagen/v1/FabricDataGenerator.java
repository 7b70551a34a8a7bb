// Stand-in for Fabric API's FabricDataGenerator, so the mod's data generation runs without the game.
package net.fabricmc.fabric.api.datagen.v1;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public final class FabricDataGenerator {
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

	public void run() throws IOException {
		for (Provider provider : providers) {
			provider.run(outputFolder);
		}
	}
}
