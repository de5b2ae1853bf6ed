/*
 * Serves as one block class for many machines. The block entity type comes from an injected
 * supplier, and the ticker forwards ticks to BlockEntityNT.tick on both sides. Right-clicking a
 * MachineBaseBE with redstone toggles it on the server and plays a click whose pitch shows the new
 * state. Any other held item opens MachineContainer. An empty hand opens a menu for either a
 * MachineBaseBE or a GeigerCounterBE. Menus are opened only on the server, and the block position
 * is written into the data sent to the client with the open request.
 */
package com.selnera.ntm.blocks.machine;

import com.selnera.ntm.blockentity.BlockEntityNT;
import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.blockentity.tool.GeigerCounterBE;
import com.selnera.ntm.container.GeigerContainer;
import com.selnera.ntm.container.MachineContainer;
import com.selnera.ntm.registry.NtmSoundEvents;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Generic NTM machine block. Each machine type has its own BE type.
 * This single class handles all of them — the BE type is injected via the supplier.
 *
 * <p>Handles right-click tool interactions:
 * <ul>
 *   <li>Redstone dust → toggle on/off</li>
 *   <li>Empty hand / other tools → open GUI</li>
 * </ul>
 */
public class BlockMachine extends Block implements EntityBlock {

    /**
     * Resolved on each newBlockEntity call rather than in the constructor.
     */
    private final Supplier<? extends BlockEntityType<?>> beType;

    public BlockMachine(BlockBehaviour.Properties props, Supplier<? extends BlockEntityType<?>> beType) {
        super(props);
        this.beType = beType;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return beType.get().create(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // The same ticker is returned for every type and both sides; block entities that are not
        // BlockEntityNT are ticked but do nothing.
        return (lv, pos, st, be) -> {
            if (be instanceof BlockEntityNT nt) {
                nt.tick();
            }
        };
    }

    // ── Tool interactions ────────────────────────────────────────────

    @Override
    protected ItemInteractionResult useItemOn(
            ItemStack stack, BlockState state, Level level, BlockPos pos,
            Player player, InteractionHand handSide, BlockHitResult hit) {

        BlockEntity be = level.getBlockEntity(pos);
        // Non-machine block entities, GeigerCounterBE included, get the superclass result here, so
        // a Geiger counter's menu is reached only through useWithoutItem.
        if (!(be instanceof MachineBaseBE machine)) {
            return super.useItemOn(stack, state, level, pos, player, handSide, hit);
        }

        // Redstone dust → toggle on/off
        if (stack.is(Items.REDSTONE)) {
            // The toggle and sound happen only on the server, which sends the sound to the players
            // around. Both sides still report success for the click.
            if (!level.isClientSide) {
                // The toggle runs before the sound so isActive reflects the new state: pitch 1.0
                // when the machine was just turned on, 0.7 when just turned off.
                machine.toggle();
                // A null player here means no nearby player is left out, the clicker included.
                level.playSound(null, pos,
                        NtmSoundEvents.sound(NtmSoundEvents.MACHINE_CLICK),
                        SoundSource.BLOCKS, 0.8F,
                        machine.isActive() ? 1.0F : 0.7F);
            }
            // Yields SUCCESS on the client and CONSUME on the server, so the item is not passed on
            // to other handling.
            return ItemInteractionResult.sidedSuccess(level.isClientSide);
        }

        // Any other item → open GUI
        openMenu(level, pos, player, machine);
        // Reached for every held item except redstone. On the client openMenu returns at once, but
        // the click still reports success.
        return ItemInteractionResult.sidedSuccess(level.isClientSide);
    }

    @Override
    protected InteractionResult useWithoutItem(
            BlockState state, Level level, BlockPos pos,
            Player player, BlockHitResult hit) {

        BlockEntity be = level.getBlockEntity(pos);
        // Accepts GeigerCounterBE as well as MachineBaseBE; these are the only two kinds that
        // reach openMenu.
        if (be instanceof MachineBaseBE || be instanceof GeigerCounterBE) {
            openMenu(level, pos, player, be);
            // Same client/server split as sidedSuccess: SUCCESS on the client, CONSUME on the
            // server.
            return level.isClientSide ? InteractionResult.SUCCESS : InteractionResult.CONSUME;
        }
        return super.useWithoutItem(state, level, pos, player, hit);
    }

    // ── Menu opening ─────────────────────────────────────────────────

    private static void openMenu(Level level, BlockPos pos, Player player, BlockEntity machine) {
        // Only the server opens the menu; the client builds its copy when the server's open
        // message arrives.
        if (level.isClientSide) return;
        player.openMenu(new MenuProvider() {
            @Override
            public Component getDisplayName() {
                // The title comes from the block's registry key: a block registered as
                // namespace:path gets the translation key block.namespace.path.
                ResourceLocation id = BuiltInRegistries.BLOCK.getKey(
                        machine.getBlockState().getBlock());
                return Component.translatable("block." + id.getNamespace() + "." + id.getPath());
            }

            @Override
            public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
                // The cast cannot fail, because callers pass only a MachineBaseBE or a
                // GeigerCounterBE, and the Geiger case is taken first.
                return machine instanceof GeigerCounterBE geiger
                        ? new GeigerContainer(id, inventory, geiger)
                        : new MachineContainer(id, inventory, (MachineBaseBE) machine);
            }

            @Override
            public void writeClientSideData(AbstractContainerMenu menu, RegistryFriendlyByteBuf buf) {
                // Sends the block entity's position to the client along with the open request.
                buf.writeBlockPos(machine.getBlockPos());
            }
        });
    }
}
