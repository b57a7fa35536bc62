// Stand-in, not Minecraft's real StructureType.
package net.minecraft.world.level.levelgen.structure;

public interface StructureType<S> {}
