/*
 * Declares an enum with no constants, so it has no values to use.
 */
package com.midadex.dungeons_dragon.client.model.entity;

public enum DragonState {
}
