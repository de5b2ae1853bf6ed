// Stand-in for the game's renderer (not the renderer): a shader program.
package net.minecraft.client.renderer;

public class ShaderInstance {
}
