// Stand-in, not Minecraft's real SoundEvents.
package net.minecraft.sounds;

public class SoundEvents { public static final SoundEvent VILLAGER_YES = new SoundEvent(); }
