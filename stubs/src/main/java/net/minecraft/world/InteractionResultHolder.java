// Stand-in for the game's API (not the game): the outcome of using an item, with the resulting stack.
package net.minecraft.world;

public class InteractionResultHolder<T> {
    private final InteractionResult result;

    public InteractionResultHolder(InteractionResult result, T object) {
        this.result = result;
    }

    public static <T> InteractionResultHolder<T> success(T object) { return new InteractionResultHolder<>(InteractionResult.SUCCESS, object); }
    public static <T> InteractionResultHolder<T> pass(T object) { return new InteractionResultHolder<>(InteractionResult.PASS, object); }

    public InteractionResult getResult() { return result; }
}
