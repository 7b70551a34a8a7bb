/*
 * Runs one full session on a single client and server to show the mod end to end. It prints the
 * config path and the registered items, starts a server, joins a player, then places and opens a
 * sandwich station. The player fills the station, takes the bundle, opens it, eats twice, and the
 * tooltip, tints and mesh are printed. Finally it breaks the station, restarts the server and
 * rejoins. Client and server share static state through ArkiasSandwiches, and tick runs after each
 * action so both sides catch up before anything is printed.
 */
import com.ralvinix.arkias_sandwiches.ArkiasSandwiches;
import com.ralvinix.arkias_sandwiches.block.BlockReg;
import com.ralvinix.arkias_sandwiches.item.ItemReg;
import java.nio.file.Path;
import java.util.UUID;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.fabricmc.fabric.impl.renderer.StandInRenderer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_5819;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

/** The start's player: plays the host's part (server and client) and does what a player does. */
public class StartPlayer {
	public static void play() {
		System.out.println("config: " + FabricLoader.getInstance().getConfigDir().resolve("arkias-sandwiches.json5"));
		// Filters the item registry by id prefix, so the output shows which of the mod's entries
		// got registered.
		System.out.println("registered: " + class_7923.field_41178.method_10220().filter(i -> i.toString().startsWith("arkias")).toList());
		class_310 client = class_310.method_1551();
		// Blocks until the future returned by the client completes, before any server is started.
		client.method_1521().join();
		Path gameDir = FabricLoader.getInstance().getGameDir();
		// nameUUIDFromBytes gives the same UUID for the same name on every run, so the rejoin
		// after the restart below is the same player and finds the same saved data.
		UUID uuid = UUID.nameUUIDFromBytes("Steve".getBytes());
		MinecraftServer server = MinecraftServer.start(gameDir);
		class_3222 player = server.connect("Steve", uuid);
		class_3218 world = server.method_30002();

		class_2338 pos = new class_2338(0, 64, 0);
		// Places the station and then uses it from above; the block opens its screen only on the
		// server side.
		world.method_8501(pos, BlockReg.SANDWICH_STATION.method_9564());
		world.method_8320(pos).method_55781(world, player, new class_3965(pos, class_2350.field_11036));
		System.out.println("screen: " + client.field_1755.method_25440().getString());
		class_1703 handler = player.field_7512;
		give(player, new class_1799(class_1802.field_8229, 3), new class_1799(class_1802.field_8463, 2), new class_1799(class_1802.field_8176, 5));
		// Slots 38-40 are the first three hotbar slots of the handler, where the three given
		// stacks are expected to sit; each one is clicked with the same action to move it into the
		// station.
		for (int slot = 38; slot < 41; slot++) {
			handler.method_7593(slot, 0, class_1713.field_7794, player);
		}
		// One tick lets the station's ticker build the output from the inputs before slot 10 is
		// read.
		tick(server, client);
		System.out.println("output: " + handler.method_7611(10).method_7677());
		// Taking from the output uses up the inputs, so the next print shows how much bread is
		// left in slot 0.
		handler.method_7593(10, 1, class_1713.field_7790, player);
		System.out.println("took " + handler.method_34255() + "; left bread " + handler.method_7611(0).method_7677() + ", output " + handler.method_7611(10).method_7677());
		class_1799 bundle = handler.method_34255();
		// The cursor is emptied before the screen closes, so the bundle lives only in the local
		// variable until it is put into the main hand.
		handler.method_34254(class_1799.field_8037);
		player.method_7346();

		player.method_6122(class_1268.field_5808, bundle);
		// The world is the server world, so opening the bundle puts SANDWICHES_PER_BUNDLE
		// sandwiches in the inventory, and the search below finds them.
		bundle.method_7913(world, player, class_1268.field_5808);
		class_1799 sandwich = player.method_31548().field_7547.stream().filter(s -> s.method_31574(ItemReg.Sandwich)).findFirst().orElseThrow();
		System.out.println("opened the bundle: " + sandwich.method_7947() + " x " + sandwich.method_7964().getString());
		tooltip(sandwich);
		player.method_6122(class_1268.field_5808, sandwich);
		for (int i = 0; i < 2; i++) {
			sandwich.method_7910(world, player);
			tick(server, client);
			System.out.println("ate one; effects: " + player.method_6088().values());
		}
		tooltip(sandwich);
		// Tint indices 1-3 come from the sandwich's ingredients; index 0 is left out here.
		for (int i = 1; i <= 3; i++) {
			System.out.printf("tint %d: %08X%n", i, ColorProviderRegistry.ITEM.get(ItemReg.Sandwich).getColor(sandwich, i));
		}
		StandInRenderer.Context context = new StandInRenderer.Context();
		client.method_1480().method_4019(sandwich, client.field_1687, client.field_1724, 0).emitItemQuads(sandwich, class_5819::method_43047, context);
		System.out.println("sandwich mesh: " + context.quads().size() + " quads");

		// Breaking the station drops only its inputs, because the output is cleared first.
		world.method_8651(pos, true, null);
		System.out.println("broke the station; dropped: " + world.method_27909());
		server.stop();
		// The restart reuses gameDir, so the rejoin below reads the saved state back from disk.
		server = MinecraftServer.start(gameDir);
		server.connect("Steve", uuid);
		tick(server, client);
		System.out.println("after a restart and rejoin, known pairs: " + ArkiasSandwiches.playerData.getKnownPairs());
		server.stop();
	}

	/**
	 * Inserts the stacks one at a time in the order given; anything that does not fit is neither
	 * dropped nor reported.
	 */
	private static void give(class_3222 player, class_1799... stacks) {
		for (class_1799 stack : stacks) {
			player.method_31548().method_7394(stack);
		}
	}

	/**
	 * The server goes first, so the client step sees what the server sent during the same step.
	 */
	private static void tick(MinecraftServer server, class_310 client) {
		server.tick();
		client.method_1574();
	}

	private static void tooltip(class_1799 stack) {
		stack.method_7950(class_1792.class_9635.field_51353, null, class_1836.field_41070).stream().map(class_2561::getString).forEach(line -> System.out.println("  | " + line));
	}
}
