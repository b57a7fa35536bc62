// Stand-in, not GeckoLib's real AnimationState.
package software.bernie.geckolib.animation;

public record AnimationState<T>(AnimationController<T> getController, boolean isMoving) {}
