package com.midadex.dungeons_dragon.client.renderer.entity;

import com.midadex.dungeons_dragon.client.model.entity.DragonModel;
import com.midadex.dungeons_dragon.entity.Dragon;

import mod.azure.azurelib.common.api.client.renderer.GeoEntityRenderer;

import net.minecraft.class_5617;

/**
 * The one renderer of all three types; the texture comes from DragonModel.
 */
public class DragonRenderer extends GeoEntityRenderer<Dragon> {
    public DragonRenderer(class_5617.class_5618 context) {
        super(context, new DragonModel<>());
    }
}
