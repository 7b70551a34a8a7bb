// Stand-in for Minecraft's ServerWorld (class_3218), so the mod runs without the game.
package net.minecraft;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import net.minecraft.server.MinecraftServer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class class_3218 extends class_1937 {
	private static final Logger LOGGER = LoggerFactory.getLogger(class_3218.class);
	private final MinecraftServer server;
	private final Path folder;
	private final class_26 persistentStateManager;

	public class_3218(MinecraftServer server, Path folder) {
		super(false);
		this.server = server;
		this.folder = folder;
		this.persistentStateManager = new class_26(folder.resolve("data").toFile(), server.method_30611());
	}

	@Override
	public MinecraftServer method_8503() {
		return server;
	}

	public class_26 method_17983() {
		return persistentStateManager;
	}

	public Iterable<class_1297> method_27909() {
		return List.copyOf(entities);
	}

	public void method_18765(BooleanSupplier shouldKeepTicking) {
		// The shouldKeepTicking supplier is ignored in this stub; Minecraft's server world uses it
		// to stop parts of a tick early when the tick runs long.
		method_18471();
	}

	/** Host: writes the dirty persistent states and every block (with its block entity's data). */
	public void save() {
		persistentStateManager.method_125();
		class_2499 list = new class_2499();
		for (Map.Entry<class_2338, class_2680> entry : blocks.entrySet()) {
			class_2338 pos = entry.getKey();
			class_2487 block = new class_2487();
			block.method_10569("x", pos.method_10263());
			block.method_10569("y", pos.method_10264());
			block.method_10569("z", pos.method_10260());
			block.method_10582("block", class_7923.field_41175.method_10221(entry.getValue().method_26204()).toString());
			class_2586 blockEntity = blockEntities.get(pos);
			if (blockEntity != null) {
				block.method_10566("block_entity", blockEntity.method_38242(server.method_30611()));
			}
			list.add(block);
		}
		class_2487 root = new class_2487();
		root.method_10566("blocks", list);
		try {
			class_2507.method_30614(root, folder.resolve("blocks.dat"));
		} catch (Exception e) {
			throw new IllegalStateException("Could not save the blocks of " + folder, e);
		}
	}

	/** Host: places the saved blocks again and reads their block entities back. */
	public void load() {
		Path file = folder.resolve("blocks.dat");
		if (!Files.exists(file)) {
			return;
		}
		class_2499 list;
		try {
			list = class_2507.method_30613(file, class_2505.method_53898()).method_10554("blocks", class_2520.field_33260);
		} catch (Exception e) {
			throw new IllegalStateException("Could not load the blocks of " + folder, e);
		}
		for (int i = 0; i < list.size(); i++) {
			class_2487 block = list.method_10602(i);
			class_2338 pos = new class_2338(block.method_10550("x"), block.method_10550("y"), block.method_10550("z"));
			class_2960 id = class_2960.method_60654(block.method_10558("block"));
			class_2248 type = class_7923.field_41175.method_17966(id).orElse(null);
			if (type == null) {
				LOGGER.warn("Unknown block {} at {} left out", id, pos);
				continue;
			}
			method_8501(pos, type.method_9564());
			class_2586 blockEntity = method_8321(pos);
			if (blockEntity != null && block.method_10545("block_entity")) {
				blockEntity.method_58690(block.method_10562("block_entity"), server.method_30611());
			}
		}
	}
}
