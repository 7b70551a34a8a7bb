// Stand-in for Minecraft's RenderSystem: keeps the calls recorded for the render thread until the client runs them.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.pipeline.RenderCall;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class RenderSystem {
	private static final Queue<RenderCall> recordingQueue = new ConcurrentLinkedQueue<>();

	private RenderSystem() {
	}

	public static void recordRenderCall(RenderCall call) {
		recordingQueue.add(call);
	}

	public static void replayQueue() {
		for (RenderCall call; (call = recordingQueue.poll()) != null; ) {
			call.execute();
		}
	}
}
