// Stand-in for the game's API (not the game): a kind of fluid.
package net.minecraft.world.level.material;

public class Fluid {
}
