/*
 * Network payload that carries a single PlayerData.KnownPair under the SANDWICH_EFFECTS_LEARNED
 * id, with encoding handed entirely to KnownPair.PACKET_CODEC.
 */
package com.ralvinix.arkias_sandwiches.networking;

import com.ralvinix.arkias_sandwiches.ArkiasSandwiches;
import com.ralvinix.arkias_sandwiches.storage.PlayerData;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record SandwichEffectsLearnedPayload(PlayerData.KnownPair knownPair) implements class_8710 {
    public static class_8710.class_9154<SandwichEffectsLearnedPayload> ID
            = new class_8710.class_9154<>(ArkiasSandwiches.SANDWICH_EFFECTS_LEARNED);
    /**
     * The accessor writes the pair and the record constructor rebuilds the payload on read, so the
     * wire format is KnownPair's alone.
     */
    public static class_9139<class_9129, SandwichEffectsLearnedPayload> CODEC
            = class_9139.method_56434(PlayerData.KnownPair.PACKET_CODEC, SandwichEffectsLearnedPayload::knownPair, SandwichEffectsLearnedPayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
