// Stand-in, not GeckoLib's real RawAnimation.
package software.bernie.geckolib.animation;

import java.util.ArrayList;
import java.util.List;

public class RawAnimation {
    public final List<String> names = new ArrayList<>();
    public boolean playOnce;

    public static RawAnimation begin() { return new RawAnimation(); }

    public RawAnimation thenLoop(String name) {
        names.add(name);
        return this;
    }

    public RawAnimation then(String name, Animation.LoopType loopType) {
        names.add(name);
        playOnce = loopType == Animation.LoopType.PLAY_ONCE;
        return this;
    }
}
