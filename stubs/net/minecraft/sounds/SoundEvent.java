// Stand-in, not Minecraft's real SoundEvent.
package net.minecraft.sounds;

public class SoundEvent {}
