// Stand-in, not GeckoLib's real AnimatableManager.
package software.bernie.geckolib.animation;

import java.util.ArrayList;
import java.util.List;

import software.bernie.geckolib.animatable.GeoEntity;

public class AnimatableManager {
    public final List<AnimationController<?>> controllers = new ArrayList<>();

    public AnimatableManager(GeoEntity animatable) { animatable.registerControllers(new ControllerRegistrar()); }

    public class ControllerRegistrar {
        public void add(AnimationController<?> controller) { controllers.add(controller); }
    }
}
