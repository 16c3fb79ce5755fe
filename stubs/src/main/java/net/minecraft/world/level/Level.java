// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.entity.LevelEntityGetter;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.scores.Scoreboard;

public abstract class Level implements BlockGetter {
    public static final ResourceKey<Level> f_46428_ = new ResourceKey<>(new ResourceLocation("dimension"), new ResourceLocation("overworld"));
    public static final int MIN_Y = -64;
    public static final int MAX_Y = 320;

    public RandomSource f_46441_ = RandomSource.m_216327_();
    public boolean f_46443_;
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final List<String> sounds = Collections.synchronizedList(new ArrayList<>());
    public long gameTime;
    public Scoreboard scoreboard = new Scoreboard();

    protected Level(boolean isClientSide) {
        f_46443_ = isClientSide;
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    public MinecraftServer m_7654_() {
        return null;
    }

    public ResourceKey<Level> m_46472_() {
        return f_46428_;
    }

    public long m_46467_() {
        return gameTime;
    }

    public Scoreboard m_6188_() {
        return scoreboard;
    }

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    /**
     * Returns true even when the stored state is unchanged, whereas Minecraft returns false then
     * and also notifies neighbours and clients.
     */
    public boolean m_46597_(BlockPos pos, BlockState state) {
        if (pos.m_123342_() < MIN_Y || pos.m_123342_() >= MAX_Y) return false;
        if (state.m_60795_()) blocks.remove(pos.m_7949_());
        else blocks.put(pos.m_7949_(), state);
        return true;
    }

    public boolean m_46859_(BlockPos pos) {
        return m_8055_(pos).m_60795_();
    }

    public boolean m_46749_(BlockPos pos) {
        return pos.m_123342_() >= MIN_Y && pos.m_123342_() < MAX_Y && Math.abs(pos.m_123341_()) < 30000000 && Math.abs(pos.m_123343_()) < 30000000;
    }

    /**
     * Gives a new empty chunk on each call, with no link to blocks, whereas Minecraft returns the
     * loaded chunk.
     */
    public LevelChunk m_6325_(int chunkX, int chunkZ) {
        return new LevelChunk();
    }

    public int m_6924_(Heightmap.Types type, int x, int z) {
        for (int y = MAX_Y - 1; y >= MIN_Y; y--) {
            BlockState state = m_8055_(new BlockPos(x, y, z));
            if (type == Heightmap.Types.WORLD_SURFACE ? !state.m_60795_() : state.m_60734_().solid) return y + 1;
        }
        return MIN_Y;
    }

    protected abstract LevelEntityGetter<Entity> m_142646_();

    public Entity m_6815_(int id) {
        return m_142646_().m_142597_(id);
    }

    public boolean m_7967_(Entity entity) {
        return false;
    }

    public List<Entity> m_45933_(Entity except, AABB box) {
        List<Entity> list = new ArrayList<>();
        m_142646_().m_142232_(box, entity -> {
            if (entity != except && !entity.m_5833_()) list.add(entity);
        });
        return list;
    }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(player, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
    }

    /**
     * Only appends the sound's location text to sounds, ignoring player, position, source, volume
     * and pitch, whereas Minecraft plays the sound to nearby players.
     */
    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound.m_11660_().toString());
    }
}
