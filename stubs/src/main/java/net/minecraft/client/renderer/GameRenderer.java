// Stand-in for the game's renderer (not the renderer): there are no shaders to hand out.
package net.minecraft.client.renderer;

import org.jetbrains.annotations.Nullable;

public class GameRenderer {
    @Nullable
    public static ShaderInstance getPositionTexShader() { return null; }
}
