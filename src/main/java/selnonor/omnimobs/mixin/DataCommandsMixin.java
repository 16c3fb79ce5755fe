package selnonor.omnimobs.mixin;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import selnonor.omnimobs.entities.base.IDataCommandImmune;
import selnonor.omnimobs.util.EntityUtil;

import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.NbtPathArgument;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.commands.data.DataAccessor;
import net.minecraft.server.commands.data.DataCommands;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Prevent the data commands from modifying tags of entities that are immune to data commands.
 */
@Mixin(value = DataCommands.class, priority = Integer.MAX_VALUE)
public class DataCommandsMixin {

    // Prevent tag data modification via /data merge
    @Inject(at = @At("HEAD"), method = "mergeData", cancellable = true)
    private static void cancelMergeData(CommandSourceStack commandSourceStack, DataAccessor dataAccessor, CompoundTag compoundTag, CallbackInfoReturnable<Integer> cir) throws CommandSyntaxException {
        // Scans every entity in the source's level for one whose UUID matches the "UUID" read from
        // the target's data. Block and storage data hold no UUID and match none.
        CompoundTag data = dataAccessor.m_6184_();
        for (Entity entity : EntityUtil.getAllEntities(commandSourceStack.m_81372_()))
            if (data.m_128403_("UUID") && entity.m_20148_().equals(data.m_128342_("UUID")) && entity instanceof IDataCommandImmune) cir.cancel();
    }

    // Prevent tag data modification via /data modify
    @Inject(at = @At("HEAD"), method = "manipulateData", cancellable = true)
    private static void cancelModifyData(CommandContext<CommandSourceStack> context, DataCommands.DataProvider dataProvider, DataCommands.DataManipulator dataManipulator, List<Tag> tags, CallbackInfoReturnable<Integer> cir) throws CommandSyntaxException {
        // The same UUID scan as for merge, on the data of the target that the provider names.
        CompoundTag data = dataProvider.m_7018_(context).m_6184_();
        for (Entity entity : EntityUtil.getAllEntities(context.getSource().m_81372_()))
            if (data.m_128403_("UUID") && entity.m_20148_().equals(data.m_128342_("UUID")) && entity instanceof IDataCommandImmune) cir.cancel();
    }

    // Prevent tag data removal via /data remove
    @Inject(at = @At("HEAD"), method = "removeData", cancellable = true)
    private static void cancelRemoveData(CommandSourceStack commandSourceStack, DataAccessor dataAccessor, NbtPathArgument.NbtPath nbtPath, CallbackInfoReturnable<Integer> cir) throws CommandSyntaxException {
        // Same UUID scan as for merge. Cancelling at HEAD returns before any path is removed from
        // the data.
        CompoundTag data = dataAccessor.m_6184_();
        for (Entity entity : EntityUtil.getAllEntities(commandSourceStack.m_81372_()))
            if (data.m_128403_("UUID") && entity.m_20148_().equals(data.m_128342_("UUID")) && entity instanceof IDataCommandImmune) cir.cancel();
    }
}
