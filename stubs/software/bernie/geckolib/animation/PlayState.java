// Stand-in, not GeckoLib's real PlayState.
package software.bernie.geckolib.animation;

public enum PlayState { CONTINUE }
