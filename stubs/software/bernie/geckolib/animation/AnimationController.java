// Stand-in, not GeckoLib's real AnimationController.
package software.bernie.geckolib.animation;

public class AnimationController<T> {
    private final AnimationStateHandler<T> handler;
    private RawAnimation animation;

    public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) {
        this.handler = handler;
    }

    public void setAnimation(RawAnimation animation) { this.animation = animation; }

    public RawAnimation process(boolean moving) {
        handler.handle(new AnimationState<>(this, moving));
        return animation;
    }

    public interface AnimationStateHandler<T> { PlayState handle(AnimationState<T> state); }
}
