// Stand-in for Minecraft's MinecraftClient (class_310): the JVM's one client, with its resource reload, tasks and ticks.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;
import java.util.Queue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.renderer.v1.RendererAccess;
import net.fabricmc.fabric.api.resource.IdentifiableResourceReloadListener;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.impl.renderer.StandInRenderer;

public class class_310 implements Executor {
	private static class_310 instance;
	private static final class_3695 PROFILER = new class_3695() {
	};
	/**
	 * Prepared data passes on at once, unlike Minecraft, where each reload listener waits until
	 * all listeners have finished preparing.
	 */
	private static final class_3302.class_4045 SYNCHRONIZER = new class_3302.class_4045() {
		@Override
		public <T> CompletableFuture<T> method_18352(T preparedObject) {
			return CompletableFuture.completedFuture(preparedObject);
		}
	};
	public class_638 field_1687;
	public class_746 field_1724;
	public class_437 field_1755;
	private final class_918 itemRenderer = new class_918();
	private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
	private class_1088 modelLoader;

	private class_310() {
		// Fabric's default renderer registers itself as the client starts.
		RendererAccess.INSTANCE.registerRenderer(new StandInRenderer());
	}

	public static synchronized class_310 method_1551() {
		if (instance == null) {
			instance = new class_310();
		}
		return instance;
	}

	public class_918 method_1480() {
		return itemRenderer;
	}

	public void method_1507(class_437 screen) {
		field_1755 = screen;
	}

	@Override
	public void execute(Runnable task) {
		tasks.add(task);
	}

	public CompletableFuture<Void> method_1521() {
		// With Runnable::run as executor, the whole reload runs on the calling thread and is done
		// once the future is returned; Minecraft's reload runs on worker threads and finishes over
		// later ticks.
		return CompletableFuture.runAsync(() -> {
			class_3300 manager = class_3300.classpath(class_3264.field_14188);
			class_1088 loader = new class_1088(manager, new class_1059(class_1059.field_5275, manager));
			loader.bake();
			modelLoader = loader;
			itemRenderer.setModels(loader.method_4734());
			for (IdentifiableResourceReloadListener listener : ResourceManagerHelper.get(class_3264.field_14188).listeners()) {
				listener.method_25931(SYNCHRONIZER, manager, PROFILER, PROFILER, Runnable::run, Runnable::run).join();
			}
		}, Runnable::run);
	}

	/** Host: the last reload's model loader (method_4726 unbaked, method_4734 baked models); null before one. */
	public class_1088 modelLoader() {
		return modelLoader;
	}

	public void method_1574() {
		ClientTickEvents.START_CLIENT_TICK.invoker().onStartTick(this);
		RenderSystem.replayQueue();
		for (Runnable task; (task = tasks.poll()) != null; ) {
			task.run();
		}
		ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
	}
}
