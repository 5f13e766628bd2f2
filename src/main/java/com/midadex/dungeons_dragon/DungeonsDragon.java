/*
 * Sets up the mod's shared content when Fabric calls onInitialize. It registers three dragon
 * entity types and adds natural spawns for the fire and frost ones. It then creates and registers
 * one egg item per type, builds an item group and fills it with the eggs, and registers default
 * attributes. The type fields are static and stay null until this method runs, and
 * DungeonsDragonClient reads them, so it depends on this method running first.
 */
package com.midadex.dungeons_dragon;

import com.midadex.dungeons_dragon.entity.Dragon;

import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1317;
import net.minecraft.class_1588;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1826;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_5321;
import net.minecraft.class_6908;
import net.minecraft.class_7923;
import net.minecraft.class_9169;
import net.spell_power.api.SpellSchools;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DungeonsDragon implements ModInitializer {

	public static final String MOD_ID = "dungeons-dragon";

	/**
	 * DRAGON is built through Dragon's two-argument constructor. The fire and frost types pass a
	 * one-element spell school list, which DragonModel reads to pick a texture.
	 */
	public static class_1299<Dragon> DRAGON;
	public static class_1299<Dragon> FIREDRAGON;
	public static class_1299<Dragon> FROSTDRAGON;

	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * Computed at class load, before onInitialize, from MOD_ID and "generic". The same key both
	 * registers DRAGONS and selects which group the entries event fills, so both uses must keep
	 * it.
	 */
	public static class_5321<class_1761> KEY = class_5321.method_29179(class_7923.field_44687.method_30517(), class_2960.method_60655(MOD_ID, "generic"));


	public static class_1761 DRAGONS;

	@Override
	public void onInitialize() {
		// All three types share one spawn group constant, the same dimensions, tracking within 128
		// blocks and tracked updates every tick. Only the registry path and the factory differ.
		DRAGON = class_2378.method_10230(
				class_7923.field_41177,
				class_2960.method_60655(MOD_ID,"ender_dragon"),
				FabricEntityTypeBuilder.<Dragon>create(
						class_1311.field_6302,
								Dragon::new
						)
						.dimensions(class_4048.method_18384(4.5f, 3.0f))
						.trackRangeBlocks(128).trackedUpdateRate(1).
						build()

		);
		// The lambda fixes this type's schools to FIRE, so every fire dragon the type creates
		// carries only that school.
		FIREDRAGON = class_2378.method_10230(
				class_7923.field_41177,
				class_2960.method_60655(MOD_ID,"fire_dragon"),
				FabricEntityTypeBuilder.<Dragon>create(
								class_1311.field_6302,
								(dragonEntityType, world) ->  {return new Dragon(dragonEntityType,world,List.of(SpellSchools.FIRE));}
						)
						.dimensions(class_4048.method_18384(4.5f, 3.0f))
						.trackRangeBlocks(128).trackedUpdateRate(1).
						build()

		);
		FROSTDRAGON = class_2378.method_10230(
				class_7923.field_41177,
				class_2960.method_60655(MOD_ID,"frost_dragon"),
				FabricEntityTypeBuilder.<Dragon>create(
								class_1311.field_6302,
								(dragonEntityType, world) ->  {return new Dragon(dragonEntityType,world,List.of(SpellSchools.FROST));}

						)
						.dimensions(class_4048.method_18384(4.5f, 3.0f))
						.trackRangeBlocks(128).trackedUpdateRate(1).
						build()

		);
		// Weight 1 with group sizes from 1 to 1 means each successful spawn places a single
		// dragon. The ender type gets no biome spawn here.
		BiomeModifications.addSpawn(BiomeSelectors.tag(class_6908.field_36499), class_1311.field_6302, FROSTDRAGON, 1, 1, 1);
		BiomeModifications.addSpawn(BiomeSelectors.tag(class_6908.field_36496), class_1311.field_6302, FIREDRAGON, 1, 1, 1);
		// Placement rules are attached only to the two naturally spawning types, with
		// class_1588::method_20680 as the check.
		class_1317.method_20637(FROSTDRAGON, class_9169.field_48745, class_2902.class_2903.field_13203, class_1588::method_20680);
		class_1317.method_20637(FIREDRAGON, class_9169.field_48745, class_2902.class_2903.field_13203, class_1588::method_20680);

		// The eggs are locals, so after this method they are reachable only through the registry
		// and the lambdas that capture them.
		class_1792 FIREEGG = new class_1826(FIREDRAGON,16711680,16711680,new class_1792.class_1793());
		class_1792 FROSTEGG = new class_1826(FROSTDRAGON,65535,65535,new class_1792.class_1793());

		class_1792 ENDEREGG = new class_1826(DRAGON,1842204,14711290,new class_1792.class_1793());

		class_2378.method_10230(class_7923.field_41178,
				class_2960.method_60655(MOD_ID,"fire_dragon_spawn_egg"), FIREEGG);
		class_2378.method_10230(class_7923.field_41178,
				class_2960.method_60655(MOD_ID,"frost_dragon_spawn_egg"), FROSTEGG);
		class_2378.method_10230(class_7923.field_41178,
				class_2960.method_60655(MOD_ID,"ender_dragon_spawn_egg"), ENDEREGG);
		// Because DRAGONS is static, this guard builds and registers the group only once, even if
		// onInitialize runs again.
		if(DRAGONS == null){
			DRAGONS = FabricItemGroup.builder().method_47320(()-> new class_1799(FIREEGG))
					.method_47321(class_2561.method_43471("itemGroup.dungeons-dragon.eggs")).method_47324();
			class_2378.method_39197(class_7923.field_44687,KEY, DRAGONS);

		}
		// Every type gets the same default attribute set from Dragon.createHostileAttributes().
		FabricDefaultAttributeRegistry.register(DRAGON,Dragon.createHostileAttributes());
		FabricDefaultAttributeRegistry.register(FROSTDRAGON,Dragon.createHostileAttributes());
		FabricDefaultAttributeRegistry.register(FIREDRAGON,Dragon.createHostileAttributes());
		// When the group under KEY has its entries built, the listener adds the eggs in this
		// order, ender first.
		ItemGroupEvents.modifyEntriesEvent(KEY)
			.register(content -> {
				content.method_45421(ENDEREGG);
				content.method_45421(FIREEGG);
				content.method_45421(FROSTEGG);
			});

		LOGGER.info("Hello Fabric world!");
	}
}
