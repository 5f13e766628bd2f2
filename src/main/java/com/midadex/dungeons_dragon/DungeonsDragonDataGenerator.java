/*
 * Fabric data-generation entry point whose callback is empty, so it adds no providers to a
 * data-generation run.
 */
package com.midadex.dungeons_dragon;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

public class DungeonsDragonDataGenerator implements DataGeneratorEntrypoint {
	@Override
	public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {

	}
}
