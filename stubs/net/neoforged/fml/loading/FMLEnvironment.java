// Stand-in, not NeoForge's real FMLEnvironment. The host sets the side.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public class FMLEnvironment { public static Dist dist; }
