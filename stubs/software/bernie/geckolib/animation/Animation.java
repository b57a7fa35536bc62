// Stand-in, not GeckoLib's real Animation.
package software.bernie.geckolib.animation;

public class Animation {
    public enum LoopType { PLAY_ONCE }
}
