// Stand-in for Minecraft's MinecraftServer, so the mod runs without the game: the integrated server of one game dir.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3264;
import net.minecraft.class_3300;
import net.minecraft.class_3505;
import net.minecraft.class_3695;
import net.minecraft.class_5455;
import net.minecraft.class_638;
import net.minecraft.class_6880;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class MinecraftServer implements Executor {
	private final class_5455 registryManager = class_5455.method_40302(class_7923.field_41167);
	private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
	private final List<class_3222> players = new ArrayList<>();
	private final class_3218 overworld;
	private Map<class_2960, Collection<class_6880<class_1792>>> itemTags = Map.of();
	private boolean stopped;

	private MinecraftServer(Path gameDir) {
		// Only an overworld exists; Minecraft's server holds every dimension.
		this.overworld = new class_3218(this, gameDir.resolve("world"));
	}

	/** Host: starts a server on the game dir: loads its saved world, then runs a data reload. */
	public static MinecraftServer start(Path gameDir) {
		MinecraftServer server = new MinecraftServer(gameDir);
		server.overworld.load();
		server.reloadData();
		return server;
	}

	public class_3218 method_30002() {
		return overworld;
	}

	public class_5455 method_30611() {
		return registryManager;
	}

	@Override
	public void execute(Runnable task) {
		// Always queued until the next tick, even from the server thread, where Minecraft runs the
		// task at once.
		tasks.add(Objects.requireNonNull(task));
	}

	/** Host: a data reload: the tag loader reads the item tags from the classpath's data/ (with the mods' mixins). */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public void reloadData() {
		class_3505 loader = new class_3505(registryManager);
		class_3695 profiler = new class_3695() {
		};
		loader.method_25931(CompletableFuture::completedFuture, class_3300.classpath(class_3264.field_14190), profiler, profiler,
				Runnable::run, Runnable::run).join();
		itemTags = loader.method_40096().stream().filter(tags -> tags.comp_328().equals(class_7924.field_41197))
				.findFirst().map(tags -> (Map) tags.comp_329()).orElse(Map.of());
	}

	/** Host: the item tags of the last data reload, tag id to entries. */
	public Map<class_2960, Collection<class_6880<class_1792>>> getItemTags() {
		return itemTags;
	}

	/** Host: the players connected now. */
	public List<class_3222> getPlayers() {
		return List.copyOf(players);
	}

	/** Host: this JVM's client joins as the player; the client's world and player are set up, then JOIN fires. */
	public class_3222 connect(String name, UUID uuid) {
		return join(name, uuid, true);
	}

	/** Host: a player joins whose client is elsewhere: payloads sent to them do not reach this JVM's client. */
	public class_3222 connectServerOnly(String name, UUID uuid) {
		return join(name, uuid, false);
	}

	private class_3222 join(String name, UUID uuid, boolean local) {
		checkRunning();
		if (players.stream().anyMatch(p -> p.method_5667().equals(uuid))) {
			throw new IllegalStateException(uuid + " is already connected");
		}
		if (local && players.stream().anyMatch(p -> p.field_13987.isLocal())) {
			throw new IllegalStateException("The local client is already connected");
		}
		class_3222 player = new class_3222(this, overworld, uuid, name);
		class_3244 handler = new class_3244(player, registryManager, local);
		players.add(player);
		if (local) {
			class_310 client = Objects.requireNonNull(class_310.method_1551(), "no client");
			class_638 world = new class_638();
			client.field_1687 = world;
			client.field_1724 = new class_746(world, uuid, name);
		}
		ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(handler, new PacketSender() {}, this);
		return player;
	}

	/** Host: the player leaves (its open screen handler closes); a local client loses its world and player. */
	public void disconnect(class_3222 player) {
		if (!players.remove(player)) {
			return;
		}
		if (player.field_7512 != null) {
			player.method_7346();
		}
		player.field_13987.disconnect();
		if (player.field_13987.isLocal()) {
			class_310 client = class_310.method_1551();
			client.field_1724 = null;
			client.field_1687 = null;
		}
	}

	/** Host: runs the queued tasks, then ticks the world (its block entities). */
	public void tick() {
		checkRunning();
		for (Runnable task = tasks.poll(); task != null; task = tasks.poll()) {
			task.run();
		}
		overworld.method_18765(() -> true);
	}

	/** Host: disconnects every player, saves and stops; queued tasks are dropped. */
	public void stop() {
		checkRunning();
		getPlayers().forEach(this::disconnect);
		overworld.save();
		tasks.clear();
		stopped = true;
	}

	private void checkRunning() {
		if (stopped) {
			throw new IllegalStateException("The server has stopped");
		}
	}
}
