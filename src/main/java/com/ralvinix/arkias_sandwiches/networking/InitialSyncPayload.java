/*
 * Network payload that carries one whole PlayerData; ID names it and CODEC encodes it as a single
 * field through PlayerData.PACKET_CODEC.
 */
package com.ralvinix.arkias_sandwiches.networking;

import com.ralvinix.arkias_sandwiches.ArkiasSandwiches;
import com.ralvinix.arkias_sandwiches.storage.PlayerData;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record InitialSyncPayload(PlayerData data) implements class_8710 {
    public static class_8710.class_9154<InitialSyncPayload> ID = new class_8710.class_9154<>(ArkiasSandwiches.INITIAL_SYNC);
    /**
     * Reads back through the record constructor, so the wire format is exactly PlayerData's own
     * encoding with nothing added.
     */
    public static class_9139<class_9129, InitialSyncPayload> CODEC = class_9139.method_56434(PlayerData.PACKET_CODEC, InitialSyncPayload::data, InitialSyncPayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
