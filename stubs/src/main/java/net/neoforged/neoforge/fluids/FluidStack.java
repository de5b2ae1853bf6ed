// Stand-in for the loader's API (not the loader): an amount of one fluid, in millibuckets.
package net.neoforged.neoforge.fluids;

import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

/**
 * Holds no data components, unlike NeoForge's FluidStack, so two stacks of one fluid differ only
 * in amount.
 */
public final class FluidStack {
    public static final FluidStack EMPTY = new FluidStack(Fluids.EMPTY, 0);
    private final Fluid fluid;
    private int amount;

    public FluidStack(Fluid fluid, int amount) {
        this.fluid = fluid;
        this.amount = amount;
    }

    public boolean isEmpty() { return amount <= 0 || fluid == Fluids.EMPTY; }
    public Fluid getFluid() { return isEmpty() ? Fluids.EMPTY : fluid; }
    public int getAmount() { return isEmpty() ? 0 : amount; }
    public void grow(int n) { amount += n; }
    public void shrink(int n) { amount -= n; }
    public FluidStack copyWithAmount(int n) { return isEmpty() ? EMPTY : new FluidStack(fluid, n); }

    @Override
    public String toString() { return getAmount() + " mB of " + getFluid(); }
}
