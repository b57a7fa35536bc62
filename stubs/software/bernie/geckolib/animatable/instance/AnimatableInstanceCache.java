// Stand-in, not GeckoLib's real AnimatableInstanceCache.
package software.bernie.geckolib.animatable.instance;

import software.bernie.geckolib.animation.AnimatableManager;

public record AnimatableInstanceCache(AnimatableManager manager) {
}
