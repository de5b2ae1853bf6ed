// Stand-in for the game's client (not the game): which screen opens for which menu type.
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class MenuScreens {
    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

    public static <M extends AbstractContainerMenu, U extends Screen & MenuAccess<M>> void register(MenuType<? extends M> type, ScreenConstructor<M, U> constructor) {
        if (SCREENS.put(type, constructor) != null) throw new IllegalStateException("A screen is already set for " + type);
    }

    /**
     * Opens the registered screen on the client's menu: it is laid out in an 854 x 480 window, rendered once, and
     * the console prints the strings it drew.
     */
    @SuppressWarnings("unchecked")
    public static <T extends AbstractContainerMenu> void create(MenuType<?> type, T menu, Inventory inventory, Component title) {
        ScreenConstructor<T, ?> constructor = (ScreenConstructor<T, ?>) SCREENS.get(type);
        if (constructor == null) {
            System.out.println("No screen for " + type);
            return;
        }
        Screen screen = constructor.create(menu, inventory, title);
        screen.init(854, 480);
        Minecraft.getInstance().screen = screen;
        GuiGraphics graphics = new GuiGraphics();
        screen.render(graphics, 0, 0, 0.0f);
        System.out.println("[Screen] " + title.getString());
        graphics.getDrawnStrings().forEach(s -> System.out.println("  " + s));
    }

    @FunctionalInterface
    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen & MenuAccess<T>> {
        U create(T menu, Inventory inventory, Component title);
    }
}
