// Stand-in for the game's renderer (not the renderer): render state calls, which draw nothing here.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

public final class RenderSystem {
    public static void setShader(Supplier<ShaderInstance> shader) {
    }

    public static void setShaderColor(float r, float g, float b, float a) {
    }

    public static void setShaderTexture(int unit, ResourceLocation texture) {
    }
}
