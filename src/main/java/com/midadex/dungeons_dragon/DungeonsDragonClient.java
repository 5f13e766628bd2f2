/*
 * Binds DragonRenderer to each of the three dragon types on the client. It reads the static type
 * fields that DungeonsDragon.onInitialize assigns, so those types must already be registered when
 * this runs.
 */
package com.midadex.dungeons_dragon;

import com.midadex.dungeons_dragon.client.renderer.entity.DragonRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DungeonsDragonClient implements ClientModInitializer {
	public static final String MOD_ID = "dungeons-dragon";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitializeClient() {
		// All three types share one renderer class, and their different looks come from
		// DragonModel's texture choice.
		EntityRendererRegistry.register(DungeonsDragon.DRAGON, DragonRenderer::new);
		EntityRendererRegistry.register(DungeonsDragon.FIREDRAGON, DragonRenderer::new);
		EntityRendererRegistry.register(DungeonsDragon.FROSTDRAGON, DragonRenderer::new);
	}
}
