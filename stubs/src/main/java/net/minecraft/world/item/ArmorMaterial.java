// Stand-in for the game's API (not the game): an armour material.
package net.minecraft.world.item;

public record ArmorMaterial(String name) {
}
